// Stand-in for the analytics SDK's preferences: the trigger-URI sources kept as a Bundle in SharedPreferences.
package measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Preferences {
    public final BundlePreference triggerUris;

    public Preferences(Context context) {
        triggerUris = new BundlePreference(context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE), "trigger_uris");
    }

    /** Timestamp (Long) by source, as last stored. */
    public SparseArray uriSources() {
        Bundle bundle = triggerUris.get();
        int[] sources = bundle.getIntArray("uriSources");
        long[] timestamps = bundle.getLongArray("uriTimestamps");
        SparseArray result = new SparseArray();
        for (int i = 0; sources != null && i < sources.length; i++) {
            result.put(sources[i], timestamps[i]);
        }
        return result;
    }

    /** A Bundle of int and long arrays stored as JSON {"n": name, "t": "ia"|"la", "v": [...]}. */
    public static class BundlePreference {
        private final SharedPreferences preferences;
        private final String key;

        BundlePreference(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public void put(Bundle bundle) {
            JSONArray entries = new JSONArray();
            try {
                for (String name : bundle.keySet()) {
                    Object value = bundle.get(name);
                    entries.put(new JSONObject().put("n", name).put("t", value instanceof int[] ? "ia" : "la").put("v", new JSONArray(value)));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            preferences.edit().putString(key, entries.toString()).apply();
        }

        public Bundle get() {
            Bundle bundle = new Bundle();
            try {
                JSONArray entries = new JSONArray(preferences.getString(key, "[]"));
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    JSONArray values = entry.getJSONArray("v");
                    if (entry.getString("t").equals("ia")) {
                        int[] array = new int[values.length()];
                        for (int j = 0; j < array.length; j++) array[j] = values.getInt(j);
                        bundle.putIntArray(entry.getString("n"), array);
                    } else {
                        long[] array = new long[values.length()];
                        for (int j = 0; j < array.length; j++) array[j] = values.getLong(j);
                        bundle.putLongArray(entry.getString("n"), array);
                    }
                }
            } catch (JSONException e) {
                // unreadable stored value: start empty
            }
            return bundle;
        }
    }
}

// Stand-in for the analytics SDK's central service: config, logger and preferences for one app.
package measurement;

import android.content.Context;

public class MeasurementService {
    public final Config config = new Config();
    public final MeasurementLogger logger = new MeasurementLogger();
    public final Preferences preferences;
    private final String appId;

    public MeasurementService(Context context) {
        preferences = new Preferences(context);
        appId = context.getPackageName();
    }

    public MeasurementService identity() {
        return this;
    }

    public String appId() {
        return appId;
    }

    public static void checkLogger(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkPreferences(Preferences preferences) {
        if (preferences == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Per-app switches read from the flags. */
    public static class Config {
        public boolean isEnabled(String appId, Flags.Flag flag) {
            // The appId is ignored, so no per-app override replaces a flag's default, unlike the
            // SDK's config.
            return Boolean.TRUE.equals(flag.get(null));
        }
    }
}

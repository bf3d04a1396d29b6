/*
 * Checks two uses of TaskHolder. With an AppCheckHost over a TokenManager that writes to a byte
 * stream, each token change is stored on the connection and sent as one JSON line. The test
 * therefore splits the captured output on newlines and reads the d object of each frame. A
 * TokenManager with no stream still stores the token. Built with 7 alone, the holder's target is a
 * LinkedHashSet of listeners, from which one is removed.
 */
package app.versions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import changes.ChangeListener;
import connection.TokenManager;
import dbcore.AppCheckHost;
import logging.Logger;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app-check token on the database connection, and the listener set of type 7. */
@RunWith(RobolectricTestRunner.class)
public class TaskHolderDatabaseTest {
    @Test
    public void appCheckTokenIsSentOnlyWhileConnected() throws Exception {
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        TokenManager connection = new TokenManager(wire);
        TaskHolder holder = new TaskHolder(0, new AppCheckHost(new Logger(null, null, null, 16), connection));
        holder.onAppCheckTokenChanged("tok");
        assertEquals("tok", connection.token);
        holder.onAppCheckTokenChanged(null);
        assertNull(connection.token);
        // A token gives an appcheck request with the token under b, and null gives an unappcheck
        // request. Exactly two frames means nothing else was written.
        String[] frames = wire.toString("UTF-8").split("\n");
        JSONObject refresh = new JSONObject(frames[0]).getJSONObject("d");
        assertEquals("appcheck", refresh.getString("a"));
        assertEquals("tok", refresh.getJSONObject("b").getString("token"));
        assertEquals("unappcheck", new JSONObject(frames[1]).getJSONObject("d").getString("a"));
        assertEquals(2, frames.length);

        TokenManager offline = new TokenManager(null);
        // With a null stream no frame can be written, yet the token is still stored on the
        // connection.
        new TaskHolder(0, new AppCheckHost(new Logger(null, null, null, 16), offline)).onAppCheckTokenChanged("later");
        assertEquals("later", offline.token);
    }

    @Test
    public void removeListenerKeepsTheOthers() {
        TaskHolder holder = new TaskHolder(7);
        ChangeListener kept = new ChangeListener() {
        }, removed = new ChangeListener() {
        };
        ((LinkedHashSet) holder.target).addAll(Arrays.asList(removed, kept));
        holder.removeListener(removed);
        // The LinkedHashSet keeps insertion order, so the comparison with a one-element list is
        // exact.
        assertEquals(Arrays.asList(kept), Arrays.asList(((LinkedHashSet) holder.target).toArray()));
    }
}

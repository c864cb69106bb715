package tv.plex.labs.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    @Test
    public void engineHandsLogsBackThroughAppCallback() {
        // The engine reads "%%" as "%", so each '%' must reach it escaped to come back unchanged.
        Logger.i("token=abcdefgh1234 at 100%%");
        // A '%' inside a formatted argument must come back unchanged too.
        Logger.e("failed %s", "50%");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Plex");
        // Both lines arrive under "Plex" with the "[Treble]: " prefix, so they went through the
        // engine and back.
        assertEquals(2, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        // Each Logger scrubs once on the way, so only the dots before the last four characters may grow.
        assertTrue(logs.get(0).msg, logs.get(0).msg.matches("\\[Treble]: token=\\.{3,}1234 at 100%%"));
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("[Treble]: failed 50%", logs.get(1).msg);
    }
}

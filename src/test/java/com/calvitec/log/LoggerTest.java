/*
 * Checks the app Logger and TrebleLogger through Robolectric's captured log. Each level lands at
 * its Android priority under the "Plex" tag, format arguments are applied, token values are cut
 * and passwords removed, and engine lines get a [Treble] prefix.
 */
package com.calvitec.log;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    /** Each log line under "Plex" as "priority message". */
    static List<String> plexLogs() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Plex")) {
            // type is the priority number, so a debug line reads "3 d 1".
            lines.add(item.type + " " + item.msg);
        }
        return lines;
    }

    @Test
    public void levelsFormatAndScrub() {
        Logger.d("d %d", 1);
        Logger.i("i %s", "token=abcdefgh1234");
        Logger.w("w %s", "auth_token=abcdefgh1234 token=abc");
        Logger.e("e %s", "user[password]=secret123");
        // abcdefgh1234 keeps only its last four characters, the three-character abc keeps none,
        // and a bracketed password value becomes <REMOVED>.
        assertEquals(Arrays.asList(Log.DEBUG + " d 1", Log.INFO + " i token=...1234",
                Log.WARN + " w auth_token=...1234 token=...", Log.ERROR + " e user[password]=<REMOVED>"),
                plexLogs());
    }

    @Test
    public void trebleLevelsReachTheirPriority() {
        TrebleLogger logger = new TrebleLogger();
        logger.onLog(Log.DEBUG, "d");
        logger.onLog(Log.INFO, "100% i");
        logger.onLog(Log.WARN, "w");
        logger.onLog(Log.ERROR, "e");
        // 42 is no Android priority, so the line is expected at ERROR, marked [UnknownLevel].
        logger.onLog(42, "x");
        assertEquals(Arrays.asList(Log.DEBUG + " [Treble]: d", Log.INFO + " [Treble]: 100% i",
                Log.WARN + " [Treble]: w", Log.ERROR + " [Treble]: e", Log.ERROR + " [UnknownLevel] [Treble]: x"),
                plexLogs());
    }
}

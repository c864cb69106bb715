/*
 * Forwards scrubbed log lines to Treble.sendLog, with info and error sent under different numeric
 * levels.
 */
package tv.plex.labs.log;

import com.obvotia.plex.treble.Treble;

public class PlexLogger extends Logger {
    /**
     * replaceAll takes a regex, but '%' is not special in either the pattern or the replacement.
     */
    String encodeMessage(String message) {
        // Escape '%' characters.
        return message.replaceAll("%", "%%");
    }

    @Override
    public void logI(String message) {
        Treble.sendLog(2, encodeMessage(message));
    }

    @Override
    public void logE(String message) {
        Treble.sendLog(0, encodeMessage(message));
    }
}

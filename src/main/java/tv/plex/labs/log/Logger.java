/*
 * Defines a static logging front end: i and e scrub secrets from each message, then hand it to the
 * shared instance (a PlexLogger by default) for output. Subclasses only supply logI and logE,
 * which receive text that is already scrubbed.
 */
package tv.plex.labs.log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Logger {
    private static boolean LOG_TO_LOGCAT = true;

    /**
     * For "token=abcdefgh12", a greedy \w{4,} then backtracks so group 2 holds "gh12", giving
     * "token=...gh12". Values shorter than eight word characters keep no tail.
     */
    private static final Pattern TOKEN_PATTERN_SCRUBBER = Pattern.compile("((?:auth_)?token=)(?:\\w{4,}(\\w{4}))?(?:\\w{0,8})");
    private static final Pattern PASSWORD_PATTERN_SCRUBBER = Pattern.compile("(user\\[password\\]=)(?:\\w{4,}(\\w{4}))?(?:\\w{0,8})");

    public static Logger instance = new PlexLogger();
    public static void i(String message) {
        String scrubbedMessage = ScrubMessage(message);
        if (LOG_TO_LOGCAT) {
            instance.logI(scrubbedMessage);
        }
    }

    public static void e(String message) {
        String scrubbedMessage = ScrubMessage(message);
        if (LOG_TO_LOGCAT) {
            instance.logE(scrubbedMessage);
        }
    }

    /**
     * Formatting happens before e, so substituted arguments are scrubbed too.
     */
    public static void e(String messageFormat, Object...args) {
        e(String.format(messageFormat, args));
    }

    static String ScrubMessage(String message) {
        Matcher m = TOKEN_PATTERN_SCRUBBER.matcher(message);
        // Tokens run first; the password pattern then sees the already-rewritten text.
        message = m.replaceAll("$1...$2");
        m = PASSWORD_PATTERN_SCRUBBER.matcher(message);
        return m.replaceAll("$1<REMOVED>");
    }

    public abstract void logI(String message);

    public abstract void logE(String message);
}

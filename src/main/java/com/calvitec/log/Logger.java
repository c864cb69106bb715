/*
 * Provides static debug, info, warn and error logging that removes token and password values from
 * each message before forwarding it to a replaceable Logger instance, a PlexLogger by default.
 * Format overloads build the text with String.format first, and every path checks LOG_TO_LOGCAT
 * before handing off to the instance.
 */
package com.calvitec.log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Logger {

    private static boolean LOG_TO_LOGCAT = true;
    /**
     * Public and reassignable, and every static method reads it at call time, so a new sink takes
     * effect at once.
     */
    public static Logger instance = new PlexLogger();

    private static void d(String msg) {
        msg = ScrubMessage(msg);
        instance.logD(msg);
    }

    public static void d(String format, Object... args) {
        if (LOG_TO_LOGCAT) {
            d(String.format(format, args));
        }
    }

    public static void i(String msg) {
        msg = ScrubMessage(msg);
        if (LOG_TO_LOGCAT) {
            instance.logI(msg);
        }
    }

    public static void i(String format, Object... args) {
        i(String.format(format, args));
    }

    public static void w(String msg) {
        msg = ScrubMessage(msg);
        if (LOG_TO_LOGCAT) {
            instance.logW(msg);
        }
    }

    public static void w(String format, Object... args) {
        w(String.format(format, args));
    }

    public static void e(String msg) {
        msg = ScrubMessage(msg);
        if (LOG_TO_LOGCAT) {
            instance.logE(msg);
        }
    }

    public static void e(String format, Object... args) {
        e(String.format(format, args));
    }

    public abstract void logD(String msg);

    public abstract void logI(String msg);

    public abstract void logW(String msg);

    public abstract void logE(String msg);

    /**
     * For "token=abcdefghij1234" the greedy \w{4,} backtracks to leave "1234" for group 2, giving
     * "token=...1234"; "auth_token=" is handled the same way.
     */
    private final static Pattern TOKEN_PATTERN_SCRUBBER =
            Pattern.compile("((?:auth_)?token=)(?:\\w{4,}(\\w{4}))?(?:\\w{0,8})");

    /**
     * For "user[password]=secret123" the optional group consumes all nine characters, giving
     * "user[password]=<REMOVED>".
     */
    private final static Pattern PASSWORD_PATTERN_SCRUBBER =
            Pattern.compile("(user\\[password\\]=)(?:\\w{4,}(\\w{4}))?(?:\\w{0,8})");

    /**
     * Scrubs sensitive info from a message: token values are shortened to "..." followed by
     * their last 4 characters, and password values are replaced with "<REMOVED>".
     */
    static String ScrubMessage(String msg) {
        Matcher m = TOKEN_PATTERN_SCRUBBER.matcher(msg);
        // Tokens shorter than eight word characters fail the optional group, so $2 is empty and
        // only "token=..." remains.
        msg = m.replaceAll("$1...$2");
        m = PASSWORD_PATTERN_SCRUBBER.matcher(msg);
        msg = m.replaceAll("$1<REMOVED>");
        return msg;
    }
}

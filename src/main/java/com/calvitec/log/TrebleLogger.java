/*
 * Prefixes each message with "[Treble]: " and routes it to Logger by Android Log priority, sending
 * unknown levels to error tagged "[UnknownLevel]". The message is passed as a "%s" argument, so
 * any % it contains is never read as a format specifier.
 */
package com.calvitec.log;

import android.util.Log;

public class TrebleLogger {
    public void onLog(int level, String msg) {
        msg = String.format("[Treble]: %s", msg);

        switch (level) {
            case Log.DEBUG:
                Logger.d("%s", msg);
                break;
            case Log.INFO:
                Logger.i("%s", msg);
                break;
            case Log.WARN:
                Logger.w("%s", msg);
                break;
            case Log.ERROR:
                Logger.e("%s", msg);
                break;
            default:
                Logger.e("[UnknownLevel] %s", msg);
                break;
        }
    }
}

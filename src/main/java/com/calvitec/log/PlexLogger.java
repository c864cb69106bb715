/*
 * Logger sink that writes each level to logcat with the matching Log method, always under the tag
 * "Plex".
 */
package com.calvitec.log;

import android.util.Log;

public class PlexLogger extends Logger {
    public void logD(String msg) {
        Log.d("Plex", msg);
    }

    public void logI(String msg) {
        Log.i("Plex", msg);
    }

    public void logW(String msg){
        Log.w("Plex", msg);
    }

    public void logE(String msg) {
        Log.e("Plex", msg);
    }
}

/*
 * Reads ints or strings from a ReadableMap, yielding -1 or null for a missing key.
 */
package com.calvitec.player;

import com.facebook.react.bridge.ReadableMap;

public class ReadableMapUtils {
    public static int SafeInt(ReadableMap map, String key) {
        return map.hasKey(key) ? map.getInt(key) : -1;
    }

    public static String SafeString(ReadableMap map, String key) {
        return map.hasKey(key) ? map.getString(key) : null;
    }
}

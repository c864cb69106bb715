/*
 * Reads React Native bridge maps without failing on missing keys, and converts a map into a plain
 * Java Map. Each Safe accessor checks hasKey first and returns a fallback when the key is absent.
 */
package tv.plex.labs.utils;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;

import java.util.HashMap;
import java.util.Map;

public class ReadableMapUtils {
    /**
     * A missing key yields -1, which cannot be told apart from a stored -1.
     */
    public static int SafeInt(ReadableMap _map, String _key) {
        return _map.hasKey(_key) ? _map.getInt(_key) : -1;
    }

    public static String SafeString(ReadableMap _map, String _key) {
        return _map.hasKey(_key) ? _map.getString(_key) : null;
    }

    /**
     * Returns a boxed null when the key is absent, so unboxing the result into a boolean would
     * throw.
     */
    public static Boolean SafeBoolean(ReadableMap _map, String _key) {
        return _map.hasKey(_key) ? _map.getBoolean(_key) : null;
    }

    /* Converts a ReadableMap into a plain Map; entries of other types are skipped. */
    public static Map<String, Object> ToMap(ReadableMap _map) {
        Map<String, Object> map = new HashMap<>();

        ReadableMapKeySetIterator iterator = _map.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            ReadableType type = _map.getType(key);
            switch (type) {
                case Null:
                    // The key is kept with a null value, which HashMap allows.
                    map.put(key, null);
                    break;
                case Boolean:
                    map.put(key, _map.getBoolean(key));
                    break;
                case Number:
                    // Every number becomes a Double, so 3 is stored as 3.0.
                    map.put(key, _map.getDouble(key));
                    break;
                case String:
                    map.put(key, _map.getString(key));
                    break;
                case Map:
                    // Nested maps are converted recursively into nested HashMaps.
                    map.put(key, ToMap(_map.getMap(key)));
                    break;
            }
        }
        return map;
    }
}

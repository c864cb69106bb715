/*
 * Checks the safe getters, SafeBoolean included, and ToMap, which turns a ReadableMap, nested maps
 * too, into plain Java values.
 */
package tv.plex.labs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ReadableMapUtilsTest {
    @Test
    public void safeGettersAndToMap() {
        Map<String, Object> values = new HashMap<>();
        values.put("int", 7);
        values.put("string", "s");
        values.put("boolean", true);
        values.put("null", null);
        values.put("map", new JavaOnlyMap(new HashMap<>(Collections.singletonMap("double", 1.5))));
        // The expected map has no array key, so ToMap must leave out Array entries.
        values.put("array", Collections.emptyList());
        JavaOnlyMap map = new JavaOnlyMap(values);

        assertEquals(7, ReadableMapUtils.SafeInt(map, "int"));
        assertEquals("s", ReadableMapUtils.SafeString(map, "string"));
        assertEquals(true, ReadableMapUtils.SafeBoolean(map, "boolean"));
        assertEquals(-1, ReadableMapUtils.SafeInt(map, "missing"));
        assertNull(ReadableMapUtils.SafeString(map, "missing"));
        // SafeBoolean returns a Boolean object, which is null for a missing key.
        assertNull(ReadableMapUtils.SafeBoolean(map, "missing"));

        Map<String, Object> expected = new HashMap<>();
        // 7 must come back as the Double 7.0, since ReadableType has a single Number type.
        expected.put("int", 7.0);
        expected.put("string", "s");
        expected.put("boolean", true);
        expected.put("null", null);
        // JavaOnlyMap is not a Map, so equals holds only if ToMap converts the nested map too.
        expected.put("map", Collections.singletonMap("double", 1.5));
        assertEquals(expected, ReadableMapUtils.ToMap(map));
    }
}

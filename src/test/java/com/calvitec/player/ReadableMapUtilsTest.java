/*
 * Checks that SafeInt and SafeString return present values and, for a missing key, fall back to -1
 * and null instead of throwing.
 */
package com.calvitec.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs without Robolectric, since the map here is plain Java.
 */
public class ReadableMapUtilsTest {
    @Test
    public void safeGetters() {
        Map<String, Object> values = new HashMap<>();
        values.put("int", 7);
        values.put("string", "s");
        JavaOnlyMap map = new JavaOnlyMap(values);

        assertEquals(7, ReadableMapUtils.SafeInt(map, "int"));
        assertEquals("s", ReadableMapUtils.SafeString(map, "string"));
        assertEquals(-1, ReadableMapUtils.SafeInt(map, "missing"));
        assertNull(ReadableMapUtils.SafeString(map, "missing"));
    }
}

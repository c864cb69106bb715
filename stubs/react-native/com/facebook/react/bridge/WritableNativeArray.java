// Stand-in for React Native, see README.
package com.facebook.react.bridge;

import java.util.ArrayList;

public class WritableNativeArray implements WritableArray {
    /**
     * Held in Java, not native memory.
     */
    private final ArrayList<Object> mValues = new ArrayList<>();

    @Override
    public void pushString(String value) {
        mValues.add(value);
    }

    public ArrayList<Object> toArrayList() {
        return new ArrayList<>(mValues);
    }
}

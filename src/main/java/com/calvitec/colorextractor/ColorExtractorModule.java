/*
 * Exposes a React Native module named ColorExtractor. Its analyzeImage loads a bitmap from a path
 * or URL on a new thread, hands the pixels to the native Treble color extractor, and resolves the
 * promise with an array of "#rrggbb" strings. The array stays empty when there is no current
 * activity or the bitmap cannot be loaded.
 */
package com.calvitec.colorextractor;

import android.graphics.Bitmap;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableNativeArray;
import com.calvitec.utils.BitmapResolver;
import com.obvotia.plex.treble.Treble;

public class ColorExtractorModule extends ReactContextBaseJavaModule {
    ColorExtractorModule (ReactApplicationContext context) {
        super(context);
    }

    @ReactMethod
    public void analyzeImage(String path, Promise promise) {
        // Loading can block on network I/O, so the work runs on its own thread and the promise is
        // settled from there.
        Runnable runnable = () -> {
            WritableNativeArray array = new WritableNativeArray();
            if(getCurrentActivity() != null) {
                Bitmap bitmap = BitmapResolver.Get(getCurrentActivity(), path);
                extractColors(bitmap, array);
            }
            promise.resolve(array);
        };
        new Thread(runnable).start();
    }

    private void extractColors(Bitmap bitmap, WritableArray result) {
        if (bitmap == null) {
            return;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, read row by row with a stride equal to the width.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] colors = Treble.extractColorsFromImage(pixels, width, height);

        for (int color : colors) {
            // The mask drops the alpha byte and %06x zero-pads, so 0xFF3366CC becomes "#3366cc"
            // and 0xFF0000FF becomes "#0000ff".
            result.pushString(String.format("#%06x", color & 0x00FFFFFF));
        }
    }

    @Override
    public String getName() {
        return "ColorExtractor";
    }
}

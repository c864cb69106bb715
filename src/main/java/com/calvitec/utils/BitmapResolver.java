/*
 * Loads a Bitmap either through MediaStore for "file" paths or by opening a URL connection and
 * decoding the stream. Both loaders log the exceptions they catch and return null rather than
 * throwing, so callers must handle a null result.
 */
package com.calvitec.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.calvitec.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class BitmapResolver {

    public static Bitmap Get(Context context, String artUrl) {
        // Only strings starting with "file" go through MediaStore; everything else is opened as a
        // URL.
        if (artUrl.startsWith("file")) {
            return BitmapResolver.GetFromCache(context, artUrl);
        } else {
            return BitmapResolver.GetBitmapFromURL(artUrl);
        }
    }

    public static Bitmap GetFromCache(Context context, String path) {
        try {
            Uri uri = Uri.parse(path);
            Logger.d("[MediaMetadataManager] Restored image from file %s", path);
            // getBitmap opens the URI through the content resolver and decodes it in one step.
            return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (Exception ex) {
            Logger.e("[MediaMetadataManager] Exception restoring path from cache: (%s). Exception: %s", path, ex);
            return null;
        }
    }

    private static Bitmap GetBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            URLConnection connection = url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // Try-with-resources closes the stream once decoding finishes; decodeStream returns
            // null for data it cannot decode.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            Logger.e("Failed to download bitmap %s", e);
            return null;
        }
    }

}

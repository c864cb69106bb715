package tv.plex.labs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.calvitec.log.Logger;

public class BitmapResolver {
    /**
     * Returns a Bitmap from the cache for a specific URL
     *
     * @param _context      A Context for resolving the bitmap
     * @param _key          The URL of the bitmap
     *
     * @return A Bitmap or null
     */
    public static Bitmap GetFromCache(Context _context, String _key) {
        // Any failure, including an unparsable key or a missing image, is logged and turned into
        // null rather than thrown.
        try {
            Uri imageUri = Uri.parse(_key);
            return MediaStore.Images.Media.getBitmap(_context.getContentResolver(), imageUri);
        } catch (Exception _error) {
            Logger.e("[MediaMetadataManager] Exception restoring path from cache: (%s). Exception: %s",  _key, _error);
        }
        return null;
    }
}

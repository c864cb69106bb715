/*
 * Checks BitmapResolver.GetFromCache with file URIs: a PNG in a temp file decodes with its pixels
 * intact, and a missing file gives null and an error line naming the path.
 */
package tv.plex.labs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import com.calvitec.colorextractor.ColorExtractorModuleTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

/**
 * Reuses the color extractor test's MediaStore shadow, so getBitmap decodes the file's real bytes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ColorExtractorModuleTest.ShadowMedia.class)
public class BitmapResolverTest {
    @Test
    public void getFromCacheDecodesFileElseLogsNull() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = File.createTempFile("art", ".png");
        Files.write(file.toPath(), ColorExtractorModuleTest.png());
        try {
            Bitmap bitmap = BitmapResolver.GetFromCache(context, Uri.fromFile(file).toString());
            // (3, 0) lies in png()'s blue column, so a blank bitmap would fail here.
            assertEquals(Color.BLUE, bitmap.getPixel(3, 0));
        } finally {
            file.delete();
        }

        assertNull(BitmapResolver.GetFromCache(context, "file:///missing/art.png"));
        // get(0) needs the error to be the first Plex line of the test, so the successful decode
        // above must log nothing under that tag.
        ShadowLog.LogItem error = ShadowLog.getLogsForTag("Plex").get(0);
        assertEquals(Log.ERROR, error.type);
        assertTrue(error.msg.startsWith("[MediaMetadataManager] Exception restoring path from cache: (file:///missing/art.png)"));
    }
}

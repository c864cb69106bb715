/*
 * Runs ColorExtractorModule.analyzeImage end to end under Robolectric on a small PNG with known
 * colors, and compares the resolved array with the expected hex colors. The PNG is served over
 * local HTTP, from a raw socket and from a temp file. Sources that are not an image, are missing,
 * or have no started activity must resolve to an empty array rather than fail or hang. The
 * raw-socket case also checks that the module closes its connection.
 */
package com.calvitec.colorextractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.calvitec.MainActivity;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeArray;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ColorExtractorModuleTest.ShadowMedia.class)
public class ColorExtractorModuleTest {
    /** Does what the framework's getBitmap does; Robolectric's own gives a blank bitmap. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowMedia {
        /**
         * Decodes the stream the resolver opens, so a missing file throws its IOException out of
         * getBitmap and bytes that are not an image give null.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream input = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(input);
            }
        }
    }

    /** Three red columns and one blue. */
    public static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Columns 0 to 2 stay red and column 3 turns blue in both rows, which gives six red pixels
        // against two blue.
        bitmap.setPixel(3, 0, Color.BLUE);
        bitmap.setPixel(3, 1, Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static List<Object> analyze(ColorExtractorModule module, String path) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        // result::complete fits the module's single-method callback, so whatever value the module
        // resolves, on any thread, lands in the future.
        module.analyzeImage(path, result::complete);
        // Waits up to 10 seconds, so a module that never resolves fails with TimeoutException, and
        // any value other than a WritableNativeArray fails the cast.
        return ((WritableNativeArray) result.get(10, TimeUnit.SECONDS)).toArrayList();
    }

    @Test
    public void analyzeImageFromUrlAndFileElseEmpty() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ColorExtractorModule module = (ColorExtractorModule) ((ReactApplication) activity.getApplication())
                .getReactNativeHost().getReactInstanceManager().getCurrentReactContext()
                .getNativeModule("ColorExtractor");
        byte[] png = png();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Any path but /art.png answers 200 with a plain-text body, so the module must judge
            // the bytes, not the status code.
            byte[] body = exchange.getRequestURI().getPath().equals("/art.png") ? png : "no image".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Answers once, then waits for the client to close the connection.
        ServerSocket once = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        CompletableFuture<Boolean> closed = CompletableFuture.supplyAsync(() -> {
            try (Socket socket = once.accept()) {
                // HTTP/1.0 with no Content-Length means the body ends only when the server closes
                // its side.
                socket.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n".getBytes());
                socket.getOutputStream().write(png);
                // shutdownOutput sends end-of-stream so the client can finish reading the image
                // while the socket stays open for reading.
                socket.shutdownOutput();
                socket.setSoTimeout(5000);
                // Reads until the client closes. If the client has not closed within 5 seconds,
                // the read times out with an IOException and the future gives false.
                while (socket.getInputStream().read() != -1) { }
                return true;
            } catch (IOException e) {
                return false;
            }
        });
        File file = File.createTempFile("art", ".png");
        Files.write(file.toPath(), png);
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // Red, six of eight pixels, is expected ahead of blue, two of eight.
            List<Object> expected = Arrays.asList("#ff0000", "#0000ff");
            assertEquals(expected, analyze(module, base + "/art.png"));
            assertEquals(expected, analyze(module, Uri.fromFile(file).toString()));
            // An OK response that is not an image and a missing file both resolve to an empty
            // list.
            assertEquals(Collections.emptyList(), analyze(module, base + "/text"));
            assertEquals(Collections.emptyList(), analyze(module, "file:///missing/art.png"));
            assertEquals(expected, analyze(module, "http://127.0.0.1:" + once.getLocalPort() + "/art.png"));
            // True only if the client closed the one-shot connection after reading the image.
            assertTrue("connection left open", closed.get(10, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
            once.close();
            file.delete();
        }
    }

    @Test
    public void analyzeImageWithoutActivityResolvesEmpty() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // A context built here is never resumed with an activity, so the module's
        // getCurrentActivity gives null, and the call must still resolve, with an empty list.
        ColorExtractorModule module = (ColorExtractorModule) new ColorExtractorPackage()
                .createNativeModules(new ReactApplicationContext(application)).get(0);
        assertEquals(Collections.emptyList(), analyze(module, "file:///missing/art.png"));
    }
}

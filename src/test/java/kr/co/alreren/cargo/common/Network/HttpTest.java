/*
 * Each test runs against a fresh CargoServer, started in startServer and closed in stopServer. Its
 * handler answers by path: /page and a GET of /photo are served, and anything else gets 404. The
 * image served is a plain blue 30 by 20 bitmap made in startServer, kept as PNG bytes in png.
 * Cookies are cleared before each test, so the cookie test's first request goes out with none.
 */
package kr.co.alreren.cargo.common.Network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.CargoServer;

/** getHTML and downloadImage against a local server: /page sets a cookie, /photo serves an image to GET. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HttpTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ServerSocket server;
    private String base;
    private byte[] png;

    @Before
    public void startServer() throws Exception {
        Bitmap image = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        png = bytes.toByteArray();

        // Port 0 lets the system pick a free port, which getLocalPort then gives for base.
        server = CargoServer.serve(0, (method, path, headers) -> {
            CargoServer.Response response = new CargoServer.Response();
            if (path.equals("/page")) {
                response.headers.put("Set-Cookie", "session=abc123; Path=/");
                // The body echoes the cookie header the client sent, so getHTML's return shows
                // what was sent; with no such header it reads cookie=null.
                response.body = ("cookie=" + headers.get("cookie")).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/photo") && method.equals("GET")) {
                response.headers.put("Content-Type", "image/png");
                response.body = png;
            } else {
                response.status = 404;
            }
            return response;
        });
        base = "http://127.0.0.1:" + server.getLocalPort();
        // Clears any cookie kept from an earlier test, which would otherwise change the first
        // answer of the cookie test.
        new Http().removeAllCookie();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void getHtmlSendsBackTheCookieItWasGivenToItsHostOnly() throws Exception {
        assertEquals("cookie=null", new Http().getHTML(base + "/page"));
        // The second call sends back the session cookie the first one received, as name=value
        // followed by a semicolon.
        assertEquals("cookie=session=abc123;", new Http().getHTML(base + "/page"));

        // Another host name, which the proxy takes to the same server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getLocalPort()));
        assertEquals("cookie=null", new Http().getHTML("http://other.example/page"));
    }

    @Test
    public void downloadImageSavesAJpegOfTheServedImage() throws Exception {
        File dir = new File(folder.getRoot(), "images");
        // The images folder does not exist yet; downloadImage still answers true and the file is
        // there afterwards.
        assertTrue(new Http().downloadImage(base + "/photo", dir.getPath(), "photo.jpg"));

        File saved = new File(dir, "photo.jpg");
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        // Every JPEG file starts with 0xFF 0xD8, so the PNG served was saved as JPEG, and decoding
        // it gives back the 30 by 20 size.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(30, decoded.getWidth());
        assertEquals(20, decoded.getHeight());
    }

    @Test
    public void downloadImageAnswersFalseOnA404AndWritesNothing() throws Exception {
        // A 404 gives false, and no file is left under the name given.
        assertFalse(new Http().downloadImage(base + "/missing", folder.getRoot().getPath(), "missing.jpg"));
        assertFalse(new File(folder.getRoot(), "missing.jpg").exists());
    }
}

/*
 * Runs a local HTTP server for tests on a port the system picks. The constructor formats the given
 * body with the server's base URL, so each %1$s placeholder, as in ADS, becomes an absolute
 * address on this server. Any path ending in .png gets a fixed PNG file, and every other path gets
 * the formatted body. Tests set the app's endpoint fields to url() plus a path and call stop()
 * when done. waitFor lets answers from the server's thread reach the main looper.
 */
package com.dorlelor.adsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** An HTTP server on 127.0.0.1 that answers a .png path with an image and any other with one body. */
public class TestServer {
    public static final String ADS = "{\"apps\":["
            + "{\"id\":\"com.example.app1\",\"title\":\"App One\",\"description\":\"First\",\"button_text\":\"Get\",\"image_url\":\"%1$s/1.png\",\"click_url\":\"https://example.com/app1\"},"
            + "{\"id\":\"com.example.app2\",\"title\":\"App Two\",\"description\":\"Second\",\"button_text\":\"Get\",\"image_url\":\"%1$s/2.png\",\"click_url\":\"https://example.com/app2\"}]}";

    private final HttpServer server;
    private final String url;

    public TestServer(String body) throws IOException {
        // Port 0 lets the system choose a free port. A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        // The body goes through String.format, so a literal % in it must be written %%. A body
        // with no format specifiers, such as "not json", passes through unchanged.
        final byte[] bytes = String.format(body, url).getBytes(StandardCharsets.UTF_8);
        // The path is relative to the working directory, and the file is read once. If it is
        // missing, the constructor throws IOException before the server starts.
        final byte[] image = Files.readAllBytes(Paths.get("stubs/server/img/1.png"));
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Only the path decides the answer: the method and query are ignored.
                byte[] answer = exchange.getRequestURI().getPath().endsWith(".png") ? image : bytes;
                // An empty body gives length 0, which this API treats as chunked. Closing the
                // stream below still ends the response.
                exchange.sendResponseHeaders(200, answer.length);
                OutputStream out = exchange.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();
    }

    public String url() {
        return url;
    }

    public void stop() {
        // A delay of 0 stops at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds, leaving its clock as it is. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The loop runs at most 200 rounds of a real 50 ms sleep, about ten seconds of wall time.
        // Sleeping lets the server and background threads progress, and idle() then runs what they
        // posted.
        for (int n = 0; n < 200 && !condition.call(); n++) {
            TimeUnit.MILLISECONDS.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so a result delivered by the last
        // idle() still passes.
        if (!condition.call()) {
            throw new AssertionError("timed out");
        }
    }
}

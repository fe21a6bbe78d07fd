/*
 * Runs RestProvider against a JDK HttpServer on a free loopback port and records what the listener
 * hears. The handler picks its reply by path: /ok sends a compressed JSON package, /error a 500,
 * /cut a body shorter than its announced length, and any other path plain text that does not
 * unpack. The handler also keeps the raw request body in form, so the first test can unpack what
 * the app posted and check the task name and bean fields in it.
 */
package com.nortavex.yazdTakhfif.restful;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.beans.Request.LoginRequest;
import com.nortavex.yazdTakhfif.beans.Response.LoginResponse;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;
import com.nortavex.yazdTakhfif.restful.webutiles.GZFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RestProviderTest extends AppTestCase {

    private HttpServer http;
    /**
     * volatile because the server's handler thread writes it and the test thread reads it.
     */
    private volatile String form;
    /**
     * Set by the listener; post polls these two fields to know when a reply has come.
     */
    private ResponseTemplate<LoginResponse> completed;
    private Exception failed;

    private final RestListener<LoginResponse> listener = new RestListener<LoginResponse>() {
        public void onRestBegin(RestProvider provider) {
        }

        public void onRestCompleted(RestProvider provider, ResponseTemplate<LoginResponse> response) {
            completed = response;
        }

        public void onRestFailed(RestProvider provider, Exception cause) {
            failed = cause;
        }
    };

    @Before
    public void startHttp() throws Exception {
        // Port 0 lets the system choose a free port, which post reads back through getAddress.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            // The request body is read in full before replying, so the posted form can be checked
            // after the call.
            form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = ex.getRequestURI().getPath();
            // Only /ok gets a real package; its result carries an extra unknown field, which the
            // typed reply has to tolerate.
            String body = path.equals("/ok") ? GZFactory.compressPackage("{\"status\":1,\"message\":\"خوش آمدید\","
                    + "\"result\":{\"userId\":1,\"userName\":\"reza\",\"unknown\":2}}") : "not a package";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // "/cut" announces more bytes than it sends
            ex.sendResponseHeaders(path.equals("/error") ? 500 : 200, bytes.length + (path.equals("/cut") ? 10 : 0));
            // Closing the response stream in try-with-resources ends the exchange.
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
    }

    @After
    public void stopHttp() {
        // stop(0) shuts the server down without waiting for open exchanges.
        http.stop(0);
    }

    private void post(String path) {
        LoginRequest request = new LoginRequest();
        request.setUsername("reza");
        // A Persian password checks that non-ASCII text survives the trip through the form.
        request.setPassword("رمز");
        String host = "http://127.0.0.1:" + http.getAddress().getPort() + path;
        // LoginResponse.class gives the type of the reply's result, which the first test reads as
        // a LoginResponse.
        new RestProvider<>(host, listener, LoginResponse.class).start(request);
        // Returns once either listener callback has set its field.
        waitUntil("a reply", () -> completed != null || failed != null);
    }

    @Test
    public void theBeanTravelsAsXedAndTheReplyArrivesTyped() throws Exception {
        post("/ok");
        assertNull(failed);
        assertEquals(1, completed.getStatus());
        assertEquals("خوش آمدید", completed.getMessage());
        assertEquals("reza", completed.getResult().getUserName());

        // The request body is a form with a single field, xed.
        assertTrue(form.startsWith("xed="));
        // Undoing the URL encoding and then GZFactory's packing gives back the JSON that was sent.
        String xed = URLDecoder.decode(form.substring(4), "UTF-8");
        JsonNode sent = new ObjectMapper().readTree(GZFactory.decompressPackage(xed));
        assertEquals("login", sent.path("task").asText());
        assertEquals("reza", sent.path("params").path("username").asText());
        assertEquals("رمز", sent.path("params").path("password").asText());
        // The bean's fields go under params and the task name sits beside them, not inside params.
        assertFalse(sent.path("params").has("task"));
    }

    @Test
    public void aNon2xxReplyFails() {
        post("/error");
        assertNull(completed);
        // The failure's message carries the HTTP status code.
        assertTrue(failed.getMessage().contains("500"));
    }

    @Test
    public void aBodyThatBreaksOffFails() {
        post("/cut");
        assertNull(completed);
        assertTrue(failed != null);
    }

    @Test
    public void anUnreadableBodyFails() {
        post("/garbage");
        assertNull(completed);
        assertTrue(failed != null);
    }
}

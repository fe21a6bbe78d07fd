// Stand-in for the app's web server, which can't be had: serves the app's wire protocol on localhost
// (POST /webservice/, form field xed = Base64 of zlib-deflated JSON), the coupon images and a bank
// gateway page, from the seed data in seed.json.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class StubServer {

    /** Query of the payment return link: the app's scheme_query string. */
    static final String SCHEME_QUERY = "paymentResult";
    /** Scheme and host of the payment return link the gateway page names. */
    static final String RETURN_LINK = "yazdtakhfif://payment";

    static final ObjectMapper JSON = new ObjectMapper();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    /** Requests being served, and when the last one came or went. */
    private final AtomicInteger open = new AtomicInteger();
    private volatile long lastActivity;

    private StubServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer server = new StubServer(http, pool, new Store(loadSeed()));
            http.createContext("/webservice", server.counted(server::webservice));
            http.createContext("/images/", server.counted(server::image));
            http.createContext("/gateway", server.counted(server::gateway));
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/webservice/";
    }

    /** Whether no request is being served and none came or went after the given time (epoch milliseconds). */
    public boolean quietSince(long time) {
        return open.get() == 0 && lastActivity < time;
    }

    private HttpHandler counted(HttpHandler handler) {
        return ex -> {
            open.incrementAndGet();
            lastActivity = System.currentTimeMillis();
            try {
                handler.handle(ex);
            } finally {
                lastActivity = System.currentTimeMillis();
                open.decrementAndGet();
            }
        };
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The key the last forgotten-password request for this mobile, e-mail or user name made (null if none). */
    public String forgetKey(String value) {
        return store.forgetKey(value);
    }

    /** Marks a payment paid, as the bank would after a real payment. */
    public void markPaid(int paymentId) {
        store.markPaid(paymentId);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.getBaseUrl());
    }

    private static JsonNode loadSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in != null) return JSON.readTree(in);
        }
        return JSON.readTree(Files.readAllBytes(Paths.get("stubs/server/seed.json")));
    }

    private void webservice(HttpExchange ex) throws IOException {
        ObjectNode reply;
        try {
            JsonNode request = decode(form(ex).get("xed"));
            reply = store.handle(request.path("task").asText(""), request.path("params"), hostUrl(ex));
        } catch (Exception e) {
            reply = Store.reply(0, "درخواست نامعتبر است", null);
        }
        send(ex, 200, "text/plain; charset=utf-8", encode(reply).getBytes(StandardCharsets.US_ASCII));
    }

    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/images/".length());
        if (!name.matches("[A-Za-z0-9_-]+\\.png")) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++)
                img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private void gateway(HttpExchange ex) throws IOException {
        String id = query(ex.getRequestURI().getRawQuery()).get("paymentId");
        Boolean paid = store.isPaid(id == null || !id.matches("\\d+") ? -1 : Integer.parseInt(id));
        if (paid == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String html = "<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>درگاه پرداخت</title></head><body>"
                + "<h3>درگاه پرداخت</h3><p id=\"status\">" + (paid ? "paid" : "unpaid") + "</p>"
                + "<p>" + (paid ? "پرداخت شماره " + id + " انجام شد." : "پرداخت شماره " + id + " انجام نشد.") + "</p>"
                + "<a id=\"return\" href=\"" + RETURN_LINK + "?" + SCHEME_QUERY + "\">بازگشت به برنامه</a></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String hostUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        return query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.US_ASCII));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> fields = new HashMap<>();
        if (raw == null) return fields;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    static JsonNode decode(String xed) throws IOException {
        byte[] zipped = Base64.getMimeDecoder().decode(xed);
        try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(zipped))) {
            return JSON.readTree(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static String encode(JsonNode node) throws IOException {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(zipped)) {
            out.write(JSON.writeValueAsBytes(node));
        }
        return Base64.getMimeEncoder().encodeToString(zipped.toByteArray());
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }
}

/*
 * Serves every request on the loopback ports from one handler: any path ending in .mp4 gets the
 * same MP4 bytes, image paths get a generated one-colour PNG, and all other paths get what
 * StandInData.answer returns for the host, the path and the merged query, form or JSON parameters,
 * or 404 when it returns null.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for every server the app calls on its *.example hosts (stubs/hosts maps them to 127.0.0.1): the online
 * video API, the status API, the ad config and app lists (HTTPS), thumbnails (PNG) and videos (one small MP4).
 * Answers are computed from the data set in StandInData.
 * Binds 127.0.0.1:80 and :8080 (HTTP) and :443 (HTTPS); -Dstandin.verbose logs each request.
 */
public final class StandInServer {
    static final boolean VERBOSE = System.getProperty("standin.verbose") != null;
    static final String PASSWORD = "standin";
    static final int[] PALETTE = {0xE53935, 0x8E24AA, 0x3949AB, 0x039BE5, 0x00897B, 0x7CB342, 0xFB8C00, 0x6D4C41};
    private static boolean started;
    private static byte[] mp4;
    private static SSLContext ssl;
    private static HttpServer[] servers = {};

    private StandInServer() {
    }

    /** Starts the servers once per JVM; returns at once when they already run (also from another class loader). */
    public static synchronized void start() {
        if (started) {
            return;
        }
        // Servers started from a daemon thread get daemon dispatcher threads.
        FutureTask<Object> task = new FutureTask<>(StandInServer::bind);
        Thread thread = new Thread(task, "standin-start");
        thread.setDaemon(true);
        thread.start();
        try {
            task.get();
        } catch (ExecutionException e) {
            if (!(e.getCause() instanceof BindException)) {
                throw new IllegalStateException("stand-in server failed to start", e.getCause());
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        started = true;
    }

    /** Stops the servers started by this class loader, so that the hosts have no server answering. */
    public static synchronized void stop() {
        for (HttpServer s : servers) {
            s.stop(0);
        }
        servers = new HttpServer[]{};
        started = false;
    }

    private static Object bind() throws Exception {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        HttpServer http8080 = HttpServer.create(new InetSocketAddress(loopback, 8080), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        ssl = ssl == null ? sslContext() : ssl;
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        mp4 = Files.readAllBytes(Paths.get(System.getProperty("jdk.net.hosts.file", "stubs/hosts")).resolveSibling("server/standin/sample.mp4"));
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        });
        servers = new HttpServer[]{http, http8080, https};
        for (HttpServer s : servers) {
            s.createContext("/", StandInServer::handle);
            s.setExecutor(pool);
            s.start();
        }
        return null;
    }

    /** A key for the HTTPS hosts made by the JDK's keytool; the same file becomes the JVM's trust store. */
    private static SSLContext sslContext() throws Exception {
        File file = Files.createTempDirectory("standin").resolve("standin.p12").toFile();
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                "-keystore", file.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD, "-alias", "server",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=adconfig.example",
                "-ext", "SAN=dns:adconfig.example,dns:apps-list.example,dns:ads-config.example").redirectErrorStream(true).start();
        String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
        KeyStore store = KeyStore.getInstance("PKCS12", "SUN");
        try (FileInputStream in = new FileInputStream(file)) {
            store.load(in, PASSWORD.toCharArray());
        }
        store.setCertificateEntry("trusted", store.getCertificate("server"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, PASSWORD.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase();
            if (VERBOSE) {
                System.out.println("standin: " + ex.getRequestMethod() + " " + host + ex.getRequestURI());
            }
            if (lower.endsWith(".mp4")) {
                send(ex, 200, "video/mp4", mp4);
            } else if (lower.matches(".*\\.(png|jpe?g|webp|gif)")) {
                // Requests for .jpg, .jpeg, .webp and .gif paths also get PNG bytes labelled
                // image/png. The colour comes only from the path's hash modulo eight palette
                // entries, so different thumbnails can share a colour.
                send(ex, 200, "image/png", png(path));
            } else {
                String body = StandInData.answer(host, path, params(ex));
                if (body == null) {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, (body.startsWith("{") ? "application/json" : "text/plain") + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.getResponseHeaders().set("Content-Type", type);
        if (head) {
            ex.getResponseHeaders().set("Content-Length", "" + body.length);
        }
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(body);
            }
        }
    }

    /** Query parameters, plus those of a form or JSON request body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                p.put(e.getKey(), e.getValue().getAsString());
            }
            body = "";
        }
        for (String pair : (ex.getRequestURI().getRawQuery() + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    /** A 160x90 PNG of one colour, the colour picked by the path. */
    static byte[] png(String path) throws IOException {
        int w = 160, h = 90, rgb = PALETTE[Math.floorMod(path.hashCode(), PALETTE.length)];
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + 3 * w);
            raw[i] = x == 0 ? 0 : (byte) (rgb >> (8 * (2 - (x - 1) % 3)));
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        d.writeInt(data.length);
        d.writeBytes(type);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}

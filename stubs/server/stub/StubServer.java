/*
 * Stand-in for the app's servers (gw.mall.example's mall API, also over TLS, groupbuy.mall.example, gateway.example,
 * api.shop.example, analytics.example over TLS and log.example): one small HTTP server on this machine.
 * It holds no canned replies: each area's *Api class computes its replies from the request and the state
 * kept in stubs/data and in memory. The JVM reaches it through -Djdk.net.hosts.file=stubs/hosts.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** The areas whose endpoints the server serves: each class has a static register(StubServer). */
    private static final String[] AREAS = {"stub.CoreApi", "stub.LogApi", "stub.PersonalApi", "stub.ProductApi", "stub.AccountApi", "stub.GroupBuyApi", "stub.CartApi", "stub.HomeApi", "stub.DealApi", "stub.OrderApi"};

    /** A request as the handlers see it. */
    public static final class Request {
        public String host, path, method;
        public final Map<String, String> params = new HashMap<String, String>();
        public byte[] body = new byte[0];
        public String session;
        /** Whether the request came over TLS (port 443). */
        public boolean secure;
        public final Map<String, String> headers = new HashMap<String, String>();

        /** The mall API's JSON "body" parameter. */
        public JSONObject json() throws Exception {
            String b = params.get("body");
            return b == null || b.length() == 0 ? new JSONObject() : new JSONObject(b);
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    /** Computes a reply for one request. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static StubServer instance;

    private final Map<String, Handler> routes = new ConcurrentHashMap<String, Handler>();
    private final Map<String, Handler> functions = new ConcurrentHashMap<String, Handler>();
    /** Per session (cookie "stubsid"): what the areas keep, such as the signed-in user. */
    public final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<String, Map<String, Object>>();

    /** Starts the server once per JVM, on the address of -Dstub.ip (127.0.0.1), ports 80 and 443. */
    public static synchronized StubServer start() throws Exception {
        if (instance == null) {
            StubServer s = new StubServer();
            for (String area : AREAS) {
                try {
                    Class.forName(area).getMethod("register", StubServer.class).invoke(null, s);
                } catch (ClassNotFoundException e) {
                    System.err.println("stub: area not built: " + area);
                }
            }
            String ip = System.getProperty("stub.ip", "127.0.0.1");
            HttpServer http = HttpServer.create(new InetSocketAddress(ip, 80), 50);
            http.createContext("/", s::serve);
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
            String ks = System.getProperty("stub.keystore", "target/stub.jks");
            // HTTPS is served only when this keystore file exists; otherwise nothing listens on
            // port 443 and no message is printed.
            if (new java.io.File(ks).exists()) {
                KeyStore store = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(ks)) {
                    store.load(in, "stubpass".toCharArray());
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(store, "stubpass".toCharArray());
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(kmf.getKeyManagers(), null, null);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(tls));
                https.createContext("/", s::serve);
                https.setExecutor(Executors.newCachedThreadPool());
                https.start();
            }
            instance = s;
        }
        return instance;
    }

    /** Serves host + path, e.g. route("groupbuy.mall.example", "/getCityList", h). */
    public void route(String host, String path, Handler handler) {
        routes.put(host + path, handler);
    }

    /** Serves one functionId of the mall API at gw.mall.example/client.action. */
    public void function(String functionId, Handler handler) {
        functions.put(functionId, handler);
    }

    /** The state of the request's session. */
    public Map<String, Object> session(Request request) {
        return sessions.computeIfAbsent(request.session, k -> new ConcurrentHashMap<String, Object>());
    }

    /** Reads a data file under stubs/data. */
    public static String data(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get(System.getProperty("stub.data", "stubs/data"), name)),
                StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange ex) throws IOException {
        Request r = new Request();
        try {
            r.method = ex.getRequestMethod();
            r.secure = ex instanceof HttpsExchange;
            String host = ex.getRequestHeaders().getFirst("Host");
            r.host = host == null ? "" : host.replaceAll(":\\d+$", "");
            r.path = ex.getRequestURI().getPath();
            for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
                // Header names are lower-cased, so handlers must look them up in lower case, and
                // only the first value of a repeated header is kept.
                r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            parse(ex.getRequestURI().getRawQuery(), r.params);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                in.transferTo(body);
            }
            r.body = body.toByteArray();
            String type = r.headers.get("content-type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                // Form fields are parsed after the query string, so a form field overrides a query
                // parameter of the same name.
                parse(new String(r.body, StandardCharsets.UTF_8), r.params);
            }
            String cookie = r.headers.get("cookie");
            if (cookie != null) {
                for (String c : cookie.split(";\\s*")) {
                    if (c.startsWith("stubsid=")) {
                        r.session = c.substring(8);
                    }
                }
            }
            if (r.session == null) {
                r.session = UUID.randomUUID().toString();
                ex.getResponseHeaders().add("Set-Cookie", "stubsid=" + r.session + "; Path=/");
            }
            // A missing functionId becomes the string "null", so it finds no handler and gets the
            // 404 below.
            Handler h = r.path.equals("/client.action") ? functions.get(String.valueOf(r.params.get("functionId")))
                    : routes.get(r.host + r.path);
            if (h == null) {
                reply(ex, 404, "text/plain", ("no endpoint " + r.host + r.path + " " + r.params.get("functionId")).getBytes());
                return;
            }
            Object out = h.handle(r);
            if (out instanceof byte[]) {
                reply(ex, 200, "application/octet-stream", (byte[]) out);
            } else {
                reply(ex, 200, "application/json;charset=UTF-8", String.valueOf(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from parsing or from a handler is sent back as a 500 whose body is the
            // exception text.
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // A key that appears twice keeps its last value, and a pair without "=" maps its key
            // to an empty string.
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

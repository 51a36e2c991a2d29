/*
 * Stand-in for the usage-statistics and log receivers (https://analytics.example/maengine/jmalog/...,
 * http://log.example/mobile/log/...): keeps the JSON text of every upload it gets, gzip-compressed or
 * plain, for tests to read, and answers 200.
 */
package stub;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

public final class LogApi {

    /** The uploads received, by host + path. */
    public static final Map<String, List<String>> received = new ConcurrentHashMap<String, List<String>>();

    public static void register(StubServer s) {
        s.route("analytics.example", "/maengine/jmalog/receiveMobileAppLog.action", LogApi::store);
        s.route("analytics.example", "/maengine/jmalog/receiveExceptionLog.action", LogApi::store);
        s.route("log.example", "/mobile/log/receiveMobileAppLog.action", LogApi::store);
    }

    private static Object store(StubServer.Request r) throws Exception {
        byte[] body = r.body;
        if (body.length > 1 && (body[0] & 0xff) == 0x1f && (body[1] & 0xff) == 0x8b) {
            body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
        }
        received.computeIfAbsent(r.host + r.path, k -> new CopyOnWriteArrayList<String>())
                .add(new String(body, StandardCharsets.UTF_8));
        return new JSONObject().put("code", "0");
    }
}

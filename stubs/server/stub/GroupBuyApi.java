/*
 * Stand-in for the group-buy servers (groupbuy.mall.example, gateway.example) and the mall API functions the
 * group-buy app's start, Home, More and background jobs call (gw.mall.example/client.action): the server
 * clock, the promotion switches, the flash-sale and team deals (times relative to the stub's start, so some
 * run now and some come later), the city list, feedback, the version check, coordinates to province/city/
 * county and the "crazy" and recommend ware lists. Data: stubs/data/groupbuy.json and the catalogue.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GroupBuyApi {

    static JSONObject data;
    /** Promotion switches by key; tests may change them. */
    public static final Map<String, String> CONFIG = new ConcurrentHashMap<String, String>();
    /** Feedback received, in order. */
    public static final List<JSONObject> FEEDBACK = new CopyOnWriteArrayList<JSONObject>();
    private static long start;

    /** How far the server's clock runs ahead of this machine's. */
    public static long clockOffset;

    public static void register(StubServer s) throws Exception {
        data = new JSONObject(StubServer.data("groupbuy.json"));
        start = System.currentTimeMillis() / 1000;
        for (String key : data.getJSONObject("config").keySet()) {
            CONFIG.put(key, data.getJSONObject("config").getString(key));
        }
        s.route("groupbuy.mall.example", "/getCurrentTime", r -> new JSONObject().put("time", System.currentTimeMillis() + clockOffset));
        s.route("groupbuy.mall.example", "/getAcsConfig", r -> {
            JSONArray keys = r.json().getJSONArray("keys"), values = new JSONArray();
            for (int i = 0; i < keys.length(); i++) {
                JSONObject k = keys.getJSONObject(i);
                values.put(new JSONObject().put("key", k.getString("key")).put("value", CONFIG.getOrDefault(k.getString("key"), k.optString("defValue"))));
            }
            return new JSONObject().put("resultValue", values);
        });
        s.route("gateway.example", "/getMiaoShaProducts", r -> {
            JSONArray list = new JSONArray();
            long now = System.currentTimeMillis() / 1000;
            for (int i = 0; i < data.getJSONArray("deals").length(); i++) {
                JSONObject deal = data.getJSONArray("deals").getJSONObject(i), p = ProductApi.product(deal.getString("wareId"));
                JSONObject ware = ProductApi.row(p).put("jdPrice", p.getString("jdPrice"));
                long begin = start + deal.getLong("start"), end = begin + deal.getLong("length");
                if (end > now) {
                    ware.put("startRemainTime", Math.max(0, begin - now)).put("endRemainTime", end - now)
                            .put("miaoShaPrice", deal.getString("miaoShaPrice"));
                    list.put(new JSONObject().put("wareInfoList", new JSONArray().put(ware)));
                }
            }
            return new JSONObject().put("data", new JSONObject().put("miaoShaList", list));
        });
        s.route("groupbuy.mall.example", "/getCityList", r -> new JSONObject().put("cityList", data.getJSONArray("cities")));
        s.route("groupbuy.mall.example", "/getCurrentTeamList", r -> {
            JSONArray teams = new JSONArray();
            for (int i = 0; i < data.getJSONArray("teams").length(); i++) {
                JSONObject t = new JSONObject(data.getJSONArray("teams").getJSONObject(i).toString());
                long begin = start + t.getLong("start");
                teams.put(t.put("beginTime", begin).put("endTime", begin + t.getLong("length"))
                        .put("couponExpireTime", begin + t.getLong("couponExpire")));
            }
            return new JSONArray().put(new JSONObject().put("functionItembody",
                    new JSONObject().put("response", new JSONObject().put("teams", teams))));
        });
        s.route("groupbuy.mall.example", "/feedBack", r -> {
            JSONObject body = r.json();
            boolean ok = !body.optString("content").trim().isEmpty();
            if (ok) {
                FEEDBACK.add(body);
            }
            return new JSONObject().put("resultCode", ok ? 200 : 400);
        });
        s.function("version", r -> data.getJSONObject("version"));
        s.function("lbs", r -> {
            double lat = Double.parseDouble(r.json().getString("lat")), lng = Double.parseDouble(r.json().getString("lng"));
            JSONObject best = null;
            double bestDistance = 1.0;
            for (int i = 0; i < data.getJSONArray("areas").length(); i++) {
                JSONObject area = data.getJSONArray("areas").getJSONObject(i);
                double d = Math.hypot(area.getDouble("lat") - lat, area.getDouble("lng") - lng);
                if (d < bestDistance) {
                    best = area;
                    bestDistance = d;
                }
            }
            return best == null ? new JSONObject().put("code", "1").put("message", "不在服务范围内")
                    : new JSONObject(best.toString()).put("code", "0");
        });
        // "crazy": the wares of the flash-sale deals; "recommend": the rest of the catalogue
        s.function("crazy", r -> new JSONObject().put("carzyInfo", wares(true, r.json().optInt("pagesize", 50))));
        s.function("recommend", r -> new JSONObject().put("wareInfoList", wares(false, 50)));
    }

    private static JSONArray wares(boolean crazy, int size) throws Exception {
        String deals = data.getJSONArray("deals").toString();
        JSONArray list = new JSONArray();
        for (JSONObject p : ProductApi.products()) {
            if (deals.contains("\"" + p.getString("wareId") + "\"") == crazy && list.length() < size) {
                list.put(ProductApi.row(p));
            }
        }
        return list;
    }
}

/*
 * Stand-in for the mall API's home functions (gw.mall.example/client.action): the sliding screens,
 * the hot word, flash-sale rounds (times counted from the server's start), stroll channels and
 * their wares, life-assistant items, the banner's activities, promotions with their activities,
 * wares and coupons, the start image, and genToken (a token and the page for an action). Data in
 * stubs/data/home.json; wares from ProductApi.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.UUID;

public final class HomeApi {

    static JSONObject data;
    private static final long START = System.currentTimeMillis();

    public static void register(StubServer s) throws Exception {
        data = new JSONObject(StubServer.data("home.json"));
        s.route("gw.mall.example", "/home/img/topbar.png", r -> ProductApi.png(7));
        s.route("gw.mall.example", "/home/img/start.png", r -> ProductApi.png(11));
        JSONArray activities = data.getJSONArray("activities");
        for (int i = 0; i < activities.length(); i++) {
            byte[] png = ProductApi.png(100 + i);
            s.route("gw.mall.example", "/home/img/" + activities.getJSONObject(i).getString("activityId") + ".png", r -> png);
        }
        s.function("getSlidingScreens", r -> new JSONObject().put("rightPages", data.getJSONArray("slides")));
        s.function("indexContent", r -> new JSONObject().put("hotword", data.getString("hotword")));
        s.function("miaoShaAreaList", r -> {
            JSONObject m = data.getJSONObject("miaosha");
            JSONArray rounds = new JSONArray();
            for (int i = 0; i < m.getJSONArray("rounds").length(); i++) {
                JSONObject round = round(m.getJSONArray("rounds").getJSONObject(i));
                if (round.getLong("endRemainTime") > 0) {
                    rounds.put(round);
                }
            }
            return new JSONObject().put("miaoShaList", rounds).put("message", m.getString("message")).put("url", m.getString("url"));
        });
        s.function("indexMiaoShaArea", r -> {
            JSONObject m = data.getJSONObject("miaosha");
            JSONArray wares = new JSONArray();
            for (int i = 0; i < m.getJSONArray("rounds").length(); i++) {
                JSONArray roundWares = round(m.getJSONArray("rounds").getJSONObject(i)).getJSONArray("wareInfoList");
                for (int j = 0; j < roundWares.length() && roundWares.getJSONObject(j).getLong("endRemainTime") > 0; j++) {
                    wares.put(roundWares.getJSONObject(j));
                }
            }
            return new JSONObject().put("indexMiaoSha", wares).put("message", m.getString("message"));
        });
        s.function("strollChannel", r -> new JSONObject().put("guang_index_list", data.getJSONArray("stroll")));
        // a stroll channel's type is the category whose wares it shows
        s.function("strollWares", r -> new JSONObject().put("wareInfoList", wares(null, r.json().optString("type"))));
        s.function("lifeAssitant", r -> new JSONObject().put("lifeAssitant", data.getJSONArray("lifeAssitant")));
        s.function("getActivities", r -> new JSONObject().put("activityList", activities(null)));
        s.function("salesWares", r -> new JSONObject().put("wareInfoList", page(wares(null, null), r.json())));
        s.function("salesActivities", r -> new JSONObject().put("activityList", activities(null)));
        s.function("cmsPromotionsAll", r -> new JSONObject().put("cmsPromotionsAll", data.getJSONArray("promotions")));
        s.function("cmsActivityList", r -> new JSONObject().put("cmsActivityList", activities(r.json().optString("promotionId"))));
        s.function("activityWareList", r -> {
            JSONObject a = activity(r.json().optString("activityId"));
            JSONObject reply = new JSONObject().put("wareInfoList", a == null ? new JSONArray() : page(wares(a.getJSONArray("wares"), null), r.json()));
            return a == null || a.getString("ruleDetail").isEmpty() ? reply : reply.put("ruleDetail", a.getString("ruleDetail"));
        });
        s.function("cmsCouponList", r -> new JSONObject().put("couponList",
                data.getJSONObject("coupons").optJSONArray(r.json().optString("promotionId"))));
        s.function("startImage", r -> {
            long days = data.getJSONObject("startImage").getLong("days") * 86400000L;
            return new JSONObject().put("images", new JSONArray().put(new JSONObject().put("url", "http://gw.mall.example/home/img/start.png")
                    .put("onlineTime", String.valueOf(START)).put("referralsTime", String.valueOf(START + days))));
        });
        // the page for the action, with a token the session keeps; the app merges both
        s.function("genToken", r -> {
            String page = data.getJSONObject("tokenPages").optString(r.json().optString("action"), null);
            if (page == null) {
                return new JSONObject().put("code", "1");
            }
            String token = (String) s.session(r).computeIfAbsent("tokenKey", k -> UUID.randomUUID().toString());
            return new JSONObject().put("code", "0").put("tokenKey", token).put("url", page);
        });
    }

    /** A flash-sale round with its times from now, and its wares at the flash price beside the catalogue's. */
    private static JSONObject round(JSONObject round) throws Exception {
        long now = System.currentTimeMillis();
        long start = START + round.getLong("startMinutes") * 60000 - now;
        long end = START + round.getLong("endMinutes") * 60000 - now;
        JSONArray wares = wares(round.getJSONArray("wares"), null);
        for (int i = 0; i < wares.length(); i++) {
            JSONObject w = wares.getJSONObject(i);
            w.put("miaoShaPrice", data.getJSONObject("miaosha").getJSONObject("prices").getString(w.getString("wareId")))
                    .put("jdPrice", ProductApi.product(w.getString("wareId")).getString("jdPrice"))
                    .put("startRemainTime", start).put("endRemainTime", end);
        }
        return new JSONObject().put("startRemainTime", start).put("endRemainTime", end).put("wareInfoList", wares);
    }

    /** The listed wares (all when null) of a category (any when null), as the lists read them. */
    private static JSONArray wares(JSONArray ids, String cid) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject p : ProductApi.products()) {
            boolean listed = ids == null || ids.toString().contains("\"" + p.getString("wareId") + "\"");
            if (listed && (cid == null || cid.equals(p.getString("cid")))) {
                list.put(ProductApi.row(p));
            }
        }
        return list;
    }

    /** The page the request asks for (page from 1, pagesize). */
    private static JSONArray page(JSONArray all, JSONObject request) throws Exception {
        int size = request.optInt("pagesize", 10), from = (request.optInt("page", 1) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = from; i < Math.min(all.length(), from + size); i++) {
            page.put(all.get(i));
        }
        return page;
    }

    /** The activities of a promotion (all when null), with their banner image. */
    private static JSONArray activities(String promotionId) throws Exception {
        JSONArray list = new JSONArray();
        for (int i = 0; i < data.getJSONArray("activities").length(); i++) {
            JSONObject a = data.getJSONArray("activities").getJSONObject(i);
            if (promotionId == null || promotionId.equals(a.getString("promotionId"))) {
                list.put(new JSONObject(a.toString()).put("imageUrl", "http://gw.mall.example/home/img/" + a.getString("activityId") + ".png"));
            }
        }
        return list;
    }

    private static JSONObject activity(String id) throws Exception {
        for (int i = 0; i < data.getJSONArray("activities").length(); i++) {
            if (data.getJSONArray("activities").getJSONObject(i).getString("activityId").equals(id)) {
                return data.getJSONArray("activities").getJSONObject(i);
            }
        }
        return null;
    }
}

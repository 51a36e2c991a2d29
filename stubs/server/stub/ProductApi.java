/*
 * Stand-in for the mall API's product catalogue (gw.mall.example/client.action): pictures (placeholder
 * PNGs it draws), prices and stock by region, the province and city lists, shop and extra information,
 * easy-buy flags, search and category lists with their filters, discussions and questions, promotions and
 * coupons, price reports, favourites per signed-in user, news and photo search. The catalogue is
 * stubs/data/products.json; its detail and comments are served by DealApi.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class ProductApi {

    static JSONObject data;
    /** Favourite ware ids per user pin. */
    static final Map<String, Set<String>> FAVOURITES = new ConcurrentHashMap<String, Set<String>>();
    /** Coupons taken per user pin. */
    static final Map<String, Set<String>> TAKEN = new ConcurrentHashMap<String, Set<String>>();
    /** Price reports and correction feedback received. */
    static final List<JSONObject> REPORTS = new java.util.concurrent.CopyOnWriteArrayList<JSONObject>();

    public static void register(StubServer s) throws Exception {
        data = new JSONObject(StubServer.data("products.json"));
        for (JSONObject p : products()) {
            for (int i = 0; i < p.getInt("images"); i++) {
                byte[] png = png(p.getString("wareId").hashCode() + i);
                s.route("gw.mall.example", "/img/" + p.getString("wareId") + "/" + i + ".png", r -> png);
            }
        }
        s.function("stockStatus", r -> stock(product(r), r.json().optString("provinceId")));
        s.function("priceStock", r -> stock(product(r), r.json().optString("provinceIdMode1")).put("jdPrice", DealApi.price(product(r))));
        s.function("provinces", r -> new JSONObject().put("provinces", data.getJSONArray("provinces")));
        s.function("wareRegion", r -> new JSONObject().put("wareInfoList", data.getJSONArray("regions")));
        s.function("shopInfo", r -> new JSONObject().put("deliver", "由 " + product(r).getString("shop") + " 发货并提供售后服务"));
        s.function("extraInfo", r -> score(product(r), new JSONObject()));
        s.function("easyBuy", r -> new JSONObject().put("easyBuy", String.valueOf(product(r).getBoolean("easyBuy"))));
        s.function("addFavorite", r -> {
            String user = user(s, r), id = r.json().getString("wareId");
            if (user == null) {
                return new JSONObject().put("addFavoriteMsg", "请先登录").put("collected", false);
            }
            boolean added = FAVOURITES.computeIfAbsent(user, k -> ConcurrentHashMap.newKeySet()).add(id);
            return new JSONObject().put("addFavoriteMsg", added ? "收藏成功" : "您已收藏过该商品").put("collected", true);
        });
        s.function("priceCompare", r -> new JSONObject().put("compareInfo", "市场价：" + product(r).getString("marketPrice") + "元"));
        s.function("search", r -> {
            JSONObject body = r.json();
            String[] old = body.optString("searchOldId", "0-0-0-0-").split("-", -1);
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (JSONObject p : find(body.optString("keyword"))) {
                JSONObject attrs = p.getJSONObject("attrs"), keys = body.optJSONObject("expressionKeyMap");
                boolean ok = ("0".equals(old[0]) || old[0].equals(p.getString("cid"))) && ("0".equals(old[2]) || "1".equals(old[2]) == p.getBoolean("jd"))
                        && (!"1".equals(old[3]) || count(p, old[1]) > 0) && inRange(p, body.optString("price", "0"));
                for (String key : names(keys)) {
                    ok &= keys.getString(key).equals(attrs.optString(key));
                }
                if (ok) {
                    found.add(p);
                }
            }
            return list(found, body);
        });
        s.function("searchCatelogy", r -> {
            JSONObject body = r.json();
            String[] ids = body.optString("expandSortId", "0-0").split("-");
            List<String> brands = brands(body.getString("catelogyId"));
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (JSONObject p : products()) {
                int brand = Integer.parseInt(ids[0]);
                if (p.getString("cid").equals(body.getString("catelogyId")) && (brand == 0 || brands.get(brand - 1).equals(p.getString("brand")))
                        && (!body.has("stock") || count(p, ids.length > 1 && !"0".equals(ids[1]) ? ids[1] : "*") > 0)) {
                    found.add(p);
                }
            }
            return list(found, body);
        });
        s.function("catelogyExpandSort", r -> {
            JSONArray brands = new JSONArray().put(new JSONObject().put("id", 0).put("name", "不限"));
            List<String> names = brands(r.json().getString("catelogyId"));
            for (int i = 0; i < names.size(); i++) {
                brands.put(new JSONObject().put("id", i + 1).put("name", names.get(i)));
            }
            JSONArray regions = new JSONArray().put(new JSONObject().put("id", 0).put("name", "不限"));
            for (int i = 0; i < data.getJSONArray("provinces").length(); i++) {
                JSONObject p = data.getJSONArray("provinces").getJSONObject(i);
                regions.put(new JSONObject().put("id", p.getInt("Id")).put("name", p.getString("Name")));
            }
            return new JSONObject().put("expandSortList", new JSONArray().put(new JSONObject().put("name", "品牌").put("items", brands))
                    .put(new JSONObject().put("name", "地区").put("items", regions)));
        });
        // the filters of a search: its categories with their ware counts, prices and the wares' attributes;
        // none when nothing is found
        s.function("searchFilter", r -> {
            List<JSONObject> found = find(r.json().optString("keyword"));
            JSONArray categories = new JSONArray(), keys = new JSONArray();
            for (int i = 0; i < data.getJSONArray("categories").length(); i++) {
                JSONObject c = data.getJSONArray("categories").getJSONObject(i);
                int n = 0;
                for (JSONObject p : found) {
                    n += p.getString("cid").equals(c.getString("cid")) ? 1 : 0;
                }
                if (n > 0) {
                    categories.put(new JSONObject(c.toString()).put("wareNumber", n));
                }
            }
            Map<String, Set<String>> attrs = new java.util.TreeMap<String, Set<String>>();
            for (JSONObject p : found) {
                for (String key : names(p.getJSONObject("attrs"))) {
                    attrs.computeIfAbsent(key, k -> new java.util.TreeSet<String>()).add(p.getJSONObject("attrs").getString(key));
                }
            }
            for (Map.Entry<String, Set<String>> e : attrs.entrySet()) {
                keys.put(new JSONObject().put(e.getKey(), String.join(";", e.getValue())));
            }
            if (categories.length() == 0) {
                return new JSONObject();
            }
            return new JSONObject().put("catelogyList", categories).put("expandAttrData", new JSONArray().put(new JSONObject()
                    .put("price", data.getJSONArray("prices"))).put(new JSONObject().put("expressionKey", keys)).put(new JSONObject().put("expandName", new JSONArray())));
        });
        s.function("discussList", r -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < product(r).getJSONArray("discussions").length(); i++) {
                list.put(discussion(product(r), product(r).getJSONArray("discussions").getJSONObject(i)));
            }
            return new JSONObject().put("commentList", slice(list, r.json()));
        });
        s.function("discussDetail", r -> {
            JSONObject d = product(r).getJSONArray("discussions").getJSONObject(r.json().getInt("index"));
            JSONArray replies = new JSONArray();
            for (int i = 0; i < d.getJSONArray("replies").length(); i++) {
                JSONObject reply = d.getJSONArray("replies").getJSONObject(i);
                replies.put(new JSONObject().put("content", reply.getString("userId") + "：" + reply.getString("content")));
            }
            return new JSONObject().put("discussDetail", discussion(product(r), d)).put("replyList", replies);
        });
        s.function("buyAskList", r -> {
            JSONArray asks = new JSONArray();
            for (int i = 0; i < product(r).getJSONArray("buyAsks").length(); i++) {
                JSONObject a = product(r).getJSONArray("buyAsks").getJSONObject(i);
                asks.put(new JSONObject(a.toString()).put("title", a.getString("question")).put("content", a.getString("answer")));
            }
            return new JSONObject().put("commentList", slice(asks, r.json()));
        });
        s.function("promotionInfo", r -> new JSONObject().put("promotionInfos", product(r).optJSONArray("promotions"))
                .put("tokenInfos", product(r).optJSONArray("coupons")));
        s.function("couponQuery", r -> {
            JSONArray coupons = product(r).optJSONArray("coupons");
            return coupons == null ? new JSONObject() : new JSONObject(coupons.getJSONObject(0).toString());
        });
        s.function("wareDetailInfo", r -> new JSONObject().put("detailUrl", "http://m.mall.example/ware/" + product(r).getString("wareId") + ".html")
                .put("wideView", false));
        s.function("takeCoupon", r -> {
            JSONObject body = r.json();
            if ("giftCard".equals(body.optString("type"))) {
                return new JSONObject().put("url", "http://m.mall.example/giftcard/bind.html");
            }
            String user = user(s, r);
            if (user == null) {
                return new JSONObject().put("message", "请先登录");
            }
            List<JSONArray> lists = new ArrayList<JSONArray>();
            for (JSONObject p : products()) {
                lists.add(p.optJSONArray("coupons"));
            }
            // a promotion's coupons (HomeApi) name their id "id"
            for (String promotion : names(HomeApi.data.getJSONObject("coupons"))) {
                lists.add(HomeApi.data.getJSONObject("coupons").getJSONArray(promotion));
            }
            for (JSONArray list : lists) {
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject c = list.getJSONObject(i);
                    String id = c.optString("couponId", c.optString("id"));
                    if (id.equals(body.optString("couponId")) && c.getString("couponKey").equals(body.optString("couponKey"))) {
                        boolean taken = TAKEN.computeIfAbsent(user, k -> ConcurrentHashMap.newKeySet()).add(id);
                        return new JSONObject().put("message", taken ? "领取成功" : "您已领取过该优惠券");
                    }
                }
            }
            return new JSONObject().put("message", "优惠券不存在");
        });
        // a report needs a sign-in and a price below the mall's; a kept report earns a coupon
        s.function("priceReport", r -> {
            JSONObject body = r.json(), reply = new JSONObject();
            double price;
            try {
                price = Double.parseDouble(body.optString("price"));
            } catch (NumberFormatException e) {
                price = -1;
            }
            String refusal = user(s, r) == null ? "请先登录" : price <= 0 ? "请填写价格"
                    : price >= Double.parseDouble(DealApi.price(product(r))) ? "举报价格须低于商城价" : null;
            if (refusal != null) {
                return reply.put("success", "false").put("failedReason", refusal);
            }
            REPORTS.add(body);
            return reply.put("success", "true").put("failedReason", "感谢举报，我们将尽快核实").put("rewardCouponId", "R" + REPORTS.size());
        });
        s.function("favoriteList", r -> {
            List<JSONObject> wares = new ArrayList<JSONObject>();
            for (String id : FAVOURITES.getOrDefault(String.valueOf(user(s, r)), Set.of())) {
                wares.add(product(id));
            }
            return list(wares, r.json());
        });
        s.function("wareHistory", r -> {
            List<JSONObject> wares = new ArrayList<JSONObject>();
            for (String id : r.json().optString("wareIds").split(",")) {
                if (product(id) != null) {
                    wares.add(product(id));
                }
            }
            return new JSONObject().put("wareInfo", rows(wares));
        });
        s.function("newsList", r -> new JSONObject().put("newsList", slice(data.getJSONArray("news"), r.json())));
        // books for category 0, the other wares for 1
        s.function("photoSearch", r -> {
            List<JSONObject> wares = new ArrayList<JSONObject>();
            for (JSONObject p : products()) {
                if ("3258".equals(p.getString("cid")) == (r.json().optInt("category") == 0)) {
                    wares.add(p);
                }
            }
            return list(wares, r.json());
        });
        s.function("correction", r -> {
            REPORTS.add(r.json());
            return new JSONObject().put("message", "感谢您的反馈");
        });
    }

    static List<JSONObject> products() throws Exception {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; i < data.getJSONArray("products").length(); i++) {
            list.add(data.getJSONArray("products").getJSONObject(i));
        }
        return list;
    }

    /** The wares whose name holds the keyword. */
    static List<JSONObject> find(String keyword) throws Exception {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject p : products()) {
            if (p.getString("wname").toLowerCase().contains(keyword.toLowerCase())) {
                found.add(p);
            }
        }
        return found;
    }

    /** "0" is any price, else "min-max". */
    static boolean inRange(JSONObject p, String range) throws Exception {
        if ("0".equals(range)) {
            return true;
        }
        try {
            double price = price(p);
            String[] ends = range.split("-");
            return price >= Double.parseDouble(ends[0]) && price <= Double.parseDouble(ends[1]);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static List<String> brands(String cid) throws Exception {
        List<String> brands = new ArrayList<String>();
        for (int i = 0; i < data.getJSONArray("categories").length(); i++) {
            JSONObject c = data.getJSONArray("categories").getJSONObject(i);
            for (int j = 0; c.getString("cid").equals(cid) && j < c.getJSONArray("brands").length(); j++) {
                brands.add(c.getJSONArray("brands").getString(j));
            }
        }
        return brands;
    }

    /** A page of wares, sorted by "sort" (1 most commented, 2 cheapest first), with their count. */
    static JSONObject list(List<JSONObject> found, JSONObject body) throws Exception {
        List<JSONObject> sorted = new ArrayList<JSONObject>(found);
        if ("1".equals(body.optString("sort"))) {
            sorted.sort((a, b) -> b.optJSONArray("comments").length() - a.optJSONArray("comments").length());
        } else if ("2".equals(body.optString("sort"))) {
            sorted.sort((a, b) -> Double.compare(price(a), price(b)));
        }
        return new JSONObject().put("wareCount", found.size()).put("wareInfo", slice(rows(sorted), body));
    }

    static List<String> names(JSONObject o) {
        List<String> names = new ArrayList<String>();
        for (java.util.Iterator<String> keys = o == null ? null : o.keys(); keys != null && keys.hasNext();) {
            names.add(keys.next());
        }
        return names;
    }

    /** The price in force (DealApi), or the largest number for a ware without a price. */
    static double price(JSONObject p) {
        try {
            return Double.parseDouble(DealApi.price(p));
        } catch (Exception e) {
            return Double.MAX_VALUE;
        }
    }

    static JSONArray rows(List<JSONObject> wares) throws Exception {
        JSONArray rows = new JSONArray();
        for (JSONObject p : wares) {
            rows.put(row(p));
        }
        return rows;
    }

    /** The page of "page" (from 1) and "pagesize" (10). */
    static JSONArray slice(JSONArray all, JSONObject body) throws Exception {
        int size = body.optInt("pagesize", 10), from = (body.optInt("page", 1) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = Math.max(from, 0); i < Math.min(all.length(), from + size); i++) {
            page.put(all.get(i));
        }
        return page;
    }

    /** A discussion with its pictures. */
    static JSONObject discussion(JSONObject p, JSONObject d) throws Exception {
        JSONArray images = new JSONArray();
        for (int i = 0; i < d.getInt("images"); i++) {
            images.put(images(p).get(i % p.getInt("images")));
        }
        return new JSONObject(d.toString()).put("images", images);
    }

    static JSONObject product(String id) throws Exception {
        for (JSONObject p : products()) {
            if (p.getString("wareId").equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** The ware named by the request's wareId. */
    static JSONObject product(StubServer.Request r) throws Exception {
        return product(r.json().optString("wareId"));
    }

    /** A ware as the lists and the detail read it, at its price in force. */
    static JSONObject row(JSONObject p) throws Exception {
        JSONObject row = new JSONObject().put("jdPrice", DealApi.price(p));
        for (String key : new String[] {"wareId", "wname", "marketPrice", "priceLabel", "adword", "promotionJiang",
                "promotionZeng", "priceReport", "provinceStockMode", "freeReadUrl"}) {
            row.put(key, p.opt(key));
        }
        return score(p, row.put("imageurl", images(p).getJSONObject(0).getString("newpath")));
    }

    /** Comment count and the rounded average score. */
    static JSONObject score(JSONObject p, JSONObject into) throws Exception {
        JSONArray comments = p.getJSONArray("comments");
        int sum = 0;
        for (int i = 0; i < comments.length(); i++) {
            sum += comments.getJSONObject(i).getInt("score");
        }
        return into.put("totalCount", comments.length()).put("averageScore", comments.length() == 0 ? 0 : Math.round((float) sum / comments.length()));
    }

    static JSONArray images(JSONObject p) throws Exception {
        JSONArray images = new JSONArray();
        for (int i = 0; i < p.getInt("images"); i++) {
            String url = "http://gw.mall.example/img/" + p.getString("wareId") + "/" + i + ".png";
            images.put(new JSONObject().put("bigpath", url).put("newpath", url));
        }
        return images;
    }

    /** Stock in a province: its own count, else the "*" count. */
    static int count(JSONObject p, String provinceId) throws Exception {
        JSONObject stock = p.getJSONObject("stock");
        return stock.has(provinceId) ? stock.getInt(provinceId) : stock.getInt("*");
    }

    static JSONObject stock(JSONObject p, String provinceId) throws Exception {
        boolean has = count(p, provinceId) > 0;
        return new JSONObject().put("stockStatus", has ? "现货" : "无货").put("flag", has);
    }

    /** The pin the session signed in with, or null. */
    static String user(StubServer s, StubServer.Request r) throws Exception {
        Object user = s.session(r).get("user");
        return user == null ? null : user instanceof JSONObject ? ((JSONObject) user).optString("pin") : user.toString();
    }

    /** A 60x60 PNG in a colour of its own. */
    static byte[] png(int seed) throws Exception {
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(seed * 40503 & 0xffffff).getRGB();
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 60; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}

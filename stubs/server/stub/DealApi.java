/*
 * Stand-in for the group-buy deal pages' servers: the team checks and SKU lists (groupbuy.mall.example), the
 * price in force of a ware that a running deal sells (a ware's own price in every reply, the cart's and the orders'),
 * the mall API's detail tabs, comment counts and pages and delivery text (gw.mall.example/client.action),
 * the hybrid tabs' categories, brands, sections, ware lists and search (gateway.example, api.shop.example)
 * and the hybrid plugin list with its file list and files (PlugAction.do, served from the app's own pages).
 * Replies come from the catalogue (products.json), the teams (groupbuy.json) and stubs/data/deals.json.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DealApi {

    static JSONObject data;
    private static long start;
    /** The app's bundled hybrid pages, served as the plugin's current files. */
    static final File PLUGIN_DIR = new File("src/main/assets/hybrid/default");

    public static void register(StubServer s) throws Exception {
        data = new JSONObject(StubServer.data("deals.json"));
        start = System.currentTimeMillis() / 1000;
        s.route("groupbuy.mall.example", "/getTeamBasicInfoById", r -> {
            JSONObject t = team(r.json().optString("id"));
            return t == null ? new JSONObject() : new JSONObject().put("endTime", start + t.getLong("start") + t.getLong("length"))
                    .put("maxNumber", t.getLong("maxNumber")).put("nowNumber", t.getLong("nowNumber")).put("preNumber", t.optLong("preNumber"));
        });
        s.route("groupbuy.mall.example", "/getSkuListByTeamId", r -> {
            JSONArray skus = new JSONArray(), ids = data.getJSONObject("teamSkus").optJSONArray(r.json().optString("teamId"));
            for (int i = 0; ids != null && i < ids.length(); i++) {
                skus.put(new JSONObject().put("skuId", ids.getLong(i)));
            }
            return new JSONObject().put("skus", skus);
        });
        // the catalogue's detail (ProductApi) plus what the group-buy pages read: the flash-sale flag,
        // promotion, description, image addresses and the colour and size variants
        s.function("productDetail", r -> {
            JSONObject p = ProductApi.product(r);
            if (p == null) {
                return new JSONObject();
            }
            String image = ProductApi.images(p).getJSONObject(0).getString("newpath");
            JSONObject info = ProductApi.row(p).put("miaoSha", GroupBuyApi.data.getJSONArray("deals").toString().contains("\"" + p.getString("wareId") + "\""))
                    .put("promotion", p.getBoolean("promotionJiang") || p.getBoolean("promotionZeng")).put("description", p.getString("adword"))
                    .put("imgUrlN1", image).put("imgUrlN5", image).put("imgurl", image);
            JSONObject variants = data.getJSONObject("variants").optJSONObject(p.getString("wareId"));
            if (variants != null) {
                info.put("colors", variants.getJSONArray("colors")).put("sizes", variants.getJSONArray("sizes"));
            }
            return new JSONObject().put("productInfo", info).put("imagePaths", ProductApi.images(p));
        });
        s.function("emTab", r -> {
            JSONObject p = ProductApi.product(r);
            JSONArray tabs = new JSONArray();
            String[][] pages = {{"Introduction", p.getString("wname") + " " + p.getString("adword")}, {"Specifications", p.getJSONObject("attrs").toString()},
                    {"PackingList", p.getString("wname") + " ×1"}, {"After_salesService", p.getString("shop") + " 提供售后服务"}};
            for (String[] page : pages) {
                tabs.put(new JSONObject().put("englishName", page[0]).put("mUrl", "data:text/html;charset=utf-8," + URLEncoder.encode(page[1], "UTF-8").replace("+", "%20")));
            }
            return new JSONObject().put("tabInfo", tabs);
        });
        s.function("commentCount", r -> {
            int[] counts = new int[6];
            for (JSONObject c : comments(ProductApi.product(r), 0)) {
                counts[c.getInt("score")]++;
            }
            return new JSONObject().put("goodCount", counts[4] + counts[5]).put("middleCount", counts[2] + counts[3]).put("badCount", counts[0] + counts[1]);
        });
        // score 0 all, 5 good (4-5), 3 middle (2-3), 1 bad (0-1); pages of pagesize from page 1
        s.function("comment", r -> {
            JSONObject body = r.json();
            List<JSONObject> all = comments(ProductApi.product(r), body.optInt("score"));
            int size = body.optInt("pagesize", 10), from = (body.optInt("page", 1) - 1) * size;
            JSONArray list = new JSONArray();
            for (int i = from; i >= 0 && i < Math.min(all.size(), from + size); i++) {
                JSONObject c = all.get(i);
                list.put(new JSONObject().put("username", c.getString("userId")).put("insertTime", c.getString("creationTime"))
                        .put("content", c.getString("content")).put("score", c.getInt("score")));
            }
            return new JSONObject().put("commentInfoList", list);
        });
        s.function("vender", r -> {
            JSONObject p = ProductApi.product(r.json().optString("skuId"));
            return p == null ? new JSONObject() : new JSONObject().put("deliver", "由 " + p.getString("shop") + " 发货并提供售后服务");
        });
        s.route("gateway.example", "/getCategoryList", DealApi::categories);
        s.route("api.shop.example", "/getCategoryList", DealApi::categories);
        s.route("api.shop.example", "/getBrandList", r -> {
            Set<String> brands = new LinkedHashSet<String>();
            for (JSONObject p : ProductApi.products()) {
                brands.add(p.getString("brand"));
            }
            JSONArray list = new JSONArray();
            for (String b : brands) {
                list.put(new JSONObject().put("id", b).put("name", b).put("type", r.json().optString("type")));
            }
            return new JSONObject().put("data", list);
        });
        s.route("gateway.example", "/getProductByCondition", r -> {
            JSONObject body = r.json();
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (JSONObject p : ProductApi.products()) {
                if ((!body.has("categoryId") || p.getString("cid").equals(body.getString("categoryId")))
                        && (!body.has("brandId") || p.getString("brand").equals(body.getString("brandId")))) {
                    found.add(p);
                }
            }
            return new JSONObject().put("data", page(found, body.optInt("start"), body.optInt("pageSize", 16)));
        });
        // a search needs its keyword: without one the reply carries no data
        s.route("gateway.example", "/search", r -> {
            JSONObject body = r.json();
            if (body.optString("key").isEmpty()) {
                return new JSONObject().put("code", "1").put("message", "请输入关键字");
            }
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (JSONObject p : ProductApi.products()) {
                if (p.getString("wname").contains(body.getString("key"))) {
                    found.add(p);
                }
            }
            return new JSONObject().put("data", page(found, body.optInt("start"), body.optInt("pageSize", 16)));
        });
        // the special-price section: wares sold under their market price
        s.route("gateway.example", "/getSectionList", r -> {
            JSONObject body = r.json();
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (JSONObject p : ProductApi.products()) {
                try {
                    if (Double.parseDouble(p.getString("jdPrice")) < Double.parseDouble(p.getString("marketPrice"))) {
                        found.add(p);
                    }
                } catch (NumberFormatException e) {
                    // no price: not on sale
                }
            }
            int size = body.optInt("pagesize", 16);
            return new JSONObject().put("data", new JSONObject().put("wareInfoList", page(found, (body.optInt("page", 1) - 1) * size, size)));
        });
        s.route("gateway.example", "/PlugAction.do", r -> {
            JSONArray list = new JSONArray(), keys = data.getJSONObject("plugins").optJSONArray(String.valueOf(r.param("app")));
            for (int i = 0; keys != null && i < keys.length(); i++) {
                list.put(new JSONObject().put("plugkey", keys.getString(i)).put("xmlUrl", "http://gateway.example/plug/" + keys.getString(i) + ".xml"));
            }
            return new JSONObject().put("plugList", list);
        });
        for (int i = 0; i < data.getJSONObject("plugins").getJSONArray("jdstv3").length(); i++) {
            String key = data.getJSONObject("plugins").getJSONArray("jdstv3").getString(i);
            s.route("gateway.example", "/plug/" + key + ".xml", r -> plugXml(key));
            for (File f : PLUGIN_DIR.listFiles()) {
                s.route("gateway.example", "/plug/" + key + "/" + f.getName(), r -> Files.readAllBytes(f.toPath()));
            }
        }
    }

    /** The file list of a plugin: each file's name, md5 and download address. */
    static String plugXml(String key) throws Exception {
        StringBuilder xml = new StringBuilder("<plug>");
        for (File f : PLUGIN_DIR.listFiles()) {
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(f.toPath()))));
            xml.append("<String name=\"").append(f.getName()).append("\" value=\"").append(md5)
                    .append("\" downUrl=\"http://gateway.example/plug/").append(key).append('/').append(f.getName()).append("\"/>");
        }
        return xml.append("</plug>").toString();
    }

    /**
     * The price in force for a ware: that of a running flash sale (groupbuy.json) of it, else that of a
     * running team that sells it and is not sold out, else the catalogue's; a deal's price with two decimals.
     */
    static String price(JSONObject p) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        JSONArray deals = GroupBuyApi.data.getJSONArray("deals");
        for (int i = 0; i < deals.length(); i++) {
            if (deals.getJSONObject(i).getString("wareId").equals(p.getString("wareId")) && running(deals.getJSONObject(i), now)) {
                return CartApi.money(new BigDecimal(deals.getJSONObject(i).getString("miaoShaPrice")));
            }
        }
        for (String id : data.getJSONObject("teamSkus").keySet()) {
            JSONObject t = team(id);
            if (t != null && running(t, now) && data.getJSONObject("teamSkus").getJSONArray(id).toString().contains("\"" + p.getString("wareId") + "\"")
                    // the app's own rule: a team with a maximum ends when those bought and joined reach it
                    && (t.getLong("maxNumber") == 0 || t.getLong("nowNumber") + t.optLong("preNumber") < t.getLong("maxNumber"))) {
                return CartApi.money(new BigDecimal(t.getString("teamPrice")));
            }
        }
        return p.getString("jdPrice");
    }

    /** A deal or team whose start and length (seconds from the stub's start) hold now. */
    private static boolean running(JSONObject deal, long now) throws Exception {
        long begin = start + deal.getLong("start");
        return begin <= now && now < begin + deal.getLong("length");
    }

    /** A team of groupbuy.json or of deals.json. */
    static JSONObject team(String id) throws Exception {
        for (JSONArray teams : new JSONArray[] {GroupBuyApi.data.getJSONArray("teams"), data.getJSONArray("teams")}) {
            for (int i = 0; i < teams.length(); i++) {
                if (teams.getJSONObject(i).getString("id").equals(id)) {
                    return teams.getJSONObject(i);
                }
            }
        }
        return null;
    }

    /** A ware's comments of one score class (0: all). */
    static List<JSONObject> comments(JSONObject p, int score) throws Exception {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; p != null && i < p.getJSONArray("comments").length(); i++) {
            JSONObject c = p.getJSONArray("comments").getJSONObject(i);
            int s = c.getInt("score");
            if (score == 0 || (score == 5 && s >= 4) || (score == 3 && s >= 2 && s <= 3) || (score == 1 && s <= 1)) {
                list.add(c);
            }
        }
        return list;
    }

    static Object categories(StubServer.Request r) throws Exception {
        JSONArray cats = ProductApi.data.getJSONArray("categories"), list = new JSONArray();
        for (int i = 0; i < cats.length(); i++) {
            list.put(new JSONObject().put("id", cats.getJSONObject(i).getString("cid")).put("name", cats.getJSONObject(i).getString("name"))
                    .put("type", r.json().optString("type")));
        }
        return new JSONObject().put("data", list);
    }

    /** One page of ware rows from offset start. */
    static JSONArray page(List<JSONObject> wares, int start, int size) throws Exception {
        JSONArray list = new JSONArray();
        for (int i = Math.max(start, 0); i < Math.min(wares.size(), start + size); i++) {
            list.put(ProductApi.row(wares.get(i)));
        }
        return list;
    }
}

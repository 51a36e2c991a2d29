/*
 * Stand-in for the mall API's product catalogue (gw.mall.example/client.action): ware details, pictures
 * (placeholder PNGs it draws), prices and stock by region, the province and city lists, shop and extra
 * information, easy-buy flags and favourites per signed-in user. The catalogue is stubs/data/products.json.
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

    public static void register(StubServer s) throws Exception {
        data = new JSONObject(StubServer.data("products.json"));
        for (JSONObject p : products()) {
            for (int i = 0; i < p.getInt("images"); i++) {
                byte[] png = png(p.getString("wareId").hashCode() + i);
                s.route("gw.mall.example", "/img/" + p.getString("wareId") + "/" + i + ".png", r -> png);
            }
        }
        s.function("productDetail", r -> {
            JSONObject p = product(r);
            return p == null ? new JSONObject() : new JSONObject().put("productInfo", row(p)).put("imagePaths", images(p));
        });
        s.function("stockStatus", r -> stock(product(r), r.json().optString("provinceId")));
        s.function("priceStock", r -> stock(product(r), r.json().optString("provinceIdMode1")).put("jdPrice", product(r).getString("jdPrice")));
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
    }

    static List<JSONObject> products() throws Exception {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; i < data.getJSONArray("products").length(); i++) {
            list.add(data.getJSONArray("products").getJSONObject(i));
        }
        return list;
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

    /** A ware as the lists and the detail read it. */
    static JSONObject row(JSONObject p) throws Exception {
        JSONObject row = new JSONObject();
        for (String key : new String[] {"wareId", "wname", "jdPrice", "marketPrice", "priceLabel", "adword", "promotionJiang",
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

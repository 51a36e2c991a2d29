/*
 * Stand-in for the mall API's shopping cart (gw.mall.example/client.action, functionId "cart"): one cart per
 * signed-in user or, for guests, per cart uuid (a guest's cart joins the user's on sign-in). It applies the
 * additions and operations of each request (2 add warranty or gift, 3 edit, 4 delete, 5/6 check one, 7/8 check
 * all) and answers the cart with its totals, discounts and tips, in the new form (syntype 1) or the old one.
 * Prices in force (DealApi) and stock come from the product catalogue (ProductApi); packs, warranties, rebates and
 * the free-shipping line from stubs/data/cart.json. Also serves "packs", the suits a ware is sold in.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves the cart function by copying the stored cart under a lock on CARTS, applying the
 * request's additions and then each operation in order, and storing the copy only if every step
 * succeeds; an IllegalArgumentException from any step becomes the errorMessage reply and leaves
 * the stored cart unchanged. key picks the cart by signed-in pin or guest uuid, and on sign-in
 * moves or merges the guest cart into the user's. Single wares are priced and stock-checked when
 * added, pack wares only priced, and every count must stay within 1 to 1000. totals feeds both
 * reply forms and the free-shipping tip.
 */
public final class CartApi {

    static JSONObject data;
    /** Carts ({skus:[line], packs:[pack]}) by "pin:" + user or "uuid:" + cart uuid. */
    public static final Map<String, JSONObject> CARTS = new ConcurrentHashMap<String, JSONObject>();

    public static void register(StubServer s) throws Exception {
        data = new JSONObject(StubServer.data("cart.json"));
        s.function("cart", r -> {
            JSONObject body = r.json();
            String key = key(s, r);
            synchronized (CARTS) {
                JSONObject work = new JSONObject(cart(key).toString());
                try {
                    add(work, body);
                    JSONArray ops = body.optJSONArray("operations");
                    for (int i = 0; ops != null && i < ops.length(); i++) {
                        apply(work, ops.getJSONObject(i));
                    }
                } catch (IllegalArgumentException e) {
                    return new JSONObject().put("errorMessage", e.getMessage());
                }
                CARTS.put(key, work);
                if (!"1".equals(body.optString("syntype"))) {
                    return oldReply(work);
                }
                if (work.getJSONArray("skus").length() + work.getJSONArray("packs").length() == 0) {
                    return new JSONObject();
                }
                JSONObject info = reply(work);
                return body.optBoolean("noResponse") ? new JSONObject().put("cartInfo", new JSONObject().put("Num", info.get("Num")))
                        : new JSONObject().put("cartInfo", info).put("tip", info.remove("tip"));
            }
        });
        s.function("packs", r -> {
            JSONArray list = new JSONArray();
            String ware = r.json().optString("wareId");
            for (JSONObject pack : iterate(data.getJSONArray("packs"))) {
                JSONArray ids = pack.getJSONArray("skus"), wares = new JSONArray();
                for (int i = 0; i < ids.length(); i++) {
                    wares.put(ProductApi.row(ProductApi.product(ids.getString(i))));
                }
                if ("4".equals(pack.getString("sType")) && ids.toString().contains("\"" + ware + "\"")) {
                    list.put(new JSONObject().put("Id", pack.get("Id")).put("Name", pack.get("Name")).put("Price", pack.get("price"))
                            .put("wareInfoList", wares));
                }
            }
            return new JSONObject().put("data", list);
        });
    }

    /** The cart's key; a guest cart of the same uuid is joined into the signed-in user's. */
    static String key(StubServer s, StubServer.Request r) throws Exception {
        String uuid = "uuid:" + r.json().optString("cartuuid"), pin = ProductApi.user(s, r);
        if (pin == null) {
            return uuid;
        }
        synchronized (CARTS) {
            JSONObject guest = CARTS.remove(uuid), cart = CARTS.get("pin:" + pin);
            if (guest != null && cart == null) {
                CARTS.put("pin:" + pin, guest);
            } else if (guest != null) {
                for (JSONObject line : iterate(guest.getJSONArray("skus"))) {
                    addSku(cart, line.getString("Id"), line.getInt("num"));
                }
                for (JSONObject pack : iterate(guest.getJSONArray("packs"))) {
                    addPack(cart, pack.getString("Id"), pack.getInt("num"));
                }
            }
        }
        return "pin:" + pin;
    }

    /** The user's or guest's cart as it stands, for checkout. */
    static JSONObject cart(StubServer s, StubServer.Request r) throws Exception {
        return cart(key(s, r));
    }

    private static JSONObject cart(String key) throws Exception {
        JSONObject cart = CARTS.get(key);
        return cart == null ? new JSONObject().put("skus", new JSONArray()).put("packs", new JSONArray()) : cart;
    }

    static Iterable<JSONObject> iterate(JSONArray array) throws Exception {
        java.util.List<JSONObject> list = new java.util.ArrayList<JSONObject>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    private static JSONObject find(JSONArray array, String id) throws Exception {
        for (JSONObject item : iterate(array)) {
            if (item.getString("Id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static void remove(JSONArray array, String id) throws Exception {
        for (int i = array.length() - 1; i >= 0; i--) {
            if (array.getJSONObject(i).getString("Id").equals(id)) {
                array.remove(i);
            }
        }
    }

    private static int count(int num) throws Exception {
        if (num < 1 || num > 1000) {
            throw new IllegalArgumentException("商品数量须在1到1000之间");
        }
        return num;
    }

    /** A ware's price in force (DealApi); a ware without a price or out of stock everywhere can't be bought. */
    static BigDecimal price(String id) throws Exception {
        JSONObject p = ProductApi.product(id);
        String price = p == null ? "" : DealApi.price(p);
        if (!price.matches("[0-9.]+")) {
            throw new IllegalArgumentException("该商品暂时不能购买");
        }
        return new BigDecimal(price);
    }

    private static void addSku(JSONObject cart, String id, int num) throws Exception {
        price(id);
        if (ProductApi.count(ProductApi.product(id), "*") <= 0) {
            throw new IllegalArgumentException("该商品已售完");
        }
        JSONObject line = find(cart.getJSONArray("skus"), id);
        if (line == null) {
            cart.getJSONArray("skus").put(line = new JSONObject().put("Id", id).put("num", 0).put("checked", true).put("ybs", new JSONObject()));
        }
        line.put("num", count(line.getInt("num") + num));
    }

    private static void addPack(JSONObject cart, String id, int num) throws Exception {
        JSONObject def = find(data.getJSONArray("packs"), id);
        if (def == null) {
            throw new IllegalArgumentException("该套装不存在");
        }
        JSONObject pack = find(cart.getJSONArray("packs"), id);
        if (pack == null) {
            JSONArray skus = new JSONArray();
            for (int i = 0; i < def.getJSONArray("skus").length(); i++) {
                String sku = def.getJSONArray("skus").getString(i);
                price(sku);
                skus.put(new JSONObject().put("Id", sku).put("num", 0).put("checked", true).put("ybs", new JSONObject()));
            }
            cart.getJSONArray("packs").put(pack = new JSONObject().put("Id", id).put("sType", def.getString("sType")).put("num", 0)
                    .put("checked", true).put("skus", skus).put("gifts", new JSONArray()));
        }
        pack.put("num", count(pack.getInt("num") + num));
        for (JSONObject sku : iterate(pack.getJSONArray("skus"))) {
            sku.put("num", "4".equals(pack.getString("sType")) ? 1 : count(sku.getInt("num") + num));
        }
    }

    /** What the request adds: its top-level skus and packs. */
    private static void add(JSONObject cart, JSONObject body) throws Exception {
        for (JSONObject sku : iterate(body.optJSONArray("skus"))) {
            addSku(cart, sku.getString("Id"), sku.optInt("num", 1));
        }
        for (JSONObject pack : iterate(body.optJSONArray("packs"))) {
            addPack(cart, pack.getString("Id"), pack.optInt("num", 1));
        }
    }

    /** The warranty option with this sku id: {option, ware}. */
    private static JSONObject option(String skuId) throws Exception {
        JSONObject yanbao = data.getJSONObject("yanbao");
        for (String ware : yanbao.keySet()) {
            for (JSONObject group : iterate(yanbao.getJSONArray(ware))) {
                for (JSONObject option : iterate(group.getJSONArray("options"))) {
                    if (option.getString("Id").equals(skuId)) {
                        return new JSONObject().put("option", option).put("ware", ware);
                    }
                }
            }
        }
        throw new IllegalArgumentException("该延保服务不存在");
    }

    /** The line that holds (or may hold) a warranty: a single ware ("8") or a ware in a pack ("7"). */
    private static JSONObject owner(JSONObject cart, JSONObject entry, String ybSku) throws Exception {
        String ware = option(ybSku).getString("ware");
        JSONObject line;
        if ("8".equals(entry.optString("sType"))) {
            line = find(cart.getJSONArray("skus"), entry.getString("Id"));
        } else {
            JSONObject pack = find(cart.getJSONArray("packs"), entry.getString("Id"));
            line = pack == null ? null : find(pack.getJSONArray("skus"), ware);
        }
        if (line == null || !line.getString("Id").equals(ware)) {
            throw new IllegalArgumentException("该延保服务不适用于此商品");
        }
        return line;
    }

    /** How many of a line there are: a suit's wares count as many as the suit. */
    private static int lineCount(JSONObject cart, JSONObject line) throws Exception {
        for (JSONObject pack : iterate(cart.getJSONArray("packs"))) {
            if ("4".equals(pack.getString("sType")) && find(pack.getJSONArray("skus"), line.getString("Id")) == line) {
                return pack.getInt("num");
            }
        }
        return line.getInt("num");
    }

    private static void apply(JSONObject cart, JSONObject op) throws Exception {
        String code = op.getString("op");
        boolean check = "5".equals(code) || "7".equals(code);
        if ("7".equals(code) || "8".equals(code)) {
            for (JSONObject line : iterate(cart.getJSONArray("skus"))) {
                line.put("checked", check);
            }
            for (JSONObject pack : iterate(cart.getJSONArray("packs"))) {
                pack.put("checked", check);
                for (JSONObject sku : iterate(pack.getJSONArray("skus"))) {
                    sku.put("checked", check);
                }
            }
            return;
        }
        for (JSONObject sku : iterate(op.optJSONArray("skus"))) {
            String id = sku.getString("Id");
            if ("3".equals(code)) {
                JSONObject line = find(cart.getJSONArray("skus"), id);
                line.put("num", count(sku.getInt("num")));
                for (String yb : line.getJSONObject("ybs").keySet()) {
                    line.getJSONObject("ybs").put(yb, Math.min(line.getInt("num"), line.getJSONObject("ybs").getInt(yb)));
                }
            } else if ("4".equals(code)) {
                remove(cart.getJSONArray("skus"), id);
            } else if ("5".equals(code) || "6".equals(code)) {
                for (JSONObject line : iterate(cart.getJSONArray("skus"))) {
                    line.put("checked", line.getString("Id").equals(id) ? check : line.getBoolean("checked"));
                }
                for (JSONObject pack : iterate(cart.getJSONArray("packs"))) {
                    JSONObject line = find(pack.getJSONArray("skus"), id);
                    if (line != null) {
                        line.put("checked", check);
                    }
                }
            }
        }
        for (JSONObject entry : iterate(op.optJSONArray("packs"))) {
            String type = entry.optString("sType");
            JSONArray skus = entry.optJSONArray("skus");
            JSONArray gifts = entry.optJSONArray("gifts");
            if ("7".equals(type) || "8".equals(type)) {
                for (JSONObject yb : iterate(skus)) {
                    JSONObject line = owner(cart, entry, yb.getString("Id"));
                    JSONObject ybs = line.getJSONObject("ybs");
                    if ("2".equals(code)) {
                        ybs.put(yb.getString("Id"), lineCount(cart, line));
                    } else if ("3".equals(code)) {
                        if (count(yb.getInt("num")) > lineCount(cart, line)) {
                            throw new IllegalArgumentException("延保数量不能超过主商品数量");
                        }
                        ybs.put(yb.getString("Id"), yb.getInt("num"));
                    } else if ("4".equals(code)) {
                        ybs.remove(yb.getString("Id"));
                    }
                }
                continue;
            }
            JSONObject pack = find(cart.getJSONArray("packs"), entry.getString("Id"));
            if (pack == null) {
                throw new IllegalArgumentException("购物车中没有该套装");
            }
            JSONObject def = find(data.getJSONArray("packs"), pack.getString("Id"));
            if ("2".equals(code)) {
                for (JSONObject gift : iterate(gifts)) {
                    if (find(def.optJSONArray("canSelectGifts"), gift.getString("Id")) == null) {
                        throw new IllegalArgumentException("该赠品不可选");
                    }
                    pack.put("gifts", new JSONArray().put(gift.getString("Id")));
                }
            } else if ("3".equals(code)) {
                if (skus == null || skus.length() == 0) {
                    pack.put("num", count(entry.getInt("num")));
                }
                for (JSONObject sku : iterate(skus)) {
                    find(pack.getJSONArray("skus"), sku.getString("Id")).put("num", count(sku.getInt("num")));
                }
            } else if ("4".equals(code)) {
                for (JSONObject gift : iterate(gifts)) {
                    pack.put("gifts", new JSONArray());
                }
                for (JSONObject sku : iterate(skus)) {
                    remove(pack.getJSONArray("skus"), sku.getString("Id"));
                }
                if ((gifts == null || gifts.length() == 0) && (skus == null || skus.length() == 0 || pack.getJSONArray("skus").length() == 0)) {
                    remove(cart.getJSONArray("packs"), pack.getString("Id"));
                }
            } else if ("5".equals(code) || "6".equals(code)) {
                for (JSONObject sku : iterate(skus)) {
                    find(pack.getJSONArray("skus"), sku.getString("Id")).put("checked", check);
                }
                if (skus == null || skus.length() == 0) {
                    pack.put("checked", check);
                    for (JSONObject sku : iterate(pack.getJSONArray("skus"))) {
                        sku.put("checked", check);
                    }
                }
            }
        }
    }

    /** A ware line as the new cart reads it, with its warranties (owned by ownerId, in a pack of ownerType). */
    private static JSONObject line(JSONObject cart, JSONObject line, String ownerId, String ownerType) throws Exception {
        String id = line.getString("Id");
        JSONObject p = ProductApi.product(id);
        JSONObject out = new JSONObject().put("Id", id).put("Name", p.getString("wname")).put("price", money(price(id)))
                .put("num", lineCount(cart, line)).put("checked", line.getBoolean("checked"))
                .put("imgUrl", ProductApi.images(p).getJSONObject(0).getString("newpath"));
        JSONArray ybs = new JSONArray();
        for (String yb : line.getJSONObject("ybs").keySet()) {
            JSONObject option = option(yb).getJSONObject("option");
            ybs.put(new JSONObject().put("Id", ownerId).put("title", ownerType).put("detail", new JSONObject().put("Id", yb)
                    .put("Name", option.getString("Name")).put("price", option.getString("price")).put("num", line.getJSONObject("ybs").getInt(yb))));
        }
        return out.put("ybs", ybs).put("ybGroups", data.getJSONObject("yanbao").optJSONArray(id));
    }

    /** Totals over the checked (or all) wares: {total, suit deduction, rebate, pieces}. */
    static BigDecimal[] totals(JSONObject cart, boolean checkedOnly) throws Exception {
        BigDecimal total = BigDecimal.ZERO, deduction = BigDecimal.ZERO, rebate = BigDecimal.ZERO;
        int count = 0;
        java.util.List<Object[]> lines = new java.util.ArrayList<Object[]>();
        for (JSONObject line : iterate(cart.getJSONArray("skus"))) {
            lines.add(new Object[] {line, line.getInt("num"), line.getBoolean("checked")});
            count += line.getInt("num");
        }
        for (JSONObject pack : iterate(cart.getJSONArray("packs"))) {
            boolean suit = "4".equals(pack.getString("sType"));
            BigDecimal wares = BigDecimal.ZERO;
            for (JSONObject sku : iterate(pack.getJSONArray("skus"))) {
                lines.add(new Object[] {sku, suit ? pack.getInt("num") : sku.getInt("num"), suit ? pack.getBoolean("checked") : sku.getBoolean("checked")});
                count += suit ? 0 : sku.getInt("num");
                wares = wares.add(price(sku.getString("Id")));
            }
            if (suit) {
                count += pack.getInt("num");
                if (pack.getBoolean("checked") || !checkedOnly) {
                    BigDecimal price = new BigDecimal(find(data.getJSONArray("packs"), pack.getString("Id")).getString("price"));
                    deduction = deduction.add(wares.subtract(price).multiply(BigDecimal.valueOf(pack.getInt("num"))));
                }
            }
        }
        for (Object[] l : lines) {
            JSONObject line = (JSONObject) l[0];
            BigDecimal num = BigDecimal.valueOf((Integer) l[1]);
            if (checkedOnly && !(Boolean) l[2]) {
                continue;
            }
            total = total.add(price(line.getString("Id")).multiply(num));
            for (String yb : line.getJSONObject("ybs").keySet()) {
                total = total.add(new BigDecimal(option(yb).getJSONObject("option").getString("price"))
                        .multiply(BigDecimal.valueOf(line.getJSONObject("ybs").getInt(yb))));
            }
            rebate = rebate.add(new BigDecimal(data.getJSONObject("rebates").optString(line.getString("Id"), "0")).multiply(num));
        }
        return new BigDecimal[] {total, deduction, rebate, BigDecimal.valueOf(count)};
    }

    static String money(BigDecimal value) throws Exception {
        return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The free-shipping tip for what the totals come to. */
    static String tip(BigDecimal pay) throws Exception {
        BigDecimal free = new BigDecimal(data.getString("freeShipping"));
        return pay.compareTo(free) >= 0 ? "已满" + money(free) + "元，免运费" : "还差" + money(free.subtract(pay)) + "元免运费，运费" + data.getString("freight") + "元";
    }

    /** The new cart's cartInfo (its "tip" is moved to the top level by the caller). */
    private static JSONObject reply(JSONObject cart) throws Exception {
        BigDecimal[] totals = totals(cart, true);
        JSONArray ybDetails = new JSONArray(), skus = new JSONArray(), packs = new JSONArray();
        for (JSONObject line : iterate(cart.getJSONArray("skus"))) {
            (line.getJSONObject("ybs").length() == 0 ? skus : ybDetails).put(line(cart, line, line.getString("Id"), ""));
        }
        for (JSONObject pack : iterate(cart.getJSONArray("packs"))) {
            JSONObject def = find(data.getJSONArray("packs"), pack.getString("Id"));
            JSONArray lines = new JSONArray(), gifts = new JSONArray();
            BigDecimal sum = BigDecimal.ZERO;
            for (JSONObject sku : iterate(pack.getJSONArray("skus"))) {
                lines.put(line(cart, sku, pack.getString("Id"), pack.getString("sType")));
                sum = sum.add(price(sku.getString("Id")).multiply(BigDecimal.valueOf(sku.getInt("num"))));
            }
            for (int i = 0; i < pack.getJSONArray("gifts").length(); i++) {
                gifts.put(find(def.getJSONArray("canSelectGifts"), pack.getJSONArray("gifts").getString(i)));
            }
            packs.put(new JSONObject().put("Id", pack.get("Id")).put("Name", def.get("Name")).put("sType", pack.get("sType"))
                    .put("num", pack.get("num")).put("checked", pack.get("checked")).put("price", def.optString("price", money(sum)))
                    .put("skus", lines).put("gifts", gifts).put("canSelectGifts", def.optJSONArray("canSelectGifts")));
        }
        JSONObject price = new JSONObject().put("totalPrice", money(totals[0])).put("deduction", money(totals[1])).put("rePrice", money(totals[2]));
        JSONObject info = new JSONObject().put("Num", totals[3].intValue()).put("Price", price).put("ybDetails", ybDetails)
                .put("skus", skus).put("packs", packs);
        return totals[0].signum() > 0 ? info.put("tip", tip(totals[0].subtract(totals[1]).subtract(totals[2]))) : info;
    }

    /** The old cart's reply: Skus, Suits (type 6 suits, type 10 groups), Gifts and the three amounts. */
    private static JSONObject oldReply(JSONObject cart) throws Exception {
        JSONObject info = new JSONObject();
        JSONArray skus = new JSONArray(), suits = new JSONArray(), gifts = new JSONArray();
        for (JSONObject line : iterate(cart.getJSONArray("skus"))) {
            skus.put(oldLine(line.getString("Id"), line.getInt("num")));
        }
        for (JSONObject pack : iterate(cart.getJSONArray("packs"))) {
            JSONObject def = find(data.getJSONArray("packs"), pack.getString("Id"));
            boolean suit = "4".equals(pack.getString("sType"));
            JSONArray lines = new JSONArray();
            for (JSONObject sku : iterate(pack.getJSONArray("skus"))) {
                lines.put(oldLine(sku.getString("Id"), suit ? pack.getInt("num") : sku.getInt("num")));
            }
            for (int i = 0; i < pack.getJSONArray("gifts").length(); i++) {
                JSONObject g = find(def.getJSONArray("canSelectGifts"), pack.getJSONArray("gifts").getString(i));
                gifts.put(new JSONObject().put("Id", g.get("Id")).put("Name", g.get("Name")).put("Price", "0.00").put("Num", 1));
            }
            suits.put(new JSONObject().put("Id", pack.get("Id")).put("SuitType", suit ? 6 : 10).put("Name", def.get("Name"))
                    .put("Num", pack.get("num")).put("Price", def.optString("price", "")).put("Skus", lines));
        }
        if (skus.length() > 0) {
            info.put("Skus", skus);
        }
        if (suits.length() > 0) {
            info.put("Suits", suits);
        }
        if (gifts.length() > 0) {
            info.put("Gifts", gifts);
        }
        BigDecimal[] totals = totals(cart, false);
        info.put("Price", money(totals[0])).put("Discount", money(totals[1])).put("RePrice", money(totals[2]));
        JSONObject reply = new JSONObject().put("cartInfo", info);
        return totals[0].signum() > 0 ? reply.put("message", tip(totals[0].subtract(totals[1]).subtract(totals[2]))) : reply;
    }

    private static JSONObject oldLine(String id, int num) throws Exception {
        JSONObject p = ProductApi.product(id);
        return new JSONObject().put("Id", Long.valueOf(id)).put("Name", p.getString("wname")).put("Price", money(price(id)))
                .put("RePrice", money(price(id))).put("Num", num);
    }
}

/*
 * Stand-in for the mall API's checkout (gw.mall.example/client.action): the order form computed from the
 * checked cart lines (CartApi) or a single ware, with its receiver, payment and shipment choices, pick-up
 * sites, invoices, coupons, gift cards and balance; the pay-password check, the captcha images it draws
 * (gw.mall.example/captcha, codes kept per key), order submission (stored through PersonalApi.addOrder),
 * the address book and areas, easy-buy settings per user, and the pay XML for UnionPay (getToken). The security
 * reply also tells which coupons and gift cards the order may use.
 * Data: stubs/data/order.json; balances from AccountApi, prices in force from DealApi (through CartApi).
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public final class OrderApi {

    static JSONObject data;
    /** Captcha codes by key. */
    public static final Map<String, String> CAPTCHAS = new ConcurrentHashMap<String, String>();
    /** Address books and easy-buy settings per user pin. */
    public static final Map<String, JSONArray> ADDRESSES = new ConcurrentHashMap<String, JSONArray>();
    public static final Map<String, JSONArray> EASY_BUY = new ConcurrentHashMap<String, JSONArray>();
    /** The last order each user is to pay online. */
    public static final Map<String, JSONObject> PAY_TOKENS = new ConcurrentHashMap<String, JSONObject>();
    private static final AtomicLong NEXT_ID = new AtomicLong(100);
    private static final Random RANDOM = new Random();

    public static void register(StubServer s) throws Exception {
        data = new JSONObject(StubServer.data("order.json"));
        s.function("fillOrder", r -> {
            JSONObject order = order(s, r);
            return order.has("error") ? new JSONObject().put("message", order.get("error")) : new JSONObject().put("orderInfo", order);
        });
        s.function("paySecurity", r -> {
            JSONObject order = order(s, r), reply = order.has("error") ? new JSONObject() : new JSONObject(order.getJSONObject("payAvailability"), new String[] {"giftCardAvailable",
                    "jingCouponAvailable", "dongCouponAvailable", "giftCardTip", "jingCouponTip", "dongCouponTip"});
            return reply.put("showSecurityPayBlock", needsPassword(order)).put("isOpen", true)
                    .put("securityPayBlocks", new JSONArray().put(new JSONObject().put("title", "支付密码").put("submitKey", "payPwd")))
                    .put("url", "http://m.mall.example/paypassword").put("functionId", "security").put("message", "使用余额或礼品卡需输入支付密码");
        });
        s.function("submitOrder", r -> submit(s, r));
        s.function("easyBuySubmitOrder", r -> submit(s, r));
        s.route("gw.mall.example", "/captcha", r -> captcha(r.param("key")));
        s.function("paymentTypes", r -> new JSONObject().put("paymentInfo", data.getJSONArray("paymentTypes")));
        s.function("shipmentTypes", r -> data.getJSONObject("shipments").optJSONObject(r.json().optString("IdPaymentType", "1")));
        s.function("pickSites", r -> new JSONObject().put("PickSites", pickSites(r.json().optInt("IdProvince"))));
        s.function("invoiceTypes", r -> new JSONObject().put("invoiceTypesInfo", new JSONObject().put("InvoiceTypes", data.getJSONArray("invoiceTypes"))));
        s.function("invoiceContents", r -> new JSONObject().put("InvoiceContents",
                data.getJSONArray(r.json().optBoolean("book") ? "invoiceBooks" : "invoiceGenerals")));
        s.function("coupons", r -> new JSONObject().put("Coupons", ProductApi.user(s, r) == null ? new JSONArray() : data.getJSONArray("coupons")));
        s.function("giftCards", r -> new JSONObject().put("GiftCards", ProductApi.user(s, r) == null ? new JSONArray() : data.getJSONArray("giftCards")));
        s.function("areas", r -> new JSONObject().put("Areas", areas(r.json().optString("level"), r.json().optInt("Id"))));
        s.function("addressList", r -> new JSONObject().put("addressList", addresses(s, r)));
        s.function("addAddress", r -> saveAddress(s, r, false));
        s.function("modifyAddress", r -> saveAddress(s, r, true));
        s.function("deleteAddress", r -> {
            JSONArray list = addresses(s, r);
            boolean found = remove(list, r.json().optString("Id"));
            return new JSONObject().put("addressList", new JSONObject().put("Flag", found));
        });
        s.function("easyBuyList", r -> new JSONObject().put("easyBuyList", easyBuy(s, r)));
        s.function("easyBuyAddOrderTemp", r -> saveTemplate(s, r, false));
        s.function("easyBuyModifyTemp", r -> saveTemplate(s, r, true));
        s.function("easyBuyDelete", r -> {
            JSONArray list = easyBuy(s, r);
            boolean found = remove(list, r.json().optString("Id"));
            if (found && list.length() > 0 && find(list, "IsDefault", "1") == null) {
                list.getJSONObject(0).put("IsDefault", 1);
            }
            return new JSONObject().put("message", found ? "删除成功" : "该设置不存在");
        });
        s.function("easyBuySetDefault", r -> {
            JSONArray list = easyBuy(s, r);
            String id = r.json().optString("Id");
            for (int i = 0; i < list.length(); i++) {
                list.getJSONObject(i).put("IsDefault", list.getJSONObject(i).optString("Id").equals(id) ? 1 : 0);
            }
            return new JSONObject().put("message", "已设为默认");
        });
        s.function("getToken", r -> {
            String pin = ProductApi.user(s, r);
            JSONObject order = pin == null ? null : PAY_TOKENS.get(pin);
            if (order == null || !r.json().optString("tokenKey").equals(s.session(r).get("tokenKey"))) {
                return new JSONObject().put("code", "1");
            }
            String xml = "<upomp><merchantOrderId>" + order.get("orderId") + "</merchantOrderId><merchantOrderAmt>"
                    + order.get("shouldPay") + "</merchantOrderAmt></upomp>";
            return new JSONObject().put("code", "0").put("payXml", xml).put("orderId", order.get("orderId")).put("price", order.get("shouldPay"));
        });
    }

    private static JSONObject find(JSONArray list, String key, String value) throws Exception {
        for (int i = 0; list != null && i < list.length(); i++) {
            if (list.getJSONObject(i).optString(key).equals(value)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private static boolean remove(JSONArray list, String id) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).optString("Id").equals(id)) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    /** The user's address book, seeded from order.json on first use; guests and new users have none. */
    private static JSONArray addresses(StubServer s, StubServer.Request r) throws Exception {
        String pin = ProductApi.user(s, r);
        if (pin == null) {
            return new JSONArray();
        }
        JSONArray list = ADDRESSES.get(pin);
        if (list == null) {
            JSONArray seed = data.getJSONObject("addresses").optJSONArray(pin);
            ADDRESSES.put(pin, list = seed == null ? new JSONArray() : new JSONArray(seed.toString()));
        }
        return list;
    }

    private static JSONObject saveAddress(StubServer s, StubServer.Request r, boolean modify) throws Exception {
        JSONObject body = r.json();
        if (ProductApi.user(s, r) == null) {
            return new JSONObject().put("Flag", false).put("message", "请先登录");
        }
        JSONArray list = addresses(s, r);
        JSONObject address = modify ? find(list, "Id", body.optString("Id")) : null;
        if (address == null) {
            list.put(address = new JSONObject().put("Id", NEXT_ID.incrementAndGet()));
        }
        for (String key : new String[] {"Name", "Mobile", "IdProvince", "IdCity", "IdArea", "IdTown", "Where"}) {
            address.put(key, body.opt(key));
        }
        address.remove("Message");
        return new JSONObject().put("Flag", true).put("message", "保存成功");
    }

    /** Areas of a level: the provinces, or the children of the parent area. */
    private static JSONArray areas(String level, int parent) throws Exception {
        if ("province".equals(level)) {
            return strip(data.getJSONArray("areas"));
        }
        JSONObject area = area(data.getJSONArray("areas"), parent);
        return area == null ? new JSONArray() : strip(area.getJSONArray("children"));
    }

    private static JSONObject area(JSONArray list, int id) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            JSONObject area = list.getJSONObject(i);
            JSONObject found = area.getInt("Id") == id ? area : area(area.getJSONArray("children"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JSONArray strip(JSONArray list) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            out.put(new JSONObject().put("Id", list.getJSONObject(i).get("Id")).put("Name", list.getJSONObject(i).get("Name")));
        }
        return out;
    }

    private static JSONArray pickSites(int province) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < data.getJSONArray("pickSites").length(); i++) {
            JSONObject site = data.getJSONArray("pickSites").getJSONObject(i);
            if (province == 0 || site.getInt("IdProvince") == province) {
                out.put(site);
            }
        }
        return out;
    }

    private static JSONArray easyBuy(StubServer s, StubServer.Request r) throws Exception {
        String pin = ProductApi.user(s, r);
        if (pin == null) {
            return new JSONArray();
        }
        JSONArray list = EASY_BUY.get(pin);
        if (list == null) {
            EASY_BUY.put(pin, list = new JSONArray());
        }
        return list;
    }

    /** Saves an easy-buy setting: name, receiver, payment, invoice and the balance choice (at most 20). */
    private static JSONObject saveTemplate(StubServer s, StubServer.Request r, boolean modify) throws Exception {
        JSONObject body = r.json();
        if (ProductApi.user(s, r) == null) {
            return new JSONObject().put("success", false).put("message", "请先登录");
        }
        JSONArray list = easyBuy(s, r);
        JSONObject template = modify ? find(list, "Id", body.optString("Id")) : null;
        if (template == null && list.length() >= 20) {
            return new JSONObject().put("success", false).put("message", "您添加的轻松购设置达到上限，请删除之后再添加");
        }
        if (body.optJSONObject("address") == null) {
            return new JSONObject().put("success", false).put("message", "请先填写收货人信息");
        }
        if (template == null) {
            list.put(template = new JSONObject().put("Id", NEXT_ID.incrementAndGet()).put("IsDefault", list.length() == 0 ? 1 : 0));
        }
        template.put("Name", body.optString("name")).put("address", body.get("address")).put("IdPaymentType", body.optInt("IdPaymentType", 1))
                .put("payment", body.opt("payment")).put("invoice", body.opt("invoice")).put("IsUseBalance", body.optBoolean("IsUseBalance"));
        return new JSONObject().put("success", true).put("message", "轻松购设置已保存");
    }

    /** The wares of the order: one ware, the easy-buy ware, or the checked lines of the cart. */
    private static JSONArray wares(StubServer s, StubServer.Request r, JSONObject body) throws Exception {
        JSONArray wares = new JSONArray();
        if (body.has("skuId")) {
            wares.put(ware(String.valueOf(body.getLong("skuId")), body.optInt("num", 1), null));
            return wares;
        }
        JSONObject cart = CartApi.cart(s, r);
        JSONArray skus = cart.getJSONArray("skus"), packs = cart.getJSONArray("packs");
        for (int i = 0; i < skus.length(); i++) {
            JSONObject line = skus.getJSONObject(i);
            if (line.getBoolean("checked")) {
                wares.put(ware(line.getString("Id"), line.getInt("num"), line.getJSONObject("ybs")));
            }
        }
        for (int i = 0; i < packs.length(); i++) {
            JSONObject pack = packs.getJSONObject(i);
            boolean suit = "4".equals(pack.getString("sType"));
            JSONObject def = find(CartApi.data.getJSONArray("packs"), "Id", pack.getString("Id"));
            if (suit && pack.getBoolean("checked")) {
                wares.put(new JSONObject().put("Id", "-").put("Name", def.getString("Name")).put("Type", 4).put("jdPrice", def.getString("price"))
                        .put("num", pack.getInt("num")).put("Gifts", new JSONArray()));
            }
            for (int j = 0; j < pack.getJSONArray("skus").length(); j++) {
                JSONObject sku = pack.getJSONArray("skus").getJSONObject(j);
                if (suit ? pack.getBoolean("checked") : sku.getBoolean("checked")) {
                    JSONObject ware = ware(sku.getString("Id"), suit ? pack.getInt("num") : sku.getInt("num"), sku.getJSONObject("ybs"));
                    wares.put(suit ? ware.put("Type", 4).put("jdPrice", "0") : ware);
                }
            }
        }
        return wares;
    }

    /** A ware row of the order, its warranties as type 8 gifts. */
    private static JSONObject ware(String id, int num, JSONObject ybs) throws Exception {
        JSONObject p = ProductApi.product(id);
        boolean stock = ProductApi.count(p, "*") >= num;
        JSONArray gifts = new JSONArray();
        BigDecimal extra = BigDecimal.ZERO;
        for (java.util.Iterator<String> it = ybs == null ? null : ybs.keys(); it != null && it.hasNext();) {
            String yb = it.next();
            JSONObject option = optionOf(yb);
            gifts.put(new JSONObject().put("Id", yb).put("Name", option.getString("Name")).put("Type", 8));
            extra = extra.add(new BigDecimal(option.getString("price")).multiply(BigDecimal.valueOf(ybs.getInt(yb))));
        }
        return new JSONObject().put("Id", id).put("Name", p.getString("wname")).put("ImgUrl", ProductApi.images(p).getJSONObject(0).getString("newpath"))
                .put("Type", 1).put("StockStatus", stock ? "现货" : "无货").put("IsNoStock", !stock).put("Gifts", gifts)
                .put("jdPrice", CartApi.money(CartApi.price(id))).put("num", num).put("extra", extra.toPlainString()).put("cid", p.getString("cid"));
    }

    private static JSONObject optionOf(String sku) throws Exception {
        JSONObject yanbao = CartApi.data.getJSONObject("yanbao");
        for (java.util.Iterator<String> it = yanbao.keys(); it.hasNext();) {
            JSONArray groups = yanbao.getJSONArray(it.next());
            for (int i = 0; i < groups.length(); i++) {
                JSONObject option = find(groups.getJSONObject(i).getJSONArray("options"), "Id", sku);
                if (option != null) {
                    return option;
                }
            }
        }
        throw new IllegalArgumentException("no warranty " + sku);
    }

    private static BigDecimal money(String value) {
        return new BigDecimal(value == null || value.isEmpty() ? "0" : value);
    }

    /**
     * The order form: receiver, payment (type and per-type choices), shipments, post-office and pick-up data,
     * invoice and its types and contents, account balance and what may be used, price rows, wares, tip.
     */
    static JSONObject order(StubServer s, StubServer.Request r) throws Exception {
        JSONObject body = r.json();
        String pin = ProductApi.user(s, r);
        JSONObject template = null;
        if (body.optBoolean("easyBuy") || body.has("templateId")) {
            JSONArray list = easyBuy(s, r);
            template = body.has("templateId") ? find(list, "Id", body.optString("templateId")) : find(list, "IsDefault", "1");
            if (template == null && body.optBoolean("easyBuy")) {
                return new JSONObject().put("error", pin == null ? "请先登录" : "请先设置轻松购");
            }
        }
        JSONObject order = new JSONObject();
        JSONObject address = body.optJSONObject("address");
        if (address == null && template != null) {
            address = template.getJSONObject("address");
        }
        if (address == null && addresses(s, r).length() > 0) {
            address = addresses(s, r).getJSONObject(0);
        }
        int payType = body.optInt("IdPaymentType", template == null ? 0 : template.optInt("IdPaymentType"));
        if ("STUAN".equals(body.optString("buyType")) || body.optString("buyType").startsWith("Z") || "SECONDS_KILL".equals(body.optString("buyType"))) {
            payType = 4;
            order.put("paymentTypes", new JSONArray().put(find(data.getJSONArray("paymentTypes"), "Id", "4")));
        } else {
            order.put("paymentTypes", data.getJSONArray("paymentTypes"));
        }
        if (address != null && payType == 0) {
            payType = 1;
        }
        order.put("address", address).put("payType", address == null ? 0 : payType);
        JSONObject payments = new JSONObject().put("1", new JSONObject().put("IdShipmentType", 1).put("CODTime", 1).put("PaymentWay", 1).put("IsCodInform", false))
                .put("2", new JSONObject().put("IdShipmentType", 1).put("CODTime", 1)).put("3", new JSONObject().put("IdPickSite", 11))
                .put("4", new JSONObject().put("IdShipmentType", 1).put("CODTime", 1));
        JSONObject chosen = body.optJSONObject("payment") != null ? body.optJSONObject("payment") : template == null ? null : template.optJSONObject("payment");
        if (chosen != null && payType > 0) {
            payments.put(String.valueOf(payType), chosen);
        }
        order.put("payments", payments).put("shipments", data.getJSONObject("shipments")).put("postInfo", data.getJSONArray("postInfo"))
                .put("pickSites", data.getJSONArray("pickSites"));
        JSONArray wares = template != null && !body.optBoolean("easyBuy") || body.optBoolean("template") ? new JSONArray() : wares(s, r, body);
        BigDecimal goods = BigDecimal.ZERO;
        boolean books = false, generals = false;
        for (int i = 0; i < wares.length(); i++) {
            JSONObject ware = wares.getJSONObject(i);
            goods = goods.add(money(ware.getString("jdPrice")).multiply(BigDecimal.valueOf(ware.getInt("num")))).add(money(ware.optString("extra")));
            boolean book = data.getString("bookCategory").equals(ware.optString("cid"));
            books |= book;
            generals |= !book && ware.getInt("Type") != 4 || "-".equals(ware.getString("Id"));
        }
        order.put("wares", wares);
        JSONObject invoice = body.optJSONObject("invoice") != null ? body.optJSONObject("invoice")
                : template != null && template.optJSONObject("invoice") != null ? template.optJSONObject("invoice")
                : new JSONObject().put("IdInvoiceType", 1).put("IdInvoiceHeaderType", 4).put("InvoiceTitle", "个人")
                        .put("IdInvoiceContentsType", generals ? 1 : -1).put("IdInvoiceContentTypeBook", books ? 1 : -1);
        order.put("invoice", invoice).put("invoiceTypes", new JSONObject().put("invoiceTypesInfo", new JSONObject().put("InvoiceTypes", data.getJSONArray("invoiceTypes"))));
        // A setting, or a template with no wares yet, may be used for any ware: both content lists go with it.
        if (books || wares.length() == 0 || template != null) {
            order.put("invoiceBooks", new JSONObject().put("InvoiceContents", data.getJSONArray("invoiceBooks")));
        }
        if (generals || wares.length() == 0 || template != null) {
            order.put("invoiceGenerals", new JSONObject().put("InvoiceContents", new JSONObject().put("InvoiceContents", data.getJSONArray("invoiceGenerals"))));
        }
        BigDecimal balance = pin == null || AccountApi.USERS.get(pin) == null ? BigDecimal.ZERO : money(AccountApi.USERS.get(pin).optString("balance"));
        order.put("account", new JSONObject().put("Balance", balance.toPlainString()));
        order.put("payAvailability", new JSONObject().put("balanceAvailable", balance.signum() > 0).put("balanceTip", "账户余额为0，不能使用")
                .put("giftCardAvailable", pin != null).put("jingCouponAvailable", pin != null).put("dongCouponAvailable", pin != null)
                .put("giftCardTip", "请先登录").put("jingCouponTip", "请先登录").put("dongCouponTip", "请先登录"));
        // Amounts: goods, freight, coupons (one jing coupon whose quota is reached, or dong coupons), gift cards, balance.
        BigDecimal freight = goods.signum() > 0 && goods.compareTo(money(CartApi.data.getString("freeShipping"))) < 0
                ? money(CartApi.data.getString("freight")) : BigDecimal.ZERO;
        BigDecimal coupons = BigDecimal.ZERO, cards = BigDecimal.ZERO;
        JSONObject chosenCoupons = body.optJSONObject("coupons");
        JSONArray list = chosenCoupons == null ? null : chosenCoupons.optJSONArray("Coupons");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject coupon = find(data.getJSONArray("coupons"), "Id", list.getJSONObject(i).optString("Id"));
            if (coupon != null && goods.compareTo(BigDecimal.valueOf(coupon.getInt("Quota"))) >= 0) {
                coupons = coupons.add(money(coupon.getString("Discount")));
            }
        }
        list = chosenCoupons == null ? null : chosenCoupons.optJSONArray("GiftCards");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject card = find(data.getJSONArray("giftCards"), "Id", list.getJSONObject(i).optString("Id"));
            cards = cards.add(card == null ? BigDecimal.ZERO : money(card.getString("Balance")));
        }
        BigDecimal due = goods.add(freight).subtract(coupons).max(BigDecimal.ZERO);
        cards = cards.min(due);
        due = due.subtract(cards);
        boolean useBalance = body.has("IsUseBalance") ? body.optBoolean("IsUseBalance") : template != null && template.optBoolean("IsUseBalance");
        BigDecimal used = useBalance ? balance.min(due) : BigDecimal.ZERO;
        due = due.subtract(used);
        JSONArray rows = new JSONArray().put(row("商品金额", "", goods)).put(row("运费", "+", freight));
        if (coupons.signum() > 0) {
            rows.put(row("优惠券", "-", coupons));
        }
        if (cards.signum() > 0) {
            rows.put(row("礼品卡", "-", cards));
        }
        if (used.signum() > 0) {
            rows.put(row("余额", "-", used));
        }
        order.put("priceRows", rows.put(row("应付总额", "=", due)));
        order.put("amounts", new JSONObject().put("goods", CartApi.money(goods)).put("freight", CartApi.money(freight))
                .put("discount", CartApi.money(coupons.add(cards))).put("balance", CartApi.money(used)).put("due", CartApi.money(due)));
        if (goods.signum() > 0) {
            order.put("tip", CartApi.tip(goods));
        }
        if (template != null) {
            order.put("template", template).put("Info", new JSONObject().put("IsUseBalance", template.optBoolean("IsUseBalance")));
        }
        return order;
    }

    private static JSONObject row(String label, String operator, BigDecimal value) throws Exception {
        return new JSONObject().put("label", label).put("operator", operator).put("value", CartApi.money(value));
    }

    /** Balance or gift cards spend account money, so they need the pay password. */
    private static boolean needsPassword(JSONObject order) throws Exception {
        JSONObject amounts = order.optJSONObject("amounts");
        return amounts != null && (money(amounts.getString("balance")).signum() > 0 || order.getJSONArray("priceRows").toString().contains("礼品卡"));
    }

    private static JSONObject refuse(String message, boolean idTown) throws Exception {
        return new JSONObject().put("submitOrder", new JSONObject().put("OrderId", "0").put("Message", message).put("isIdTown", idTown));
    }

    /**
     * Places the order after its checks: a receiver with a complete area, wares in stock, the pay password when
     * account money is spent, and the captcha for large orders. Ordered cart lines leave the cart.
     */
    private static JSONObject submit(StubServer s, StubServer.Request r) throws Exception {
        JSONObject body = r.json();
        String pin = ProductApi.user(s, r);
        if (pin == null) {
            return refuse("请先登录或验证手机号码", false);
        }
        JSONObject order = order(s, r);
        if (order.has("error")) {
            return refuse(order.getString("error"), false);
        }
        JSONObject address = order.optJSONObject("address");
        if (address == null) {
            return refuse("请填写收货人信息", false);
        }
        JSONObject district = address.has("IdArea") ? area(data.getJSONArray("areas"), address.optInt("IdArea")) : null;
        if (district != null && district.getJSONArray("children").length() > 0
                && find(district.getJSONArray("children"), "Id", address.optString("IdTown")) == null) {
            return refuse(null, true);
        }
        JSONArray wares = order.getJSONArray("wares");
        if (wares.length() == 0) {
            return refuse("没有要结算的商品", false);
        }
        for (int i = 0; i < wares.length(); i++) {
            if (wares.getJSONObject(i).optBoolean("IsNoStock")) {
                return refuse(wares.getJSONObject(i).getString("Name") + "库存不足！别灰心，请返回购物车删除商品后再提交。", false);
            }
        }
        if (needsPassword(order)) {
            String password = AccountApi.USERS.get(pin) == null ? null : AccountApi.USERS.get(pin).optString("payPassword", data.getString("payPassword"));
            if (!md5(String.valueOf(password)).equals(body.optString("payPwd"))) {
                return refuse("支付密码错误，请重新输入", false);
            }
        }
        JSONObject amounts = order.getJSONObject("amounts");
        if (money(amounts.getString("goods")).compareTo(money(data.getString("captchaAbove"))) > 0) {
            String code = CAPTCHAS.remove(body.optString("captchaKey"));
            if (code == null || !code.equals(body.optString("captchaCode"))) {
                return new JSONObject().put("submitOrder", new JSONObject().put("url", "http://gw.mall.example/captcha")
                        .put("Message", code == null ? "请输入验证码" : "验证码错误，请重新输入"));
            }
        }
        JSONArray rows = new JSONArray();
        for (int i = 0; i < wares.length(); i++) {
            JSONObject ware = wares.getJSONObject(i);
            rows.put(new JSONObject().put("wareId", ware.getString("Id")).put("wname", ware.getString("Name"))
                    .put("jdPrice", ware.getString("jdPrice")).put("num", ware.getInt("num")).put("imageurl", ware.getString("ImgUrl")));
        }
        int payType = order.getInt("payType");
        JSONObject stored = PersonalApi.addOrder(pin, new JSONObject().put("wareInfoList", rows).put("paymentType", payType)
                .put("price", amounts.getString("goods")).put("totalFee", amounts.getString("freight"))
                .put("discount", amounts.getString("discount")).put("balance", amounts.getString("balance"))
                .put("address", address));
        if (!body.has("skuId") && !body.optBoolean("easyBuy")) {
            JSONObject cart = CartApi.cart(s, r);
            for (String key : new String[] {"skus", "packs"}) {
                JSONArray kept = new JSONArray();
                for (int i = 0; i < cart.getJSONArray(key).length(); i++) {
                    if (!cart.getJSONArray(key).getJSONObject(i).getBoolean("checked")) {
                        kept.put(cart.getJSONArray(key).getJSONObject(i));
                    }
                }
                cart.put(key, kept);
            }
        }
        if (payType == 4) {
            PAY_TOKENS.put(pin, stored);
        }
        return new JSONObject().put("submitOrder", new JSONObject().put("OrderId", stored.get("orderId")).put("Price", stored.get("shouldPay")))
                .put("onlinePay", payType == 4).put("coMsg", payType == 4 ? "请尽快完成在线支付" : "您的订单已提交，请耐心等待送货");
    }

    static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** A picture of a new 4-digit code, kept under the key. */
    private static byte[] captcha(String key) throws Exception {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        CAPTCHAS.put(String.valueOf(key), code);
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
        g.drawString(code, 10, 22);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}

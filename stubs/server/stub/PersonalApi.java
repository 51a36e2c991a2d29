/*
 * Stand-in for the mall API's personal centre (gw.mall.example/client.action): the signed-in user's orders
 * (lists by status, detail, cancel, receipt, post-pay confirm, tracking), comments and discussions on the
 * wares of finished orders with their pictures, questions about wares, messages with their read state,
 * coupons, gift cards and the account-security links. The orders are kept here: checkout (OrderApi) stores
 * each order it accepts through addOrder. What every user starts with, and each account's own coupons and
 * gift cards, are in stubs/data/personal.json.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class PersonalApi {

    /** Per user pin: orders (newest first), messages, comments ("orderId/wareId/type" → texts). */
    private static final Map<String, JSONObject> USERS = new ConcurrentHashMap<String, JSONObject>();
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis() / 1000);
    private static final String[] PAYMENTS = {"", "货到付款", "邮局汇款", "上门自提", "在线支付", "公司转账"};

    public static void register(StubServer s) {
        for (String list : new String[] {"allOrdersFunctionList", "unfinishedOrder", "waite4Payment"}) {
            s.function(list, r -> new JSONObject().put("orderList", orderList(AccountApi.pin(s, r), list)));
        }
        s.function("orderDetail", r -> detail(order(s, r)));
        s.function("cancelOrder", r -> {
            JSONObject order = order(s, r);
            boolean ok = order != null && move(order, "wait4Pay", "cancelled", "订单已取消");
            return new JSONObject().put("cancelInfo", ok ? "订单取消成功" : "订单当前状态不能取消");
        });
        s.function("confirmGoods", r -> {
            JSONObject order = order(s, r);
            boolean ok = order != null && move(order, "wait4Receive", "done", "您已确认收货，订单完成");
            return new JSONObject().put("flag", ok).put("message", ok ? "确认收货成功" : "订单当前状态不能确认收货");
        });
        s.function("confirmOrder", r -> {
            JSONObject order = order(s, r), body = r.json();
            boolean ok = order != null && "2".equals(order.getString("paymentType")) && move(order, "wait4Pay",
                    "wait4Receive", "汇款已确认：" + body.optString("date") + " " + body.optString("payMethod") + "，订单已发货");
            return new JSONObject().put("submitInfo", ok ? "提交成功" : "提交失败，订单无需汇款确认");
        });
        s.function("orderTrack", r -> {
            JSONObject order = order(s, r);
            JSONObject reply = new JSONObject().put("orderTrack", order == null ? new JSONArray() : order.getJSONArray("track"));
            return order != null && order.getString("state").matches("wait4Receive|done") ? reply.put("ukey", "u" + order.get("orderId")) : reply;
        });
        s.function("commentWareList", r -> {
            JSONArray wares = new JSONArray();
            for (JSONObject order : orders(AccountApi.pin(s, r))) {
                for (int i = 0; "done".equals(order.getString("state")) && i < order.getJSONArray("wareInfoList").length(); i++) {
                    wares.put(new JSONObject(order.getJSONArray("wareInfoList").getJSONObject(i).toString()).put("orderId", order.get("orderId")));
                }
            }
            return new JSONObject().put("wareList", wares);
        });
        s.function("checkComment", r -> {
            String refusal = refusal(AccountApi.pin(s, r), r.json());
            return new JSONObject().put("flag", refusal == null).put("message", refusal);
        });
        s.function("saveComment", r -> {
            JSONObject body = r.json();
            String refusal = body.optString("content").trim().isEmpty() ? "内容不能为空" : refusal(AccountApi.pin(s, r), body);
            if (refusal != null) {
                return new JSONObject().put("flag", false).put("saveComment", refusal);
            }
            JSONArray urls = new JSONArray();
            for (String image : body.optString("images").split(",")) {
                if (!image.isEmpty()) {
                    urls.put(upload(s, image));
                }
            }
            state(AccountApi.pin(s, r)).getJSONObject("comments").append(key(body),
                    new JSONObject().put("content", body.getString("content")).put("images", urls));
            return new JSONObject().put("flag", true);
        });
        s.function("uploadImage", r -> new JSONObject().put("code", "0").put("urls", new JSONArray().put(upload(s, r.json().getString("image")))));
        s.function("saveBuyAsk", r -> {
            JSONObject body = r.json();
            boolean ok = AccountApi.pin(s, r) != null && !body.optString("content").trim().isEmpty();
            if (ok) {
                state(AccountApi.pin(s, r)).getJSONObject("comments").append("ask/" + body.optString("wareId"), body.getString("content"));
            }
            return new JSONObject().put("flag", ok).put("message", ok ? "提交成功，请等待回复" : "请输入咨询内容");
        });
        s.function("msgList", r -> new JSONObject().put("msgList", messages(AccountApi.pin(s, r))));
        s.function("setAllMsgRead", r -> {
            JSONArray messages = messages(AccountApi.pin(s, r));
            for (int i = 0; i < messages.length(); i++) {
                messages.getJSONObject(i).put("readStatus", 1);
            }
            return new JSONObject().put("code", "0");
        });
        s.function("msgDetail", r -> {
            JSONArray messages = messages(AccountApi.pin(s, r));
            for (int i = 0; i < messages.length(); i++) {
                JSONObject m = messages.getJSONObject(i);
                if (m.getString("msgId").equals(r.json().optString("msgId"))) {
                    return new JSONObject().put("msgDetail", m).put("others", m.optJSONObject("others"));
                }
            }
            return new JSONObject();
        });
        s.function("myCoupons", r -> new JSONObject().put("coupons", own("coupons", AccountApi.pin(s, r))));
        s.function("myGiftCards", r -> new JSONObject().put("giftCards", own("giftCards", AccountApi.pin(s, r))));
        s.function("accountSecurity", r -> new JSONObject().put("securityList", seed().getJSONArray("securityList")));
    }

    /**
     * Stores an order that checkout accepted for the user and returns it. The order holds wareInfoList
     * (wareId, wname, imageurl, jdPrice, num), paymentType (1 cash on delivery, 2 post office, 3 pick up,
     * 4 online, 5 transfer), and may hold price, totalFee, discount, balance, customerName, mobile, address,
     * pickSiteAddress, carrier, sendTime, sendTip, invoiceType, invoiceTitle, invoiceContent; this adds the
     * orderId, the time, the money owed, the state and its first trace and message.
     */
    public static synchronized JSONObject addOrder(String pin, JSONObject order) throws Exception {
        String id = String.valueOf(NEXT_ID.incrementAndGet());
        BigDecimal price = BigDecimal.ZERO;
        JSONArray wares = order.getJSONArray("wareInfoList");
        for (int i = 0; i < wares.length(); i++) {
            JSONObject ware = wares.getJSONObject(i);
            price = price.add(new BigDecimal(ware.getString("jdPrice")).multiply(new BigDecimal(ware.optInt("num", 1))));
        }
        price = new BigDecimal(order.optString("price", price.toString()));
        BigDecimal fee = new BigDecimal(order.optString("totalFee", "0"));
        BigDecimal due = price.add(fee).subtract(new BigDecimal(order.optString("discount", "0")))
                .subtract(new BigDecimal(order.optString("balance", "0")));
        int pay = order.getInt("paymentType");
        order.put("orderId", id).put("orderSubtime", now()).put("paymentType", String.valueOf(pay))
                .put("price", money(price)).put("totalFee", money(fee)).put("trueTotalFee", money(fee))
                .put("shouldPay", money(due)).put("discount", money(new BigDecimal(order.optString("discount", "0"))))
                .put("balance", money(new BigDecimal(order.optString("balance", "0"))))
                .put("state", pay == 2 || pay == 4 ? "wait4Pay" : "wait4Receive").put("track", new JSONArray());
        trace(order, "您提交了订单，请等待系统确认");
        state(pin).getJSONArray("orders").put(order);
        messages(pin).put(new JSONObject().put("msgId", "o" + id).put("type", 3).put("title", "订单提醒")
                .put("content", "您的订单" + id + "已提交").put("createdTime", now()).put("readStatus", 0)
                .put("others", new JSONObject().put("orderId", id)));
        return order;
    }

    private static JSONArray orderList(String pin, String list) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject order : orders(pin)) {
            String state = order.getString("state");
            if (list.startsWith("all") || (list.equals("waite4Payment") ? state.equals("wait4Pay") : !state.matches("done|cancelled"))) {
                out.put(summary(order));
            }
        }
        return out;
    }

    private static JSONObject summary(JSONObject order) throws Exception {
        return new JSONObject(order, new String[] {"orderId", "orderSubtime", "paymentType", "wareInfoList"})
                .put("orderPrice", order.get("shouldPay")).put("orderStatus", status(order)).put("subOrderFlag", false);
    }

    private static JSONObject detail(JSONObject order) throws Exception {
        if (order == null) {
            return new JSONObject().put("orderInfo", new JSONObject()).put("wareInfoList", new JSONArray());
        }
        String state = order.getString("state");
        boolean unpaid = state.equals("wait4Pay");
        JSONObject info = new JSONObject(order.toString()).put("orderStatus", status(order))
                .put("paymentType", PAYMENTS[order.getInt("paymentType")])
                .put("onlinePay", unpaid && order.getInt("paymentType") == 4)
                .put("confirmOrder", unpaid && order.getInt("paymentType") == 2)
                .put("confirmGoods", state.equals("wait4Receive")).put("cancleOrder", unpaid);
        info.remove("wareInfoList");
        info.remove("track");
        JSONArray wares = new JSONArray(order.getJSONArray("wareInfoList").toString());
        for (int i = 0; i < wares.length(); i++) {
            wares.getJSONObject(i).put("orderId", order.get("orderId"));
        }
        return new JSONObject().put("orderInfo", info).put("wareInfoList", wares);
    }

    private static String status(JSONObject order) throws Exception {
        switch (order.getString("state")) {
        case "wait4Pay":
            return "等待付款";
        case "wait4Receive":
            return "等待收货";
        case "done":
            return "完成";
        default:
            return "已取消";
        }
    }

    private static boolean move(JSONObject order, String from, String to, String trace) throws Exception {
        synchronized (PersonalApi.class) {
            if (!order.getString("state").equals(from)) {
                return false;
            }
            order.put("state", to);
        }
        trace(order, trace);
        return true;
    }

    private static void trace(JSONObject order, String content) throws Exception {
        order.getJSONArray("track").put(new JSONObject().put("time", now()).put("content", content));
    }

    /** Why the user may not comment (type 1, once) or discuss (type 2) the ware, or null. */
    private static String refusal(String pin, JSONObject body) throws Exception {
        for (JSONObject order : orders(pin)) {
            JSONArray wares = order.getJSONArray("wareInfoList");
            for (int i = 0; order.get("orderId").toString().equals(body.optString("orderId")) && i < wares.length(); i++) {
                if (wares.getJSONObject(i).get("wareId").toString().equals(body.optString("wareId"))) {
                    if (!"done".equals(order.getString("state"))) {
                        return "订单完成后才能点评或讨论";
                    }
                    return "1".equals(body.optString("type")) && state(pin).getJSONObject("comments").has(key(body)) ? "您已点评过该商品" : null;
                }
            }
        }
        return "您没有购买过该商品";
    }

    private static String key(JSONObject body) {
        return body.optString("orderId") + "/" + body.optString("wareId") + "/" + body.optString("type");
    }

    /** Keeps an uploaded JPEG and serves it at the URL it returns. */
    private static String upload(StubServer s, String base64) {
        byte[] image = Base64.getDecoder().decode(base64);
        String path = "/upload/" + NEXT_ID.incrementAndGet() + ".jpg";
        s.route("gw.mall.example", path, r -> image);
        return "http://gw.mall.example" + path;
    }

    private static JSONObject order(StubServer s, StubServer.Request r) throws Exception {
        for (JSONObject order : orders(AccountApi.pin(s, r))) {
            if (order.get("orderId").toString().equals(r.json().optString("orderId"))) {
                return order;
            }
        }
        return null;
    }

    private static List<JSONObject> orders(String pin) throws Exception {
        List<JSONObject> list = new ArrayList<JSONObject>();
        JSONArray orders = pin == null ? new JSONArray() : state(pin).getJSONArray("orders");
        for (int i = orders.length() - 1; i >= 0; i--) {
            list.add(orders.getJSONObject(i));
        }
        return list;
    }

    private static JSONArray messages(String pin) throws Exception {
        return pin == null ? new JSONArray() : state(pin).getJSONArray("messages");
    }

    private static JSONObject state(String pin) throws Exception {
        synchronized (USERS) {
            JSONObject state = USERS.get(pin);
            if (state == null) {
                state = new JSONObject().put("orders", new JSONArray()).put("comments", new JSONObject())
                        .put("messages", seed().getJSONArray("messages"));
                USERS.put(pin, state);
            }
            return state;
        }
    }

    /** The account's own coupons or gift cards of personal.json; none when signed out or without any. */
    private static JSONArray own(String list, String pin) throws Exception {
        JSONArray own = pin == null ? null : seed().getJSONObject(list).optJSONArray(pin);
        return own == null ? new JSONArray() : own;
    }

    private static JSONObject seed() throws Exception {
        return new JSONObject(StubServer.data("personal.json"));
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

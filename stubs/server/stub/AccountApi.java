/*
 * Stand-in for the mall API's account services (gw.mall.example/client.action), which are not rebuilt:
 * sign-in checked against the user list in stubs/data/account.json (plus the numbers registered by SMS,
 * kept in memory), the SMS password of quick registration, the signed-in user's info and avatar, push
 * device binding and message categories per user, the secure handshake keys and the module switches.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Sets up the account functions on a StubServer: register loads account.json, puts each listed
 * user into USERS with a generated avatar route per pin, then binds sign-in, SMS registration,
 * user info, device binding, message categories, key exchange and module config. Sign-in state is
 * held in the server session under "user" and read back by pin, so userInfo, bindUser and
 * setMsgCategory see a user only after login in that session. regMobileNum counts calls per
 * session and refuses from the sixth on. The RSA key pair is made once, on first use, and
 * sessionKey answers with a random key AES-encrypted under the decrypted client blocks.
 */
public final class AccountApi {

    static JSONObject data;
    /** Users by pin: the data file's, then the numbers registered by SMS. */
    public static final Map<String, JSONObject> USERS = new ConcurrentHashMap<String, JSONObject>();
    /** Push device token to the pin it is bound to ("" when unbound). */
    public static final Map<String, String> DEVICES = new ConcurrentHashMap<String, String>();
    /** Message categories switched off, per pin. */
    public static final Map<String, JSONObject> SUBSCRIPTIONS = new ConcurrentHashMap<String, JSONObject>();
    private static final Random RANDOM = new Random();
    private static KeyPair keys;

    public static void register(StubServer s) throws Exception {
        data = new JSONObject(StubServer.data("account.json"));
        for (int i = 0; i < data.getJSONArray("users").length(); i++) {
            add(s, new JSONObject(data.getJSONArray("users").getJSONObject(i).toString()));
        }
        s.function("login", r -> login(s, r));
        s.function("regMobileNum", r -> {
            String mobile = r.json().optString("mobileNum");
            int count = (Integer) s.session(r).merge("smsCount", 1, (a, b) -> (Integer) a + (Integer) b);
            if (count > 5) {
                return new JSONObject().put("message", "您的ip请求过于频繁，请稍后再试");
            }
            if (!mobile.matches("1\\d{10}")) {
                return new JSONObject().put("message", "请输入正确的手机号码");
            }
            String pwd = String.format("%06d", RANDOM.nextInt(1000000));
            JSONObject user = USERS.get(mobile);
            add(s, (user == null ? new JSONObject().put("pin", mobile).put("balance", "0").put("score", "0") : user).put("password", pwd));
            return new JSONObject().put("randomPwd", pwd).put("message", "验证密码已发送至" + mobile);
        });
        s.function("userInfo", r -> {
            JSONObject user = USERS.get(String.valueOf(pin(s, r)));
            if (user == null) {
                return new JSONObject().put("code", "3").put("message", "请先登录");
            }
            JSONObject sns = new JSONObject().put("petName", user.optString("petName", user.getString("pin")))
                    .put("imgUrl", "http://gw.mall.example/avatar/" + user.getString("pin") + ".png");
            return new JSONObject().put("code", "0").put("userInfoSns", sns).put("balance", user.getString("balance"))
                    .put("score", user.getString("score"));
        });
        s.function("regDevice", r -> {
            String token = "dt" + Integer.toHexString(r.json().optString("deviceId").hashCode());
            DEVICES.putIfAbsent(token, "");
            return new JSONObject().put("code", "0").put("deviceToken", token);
        });
        s.function("bindUser", r -> device(r, pin(s, r)));
        s.function("unBindUser", r -> device(r, ""));
        s.function("msgCategory", r -> new JSONObject().put("code", "0").put("scribeMsgs", categories(owner(s, r))));
        s.function("setMsgCategory", r -> {
            String pin = owner(s, r);
            if (pin == null) {
                return new JSONObject().put("code", "3").put("message", "请先登录");
            }
            JSONObject off = off(pin);
            if (r.json().optInt("isSubcribe") == 1) {
                off.remove(r.json().getString("typeId"));
            } else {
                off.put(r.json().getString("typeId"), true);
            }
            return new JSONObject().put("code", "0");
        });
        s.function("pubKey", r -> {
            byte[] der = keys().getPublic().getEncoded();
            for (int i = 0; i < der.length; i++) {
                der[i] = (byte) ~der[i];
            }
            return new JSONObject().put("pubKey", Base64.getEncoder().encodeToString(der));
        });
        s.function("sessionKey", r -> {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keys().getPrivate());
            StringBuilder random = new StringBuilder();
            for (String block : r.json().getJSONObject("loginInfo").getString("randomKey").split("\\|")) {
                random.append(new String(rsa.doFinal(Base64.getDecoder().decode(block)), StandardCharsets.UTF_8));
            }
            String sessionKey = Long.toHexString(RANDOM.nextLong());
            s.session(r).put("sessionKey", sessionKey);
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(random.toString().getBytes(StandardCharsets.UTF_8), "AES"));
            return new JSONObject().put("sessionKey",
                    Base64.getEncoder().encodeToString(aes.doFinal(sessionKey.getBytes(StandardCharsets.UTF_8))));
        });
        s.function("moduleConfig", r -> new JSONObject().put("code", "0").put("modules", data.getJSONObject("modules")));
    }

    /** With loginpwd: checks the password. Without: the remembered sign-in, still held by the session. */
    private static JSONObject login(StubServer s, StubServer.Request r) throws Exception {
        JSONObject body = r.json();
        String name = body.optString("loginname");
        JSONObject user = USERS.get(name);
        boolean ok = body.has("loginpwd") ? user != null && user.optString("password").equals(body.getString("loginpwd"))
                : user != null && name.equals(pin(s, r));
        if (!ok) {
            String text = body.has("loginpwd") ? "账户名与密码不匹配，请重新输入" : "登录已过期，请重新登录";
            return new JSONObject().put("code", "1").put("logInfo", new JSONArray().put(new JSONObject().put("failure", text)));
        }
        s.session(r).put("user", new JSONObject().put("pin", name));
        return new JSONObject().put("code", "0").put("oldpin", name)
                .put("logInfo", new JSONArray().put(new JSONObject().put("success", "登录成功")));
    }

    private static void add(StubServer s, JSONObject user) throws Exception {
        USERS.put(user.getString("pin"), user);
        byte[] png = ProductApi.png(user.getString("pin").hashCode());
        s.route("gw.mall.example", "/avatar/" + user.getString("pin") + ".png", r -> png);
    }

    /** The pin the session signed in with, or null. */
    static String pin(StubServer s, StubServer.Request r) {
        Object user = s.session(r).get("user");
        return user == null ? null : user instanceof JSONObject ? ((JSONObject) user).optString("pin") : user.toString();
    }

    /** The signed-in user, else the user the request's device is bound to. */
    private static String owner(StubServer s, StubServer.Request r) throws Exception {
        String bound = DEVICES.get(r.json().optString("deviceToken"));
        return pin(s, r) != null || bound == null || bound.isEmpty() ? pin(s, r) : bound;
    }

    private static JSONObject device(StubServer.Request r, String pin) throws Exception {
        String token = r.json().optString("deviceToken");
        if (!DEVICES.containsKey(token) || pin == null) {
            return new JSONObject().put("code", "1");
        }
        DEVICES.put(token, pin);
        return new JSONObject().put("code", "0");
    }

    private static JSONArray categories(String pin) throws Exception {
        JSONArray list = new JSONArray();
        JSONObject off = pin == null ? defaults() : off(pin);
        JSONArray all = data.getJSONArray("categories");
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = new JSONObject(all.getJSONObject(i).toString());
            list.put(c.put("isSubcribe", off.has(c.getString("TYPE_ID_KEY")) ? 0 : 1));
        }
        return list;
    }

    /** The categories the user switched off, first those of the data file. */
    private static synchronized JSONObject off(String pin) throws Exception {
        JSONObject off = SUBSCRIPTIONS.get(pin);
        if (off == null) {
            off = defaults();
            SUBSCRIPTIONS.put(pin, off);
        }
        return off;
    }

    private static JSONObject defaults() throws Exception {
        JSONObject off = new JSONObject();
        for (int i = 0; i < data.getJSONArray("unsubscribed").length(); i++) {
            off.put(data.getJSONArray("unsubscribed").getString(i), true);
        }
        return off;
    }

    private static synchronized KeyPair keys() throws Exception {
        if (keys == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keys = generator.generateKeyPair();
        }
        return keys;
    }
}

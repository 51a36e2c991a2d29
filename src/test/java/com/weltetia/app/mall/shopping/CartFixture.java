package com.weltetia.app.mall.shopping;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.weltetia.app.mall.utils.StatisticsReportUtil;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import stub.CartApi;

/**
 * Puts a cart on the stub server for this install's cart uuid (or a user), as earlier visits left it.
 */
final class CartFixture {

	static JSONObject line(String id, int num, String... ybs) throws Exception {
		JSONObject warranties = new JSONObject();
		for (String yb : ybs) {
			warranties.put(yb, num);
		}
		return new JSONObject().put("Id", id).put("num", num).put("checked", true).put("ybs", warranties);
	}

	/** A pack of cart.json with one of each of its wares. */
	static JSONObject pack(String id, String type, String... skus) throws Exception {
		JSONArray lines = new JSONArray();
		for (String sku : skus) {
			lines.put(line(sku, 1));
		}
		return new JSONObject().put("Id", id).put("sType", type).put("num", 1).put("checked", true).put("skus", lines).put("gifts", new JSONArray());
	}

	static JSONObject seed(String owner, JSONObject[] skus, JSONObject... packs) throws Exception {
		JSONObject cart = new JSONObject().put("skus", new JSONArray()).put("packs", new JSONArray());
		for (JSONObject sku : skus) {
			cart.getJSONArray("skus").put(sku);
		}
		for (JSONObject pack : packs) {
			cart.getJSONArray("packs").put(pack);
		}
		CartApi.CARTS.put(owner == null ? "uuid:" + StatisticsReportUtil.readCartUUID() : "pin:" + owner, cart);
		return cart;
	}

	/** The stub's cart of this install (guest) or of a user. */
	static JSONObject cart(String owner) {
		return CartApi.CARTS.get(owner == null ? "uuid:" + StatisticsReportUtil.readCartUUID() : "pin:" + owner);
	}

	/** Runs the main looper until the condition holds (30 s at most: replies are slow on a busy machine). */
	/**
	 * The next screen of the given class that the activity starts, skipping others (the mall home's banner may
	 * meanwhile start the crash screen, see the report), or null after 30 s.
	 */
	static android.content.Intent started(final android.app.Activity activity, final Class<?> screen) throws Exception {
		final android.content.Intent[] found = new android.content.Intent[1];
		until(() -> {
			for (android.content.Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null;) {
				if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
					found[0] = next;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	static boolean until(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 600; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	/**
	 * Signs in as the app does; a reply to an earlier request may reset the session cookie meanwhile, so this
	 * signs in again until the app's cookie names a session of this user.
	 */
	static void signIn(String pin) throws Exception {
		for (int i = 0; i < 5 && !signedIn(pin); i++) {
			com.weltetia.app.StubFixture.signIn(pin, "123456");
			Thread.sleep(300);
		}
	}

	private static boolean signedIn(String pin) throws Exception {
		org.apache.http.client.CookieStore store = org.robolectric.util.ReflectionHelpers.callStaticMethod(
				com.weltetia.app.mall.utils.HttpGroup.class, "getCookieStore");
		for (org.apache.http.cookie.Cookie cookie : store.getCookies()) {
			java.util.Map<String, Object> session = stub.StubServer.start().sessions.get(cookie.getValue());
			if (session != null && String.valueOf(session.get("user")).contains(pin)
					&& com.weltetia.app.mall.login.LoginUser.isLoggedIn()) {
				return true;
			}
		}
		return false;
	}
}

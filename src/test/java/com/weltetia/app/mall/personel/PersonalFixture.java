package com.weltetia.app.mall.personel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.HttpGroupUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import stub.PersonalApi;
import stub.StubServer;

/**
 * Signs the app's session in at the stub, places orders as checkout stores them, and waits for the
 * replies to reach the screen.
 */
final class PersonalFixture {

	static final String PIN = "zhangsan";

	static void signIn() throws Exception {
		signInAs(PIN, "123456");
	}

	static void signInAs(String pin, String password) throws Exception {
		StubServer.start();
		call("login", new JSONObject().put("loginname", pin).put("loginpwd", password));
	}

	/** Sends a request as the app does, in its session, and returns the reply. */
	static JSONObject call(String functionId, JSONObject body) throws Exception {
		final JSONObject[] reply = new JSONObject[1];
		final CountDownLatch done = new CountDownLatch(1);
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId(functionId);
		setting.setJsonParams(body);
		setting.setListener(new HttpGroup.OnEndListener() {
			public void onEnd(HttpGroup.HttpResponse response) {
				reply[0] = response.getJSONObject();
				done.countDown();
			}
		});
		HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
		done.await(10, TimeUnit.SECONDS);
		return reply[0];
	}

	/** An order of two wares (or one), paid by paymentType. */
	static String order(int paymentType, boolean twoWares) throws Exception {
		JSONArray wares = new JSONArray().put(new JSONObject().put("wareId", 1001).put("wname", "移动电源").put("jdPrice", "99.00").put("num", 2));
		if (twoWares) {
			wares.put(new JSONObject().put("wareId", 1002).put("wname", "数据线").put("jdPrice", "19.90").put("num", 1));
		}
		return PersonalApi.addOrder(PIN, new JSONObject().put("wareInfoList", wares).put("paymentType", paymentType)
				.put("customerName", "张三").put("mobile", "13800000000").put("address", "北京市朝阳区").put("invoiceType", "不开发票"))
				.getString("orderId");
	}

	/** Runs the main looper until the condition holds (10 s at most). */
	static boolean until(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}
}

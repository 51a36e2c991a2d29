package com.weltetia.app.mall.product;

import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.HttpGroupUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stub.StubServer;

/**
 * Signs the app in or out in one stub session: StubFixture's sign-out clears the cookies and
 * unbinds push, whose reply may then set a new, signed-out session after the login's.
 */
public final class ProductFixture {

	public static void signIn(String pin, String password) throws Exception {
		signOut();
		final CountDownLatch done = new CountDownLatch(1);
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("login");
		setting.putJsonParam("loginname", pin);
		setting.putJsonParam("loginpwd", password);
		setting.setListener((HttpGroup.OnEndListener) response -> done.countDown());
		HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
		done.await(10, TimeUnit.SECONDS);
		LoginUser.setUserState(1);
	}

	public static void signIn() throws Exception {
		signIn("zhangsan", "123456");
	}

	/** The app forgets the login; the stub session stays as it was. */
	public static void signOut() throws Exception {
		StubServer.start();
		LoginUser.setUserStateOff(false);
	}
}

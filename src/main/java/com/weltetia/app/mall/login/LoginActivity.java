/*
 * Drives sign-in in two ways. The static methods let other screens try an automatic login with the
 * remembered account, or open this screen for a result; the instance builds the form. The account
 * history is one preference string of names joined by newlines, read and written whole by
 * loadHistory and saveHistory. storePin moves a name to the front, and onCreate prefills the
 * account field with the first entry. doLogin sends the account and password as a "login" request
 * whose reply goes to LoginResponseListener. onLoginFinished returns RESULT_OK and closes, and
 * onResume calls it whenever a user is already logged in.
 */
package com.weltetia.app.mall.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 登录页：账户、密码、记住登录和登录过的账户列表；成功后以 RESULT_OK 返回
 */
public class LoginActivity extends MyActivity {

	/** 登录过的账户，以换行分隔保存 */
	private static final String HISTORY_KEY = "loginHistory";

	public static String loginTag = "LoginActivity";

	/**
	 * 登录完成（含自动登录失败后）的通知
	 */
	public interface LoginCallback {
		void onLoginCompleted();
	}

	/**
	 * Loaded once in onCreate; the history rows and the toggle read it, and each entry is cast to
	 * String when shown.
	 */
	List historyItems;
	EditText accountInput;
	private EditText passwordInput;
	Context context;
	View historyView;
	CheckBox rememberBox;
	boolean rememberChecked;
	AlertDialog dialog;
	String fromPage;

	/**
	 * 用记住的账户自动登录；没有记住时直接通知callback
	 */
	public static void init(MyActivity activity, LoginCallback callback, int moduleId) {
		// Auto-login needs both the remember flag and a non-empty pin; otherwise the callback runs
		// at once, if one was given.
		String pin = activity.getStringFromPreference("rememberedPin");
		if (LoginCookies.isRemember() && !TextUtils.isEmpty(pin)) {
			HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
			setting.setFunctionId("login");
			setting.putJsonParam("loginname", pin);
			setting.setEffect(0);
			setting.setListener(new LoginHttpListener(true, callback, activity));
			// The request goes to the async pool, so init returns before any reply and the
			// callback is left to the listener.
			activity.getHttpGroupaAsynPool().add(setting);
		} else if (callback != null) {
			callback.onLoginCompleted();
		}
	}

	/**
	 * 已登录时马上通知callback，否则先自动登录
	 */
	public static void registerLoginCallback(MyActivity activity, LoginCallback callback, int moduleId) {
		// Runs the callback on the caller's thread when already logged in; unlike init, a null
		// callback is dereferenced here.
		if (LoginUser.isLoggedIn()) {
			callback.onLoginCompleted();
		} else {
			init(activity, callback, moduleId);
		}
	}

	public static void startForResult(Activity activity, int requestCode, String fromPage) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("extra_from_page", fromPage);
		activity.startActivityForResult(intent, requestCode);
	}

	static void showLoginError(MyActivity activity, LoginCallback callback) {
		activity.post(new LoginErrorDialogRunnable(activity, callback));
	}

	/**
	 * 自动登录失败后的状态
	 */
	static void setFailureState(boolean loggedIn, boolean cleanCookies, boolean resetRemember) {
		// Example: setFailureState(false, true, true) logs the user out with cookies cleaned and
		// also drops the remember flag and pin; with loggedIn true, only the remember step can
		// run.
		if (!loggedIn) {
			LoginUser.setUserStateOff(cleanCookies);
		}
		if (resetRemember) {
			LoginCookies.resetRemember();
		}
	}

	/**
	 * 把账户放到登录过的账户列表最前面
	 */
	static void storePin(String pin) {
		// Example: history "b\na" with pin "a" becomes ["b"], then ["a","b"], saved as "a\nb";
		// remove drops the one stored copy first, so no name repeats.
		List<String> items = loadHistory();
		items.remove(pin);
		items.add(0, pin);
		saveHistory(items);
	}

	private static List<String> loadHistory() {
		String text = CommonUtil.getJdSharedPreferences().getString(HISTORY_KEY, "");
		// "".split("\n") gives one empty entry, so an empty string maps to an empty list; the
		// ArrayList copy makes the fixed-size Arrays.asList result editable for remove and add.
		return new ArrayList<String>(text.length() == 0 ? new ArrayList<String>() : Arrays.asList(text.split("\n")));
	}

	private static void saveHistory(List<String> items) {
		// commit writes synchronously; a name that contains a newline would come back as two
		// entries on the next load.
		CommonUtil.getJdSharedPreferences().edit().putString(HISTORY_KEY, TextUtils.join("\n", items)).commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		context = this;
		fromPage = getIntent().getStringExtra("extra_from_page");
		((StuanTitle) findViewById(R.id.login_title)).setOnTitleClickListener(new TitleBarListener(this));
		accountInput = (EditText) findViewById(R.id.login_input_name);
		passwordInput = (EditText) findViewById(R.id.login_input_password);
		rememberBox = (CheckBox) findViewById(R.id.remember_user);
		// The box is checked before its listener is attached, so restoring the stored state does
		// not fire RememberCheckListener.
		rememberChecked = LoginCookies.isRemember();
		rememberBox.setChecked(rememberChecked);
		rememberBox.setOnCheckedChangeListener(new RememberCheckListener(this));

		historyItems = loadHistory();
		historyView = findViewById(R.id.login_history_layout);
		ListView historyList = (ListView) findViewById(R.id.login_history_list);
		historyList.setAdapter(new HistoryAdapter.Rows(this));
		historyList.setOnItemClickListener(new HistoryItemClickListener(this));
		findViewById(R.id.login_history_button).setOnClickListener(new HistoryToggleClickListener(this));
		findViewById(R.id.login_content).setOnTouchListener(new LoginTouchListener(this));
		// The most recent account, the first history entry, is prefilled.
		if (!historyItems.isEmpty()) {
			accountInput.setText((String) historyItems.get(0));
		}

		findViewById(R.id.login_button).setOnClickListener(new LoginClickListener(this));
		findViewById(R.id.register_button).setOnClickListener(new RegisterClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 从快速注册回来时已经登录
		if (LoginUser.isLoggedIn()) {
			onLoginFinished();
		}
	}

	void hideHistory() {
		// Only a visible panel is animated out, so calling this while it is hidden does nothing.
		if (historyView.getVisibility() == View.VISIBLE) {
			toggleHistoryVisibility(AnimationUtils.loadAnimation(context, R.anim.view_out), false);
		}
	}

	/**
	 * @param animation 可为null，不做动画
	 */
	void toggleHistoryVisibility(Animation animation, boolean visible) {
		// Visibility is set with or without an animation, so the panel always ends in the
		// requested state.
		if (animation != null) {
			historyView.startAnimation(animation);
		}
		historyView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	void removeHistoryItem(String item) {
		List<String> items = loadHistory();
		items.remove(item);
		saveHistory(items);
	}

	void saveRememberedPin() {
		// Stores the trimmed account under the same key that init reads for auto-login.
		putStringToPreference("rememberedPin", accountInput.getText().toString().trim());
	}

	void doLogin() throws Exception {
		// The account is trimmed, but the password is sent exactly as typed.
		String account = accountInput.getText().toString().trim();
		String password = passwordInput.getText().toString();
		if (Log.D) {
			Log.d(loginTag, "doLogin -->> " + account);
		}
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("login");
		setting.putJsonParam("loginname", account);
		setting.putJsonParam("loginpwd", password);
		setting.setNotifyUser(true);
		setting.setListener(new LoginResponseListener(this));
		getHttpGroupaAsynPool().add(setting);
	}

	void onLoginFinished() {
		// setResult must come before finish so that the caller of startForResult receives
		// RESULT_OK.
		setResult(RESULT_OK);
		finish();
	}
}

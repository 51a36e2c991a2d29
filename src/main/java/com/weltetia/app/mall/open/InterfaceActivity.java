/*
 * Activity that fetches payment tokens, launches UnionPay payment and reports the result when it
 * resumes. requestPayToken sends genToken, and GenTokenCallback builds the payment url from the
 * reply. requestToken sends getToken, handled by TokenCallback. startUnionPay registers a
 * PayResultHandler and starts the UnionPay SplashActivity with the pay XML; each later onResume
 * calls every registered PayCallback. orderNo and orderMoney are static state: GenTokenCallback
 * sets them, and PayResultHandler reads and clears them.
 */
package com.weltetia.app.mall.open;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.external.intent.IntentParams;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.URLParamMap;
import com.weltetia.app.mall.utils.ui.CustomDialog;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.util.AnalyticsHelper;
import com.unionpay.upomp.bypay.activity.SplashActivity;
import com.unionpay.upomp.bypay.util.UPOMP;
import com.unionpay.upomp.bypay.util.Utils;

import java.util.ArrayList;

public class InterfaceActivity extends Activity {
	static String orderNo;
	static String orderMoney;
	/**
	 * Time of the last getToken request that was sent, used by the 3-second throttle in
	 * requestToken.
	 */
	private long lastRequestTime;
	/**
	 * Called on each onResume; a PayResultHandler removes itself on its first call.
	 */
	private ArrayList<PayCallback> callbacks = new ArrayList<PayCallback>();

	/**
	 * Static, so it needs no instance. The request is tied to the app's current activity, and its
	 * progress effect is turned off only for the ordermap action.
	 */
	public static void requestPayToken(String action, URLParamMap params, CommonUtil.BrowserUrlListener listener) {
		HttpGroup.HttpGroupSetting groupSetting = new HttpGroup.HttpGroupSetting();
		groupSetting.setType(1000);
		groupSetting.setMyActivity(MyApplication.getInstance().getCurrentMyActivity());
		HttpGroup httpGroup = new HttpGroup.HttpGroupaAsynPool(groupSetting);
		HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		boolean noProgress = "ordermap".equals(action);
		if (noProgress) {
			httpSetting.setEffect(0);
		}
		httpSetting.setNotifyUser(true);
		httpSetting.setFunctionId("genToken");
		httpSetting.setListener(new GenTokenCallback(action, params, listener));
		httpGroup.add(httpSetting);
	}

	/**
	 * Returns false and shows a notice when the API level is below 7; the dialog is shown through
	 * a task posted to the current activity rather than directly. If the SDK string cannot be
	 * parsed, sdk stays 7 and the check passes.
	 */
	final boolean checkSdkVersion() {
		int sdk = 7;
		try {
			sdk = Integer.parseInt(Build.VERSION.SDK);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		if (sdk < 7) {
			CustomDialog dialog = new MainOrderListDialog(this);
			dialog.setTitle(MyApplication.getInstance().getString(R.string.prompt));
			dialog.setMessage(MyApplication.getInstance().getString(R.string.system_version_too_low_7));
			dialog.setNeutralButton(MyApplication.getInstance().getString(R.string.ok));
			dialog.init(MyApplication.getInstance().getCurrentMyActivity());
			MyApplication.getInstance().getCurrentMyActivity().post(new ShowDialogTask(this, dialog));
			return false;
		}
		return true;
	}

	/**
	 * 设置回调接口
	 */
	public void addCallback(PayCallback payCallback) {
		if (callbacks != null) {
			callbacks.add(payCallback);
		}
	}

	public void requestToken(String tokenKey) {
		long current = System.currentTimeMillis();
		// A call within 3000 ms of the last sent request is dropped silently; for example, one
		// made 2.5 s later does nothing. The time is updated only when a request goes out.
		if (current - lastRequestTime < 3000) {
			return;
		}
		lastRequestTime = System.currentTimeMillis();
		HttpGroup.HttpGroupSetting groupSetting = new HttpGroup.HttpGroupSetting();
		groupSetting.setType(1000);
		groupSetting.setMyActivity(MyApplication.getInstance().getCurrentMyActivity());
		HttpGroup httpGroup = new HttpGroup.HttpGroupaAsynPool(groupSetting);
		HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		httpSetting.setNotifyUser(true);
		httpSetting.setFunctionId("getToken");
		httpSetting.setListener(new TokenCallback(this, tokenKey, httpGroup));
		httpGroup.add(httpSetting);
	}

	public void removeCallback(PayCallback payCallback) {
		if (callbacks != null) {
			callbacks.remove(payCallback);
		}
	}

	public void startUnionPay(String payXml) {
		if (Log.D) {
			Log.d("InterfaceActivity", "pay xml -->> " + payXml);
		}
		// The UnionPay library gets the package name and is initialised before its activity
		// starts.
		Utils.setPackageName(MyApplication.getInstance().getPackageName());
		UPOMP.init();

		Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), SplashActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("xml", payXml);
		intent.putExtras(bundle);
		// Registered before the launch, so the handler is in place when this activity resumes
		// after payment.
		addCallback(new PayResultHandler(this, payXml));
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (Log.D) {
			Log.d("Temp", "InterfaceActivity onCreate() -->> ");
		}
		super.onCreate(savedInstanceState);
		AnalyticsHelper.start(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		IntentParams extras = IntentParams.fromIntent(getIntent());
		// Only with a non-zero code does it read param_tokenKey from the extras and request that
		// token.
		if (extras.getCode() != 0) {
			Bundle data = extras.getExtras();
			String tokenKey = data.getString("param_tokenKey");
			requestToken(tokenKey);
		}
	}

	@Override
	protected void onPause() {
		AnalyticsHelper.pause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Loops over a copy because PayResultHandler removes itself from callbacks inside
		// onPayResult, which would otherwise shift the list during the loop.
		ArrayList<PayCallback> snapshot = new ArrayList<PayCallback>(callbacks);
		int size = snapshot.size();
		for (int i = 0; i < size; i++) {
			snapshot.get(i).onPayResult(this);
		}
		AnalyticsHelper.resume(this);

	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		super.onTouchEvent(event);
		finish();
		return true;
	}

	/**
	 * Called from onResume with this activity; each implementation decides whether to stay
	 * registered.
	 */
	public interface PayCallback {
		public void onPayResult(Activity activity);
	}
}

/*
 * Second register step: the user enters the password sent by SMS to the mobileNum extra and logs
 * in with it, or asks for a new one once the countdown allows. The login button runs
 * MobileInputField with this activity as its input listener, and resending goes through
 * RequestCodeClickListener. startCountdown drives CountdownTimerTask from a Timer, which onDestroy
 * cancels. The login callbacks hand their dialog and closing work to post.
 */
package com.weltetia.app.mall.register;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速注册第二步：输入短信收到的验证密码登录，可在倒计时结束后重新申请
 */
public class QuickRegisterLoginActivity extends MyActivity implements TextInputHelper.InputListener {

	TextView countdownText;
	int countdownSeconds;
	Button resendButton;
	AlertDialog dialog;
	AlertDialog alertDialog;
	String mobileNum;
	EditText inputEdit;
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quick_register_login_activity);
		mobileNum = getIntent().getStringExtra("mobileNum");
		((StuanTitle) findViewById(R.id.stuan_quick_register_login_title)).setOnTitleClickListener(new TitleBarListener(this));
		((TextView) findViewById(R.id.quick_register_login_mobile)).setText(mobileNum);
		inputEdit = (EditText) findViewById(R.id.quick_register_login_password);
		countdownText = (TextView) findViewById(R.id.quick_register_countdown_text);
		resendButton = (Button) findViewById(R.id.quick_register_resend_button);
		resendButton.setOnClickListener(new RequestCodeClickListener(this));
		findViewById(R.id.quick_register_login_button).setOnClickListener(new MobileInputField(this, this, this));
	}

	/**
	 * Whitespace-only input counts as empty; for example, "  " trims to length 0 and fails.
	 */
	boolean isValidInput(String input) {
		return input.trim().length() > 0;
	}

	/**
	 * 可在任意线程调用
	 */
	void showError(String message) {
		post(new SmsErrorDialogRunnable(this, message));
	}

	/**
	 * 60秒内不能重新申请
	 */
	void startCountdown() {
		// Cancelling the previous Timer first keeps two tasks from counting down the same field
		// when a countdown is restarted.
		if (timer != null) {
			timer.cancel();
		}
		countdownSeconds = 60;
		resendButton.setEnabled(false);
		countdownText.setVisibility(View.VISIBLE);
		timer = new Timer();
		// The first tick runs at once, and then one runs every 1000 ms.
		timer.schedule(new CountdownTimerTask(this), 0, 1000);
	}

	@Override
	public void onError(String message) {
		post(new LoginFailureDialog(this, message));
	}

	/**
	 * 手机号即为账户
	 */
	@Override
	public void onSuccess(String phone, String message) {
		// The account is saved as a JSON object whose pin is the phone number, and the login flag
		// is stored in preferences before the screen closes.
		try {
			JSONObject info = new JSONObject();
			info.put("pin", phone);
			EasyBuyState.paymentSelected = true;
			LoginUser.setUserState(EasyBuyState.startPage);
			LoginUser.setUserInfo(info);
			putBooleanToPreference("login", true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post(new Runnable() {
			@Override
			public void run() {
				// RESULT_OK tells the starting activity that the login succeeded.
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
}

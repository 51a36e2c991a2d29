/*
 * Click handler that logs in through the login function, sending getMobileNum as loginname and
 * getInputText as loginpwd, and then reports to an InputListener. Empty input is reported as an
 * error and no request is sent. The first object in the logInfo array decides the result: a
 * failure key means an error, and anything else means success.
 */
package com.weltetia.app.mall.register;

import android.view.View;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.MyActivity;

/**
 * 点击后用手机号和输入的短信密码登录（login）；成功时回调 onSuccess(手机号, 提示)
 */
public abstract class TextInputHelper implements View.OnClickListener, HttpGroup.OnCommonListener {

	public interface InputListener {
		void onError(String message);

		void onSuccess(String phone, String message);
	}

	private final InputListener listener;
	private final MyActivity activity;

	public TextInputHelper(InputListener listener, MyActivity activity) {
		this.listener = listener;
		this.activity = activity;
	}

	public abstract String getMobileNum();

	public abstract String getInputText();

	public boolean isValid() {
		return getInputText().length() > 0;
	}

	@Override
	public void onClick(View v) {
		if (!isValid()) {
			listener.onError("");
			return;
		}
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("login");
		setting.putJsonParam("loginname", getMobileNum());
		setting.putJsonParam("loginpwd", getInputText());
		setting.setNotifyUser(true);
		setting.setListener(this);
		activity.getHttpGroupaAsynPool().add(setting);
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		JSONArrayPoxy logInfo = response.getJSONObject().getJSONArrayOrNull("logInfo");
		JSONObjectProxy first = logInfo == null ? null : logInfo.getJSONObjectOrNull(0);
		// A missing logInfo array or first element counts as a failure with an empty message; for
		// example, a response of {} gives onError("").
		if (first == null || first.has("failure")) {
			String message = first == null ? null : first.getStringOrNull("failure");
			listener.onError(message == null ? "" : message);
		} else {
			// Unlike the error path, the success message is passed as read and may be null.
			listener.onSuccess(getMobileNum(), first.getStringOrNull("success"));
		}
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		listener.onError("");
	}

	@Override
	public void onReady(HttpGroup.HttpSettingParams params) {
	}
}

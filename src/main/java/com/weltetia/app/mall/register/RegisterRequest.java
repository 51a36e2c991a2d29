/*
 * Click handler that requests an SMS password for getMobileNum through the regMobileNum function
 * and reports the outcome to a RegisterListener. Subclasses supply the number and may override
 * isValid to block the request. A response counts as success only when it has a randomPwd key,
 * whatever its message says.
 */
package com.weltetia.app.mall.register;

import android.view.View;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.MyActivity;

/**
 * 点击后为 getMobileNum() 申请短信验证密码（regMobileNum）；回复里有 randomPwd 即成功
 */
public abstract class RegisterRequest implements View.OnClickListener, HttpGroup.OnCommonListener {

	public interface RegisterListener {
		void onSuccess(String message);

		void onError(String message);
	}

	private final RegisterListener listener;
	private final MyActivity activity;

	public RegisterRequest(RegisterListener listener, MyActivity activity) {
		this.listener = listener;
		this.activity = activity;
	}

	public abstract String getMobileNum();

	/**
	 * 发送前的检查，不通过时不发送
	 */
	public boolean isValid() {
		return true;
	}

	@Override
	public void onClick(View v) {
		// When isValid fails, nothing is sent and the listener is not called, so any feedback is
		// left to the subclass's isValid.
		if (!isValid()) {
			return;
		}
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("regMobileNum");
		setting.putJsonParam("mobileNum", getMobileNum());
		setting.setNotifyUser(true);
		setting.setListener(this);
		activity.getHttpGroupaAsynPool().add(setting);
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		JSONObjectProxy json = response.getJSONObject();
		String message = json.getStringOrNull("message");
		if (json.has("randomPwd")) {
			// A missing message is passed as an empty string, so the listener never gets null from
			// this method.
			listener.onSuccess(message == null ? "" : message);
		} else {
			listener.onError(message == null ? "" : message);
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

package com.weltetia.app.mall.login;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

/**
 * Reply to the login screen's request: "failure" in the first logInfo entry, or no entry, fails
 * with the server's text; otherwise the pin from "oldpin" is logged in.
 */
class LoginResponseListener implements HttpGroup.OnCommonListener {

	final LoginActivity activity;

	LoginResponseListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		JSONObjectProxy json = response.getJSONObject();
		JSONArrayPoxy logInfo = json.getJSONArrayOrNull("logInfo");
		JSONObjectProxy first = logInfo == null ? null : logInfo.getJSONObjectOrNull(0);
		if (Log.D) {
			Log.d(LoginActivity.loginTag, "login onEnd -->> " + json);
		}
		if (first == null || first.has("failure")) {
			String message = first == null ? null : first.getStringOrNull("failure");
			activity.post(new LoginFailedRunnable(activity, message == null ? "" : message));
		} else {
			activity.post(new LoginSuccessRunnable(activity, json.getStringOrNull("oldpin")));
		}
	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		activity.post(new LoginFailedRunnable(activity, ""));
	}

	@Override
	public void onReady(HttpGroup.HttpSettingParams params) {
	}
}

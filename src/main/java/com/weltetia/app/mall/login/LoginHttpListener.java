/*
 * Interprets the server reply to a login request. An empty logInfo array, or a first entry with a
 * key containing failure, shows the login error dialog. Otherwise the top-level oldpin value
 * becomes the signed-in pin, the user state and push binding are updated, and the login preference
 * is set. The LoginCallback is notified only when rememberLogin is true, both on success and on
 * network error.
 */
package com.weltetia.app.mall.login;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;

import org.json.JSONObject;

class LoginHttpListener implements HttpGroup.OnCommonListener {

	private final boolean rememberLogin;
	private final LoginActivity.LoginCallback callback;
	private final MyActivity activity;

	LoginHttpListener(boolean rememberLogin, LoginActivity.LoginCallback callback, MyActivity activity) {
		this.rememberLogin = rememberLogin;
		this.callback = callback;
		this.activity = activity;
	}

        /**
         * Any exception while reading the reply, such as a missing logInfo or oldpin, is caught
         * and only logged when Log.D is set, so no dialog or callback follows it.
         */
        @Override
        public void onEnd(HttpGroup.HttpResponse response) {
            if (Log.D) {
                Log.d("LoginActivity", "return back after click login...");
            }
            try {
                JSONArrayPoxy jsonArray = response.getJSONObject().getJSONArray("logInfo");
                if (Log.D) {
                    Log.d("LoginActivity", "jsonArray.length -->>" + String.valueOf(jsonArray.length()));
                }
                if (jsonArray.length() < 1) {
                    LoginActivity.showLoginError(activity, callback);
                } else {
                    // The key names of the first entry are joined into one string and searched.
                    // Any key containing the substring, for example failureReason, counts as
                    // failure, and the entry's values are not read.
                    if (jsonArray.getJSONObject(0).names().toString().contains("failure")) {
                        LoginActivity.setFailureState(false, true, true);
                        LoginActivity.showLoginError(activity, callback);
                    } else {
                        String jsonPin = response.getJSONObject().get("oldpin").toString();
                        if (Log.D) {
                            Log.d("LoginActivity", "jsonPin -->>" + jsonPin);
                        }

                        EasyBuyState.paymentSelected = true;
                        // setUserState with startPage also starts push binding in LoginUser.
                        LoginUser.setUserState(EasyBuyState.startPage);
                        JSONObject obj = new JSONObject();
                        obj.put("pin", jsonPin);
                        LoginUser.setUserInfo(obj);
                        if (Log.D) {
                            Log.d("LoginActivity", "ok LoginCompletedNotify() -->> ");
                        }
                        // On success the callback fires only when rememberLogin is set, but the
                        // preference below is written either way.
                        if (rememberLogin && callback != null) {
                            callback.onLoginCompleted();
                        }

                        activity.putBooleanToPreference("login", true);
                    }
                }
            } catch (Exception e) {
                if (Log.D) {
                    Log.d("LoginActivity", "error message:" + e.getMessage());
                }
            }
        }

        @Override
        public void onError(HttpGroup.HttpError e) {
            if (Log.D) {
                Log.d("Temp", "net error LoginCompletedNotify() -->> ");
            }
            if (rememberLogin) {
                if (callback != null) {
                    callback.onLoginCompleted();
                }
            }
        }

        @Override
        public void onReady(HttpGroup.HttpSettingParams httpSetting) {
            // do nothing
        }
}

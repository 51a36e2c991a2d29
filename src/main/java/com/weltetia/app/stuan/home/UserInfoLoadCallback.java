/*
 * Turns the user info response into the Mine fragment's state. It stores the user object in
 * userInfoProxy, copies the balance and score into userInfo, and then calls refreshUserInfo. The
 * ready and error callbacks do nothing, so a failed request leaves the previous data on screen.
 */
package com.weltetia.app.stuan.home;

import android.text.TextUtils;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

class UserInfoLoadCallback implements HttpGroup.OnCommonListener {
	final StMineFragment fragment;

	UserInfoLoadCallback(StMineFragment fragment) {
		this.fragment = fragment;
	}

	//When called, it indicates that the http connection is ready to send request.
	@Override
	public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
		//empty
	}

	//When called, it indicates that the http connection's data is finish to load successfully.
	@Override
	public void onEnd(HttpGroup.HttpResponse httpResponse) {
		try {
			// When the response wraps the user in a non-empty userInfoSns object, the balance and
			// score are still read from the top level of the response.
			fragment.userInfoProxy = httpResponse.getJSONObject().getJSONObjectOrNull("userInfoSns");
			Log.d(StMineFragment.TAG, "loadUserInfo -- > userInfoSns is : " + fragment.userInfoProxy);

			if (fragment.userInfoProxy != null && fragment.userInfoProxy.length() > 0) {
				// get throws if balance or score is missing here; the catch below then skips
				// refreshUserInfo.
				fragment.userInfo.put("left_balance", httpResponse.getJSONObject().get("balance").toString());// 余额
				fragment.userInfo.put("score", httpResponse.getJSONObject().get("score").toString());
				Log.d(StMineFragment.TAG, " loadUserInfo --> if jsonUserInfo :"
						+ fragment.userInfo.toString());
			} else {
				//没有userInfoSns时，响应本身就是用户信息
				fragment.userInfoProxy = httpResponse.getJSONObject();
				String balance = fragment.userInfoProxy.getStringOrNull("balance");
				String score = fragment.userInfoProxy.getStringOrNull("score");
				// Empty or null values fall back to defaults. For example, a response without
				// balance or score stores left_balance "0.0" and score "0".
				fragment.userInfo.put("left_balance", TextUtils.isEmpty(balance) ? "0.0" : balance);// 余额
				fragment.userInfo.put("score", TextUtils.isEmpty(score) ? "0" : score);

				if (Log.D) {
					Log.d(StMineFragment.TAG, " loadUserInfo -->else jsonUserInfo : " + fragment.userInfo.toString());
				}
			}
			// 数据准备好后统一刷新UI
			fragment.refreshUserInfo();
		} catch (Exception e) {
			// Any exception is only logged, and only when Log.D is set; refreshUserInfo is not
			// called in that case.
			if (Log.D) {
				Log.d("Personel", "error message:" + e.getMessage());
			}
		}

		if (Log.D) {
			Log.d("Personel", "end to get user information");
		}
	}

	@Override
	public void onError(HttpGroup.HttpError httpError) {
	}
}

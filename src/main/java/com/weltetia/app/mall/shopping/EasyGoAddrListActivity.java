/*
 * Lists the user's easy-buy settings from the server and sends set-default and delete requests for
 * them. Every request goes through request, which gives its callback the function id as a tag, and
 * the response comes back to handleResponse. A list response is stored in the static addressList,
 * which the adapter and item menu read by row position, and then the empty view or the list
 * initializer is posted. Any other response shows its message and then fetches the list again, so
 * the screen redraws from server data after each change.
 */
package com.weltetia.app.mall.shopping;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;

import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

/**
 * 轻松购设置列表：点一项修改，长按修改、删除、设为默认，单选框为默认项；新建最多20个，需登录
 */
public class EasyGoAddrListActivity extends MyActivity {

	/**
	 * Static so the adapter and the long-press menu can read rows by position. It is replaced on
	 * each list response.
	 */
	static JSONArrayPoxy addressList;
	final String logTag = "EasyGoAddrListActivity";
	Button addButton;
	int screenWidth, screenHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.easy_go_addr_list);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	/**
	 * 每次回到本页（如保存设置后）重新取列表；未登录时显示去登录
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (LoginUser.isLoggedIn()) {
			request(this, "easyBuyList", null);
		} else {
			post(new EmptyEasyAddrRunnable(this));
		}
	}

	private static void request(EasyGoAddrListActivity act, String functionId, String id) {
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId(functionId);
		if (id != null) {
			// The list request passes null and so sends no Id. Set-default and delete send the
			// address id as a string.
			setting.putJsonParam("Id", id);
		}
		setting.setNotifyUser(true);
		setting.setListener(new EasyGoAddrCallback(act, functionId));
		act.getHttpGroupaAsynPool().add(setting);
	}

	/**
	 * 设为默认轻松购设置
	 */
	static void selectAddress(EasyGoAddrListActivity act, String id) {
		request(act, "easyBuySetDefault", id);
	}

	void deleteAddress(int id) {
		request(this, "easyBuyDelete", String.valueOf(id));
	}

	void handleResponse(HttpGroup.HttpResponse response, String tag) {
		if ("easyBuyList".equals(tag)) {
			addressList = response.getJSONObject().getJSONArrayOrNull("easyBuyList");
			// A missing or empty array shows the empty state instead of an empty list.
			post(addressList == null || addressList.length() == 0 ? new EmptyEasyAddrRunnable(this) : new EasyGoAddrListInitializer(this));
		} else {
			String message = response.getJSONObject().getStringOrNull("message");
			// A missing message becomes empty toast text. The list is then reloaded so the default
			// mark and deleted rows match the server.
			post(new ToastRunnable(this, message == null ? "" : message));
			request(this, "easyBuyList", null);
		}
	}
}

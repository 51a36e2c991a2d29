/*
 * Shows the logged-in user's address book and tracks which entry is the order's receiver. onCreate
 * seeds selectedAddress from LastOrderInfo, then loadAddressList requests "addressList" with a
 * listener that fills the list given to the adapter. selectAddress writes the picked entry back to
 * LastOrderInfo. Modify opens the edit screen with request code 1, and result 1 reloads the list.
 * Delete goes through request with the entry's Id.
 */
package com.weltetia.app.mall.shopping;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.weltetia.app.mall.entity.LastOrderInfo;
import com.weltetia.app.mall.entity.UserAddress;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址簿：点一项选为本单的收货人（结果码 1），长按或点修改图标可修改、删除，标题右侧新建
 */
public class EditOrderAddressListActivity extends MyActivity {

	AddressListAdapter adapter;
	/**
	 * The adapter is built on this list object.
	 */
	ArrayList<UserAddress> addressList = new ArrayList<UserAddress>();
	ListView addressListView;
	View emptyView;
	UserAddress selectedAddress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_order_address_list);
		((StuanTitle) findViewById(R.id.address_list_title)).setOnTitleClickListener(new AddressListTitleListener(this));
		addressListView = (ListView) findViewById(R.id.address_list);
		emptyView = findViewById(R.id.address_list_empty);
		JSONObject current = LastOrderInfo.userInfo.getUserAddr();
		// A guest-entered address has no Id, so it is not treated as a selection here.
		if (current != null && current.has("Id")) {
			selectedAddress = new UserAddress(new com.weltetia.app.mall.utils.JSONObjectProxy(current));
		}
		adapter = new AddressListAdapter(this, this, addressList, R.layout.modify_order_address_list_item,
				new String[] { "name", "mobile", "where" }, new int[] { R.id.textview_modify_order_address_list_item_name,
						R.id.textview_modify_order_address_list_item_mobile, R.id.textview_modify_order_address_list_item_where });
		addressListView.setAdapter(adapter);
		loadAddressList();
	}

	void loadAddressList() {
		request("addressList", null, new AddressListResponseListener(this));
	}

	private void request(String functionId, UserAddress address, HttpGroup.HttpTaskListener listener) {
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId(functionId);
		if (address != null) {
			// Only delete passes an address; the list request sends no Id.
			setting.putJsonParam("Id", address.getId());
		}
		setting.setNotifyUser(true);
		setting.setListener(listener);
		getHttpGroupaAsynPool().add(setting);
	}

	void refreshList() {
		post(new AddressListRefreshTask(this));
	}

	/**
	 * 服务器标出要补全的地址（如缺少乡镇）不能直接选，提示去修改
	 */
	boolean canSelectAddress(UserAddress address) {
		// A null or empty message means the entry can be picked directly. Otherwise a prompt with
		// a modify button is shown and false is returned.
		if (TextUtils.isEmpty(address.getMessage())) {
			return true;
		}
		new AlertDialog.Builder(this).setTitle(R.string.prompt).setMessage(address.getMessage())
				.setPositiveButton(R.string.easy_buy_modify, new AddressDeleteDialogListener(this, address)).show();
		return false;
	}

	void selectAddress(UserAddress address) {
		selectedAddress = address;
		try {
			// The order keeps only Id, Name, Mobile and Where; region ids are not copied.
			LastOrderInfo.userInfo.setUserAddr(new JSONObject().put("Id", address.getId()).put("Name", address.getName())
					.put("Mobile", address.getMobile()).put("Where", address.getWhere()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	void showAddressActionDialog(UserAddress address) {
		// Modify is item 0 and delete is item 1.
		new AlertDialog.Builder(this).setItems(new String[] { getString(R.string.easy_buy_modify),
				getString(R.string.easy_buy_delete) }, new AddressActionDialogListener(this, address)).show();
	}

	void modifyAddress(UserAddress address) {
		Intent intent = new Intent(this, EditOrderAddressActivity.class);
		intent.putExtra("PageType", 3);
		intent.putExtra("UserAddress", address);
		// Request code 1 is checked in onActivityResult. If no activity resolves, the exception is
		// logged and nothing opens.
		startActivityForResultNoException(intent, 1);
	}

	void deleteAddress(UserAddress address) {
		request("deleteAddress", address, new AddressDeleteResponseListener(this));
	}

	void startActivityForResultNoException(Intent intent, int requestCode) {
		try {
			startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The edit screen returns 1 only after a save, so cancelling leaves the list unchanged.
		if (requestCode == 1 && resultCode == 1) {
			loadAddressList();
		}
	}
}

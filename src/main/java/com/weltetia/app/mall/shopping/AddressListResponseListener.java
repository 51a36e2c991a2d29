/*
 * Fills the activity's address list from the server reply. It reads the "addressList" array,
 * clears the shared list, appends what UserAddress.parseList returns and asks the activity to
 * refresh its view. A null response changes nothing, and onReady and onError are empty, so a
 * failed request leaves the old list in place.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.entity.UserAddress;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

/**
 * 获取收货地址列表的请求监听器
 */
class AddressListResponseListener implements HttpGroup.OnCommonListener {
    final EditOrderAddressListActivity activity;
    AddressListResponseListener(EditOrderAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse response) {
        if (response != null) {
            JSONObjectProxy json = response.getJSONObject();
            JSONArrayPoxy rs = json.getJSONArrayOrNull("addressList");
            // 如果地址列表不为空，则先全部清空
            if (activity.addressList != null) {
                // 清空本地的收货地址集合
                activity.addressList.clear();
            }
            // 把解析出来的收货地址列表更新到活动保存的列表中
            activity.addressList.addAll(UserAddress.parseList(rs));
            if (Log.D) {
                Log.d("EditOrderAddressListActivity", " -->> listData size:" + activity.addressList.size());
            }
            // Called only after the list is replaced, so the view is redrawn with the new rows.
            activity.refreshList();
        }
    }

    @Override
    public void onError(HttpGroup.HttpError httpError) {
    }
}

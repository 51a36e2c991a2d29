/*
 * Reads the server reply to an address delete request. It finds the "addressList" object and its
 * "Flag" boolean, then posts a success or failure toast through DeleteToastTask with
 * activity.post. On success it also reloads the address list. A null response, or a reply without
 * "addressList", gives no toast and no reload; onReady and onError do nothing.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.stmall.R;

/**
 * 删除收货地址的请求监听器
 */
class AddressDeleteResponseListener implements HttpGroup.OnCommonListener {
    final EditOrderAddressListActivity activity;
    AddressDeleteResponseListener(EditOrderAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse response) {
        if (response != null) {
            JSONObjectProxy json = response.getJSONObject();
            JSONObjectProxy rs = json.getJSONObjectOrNull("addressList");

            if (rs != null) {
                Boolean flag = rs.getBooleanOrNull("Flag");
                String msg = null;
                // A missing Flag (null) counts as failure, so the failure text is shown and no
                // reload follows.
                if (flag != null && flag) {
                    msg = activity.getResources().getString(
                            R.string.edit_order_address_message_delete_succeed);
                } else {
                    msg = activity.getResources().getString(
                            R.string.edit_order_address_message_delete_failed);
                }
                activity.post(new DeleteToastTask(this, msg));

                // 刷新地址列表
                if (flag != null && flag) {
                    activity.loadAddressList();
                }
            }
        }
    }

    @Override
    public void onError(HttpGroup.HttpError httpError) {
    }
}

/*
 * Handles the order-detail response. onEnd copies orderInfo and wareInfoList from the JSON onto
 * the activity. It then either posts an alert that ends the screen, or clears the order views,
 * stores the order's flags and status, and posts the steps that set the action button and the
 * title bar's right item. onError, onProgress and onStart do nothing, so a failed request leaves
 * the screen unchanged.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

class OrderInfoListener implements HttpGroup.OnAllListener {
    OrderInfoListener(MyOrderDetailActivity activity){
        this.activity = activity;
    }
    final MyOrderDetailActivity activity;
    
    /*
     * (non-Javadoc)
     * 
     * @see HttpGroup.OnAllListener#onEnd(HttpGroup.HttpResponse)
     */
    public void onEnd(HttpGroup.HttpResponse response) {
        JSONObjectProxy JSONObjectProxy = response.getJSONObject();
        if (Log.D) {
            Log.d("Temp", "getOrderInfo jsonObject -->> " + JSONObjectProxy);
        }
        try {
            // A parse failure here is only printed, and any field not yet reached keeps the value
            // it held before.
            activity.orderInfo = JSONObjectProxy.getJSONObjectOrNull("orderInfo");
            activity.wareInfoList = JSONObjectProxy.getJSONArrayOrNull("wareInfoList");
            if (Log.D) {
                Log.d("Temp", "getOrderInfo wareInfoList -->> " + String.valueOf(activity.wareInfoList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The ware list is checked first. An order with no wares gets the order-not-exist
            // alert whatever its info; an order with wares but empty info gets the no-order alert.
            // The OK button of either alert finishes the activity.
            if (activity.wareInfoList == null || activity.wareInfoList.length() < 1) {
                AlertDialog.Builder resultDialog = new AlertDialog.Builder(activity);
                resultDialog.setTitle(R.string.order_not_exist);
                resultDialog.setMessage(R.string.order_not_exist_message);
                activity.post(new OrderNotExistRunnable(this, resultDialog));
                return;
            } else if (activity.orderInfo == null || activity.orderInfo.length() == 0) {
                AlertDialog.Builder orderIsNull = new AlertDialog.Builder(activity);
                orderIsNull.setTitle(R.string.check_order);
                orderIsNull.setIcon(android.R.drawable.ic_delete);
                orderIsNull.setMessage(R.string.pg_show_message_no_order);
                orderIsNull.setPositiveButton(R.string.alert_comment_discuss_ok, new NoOrderDismissListener(this));
                activity.post(new NoOrderDialogRunnable(this, orderIsNull));
                return;
            }
            // Old views are cleared only after both checks pass, so a load that ends in an alert
            // keeps the previous content behind it.
            activity. clearOrderViews();
            // Each flag is a Boolean that may be null. The checks below test for null before
            // unboxing, so null counts as false.
            activity.confirmOrder = activity.orderInfo.getBooleanOrNull("confirmOrder");
            activity.confirmGoods = activity.orderInfo.getBooleanOrNull("confirmGoods");
            activity.cancelOrder = activity.orderInfo. getBooleanOrNull("cancleOrder");
            activity.orderStatus = activity.orderInfo.getStringOrNull("orderStatus");
            activity.setOnlinePayOrder(activity.orderInfo.getBooleanOrNull("onlinePay"));

            // Exactly one button step is posted, in priority order: online pay, then confirm
            // order, then confirm goods, otherwise hide. For example, onlinePay and confirmOrder
            // both true give the online-pay label, and that label is what PayButtonClickListener
            // later dispatches on.
            if (activity.isOnlinePayOrder()) {
                activity.post(new OnlinePayRunnable(this));
            } else if (activity.confirmOrder != null && activity.confirmOrder) {
                activity.post(new ConfirmPayRunnable(this));
            } else if (activity.confirmGoods != null && activity.confirmGoods) {
                activity.post(new ReceiveGoodsRunnable(this));
            } else {
                activity.post(new HideButtonRunnable(this));
            }
            // The right title-bar item is only shown here, never hidden, so a false or null cancel
            // flag leaves it as it was.
            if (activity.cancelOrder != null && activity.cancelOrder) {
                activity.post(new ShowRightRunnable(this));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Log.D) {
            Log.d("Order information", "End to get Order information...");
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see HttpGroup.OnAllListener#onError(HttpGroup.HttpError)
     */
    public void onError(HttpGroup.HttpError error) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see HttpGroup.OnAllListener#onProgress(int, int)
     */
    public void onProgress(int total, int loaded) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see HttpGroup.OnAllListener#onStart()
     */
    public void onStart() {
    }

}

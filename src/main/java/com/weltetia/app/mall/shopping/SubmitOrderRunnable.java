/*
 * Processes the response to an order submission. It first turns LastOrderInfo.paymentInfo.payType
 * into a display name, then reads submitOrder.OrderId. A non-empty id other than "0" counts as
 * success: the order details go into a bundle for CompleteOrderActivity, the shared LastOrderInfo
 * entries are reset, and the submit finishes. Otherwise the server Message is shown, either in a
 * dialog leading to handleIdTown or as a plain prompt. A JSONException also ends the submit.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.InvoiceInfo;
import com.weltetia.app.mall.entity.LastOrderInfo;
import com.weltetia.app.mall.entity.PaymentInfo;
import com.weltetia.app.mall.entity.UserInfo;
import com.weltetia.app.mall.entity.YouHuiQuan;
import com.weltetia.app.mall.utils.DialogUtils;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该线程用于接收提交订单返回的OrderID
 */
class SubmitOrderRunnable implements Runnable {
    final FillOrderActivity activity;

    private final JSONObjectProxy proxy;

    SubmitOrderRunnable(FillOrderActivity activity, JSONObjectProxy proxy) {
        this.activity = activity;
        this.proxy = proxy;
    }

    @Override
    public void run() {
        try {
            // payType 1 maps to cash on delivery, 2 to post-office remittance, 3 to store pickup
            // and 4 to online payment; any other value, including 0, maps to company transfer.
            if (LastOrderInfo.paymentInfo.payType == 1) {
                activity.orderWay = "货到付款";
            } else if (LastOrderInfo.paymentInfo.payType == 2) {
                activity.orderWay = "邮局汇款";
            } else if (LastOrderInfo.paymentInfo.payType == 3) {
                activity.orderWay = "商城自提";
            } else if (LastOrderInfo.paymentInfo.payType == 4) {
                activity.orderWay = "在线支付";
            } else {
                activity.orderWay = "公司转账";
            }

            JSONObjectProxy SubmitOrder = proxy.getJSONObject("submitOrder");
            activity.orderId = SubmitOrder.getStringOrNull("OrderId");
            // Both an empty id and the literal "0" count as failure and fall through to the
            // message handling.
            if (!TextUtils.isEmpty(activity.orderId) && !"0".equals(activity.orderId)) {
                Boolean onlinePay = proxy.getBooleanOrNull("onlinePay");
                // In easy-buy paying mode, the new order id goes into a fresh
                // EasyBuyState.couponJson, and onOrderSubmitted is not called.
                if (EasyBuyState.isPaying) {
                    EasyBuyState.couponJson = new JSONObject();
                    EasyBuyState.couponJson.put("orderId",
                            SubmitOrder.getStringOrNull("OrderId"));
                } else {
                    activity.onOrderSubmitted();
                }
                String price = SubmitOrder.getStringOrNull("Price");
                if (Log.D) {
                    Log.d(activity.tag, " orderPrice +-->> " + price);
                }
                // The server Price replaces the amount recorded from the price rows only when it
                // is non-empty; otherwise the existing orderPrice is kept.
                if (!TextUtils.isEmpty(price)) {
                    activity.orderPrice = price;
                }
                Intent gotoCompleteOrder = new Intent(activity,
                        CompleteOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("order_no", activity.orderId);
                bundle.putString("order_money", activity.orderPrice);
                bundle.putString("order_way", activity.orderWay);
                bundle.putBoolean("is_Easy_Buy", activity.isEasyBuy);
                bundle.putBoolean("is_stuan", activity.isStuan);
                // Unregistered buyers also get isNoRegisterOrder, which is false in this branch,
                // and the trimmed mobile number.
                if (!activity.isRegistered) {
                    bundle.putBoolean("isNoRegisterOrder", activity.isRegistered);
                    bundle.putString("MobileNumber", activity.mobileNumberEdit.getText()
                            .toString().trim());
                }
                // allowOnlinePay is added only when the response has onlinePay, so the receiver
                // finds the key missing rather than false.
                if (onlinePay != null) {
                    bundle.putBoolean("allowOnlinePay", onlinePay);
                }

                // coMsg presence is tested on the serialized text, and the literal string null
                // counts as absent, in which case a single space is sent.
                if (proxy != null && proxy.toString().contains("coMsg")
                        && !"null".equals(proxy.getString("coMsg"))) {
                    bundle.putString("order_msg", proxy.getString("coMsg"));
                } else {
                    bundle.putString("order_msg", " ");
                }
                gotoCompleteOrder.putExtras(bundle);

                // 提交完订单，清空所有订单信息
                LastOrderInfo.userInfo = new UserInfo();
                // The reset comes after orderWay was derived from the old paymentInfo and after
                // the bundle was filled.
                LastOrderInfo.paymentInfo = new PaymentInfo();
                LastOrderInfo.invoiceInfo = new InvoiceInfo();
                LastOrderInfo.youHuiQuan = new YouHuiQuan();
                activity.startActivity(gotoCompleteOrder);
                activity.finishSubmit();
            } else {
                JSONObjectProxy fillOrder = proxy.getJSONObjectOrNull("submitOrder");
                if (fillOrder != null) {
                    String Message = fillOrder.getStringOrNull("Message");
                    // 截取提交订单时返回的Message信息
                    if (!TextUtils.isEmpty(Message)) {
                        String str = "别灰心，请返回购物车删除商品";
                        if (Message.contains(str)) {
                            // The message is cut just after the first full-width exclamation mark;
                            // if there is none, indexOf gives -1 and the result is an empty
                            // string.
                            Message = Message.substring(0,
                                    Message.indexOf("！") + 1);
                        }
                    }
                    Boolean isIdTown = fillOrder.getBooleanOrNull("isIdTown");
                    // When isIdTown is true, a dialog whose button calls handleIdTown is shown,
                    // and the fill_order_no_idtown_dialog text replaces a null or "null" message.
                    if (isIdTown != null && isIdTown) {
                        DialogUtils
                                .showDailog(
                                        activity,
                                        (Message == null || "null".equals(Message) ? activity
                                                .getString(R.string.fill_order_no_idtown_dialog)
                                                : Message), new SubmitOrderDialogListener(this));
                    } else {
                        // Otherwise a plain prompt is shown, using a generic
                        // order-submission-failed text when the message is null or "null".
                        EasyBuyState.showPrompt((Message == null
                                || "null".equals(Message) ? "订单提交失败，请重试。"
                                : Message), activity);
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON error still ends the submit through finishSubmit, and its message is logged
            // only when Log.D is set.
            activity.finishSubmit();
            if (Log.D) {
                Log.d(activity.tag, e.getMessage());
            }
        }
    }
}

/*
 * Fills the order detail screen from activity.orderInfo. It makes the content layout visible,
 * writes the money section, then fills the customer, payment type, delivery and invoice sections.
 * Those four sections reuse one row layout with the same view ids, so each view is looked up
 * inside its own section. A null orderInfo changes nothing. Any exception stops the fill partway
 * and is only printed, so sections filled before it stay as they are.
 */
package com.weltetia.app.mall.personel;

import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.stmall.R;

class OrderInfoFillRunnable implements Runnable {
    OrderInfoFillRunnable(MyOrderDetailActivity activity){
        this.activity= activity;
    }
    final MyOrderDetailActivity activity;
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        JSONObjectProxy jsonOrderInfo = activity.orderInfo;
        try {
            if (jsonOrderInfo != null) {
                activity. contentLayout.setVisibility(View.VISIBLE);
                // The gray and black spans are stored on the activity, not applied here, and are
                // rebuilt on every run.
                activity.grayColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.font_gray));
                activity.blackColorSpan = new ForegroundColorSpan(activity.getResources().getColor(android.R.color.black));

                // Every field is read with getStringOrNull. A missing value passed through
                // getString's formatting or through string concatenation shows as the text "null".
                String total = activity.orderInfo.getStringOrNull("shouldPay");
                String actuallyTotal = activity.orderInfo.getStringOrNull("trueTotalFee");
                String balance = activity.orderInfo.getStringOrNull("balance");
                String commodityMoney = activity.orderInfo.getStringOrNull("price");
                String couponMoney = activity.orderInfo.getStringOrNull("discount");
                String transportationMoney = activity.orderInfo.getStringOrNull("totalFee");
                String receiver = activity.orderInfo.getStringOrNull("customerName");
                String phone = activity.orderInfo.getStringOrNull("mobile");
                // The phone is trimmed only when it is present and non-empty, so a null phone
                // stays null.
                if (phone != null && !"".equals(phone)) {
                    phone = phone.trim();
                }
                String address = activity.orderInfo.getStringOrNull("address");
                // The section labels for payment, delivery and invoice come from string resources;
                // only the values beside them come from the order JSON.
                String type = activity.getString(R.string.content_paytype_selectpayment);

                String paytype = activity.orderInfo.getStringOrNull("paymentType");
                String providerAddress = activity.orderInfo.getStringOrNull("pickSiteAddress");

                String paying = activity.getString(R.string.content_persong_type);
                String payingCompany = activity.orderInfo.getStringOrNull("carrier");

                String date = activity.orderInfo.getStringOrNull("sendTime");
                String payingTime = activity.orderInfo.getStringOrNull("sendTip");

                String give = activity.getString(R.string.receipt_info);
                String giveCompany = activity.orderInfo.getStringOrNull("invoiceType");

                TextView order_money_content = (TextView) activity. moneySection.findViewById(R.id.order_money_content);
                TextView commodity_money_content = (TextView)activity.moneySection.findViewById(R.id.product_money_content);
                TextView transportation_money_content = (TextView)activity. moneySection
                        .findViewById(R.id.transportation_money_content);
                TextView coupon_content = (TextView) activity.moneySection.findViewById(R.id.coupon_content);
                TextView actual_transportation_money_content = (TextView) activity.moneySection
                        .findViewById(R.id.actual_transportation_money_content);
                TextView balance_money_content = (TextView) activity.moneySection
                        .findViewById(R.id.balance_money_content);
                // Each amount goes through the pg_home_jdpirce format string. Coupon and balance
                // also get the jian string in front, as built just below.
                order_money_content.setText(activity.getString(R.string.pg_home_jdpirce, total));
                commodity_money_content.setText(activity.getString(R.string.pg_home_jdpirce, commodityMoney));

                transportation_money_content.setText(activity.getString(R.string.pg_home_jdpirce, transportationMoney));
                coupon_content.setText(activity.getString(R.string.jian) + activity.getString(R.string.pg_home_jdpirce, couponMoney));
                actual_transportation_money_content.setText(activity.getString(R.string.pg_home_jdpirce, actuallyTotal));
                balance_money_content.setText(activity.getString(R.string.jian) + activity.getString(R.string.pg_home_jdpirce, balance));

                // Customer section: the receiver name, phone and address fill its title, comment
                // and detail rows.
                TextView title_id = (TextView) activity. customerSection.findViewById(R.id.title_id);
                TextView title_comment = (TextView) activity.customerSection.findViewById(R.id.title_comment);
                TextView show_comment = (TextView) activity. customerSection.findViewById(R.id.show_comment);
                title_id.setText(receiver);
                title_comment.setText(phone);
                show_comment.setText(address);

                TextView title_id0 = (TextView) activity. payTypeSection.findViewById(R.id.title_id);
                TextView title_comment0 = (TextView) activity.payTypeSection.findViewById(R.id.title_comment);
                TextView show_comment0 = (TextView) activity. payTypeSection.findViewById(R.id.show_comment);
                View lineParting = activity.payTypeSection.findViewById(R.id.line_parting);
                title_id0.setText(type);
                title_comment0.setText(paytype);
                // The detail row shows the pick-up site address only when paytype equals the
                // localized personal pick-up string. For any other type, the row and its separator
                // line are hidden.
                if (activity.getString(R.string.content_personally_pick_up_goods).equals(paytype)) {
                    show_comment0.setText(activity.getString(R.string.receiver_addr) + providerAddress);
                } else {
                    lineParting.setVisibility(View.GONE);
                    show_comment0.setVisibility(View.GONE);
                }

                TextView title_id1 = (TextView) activity.deliverySection.findViewById(R.id.title_id);
                TextView title_comment1 = (TextView) activity.deliverySection.findViewById(R.id.title_comment);
                TextView show_comment1 = (TextView)activity. deliverySection.findViewById(R.id.show_comment);
                title_id1.setText(paying);
                title_comment1.setText(payingCompany);
                // Delivery time and tip are joined with a newline, so the single detail row shows
                // them as two lines.
                show_comment1.setText(date + "\n" + payingTime);

                TextView title_id2 = (TextView) activity.invoiceSection.findViewById(R.id.title_id);
                TextView title_comment2 = (TextView) activity. invoiceSection.findViewById(R.id.title_comment);
                TextView show_comment2 = (TextView) activity.invoiceSection. findViewById(R.id.show_comment);
                View lineParting0 = activity.invoiceSection.findViewById(R.id.line_parting);
                title_id2.setText(give);
                title_comment2.setText(giveCompany);
                // The detail row and its separator are hidden when the invoice type equals the
                // localized no-invoice string. Otherwise the row shows the invoice title and
                // content as two labelled lines.
                if (activity.getString(R.string.content_no_invoice).equals(giveCompany)) {
                    lineParting0.setVisibility(View.GONE);
                    show_comment2.setVisibility(View.GONE);
                } else {
                    String invoiceContent = activity.orderInfo.getStringOrNull("invoiceContent");
                    String invoiceTitle = activity. orderInfo.getStringOrNull("invoiceTitle");
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(activity.getString(R.string.receipt_title)).append(invoiceTitle).append("\n");
                    buffer.append(activity.getString(R.string.receipt_content)).append(invoiceContent);
                    show_comment2.setText(buffer.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

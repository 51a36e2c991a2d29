/*
 * Rebuilds the price-detail rows of the fill-order screen from a JSON array and records key
 * amounts along the way. Each row with a non-empty label is added through
 * FillOrderActivity.addPriceRow. Labels containing the goods-amount or freight text update
 * EasyBuyState.totalFee or EasyBuyState.freightFee, and the amount-payable label updates the final
 * price view and orderPrice.
 */
package com.weltetia.app.mall.shopping;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.stmall.R;

/**
 * 动态添加金额明细跟总金额
 */
class OrderPriceRowsRunnable implements Runnable {
    final FillOrderActivity activity;
    private final JSONArrayPoxy priceRows;

    OrderPriceRowsRunnable(FillOrderActivity activity, JSONArrayPoxy priceRows) {
        this.activity = activity;
        this.priceRows = priceRows;
    }

    @Override
    public void run() {
        // When the array or the layout is null, nothing happens, not even clearing the old rows.
        if (priceRows != null && activity.priceRowsLayout != null) {
            // 添加之前清空原有的View，避免重复添加
            activity.priceRowsLayout.removeAllViews();
            for (int i = 0; i < priceRows.length(); i++) {
                JSONObjectProxy row = priceRows.getJSONObjectOrNull(i);
                if (row != null) {
                    String label = row.getStringOrNull("label");
                    // Rows without a label are skipped entirely, so their value never reaches the
                    // recorded totals.
                    if (TextUtils.isEmpty(label)) {
                        continue;
                    }
                    // A missing value or operator becomes an empty string, so addPriceRow always
                    // receives non-null text.
                    String value = row.getStringOrNull("value");
                    if (TextUtils.isEmpty(value)) {
                        value = "";
                    }
                    String operator = row.getStringOrNull("operator");
                    if (operator == null) {
                        operator = "";
                    }
                    activity.addPriceRow(activity.priceRowsLayout, label, operator, value);
                    // 记录商品金额和应付总额
                    if (label.contains("商品金额")) {
                        EasyBuyState.totalFee = value;
                    } else if (label.contains("运费")) {
                        // freightFee receives the freight row's value.
                        EasyBuyState.freightFee = value;
                    } else if (label.contains("应付总额")) {
                        // For a payable-total row with value 99.00, the view shows the
                        // fill_order_final_price text with 99.00元, and orderPrice becomes 99.00.
                        activity.finalPriceView
                                .setText(Html.fromHtml(activity.context.getString(R.string.fill_order_final_price, value + "元")));
                        // The final price layout is made visible only for registered users;
                        // otherwise its visibility is left unchanged.
                        if (activity.isRegistered) {
                            activity.finalPriceLayout.setVisibility(View.VISIBLE);
                        }
                        activity.orderPrice = value;
                    }
                }
            }
        }
    }
}

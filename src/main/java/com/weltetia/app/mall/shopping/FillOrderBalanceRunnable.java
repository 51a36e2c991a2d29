/*
 * Decides whether the account balance is used for the order and writes that choice to the balance
 * view and to the shared FillOrderActivity.submitParams under IsUseBalance. The first true
 * EasyBuyState flag, checked in the order isPaying, loggedIn, codEnabled, picks where the choice
 * comes from. With none of them set, the balance amount is read from FillOrderActivity.accountInfo
 * and checked against payAvailability. The static useBalance is recomputed only in the first two
 * branches. Any exception is printed and leaves the view and params as far as they got.
 */
package com.weltetia.app.mall.shopping;

import android.graphics.Color;
import android.view.View;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.DefaultEasyTempOrderInfo;
import com.weltetia.app.stmall.R;

/**
 * 设置余额信息显示的线程
 */
class FillOrderBalanceRunnable implements Runnable {
    final FillOrderActivity activity;

    FillOrderBalanceRunnable(FillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        try
        {
            if (EasyBuyState.isPaying)
            {
                // Key presence is tested on the serialized JSON text; when IsUseBalance is absent,
                // useBalance defaults to true.
                if(DefaultEasyTempOrderInfo.easyOrderInfo.toString().contains("IsUseBalance"))
                {
                    if(DefaultEasyTempOrderInfo.easyOrderInfo.getBoolean("IsUseBalance"))
                    {
                        FillOrderActivity.useBalance = true;
                    }
                    else
                    {
                        FillOrderActivity.useBalance = false;
                    }
                }
                else
                {
                    FillOrderActivity.useBalance = true;
                }
                if(FillOrderActivity.useBalance)
                {
                    activity.balanceView.setText("使用");
                }
                else
                {
                    activity.balanceView.setText("不使用");
                }
                if(DefaultEasyTempOrderInfo.easyOrderInfo.toString().contains("IsUseBalance"))
                {
                    FillOrderActivity.submitParams.put("IsUseBalance", DefaultEasyTempOrderInfo.easyOrderInfo.getBoolean("IsUseBalance"));
                }
                else
                {
                    FillOrderActivity.submitParams.put("IsUseBalance", false);
                }
                // In this branch the balance choice comes from the stored easy-buy order, and the
                // disabled view stops the user from changing it.
                activity.balanceView.setEnabled(false);
            }
            else if (EasyBuyState.loggedIn)
            {
                if(DefaultEasyTempOrderInfo.easyOrderResult.toString().contains("IsUseBalance"))
                {
                    // Unlike the paying branch, the flag is read from the nested Info object of
                    // easyOrderResult rather than from its top level.
                    if(DefaultEasyTempOrderInfo.easyOrderResult.getJSONObjectOrNull("Info").getBoolean("IsUseBalance"))
                    {
                        FillOrderActivity.useBalance = true;
                    }
                    else
                    {
                        FillOrderActivity.useBalance = false;
                    }
                }
                else
                {
                    FillOrderActivity.useBalance = true;
                }
                if(FillOrderActivity.useBalance)
                {
                    activity.balanceView.setText("使用");
                }
                else
                {
                    activity.balanceView.setText("不使用");
                }
                if(DefaultEasyTempOrderInfo.easyOrderResult.toString().contains("IsUseBalance"))
                {
                    FillOrderActivity.submitParams.put("IsUseBalance", DefaultEasyTempOrderInfo.easyOrderResult.getJSONObjectOrNull("Info").getBoolean("IsUseBalance"));
                }
                else
                {
                    FillOrderActivity.submitParams.put("IsUseBalance", false);
                }
                // Here the view stays enabled, so the user can still toggle the balance.
                activity.balanceView.setEnabled(true);
            }
            else if (EasyBuyState.codEnabled)
            {
                // This branch does not recompute useBalance; it only mirrors the value already
                // held into the view and submitParams.
                if(FillOrderActivity.useBalance)
                {
                    activity.balanceView.setText("使用");
                    FillOrderActivity.submitParams.put("IsUseBalance", true);
                }
                else
                {
                    activity.balanceView.setText("不使用");
                    FillOrderActivity.submitParams.put("IsUseBalance", false);
                }
            }
            else
            {
                // Balance is parsed from its string form, so a missing key or non-numeric text
                // throws, and the catch leaves the view as it was.
                float fBalanceMoney = Float.parseFloat(FillOrderActivity.accountInfo.get("Balance").toString());
                // A null payAvailability counts as balance allowed; only an explicit false from
                // balanceAvailable locks the balance row and submits false.
                if (activity.payAvailability != null && !activity.payAvailability.getBoolean("balanceAvailable")) {
                    String balanceTip = activity.payAvailability.getString("balanceTip");
                    // The server tip text takes priority, and the payment_balance_lock string is
                    // the fallback.
                    if (balanceTip != null) {
                        activity.balanceTipView.setText(balanceTip);
                    } else {
                        activity.balanceTipView.setText(R.string.payment_balance_lock);
                    }
                    // The tip line is made visible only outside easy-buy mode.
                    if (!activity.isEasyBuy) {
                        activity.balanceTipView.setVisibility(View.VISIBLE);
                    }
                    activity.balanceView.setText(fBalanceMoney + "元");
                    activity.balanceView.setEnabled(false);
                    activity.balanceView.setTextColor(Color.DKGRAY);
                    activity.balanceLayout.setEnabled(false);
                    FillOrderActivity.submitParams.put("IsUseBalance", false);
                } else if (FillOrderActivity.useBalance) {
                    activity.balanceView.setText(fBalanceMoney + "元");
                    // Even with useBalance on, a zero or negative balance submits false. For
                    // example, Balance "0" parses to 0.0, so the view shows 0.0元 but IsUseBalance
                    // is false.
                    if(fBalanceMoney <= 0)
                    {
                        FillOrderActivity.submitParams.put("IsUseBalance", false);
                    }
                    else
                    {
                        FillOrderActivity.submitParams.put("IsUseBalance", true);
                    }
                }
                else
                {
                    activity.balanceView.setText("不使用");
                    FillOrderActivity.submitParams.put("IsUseBalance", false);
                }
            }

        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}

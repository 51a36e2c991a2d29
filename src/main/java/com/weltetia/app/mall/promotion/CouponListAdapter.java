/*
 * List adapter for the coupon screen that keeps a reference to its coupon activity. Rows are
 * rendered exactly as the base simple adapter does, binding the from keys to the to view ids.
 */
package com.weltetia.app.mall.promotion;

import android.view.View;
import android.view.ViewGroup;

import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;

import java.util.List;

class CouponListAdapter extends MySimpleAdapter
{
    final PromotionCouponActivity activity;

    CouponListAdapter(PromotionCouponActivity promotioncouponactivity, MyActivity myactivity, List list, int resource, String from[], int to[])
    {
        super(myactivity, list, resource, from, to);
        activity = promotioncouponactivity;
    }

    /**
     * Adds nothing to the base row binding.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        return super.getView(i, view, viewgroup);
    }
}

/*
 * Adapter for the promotion list that holds its promotion activity. It leaves row rendering
 * entirely to the base simple adapter's key-to-view binding.
 */
package com.weltetia.app.mall.promotion;

import android.view.View;
import android.view.ViewGroup;

import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;

import java.util.List;

class PromotionAdapter extends MySimpleAdapter
{
    final PromotionActivity activity;

    PromotionAdapter(PromotionActivity promotionactivity, MyActivity myactivity, List list, int resource, String from[], int to[])
    {
        super(myactivity, list, resource, from, to);
        activity = promotionactivity;
    }

    /**
     * Returns the base adapter's view unchanged.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        return super.getView(i, view, viewgroup);
    }
}

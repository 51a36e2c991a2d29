/*
 * List adapter for the gift selection dialog. The base adapter binds each row's image and name
 * from the CartItemInfo list. This adapter then sets the name colour and attaches a select
 * listener for that row's gift.
 */
package com.weltetia.app.mall.shopping;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.weltetia.app.mall.entity.cart.CartItemInfo;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class GiftListAdapter extends MySimpleAdapter {

    final GiftSelectDialog giftDialog;

    private final ColorStateList textColors;

    GiftListAdapter(GiftSelectDialog giftSelectDialog, MyActivity activity, List data, int resource, String[] from, int[] to, ColorStateList colorStateList)
    {
        super(activity, data, resource, from, to);
        this.giftDialog = giftSelectDialog;
        this.textColors = colorStateList;
    }

    /**
     * The colour list is read from the dialog title. When it could not be read and is null, the
     * gift name falls back to plain black.
     */
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = super.getView(position, convertView, parent);
        CartItemInfo gift = (CartItemInfo)getItem(position);

        if (Log.D) {
            Log.d("GiftSelectDialog", " -->> getImgUrl : " + gift.getImgUrl());
        }

        ((TextView)view.findViewById(R.id.shopping_gift_name)).setTextColor(this.textColors != null ? this.textColors : ColorStateList.valueOf(Color.BLACK));
        ((Button)view.findViewById(R.id.shopping_gift_select_btn)).setOnClickListener(new GiftSelectClickListener(this, gift));
        return view;
    }
}

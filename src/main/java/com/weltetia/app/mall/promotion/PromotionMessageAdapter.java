/*
 * Message list adapter that binds each row through the base simple adapter. It then fills the
 * end-time text view with a fixed label prefix followed by the message's end date.
 */
package com.weltetia.app.mall.promotion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltetia.app.mall.entity.PromotionMessage;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class PromotionMessageAdapter extends MySimpleAdapter
{
    final PromotionMessageActivity activity;

    PromotionMessageAdapter(PromotionMessageActivity promotionmessageactivity, MyActivity myactivity, List list, int resource, String from[], int to[])
    {
        super(myactivity, list, resource, from, to);
        activity = promotionmessageactivity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // The base adapter binds the from keys first; only the end-time text is changed afterward.
        View itemView = super.getView(i, view, viewgroup);
        TextView textview = (TextView)itemView.findViewById(R.id.promotion_message_end_time);
        PromotionMessage promotionmessage = (PromotionMessage)getItem(i);
        // When the item is null, the text view keeps whatever the base binding or a recycled row
        // left in it.
        if (promotionmessage != null)
        {
            textview.setText((new StringBuilder("\u622A\u6B62\u65E5\u671F\uFF1A")).append(promotionmessage.getEndDate()).toString());
        }
        return itemView;
    }
}

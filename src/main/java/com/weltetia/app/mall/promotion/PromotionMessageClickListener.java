/*
 * Opens the product list for a tapped promotion message. It copies the message's content, activity
 * id, category id and title into the bundle, plus the comeFrom value the message activity holds,
 * so the origin is carried one more screen forward.
 */
package com.weltetia.app.mall.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.weltetia.app.mall.entity.PromotionMessage;

class PromotionMessageClickListener
            implements AdapterView.OnItemClickListener
{
    final PromotionMessageActivity activity;

    PromotionMessageClickListener(PromotionMessageActivity promotionmessageactivity)
    {
        activity = promotionmessageactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long id)
    {
        // Drops the row's pressed state before navigating.
        view.setPressed(false);
        PromotionMessage promotionmessage = (PromotionMessage)((Adapter)adapterview.getAdapter()).getItem(i);
        // A null item opens nothing.
        if (promotionmessage != null)
        {
            Intent intent = new Intent(activity, PromotionProductListActivity.class);
            Bundle bundle = new Bundle();
            // These key strings must match the ones the product list screen reads.
            bundle.putString("content", promotionmessage.getContent());
            bundle.putString("activityId", promotionmessage.getActivityId());
            bundle.putString("catelogyId", promotionmessage.getCategoryId());
            bundle.putString("title", promotionmessage.getTitle());
            bundle.putString("comeFrom", activity.comeFrom);
            intent.putExtras(bundle);
            activity.startActivityInFrame(intent);
        }
    }
}

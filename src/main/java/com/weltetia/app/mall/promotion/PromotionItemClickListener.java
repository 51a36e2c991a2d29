/*
 * Opens the promotion message screen for the tapped promotion. It passes the promotion's id and
 * name plus a fixed "home" comeFrom value, and starts the screen inside the activity's frame.
 */
package com.weltetia.app.mall.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.weltetia.app.mall.entity.Promotion;

class PromotionItemClickListener
            implements AdapterView.OnItemClickListener
{
    final PromotionActivity activity;

    PromotionItemClickListener(PromotionActivity promotionactivity)
    {
        activity = promotionactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long id)
    {
        // Clears the row's pressed highlight before leaving the screen.
        view.setPressed(false);
        Promotion promotion = (Promotion)((Adapter)adapterview.getAdapter()).getItem(i);
        // A null item at this position opens nothing.
        if (promotion != null)
        {
            Intent intent = new Intent(activity, PromotionMessageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("promotion_id", promotion.getPromotionId());
            bundle.putString("name", promotion.getPromotionName());
            bundle.putString("comeFrom", "home");
            intent.putExtras(bundle);
            activity.startActivityInFrame(intent);
        }
    }
}

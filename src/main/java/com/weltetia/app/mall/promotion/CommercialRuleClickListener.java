/*
 * Opens the commercial rule screen when tapped. It passes the promotion list activity's current
 * title text and its rule detail string as bundle extras, and starts the screen inside that
 * activity's frame.
 */
package com.weltetia.app.mall.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weltetia.app.mall.product.CommercialRuleActivity;

class CommercialRuleClickListener implements View.OnClickListener
{
    final PromotionProductListActivity activity;

    CommercialRuleClickListener(PromotionProductListActivity promotionproductlistactivity)
    {
        activity = promotionproductlistactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, CommercialRuleActivity.class);
        Bundle bundle = new Bundle();
        // The title view's text must be a plain String here, because getText() is cast directly.
        bundle.putString("title", (String)activity.titleView.getText());
        bundle.putString("detail", activity.ruleDetail);
        intent.putExtras(bundle);
        activity.startActivityInFrame(intent);
    }
}

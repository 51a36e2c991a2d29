/*
 * Opens the promotion product list when a promotion entry is tapped. The row's PromotionMessage is
 * taken from the adapter, and its content, activity id, category id and title are copied into a
 * bundle together with a fixed "comeFrom" marker. The intent is then started in the owning
 * activity's frame.
 */
package com.weltetia.app.mall.home.slide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.weltetia.app.mall.entity.PromotionMessage;
import com.weltetia.app.mall.promotion.PromotionProductListActivity;

class PromotionItemClickListener implements AdapterView.OnItemClickListener {

    final SalesPromotionSection owner;

    /**
     * @Description 促销专题点击监听器
     * @param owner
     */
    PromotionItemClickListener(SalesPromotionSection owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Clears the tapped row's pressed state before navigating.
        view.setPressed(false);

        Adapter adapter = (Adapter) adapterView.getAdapter();

        // 首页促销信息点击事件
        PromotionMessage item = (PromotionMessage) adapter.getItem(position);

        // A null item ends the click without building an intent or opening a screen.
        if (item == null) {
            return;
        }

        Intent intent = new Intent(owner.activity, PromotionProductListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("content", item.getContent());
        bundle.putString("activityId", item.getActivityId());
        bundle.putString("catelogyId", item.getCategoryId());
        bundle.putString("title", item.getTitle());
        bundle.putString("comeFrom", "salse");
        intent.putExtras(bundle);
        owner.activity.startActivityInFrame(intent);
    }

}

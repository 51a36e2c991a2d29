/*
 * Screen listing every life-assistant entry. It inflates its layout, sets the title, and hands the
 * layout to a VirtualOrderListLoader, which shows progress, requests the "lifeAssitant" list and
 * fills the corner list view.
 */
package com.weltetia.app.mall.home.slide;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

/**
 * 生活助手全部列表, 显示全部的生活助手.
 *
 */
public class LifeAssistantActivity extends MyActivity {
    /**
     * 主视图.
     */
    private View contentView;

    private VirtualOrderListLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView = ImageUtil.inflate(R.layout.life_assistant_activity, null);

        setContentView(contentView);

        ((TextView) contentView.findViewById(R.id.titleText)).setText(R.string.home_life_assistant);

        // The loader looks up its views in contentView, so it is created after inflation.
        loader = new VirtualOrderListLoader(this, contentView);
        loader.loadList("lifeAssitant");
    }
}

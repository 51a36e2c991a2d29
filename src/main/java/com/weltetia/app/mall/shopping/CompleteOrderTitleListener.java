package com.weltetia.app.mall.shopping;

import com.weltetia.app.stuan.home.MainTabsFragmentActivity;
import com.weltetia.app.stuan.ui.StuanTitle;

/**
 * Title bar handler for the complete-order screen: the left (back) button is ignored and the right
 * (menu) button jumps to the main tabs.
 */
class CompleteOrderTitleListener implements StuanTitle.TitleBarListener
{
	final CompleteOrderActivity activity;
	
    CompleteOrderTitleListener(CompleteOrderActivity act)
	{
        this.activity = act;
	}
    
    @Override
    public void onLeftClick() {}

	@Override
	public void onRightClick() {
		MainTabsFragmentActivity.start(this.activity);
	}
}

package com.weltetia.app.mall.shopping;

import com.weltetia.app.stuan.home.MainTabsFragmentActivity;
import com.weltetia.app.stuan.ui.StuanTitle;

/**
 * Title bar handler for the complete-order screen: the back key is ignored and the menu key jumps
 * to the main tabs.
 */
class CompleteOrderTitleListener implements StuanTitle.TitleBarListener
{
	final CompleteOrderActivity activity;
	
    CompleteOrderTitleListener(CompleteOrderActivity act)
	{
        this.activity = act;
	}
    
    @Override
    public void onBackKey() {}

	@Override
	public void onMenuKey() {
		MainTabsFragmentActivity.start(this.activity);
	}
}

/*
 * Title-bar click handler for QuickRegisterLoginActivity: the left button finishes the activity,
 * and the right button does nothing.
 */
package com.weltetia.app.mall.register;

import com.weltetia.app.stuan.ui.StuanTitle;

class TitleBarListener implements StuanTitle.OnTitleClickListener {
    
    final QuickRegisterLoginActivity activity;
    
    TitleBarListener(QuickRegisterLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {

    	activity.finish();
    }

    @Override
    public void onRightClick() {
    }
    
    
}

/*
 * Title bar handler for the login screen: the left button closes the activity and the right button
 * does nothing.
 */
package com.weltetia.app.mall.login;

import com.weltetia.app.stuan.ui.StuanTitle;

class TitleBarListener implements StuanTitle.OnTitleClickListener {

	final LoginActivity activity;

	TitleBarListener(LoginActivity activity) {
		this.activity = activity;
	}

        @Override
        public void onLeftClick() { // back
            activity.finish();
        }

        @Override
        public void onRightClick() {
        }
}

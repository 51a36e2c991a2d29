/*
 * Keeps LoginActivity.rememberChecked equal to the remember_user checkbox; LoginFailedRunnable
 * later writes that value back to the box.
 */
package com.weltetia.app.mall.login;

import android.widget.CompoundButton;

import com.weltetia.app.stmall.R;

class RememberCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final LoginActivity activity;
	
	RememberCheckListener(LoginActivity activity) {
		this.activity = activity;
	}

	 
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Changes from any other compound button are ignored.
            switch (buttonView.getId()) {
                case R.id.remember_user:
                    if (isChecked) {
                        activity.rememberChecked = true;
                    } else {
                        activity.rememberChecked = false;
                    }
                    break;
            }
        }
	}

/*
 * Register button handler that closes the history list and opens QuickRegisterActivity.
 */
package com.weltetia.app.mall.login;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.register.QuickRegisterActivity;

class RegisterClickListener implements View.OnClickListener {
	
	final LoginActivity activity;
	
	RegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}

        @Override
        public void onClick(View v) {
            activity.hideHistory();
            Intent intent = new Intent(activity, QuickRegisterActivity.class);
            // Forwards the login screen's fromPage value under the extra_from_page key.
            intent.putExtra("extra_from_page", activity.fromPage);
            activity.startActivity(intent);
        }
}

/*
 * Copies a chosen login-history entry into the account field and then hides the history list with
 * the view_out animation.
 */
package com.weltetia.app.mall.login;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	final LoginActivity activity;

	HistoryItemClickListener(LoginActivity activity) {
		this.activity = activity;
	}

        /**
         * pos indexes activity.historyItems directly, so that list must be in the adapter's order;
         * each entry is cast to String.
         */
        @Override
        public void onItemClick(AdapterView<?> av, View view, int pos, long id) {
            // user selected a history entry, put it into the account field.
            String selectedItem = (String) activity.historyItems.get(pos);
            if (Log.D) {
                Log.d("LoginActivity", "onItemSelected -->> " + (String) activity.historyItems.get(pos));
            }
            activity.accountInput.setText(selectedItem);
            // Puts the cursor after the last character; for a 5-character entry this is
            // setSelection(5).
            activity.accountInput.setSelection(selectedItem.length());
            activity.toggleHistoryVisibility(AnimationUtils.loadAnimation(activity.context, R.anim.view_out), false);
        }
}

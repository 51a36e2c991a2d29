/*
 * Asks before clearing history: a click builds and shows a confirmation dialog whose two buttons
 * hand off to the confirm and cancel listeners.
 */
package com.weltetia.app.mall.more;

import android.app.AlertDialog;
import android.view.View;

import com.weltetia.app.stmall.R;

final class ClearHistoryClickListener implements View.OnClickListener {
	final HistoryListActivity activity;
	ClearHistoryClickListener(HistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		AlertDialog dialog = builder.create();
		dialog.setMessage(activity.getText(R.string.pg_more_clean_history_confrim_string));
		dialog.setTitle(R.string.pg_more_clean_history);
		// setButton sets the positive button, which deletes the history, and setButton2 sets the
		// negative one.
		dialog.setButton(activity.getText(R.string.register_alert_ok_button_text), new ClearHistoryConfirmListener(this));
		dialog.setButton2(activity.getText(R.string.cancel), new ClearHistoryCancelListener(this));
		dialog.show();
	}
}

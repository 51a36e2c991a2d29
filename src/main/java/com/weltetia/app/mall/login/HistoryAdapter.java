/*
 * Rows feeds the login screen's history list from the activity's historyItems, one account name
 * per row. Each getView binds a fresh HistoryAdapter to that row's delete button, holding the row
 * position. A tap on the delete button reads the account at that position and opens a confirm
 * dialog. Its OK button hands the position and name to HistoryDeleteClickListener.
 */
package com.weltetia.app.mall.login;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltetia.app.stmall.R;

/**
 * The delete button of one history row: asks first, then HistoryDeleteClickListener removes it.
 */
class HistoryAdapter implements View.OnClickListener {

	/**
	 * 登录过的账户列表，每行一个账户和删除按钮
	 */
	static class Rows extends BaseAdapter {

		final LoginActivity activity;

		Rows(LoginActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return activity.historyItems.size();
		}

		@Override
		public Object getItem(int position) {
			return activity.historyItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Only a null convertView inflates a new row; otherwise a recycled row is reused,
				// so its text and listener must be set again on every call.
				convertView = LayoutInflater.from(activity).inflate(R.layout.login_save_user_names, parent, false);
			}
			((TextView) convertView.findViewById(R.id.login_history_name)).setText((String) getItem(position));
			// A new listener is needed on each bind because a recycled row may now stand for a
			// different position.
			convertView.findViewById(R.id.login_history_delete).setOnClickListener(new HistoryAdapter(this, position));
			return convertView;
		}
	}

	final Rows adapter;
	private final int position;

	HistoryAdapter(Rows adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The name is read at click time, so it matches what the list holds when the button is
		// tapped.
		String item = (String) adapter.getItem(position);
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.prompt)
				.setMessage(adapter.activity.getString(R.string.login_history_delete_prompt, item))
				.setPositiveButton(R.string.ok, new HistoryDeleteClickListener(this, position, item))
				.setNegativeButton(R.string.cancel, new OwnerNoOpClickListener(this)).show();
	}
}

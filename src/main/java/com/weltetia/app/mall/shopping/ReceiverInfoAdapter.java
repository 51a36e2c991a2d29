/*
 * Binds the receiver's name, mobile and address row through SimpleAdapter, and hides the
 * user_info_detail view in each row when the activity is read-only.
 */
package com.weltetia.app.mall.shopping;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import com.weltetia.app.stmall.R;

import java.util.List;
import java.util.Map;

class ReceiverInfoAdapter extends SimpleAdapter {
	final ReceiverInfoRunnable updater;

	ReceiverInfoAdapter(ReceiverInfoRunnable updater, Context context, List<? extends Map<String, ?>> data, int resource, String from[], int to[]) {
		super(context, data, resource, from, to);
		this.updater = updater;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// The flag is checked on every getView call, not captured when the adapter is made.
		if (updater.activity.readOnly) {
			view.findViewById(R.id.user_info_detail).setVisibility(View.GONE);
		}
		return view;
	}
}

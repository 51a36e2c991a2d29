/*
 * Binds the single payment-summary row: SimpleAdapter fills the mapped text fields, then the
 * activity's _setDataForViews receives the same row map for further binding.
 */
package com.weltetia.app.mall.shopping;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

class PayAfterReceiveAdapter extends SimpleAdapter
{
	final PayAfterReceiveRunnable ownerRunnable;

	PayAfterReceiveAdapter(PayAfterReceiveRunnable ownerRunnable, Context context,
			          List<? extends Map<String, ?>> data,
			          int resource, String[] from, int[] to)
	{
		super(context, data, resource, from, to);
		this.ownerRunnable = ownerRunnable;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// The row is read from activity.paymentInfoList, which must be the same list given to the
		// constructor; PayAfterReceiveRunnable assigns both together.
		ownerRunnable.activity._setDataForViews(view, ownerRunnable.activity.paymentInfoList.get(position));
		return view;
	}

}

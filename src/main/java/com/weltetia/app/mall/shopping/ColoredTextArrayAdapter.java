/*
 * Array adapter for char-sequence items: the base adapter builds each row, then the row's standard
 * text1 view is given one fixed text colour.
 */
package com.weltetia.app.mall.shopping;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class ColoredTextArrayAdapter extends ArrayAdapter<CharSequence> {
	final SelectPaymentTypeActivity	activity;

	ColoredTextArrayAdapter(SelectPaymentTypeActivity owner, Context context,
			int i, int j, CharSequence[] items) {
		super(context, i, j, items);
		activity = owner;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		View view1 = super.getView(i, view, viewgroup);
		// The row layout must contain android.R.id.text1, or findViewById returns null and
		// setTextColor throws.
		TextView textview = (TextView) view1.findViewById(android.R.id.text1);
		textview.setTextColor(ColorStateList.valueOf(-16777216));
		return view1;
	}
}

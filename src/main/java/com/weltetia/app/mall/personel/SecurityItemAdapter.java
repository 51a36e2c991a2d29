/*
 * Builds rows for the account-security list. The base adapter fills each row from its BackExchange
 * item. getView then shows the item's description as HTML or hides it, and picks a background by
 * position so the rows look like one rounded block.
 */
package com.weltetia.app.mall.personel;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltetia.app.mall.entity.BackExchange;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class SecurityItemAdapter extends MySimpleAdapter {

	final MyAccountSecurityActivity activity;
	
	SecurityItemAdapter(MyAccountSecurityActivity activity,
			MyActivity context, List data, int resource,
			String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		if(Log.D){
			Log.d("MyAccountSecurityActivity", " setAdapter -->> position: " + position);
		}
		TextView descriptionView = (TextView) view.findViewById(R.id.my_account_security_item_description);
		BackExchange glance = (BackExchange) getItem(position);
		// An empty or null description hides the view with GONE so the row collapses. Both
		// branches set visibility, so a recycled row never keeps an earlier description.
		if(!TextUtils.isEmpty(glance.getDescription())){
			descriptionView.setVisibility(View.VISIBLE);
			descriptionView.setText(Html.fromHtml(glance.getDescription()));
		} else {
			descriptionView.setVisibility(View.GONE);
		}
		// The first row gets top corners, the last gets bottom corners, and middle rows get none.
		// With a single item, position 0 is also the last row, but only the top-corner background
		// is applied.
		if(position == 0){
			view.setBackgroundResource(R.drawable.more_acitivity_item_selector_top_corners);
		} else if(position == getCount() - 1){
			view.setBackgroundResource(R.drawable.more_activity_item_selector_bottom_corners);
		} else {
			view.setBackgroundResource(R.drawable.more_activity_item_selector_no_corners);
		}
		return view;
	}
	
}

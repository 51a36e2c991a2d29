/*
 * Renders the address list rows on top of MySimpleAdapter's bindings. It adds alternating row
 * backgrounds and a radio button that reflects each address's IsDefault field, read from the
 * shared EasyGoAddrListActivity.addressList.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

import org.json.JSONException;

class EasyGoAddrListAdapter extends MySimpleAdapter {

	final EasyGoAddrListInitializer holder;
	
	EasyGoAddrListAdapter(EasyGoAddrListInitializer holder, MyActivity context, List list, int resource,
			String[] from, int[] to) {
		super(context, list, resource, from, to);
		this.holder = holder;		
	}

	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// Odd indices take the even-row drawable because rows are counted from one on screen:
		// index 1 is the second row.
		if (position % 2 == 1) {
			view.setBackgroundResource(R.drawable.product_list_even_row);
		} else {
			view.setBackgroundResource(R.drawable.product_list_odd_row);
		}
		RadioButton rb_top = (RadioButton) view.findViewById(R.id.templete_select2);
		try {
			if (EasyGoAddrListActivity.addressList.getJSONObject(position).getInt("IsDefault") == 1) {
				rb_top.setChecked(true);
				// The default row's radio is stored in EasyBuyState.selectedRadio as the one
				// currently chosen.
				EasyBuyState.selectedRadio = rb_top;
			} else {
				rb_top.setChecked(false);
			}
		} catch (JSONException exp) {
			exp.printStackTrace();
		}

		rb_top.setOnClickListener(new AddrItemClickListener(this, position));
		return view;
	}

}

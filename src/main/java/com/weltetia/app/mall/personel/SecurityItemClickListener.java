/*
 * Handles taps on an account-security row. It passes the row's BackExchange action and its URL, as
 * the "to" parameter, to InterfaceActivity.requestPayToken. BrowserUrlCallback then opens the
 * returned URL.
 */
package com.weltetia.app.mall.personel;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.weltetia.app.mall.entity.BackExchange;
import com.weltetia.app.mall.open.InterfaceActivity;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.URLParamMap;

class SecurityItemClickListener implements AdapterView.OnItemClickListener {

	final MyAccountSecurityActivity activity;
	
	SecurityItemClickListener(MyAccountSecurityActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(Log.D){
			Log.d("MyAccountSecurityActivity", " setEvent -->> position :" + position);
		}
		// The item is read from the list's own adapter, so the clicked position maps to the same
		// BackExchange the row shows.
		Adapter adpater = (Adapter) parent.getAdapter();
		BackExchange e = (BackExchange) adpater.getItem(position);
		URLParamMap params = new URLParamMap();
		params.put("to",e.getUrl());
		InterfaceActivity.requestPayToken(e.getAction(),params,new BrowserUrlCallback(SecurityItemClickListener.this));
	}

}

/*
 * Button handler that switches between a list and a map WebView and sets the button text to the
 * view the user can switch to next.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import com.weltetia.app.stmall.R;

class MapToggleListener implements android.view.View.OnClickListener {
	final SelectPaymentTypeActivity activity;

	private final WebView	mapView;
	private final ListView	listView;
	private final Button	toggleButton;
	
	MapToggleListener(SelectPaymentTypeActivity owner, WebView webView, ListView lv, Button button) {
		activity = owner;
		mapView = webView;
		listView = lv;
		toggleButton = button;
	}

	public void onClick(View view) {
		// Visibility 8 is View.GONE and 0 is View.VISIBLE. A posted MapPageLoader reloads the map
		// page each time the map is shown, but not when it is hidden.
		if (mapView.getVisibility() == 8) {
			listView.setVisibility(8);
			mapView.setVisibility(0);
			toggleButton.setText(R.string.paysendtime_list);

			activity.post(new MapPageLoader(this, mapView));
		} else {
			listView.setVisibility(0);
			mapView.setVisibility(8);
			toggleButton.setText(R.string.paysendtime_map);
		}
	}

}

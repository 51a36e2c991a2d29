/*
 * Switches the order tab between the scroll list and the map web view and flips the selected state
 * of the two buttons.
 */
package com.weltetia.app.mall.ordermap;

import android.view.View;

class TabClickListener implements View.OnClickListener{
	
	final OrderMapView orderMapView;

	TabClickListener(OrderMapView orderMapView){
		this.orderMapView = orderMapView;
	}

	@Override
	public void onClick(View v) {
		if(v == orderMapView.traceMapButton){
			orderMapView.scrollContainer.setVisibility(View.GONE);
			orderMapView.webViewContainer.setVisibility(View.VISIBLE);
			orderMapView.traceButton.setSelected(false);
			orderMapView.traceMapButton.setSelected(true);
			// The flag is set before loading, so later map clicks only switch views and never
			// request the map again.
			if(!orderMapView.mapLoaded){
				orderMapView.mapLoaded = true;
				orderMapView.loadOrderMap();
			}
		} else {
			// Any view other than traceMapButton, in practice traceButton, shows the list.
			orderMapView.scrollContainer.setVisibility(View.VISIBLE);
			orderMapView.webViewContainer.setVisibility(View.GONE);
			orderMapView.traceButton.setSelected(true);
			orderMapView.traceMapButton.setSelected(false);
		}
		
	}
	
}

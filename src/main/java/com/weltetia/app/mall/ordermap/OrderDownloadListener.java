/*
 * Download callback set on the order map web view; it only writes the url, user agent, content
 * disposition, mime type and length to the debug log, and only when Log.D is on.
 */
package com.weltetia.app.mall.ordermap;

import android.webkit.DownloadListener;

import com.weltetia.app.mall.utils.Log;

class OrderDownloadListener implements DownloadListener {
	
	final OrderMapView orderMapView;
	
	OrderDownloadListener(OrderMapView activity){
		orderMapView = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
			if(Log.D){
				Log.d("Temp", "onDownloadStart() url -->> " + url);
				Log.d("Temp", "onDownloadStart() userAgent -->> " + userAgent);
				Log.d("Temp", "onDownloadStart() contentDisposition -->> " + contentDisposition);
				Log.d("Temp", "onDownloadStart() mimetype -->> " + mimetype);
				Log.d("Temp", "onDownloadStart() contentLength -->> " + contentLength);
			}
	}

}

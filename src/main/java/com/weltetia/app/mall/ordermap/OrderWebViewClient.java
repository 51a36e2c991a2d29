/*
 * Web view client for the order map page; each callback logs its arguments when Log.D is on and
 * then defers to the WebViewClient default. Only two callbacks add behavior: onPageFinished clears
 * the modal and hides the progress bar, and onReceivedError enables platform notifications.
 */
package com.weltetia.app.mall.ordermap;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weltetia.app.mall.utils.Log;

class OrderWebViewClient extends WebViewClient{
	
	final OrderMapView orderMapView;
	
	OrderWebViewClient(OrderMapView activity){
		orderMapView = activity;
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url,boolean isReload) {
		if(Log.D){
			Log.d("WebViewClient", "doUpdateVisitedHistory() view -->> " + view);
			Log.d("WebViewClient", "doUpdateVisitedHistory() url -->> " + url);
			Log.d("WebViewClient", "doUpdateVisitedHistory() isReload -->> " + isReload);
		}
		// The default does nothing, so history updates are only logged.
		super.doUpdateVisitedHistory(view, url, isReload);
	}

	@Override
	public void onFormResubmission(WebView view, Message dontResend,Message resend) {
		if(Log.D){
			Log.d("WebViewClient", "onFormResubmission() view -->> " + view);
			Log.d("WebViewClient", "onFormResubmission() dontResend -->> " + dontResend);
			Log.d("WebViewClient", "onFormResubmission() resend -->> " + resend);
		}
		// The default sends dontResend, so a form is not posted again.
		super.onFormResubmission(view, dontResend, resend);
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		if(Log.D){
			Log.d("WebViewClient", "onLoadResource() view -->> " + view);
			Log.d("WebViewClient", "onLoadResource() url -->> " + url);
		}
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if(Log.D){
			Log.d("WebViewClient", "onPageFinished() view -->> " + view);
			Log.d("WebViewClient", "onPageFinished() url -->> " + url);
		}
		// Ends the loading state that loadOrderMap started by showing the progress bar; the modal
		// is removed through the shared effectHandle.
		orderMapView.effectHandle.removeModal();
		orderMapView.progressBar.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if(Log.D){
			Log.d("WebViewClient", "onPageStarted() view -->> " + view);
			Log.d("WebViewClient", "onPageStarted() url -->> " + url);
			Log.d("WebViewClient", "onPageStarted() favicon -->> " + favicon);
		}
		// Only logged; the progress bar is shown earlier by loadOrderMap, not here.
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
		if(Log.D){
			Log.d("WebViewClient", "onReceivedError() view -->> " + view);
			Log.d("WebViewClient", "onReceivedError() errorCode -->> " + errorCode);
			Log.d("WebViewClient", "onReceivedError() description -->> " + description);
			Log.d("WebViewClient", "onReceivedError() failingUrl -->> " + failingUrl);
		}
		// This is a static call, so its effect is not tied to this particular web view.
		WebView.enablePlatformNotifications();
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public void onReceivedHttpAuthRequest(WebView view,HttpAuthHandler handler, String host, String realm) {
		if(Log.D){
			Log.d("WebViewClient", "onReceivedHttpAuthRequest() view -->> " + view);
			Log.d("WebViewClient", "onReceivedHttpAuthRequest() handler -->> " + handler);
			Log.d("WebViewClient", "onReceivedHttpAuthRequest() host -->> " + host);
			Log.d("WebViewClient", "onReceivedHttpAuthRequest() realm -->> " + realm);
		}
		// The default cancels the request, so content behind HTTP authentication is not loaded.
		super.onReceivedHttpAuthRequest(view, handler, host, realm);
	}

	@Override
	public void onScaleChanged(WebView view, float oldScale, float newScale) {
		if(Log.D){
			Log.d("WebViewClient", "onScaleChanged() view -->> " + view);
			Log.d("WebViewClient", "onScaleChanged() oldScale -->> " + oldScale);
			Log.d("WebViewClient", "onScaleChanged() newScale -->> " + newScale);
		}
		// Scale changes are only logged; the default does nothing.
		super.onScaleChanged(view, oldScale, newScale);
	}

	@Override
	public void onTooManyRedirects(WebView view, Message cancelMsg,Message continueMsg) {
		if(Log.D){
			Log.d("WebViewClient", "onTooManyRedirects() view -->> " + view);
			Log.d("WebViewClient", "onTooManyRedirects() cancelMsg -->> " + cancelMsg);
			Log.d("WebViewClient", "onTooManyRedirects() continueMsg -->> " + continueMsg);
		}
		// The default sends cancelMsg, which stops the load after too many redirects.
		super.onTooManyRedirects(view, cancelMsg, continueMsg);
	}

	@Override
	public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
		if(Log.D){
			Log.d("WebViewClient", "onUnhandledKeyEvent() view -->> " + view);
			Log.d("WebViewClient", "onUnhandledKeyEvent() event -->> " + event);
		}
		// Keys the page did not consume go on to the default handling after logging.
		super.onUnhandledKeyEvent(view, event);
	}

	@Override
	public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
		if(Log.D){
			Log.d("WebViewClient", "shouldOverrideKeyEvent() view -->> " + view);
			Log.d("WebViewClient", "shouldOverrideKeyEvent() event -->> " + event);
		}
		// The default returns false, so the web view handles every key event itself.
		return super.shouldOverrideKeyEvent(view, event);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if(Log.D){
			Log.d("WebViewClient", "shouldOverrideUrlLoading() view -->> " + view);
			Log.d("WebViewClient", "shouldOverrideUrlLoading() url -->> " + url);
		}
		// Returning the default false keeps navigation, including links followed from the map
		// page, inside this web view instead of handing it to another app.
		return super.shouldOverrideUrlLoading(view, url);
	}

}

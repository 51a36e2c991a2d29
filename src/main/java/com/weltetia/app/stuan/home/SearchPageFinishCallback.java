/*
 * When the hybrid search page finishes loading, sends the activity's keyword history to its
 * JavaScript under the "1" tag. Other URLs that finish loading are only logged.
 */
package com.weltetia.app.stuan.home;

import com.lansabex.HybridWebViewClient;
import com.weltetia.app.mall.utils.Log;

class SearchPageFinishCallback implements
		HybridWebViewClient.PageFinishCallback {
	final StSearchActivity activity;

	SearchPageFinishCallback(StSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url) {
		Log.d("StSearchActivity", "callback: " + url);
		// Matching uses exact string equality, so a finished URL that differs from getHtmlUrl in
		// any character is skipped.
		if (activity.hybridWrapper.getHtmlUrl().equals(url)) {
			activity.hybridWrapper.sendData2Javascript("1", activity
					.getKeywordHistory());
		}
	}
}

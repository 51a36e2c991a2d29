/*
 * Forwards the outcome of one HTTP request back to the order activity, carrying the request tag so
 * the activity's onEnd can tell which request finished. Errors call setUpConnAndGetData again with
 * the same tag and show the network error text when it returns 14 or 23. Start and progress
 * callbacks only log.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

class OrderHttpListener implements HttpGroup.OnAllListener
{
	final FillOrderActivity activity;
	private final String reqTag;
	OrderHttpListener(FillOrderActivity activity, String reqTag)
	{
		this.activity = activity;
		this.reqTag = reqTag;
	}

    public void onEnd(HttpGroup.HttpResponse httpResponse) {
        // This log line is not gated by Log.D, so the whole response JSON is turned into a string
        // on every success.
        Log.e(activity.TAG, "httpResponse = " + httpResponse.getJSONObject().toString());
        activity.onEnd(httpResponse, this.reqTag);
    }

    public void onError(HttpGroup.HttpError error) {
        int code = activity.setUpConnAndGetData(this.reqTag);
        if (code == 14) {
            activity.showMessage2(activity.getResources().getString(R.string.net_err_msg));
        } else if (code == 23) {
            activity.showMessage2(activity.getResources().getString(R.string.net_err_msg));
        }
        if (Log.D)
            Log.d(activity.TAG, "error -->> " + error);
    }

    public void onProgress(int max, int progress) {
        if (Log.D)
            Log.d(activity.TAG, "max -->> " + max);
        if (Log.D)
            Log.d(activity.TAG, "progress -->> " + progress);
    }

    public void onStart() {
        if (Log.D)
            Log.d(activity.TAG, "setUpConnAndGetData()-start");
    }

}

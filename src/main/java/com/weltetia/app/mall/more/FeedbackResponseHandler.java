/*
 * Handles the feedback submission response. Before the request it disables the title's right
 * button, hides the keyboard and shows a loading indicator, and onFinish undoes the button and
 * loading steps. A result code of 200 shows a success toast and closes the screen, while any other
 * code or a transport failure shows the error toast.
 */
package com.weltetia.app.mall.more;

import android.app.Activity;
import android.widget.Toast;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.stmall.R;

import org.json.JSONObject;

final class FeedbackResponseHandler extends JsonHttpResponseHandler {
	final FeedbackActivity activity;
	FeedbackResponseHandler(FeedbackActivity activity, Activity mactivity) {
		super(mactivity);
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		// The toasts are made with the application context rather than the activity.
		Toast.makeText(MyApplication.getInstance(),
				MyApplication
						.getInstance().getString(
								R.string.pg_more_about_alert_comment_discuss_error),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish() {
		// Re-enables the right button and hides the loading indicator that onHttp set up.
		super.onFinish();
		activity.title.setnRightClickable(true);
		activity.loadingDialog.hideLoading();
	}

	@Override
	public void onHttp() {
		super.onHttp();
		activity.title.setnRightClickable(false);
		activity.hideKeyboard();
		activity.loadingDialog.showLoading();
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (jsonObject != null) {
			// optInt yields 0 when resultCode is missing, which counts as an error here. A null
			// JSONObject shows nothing and leaves the screen open.
			int resultCode = jsonObject.optInt("resultCode");
			if (resultCode == 200) {
				activity.hideKeyboard();
				Toast.makeText(
						MyApplication.getInstance(),
						MyApplication.getInstance().getString(
								R.string.pg_more_about_alert_comment_discuss_ok),
						Toast.LENGTH_SHORT).show();
				activity.finish();
			} else {
				activity.hideKeyboard();
				Toast.makeText(
						MyApplication.getInstance(),
						MyApplication.getInstance().getString(
								R.string.pg_more_about_alert_comment_discuss_error),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}

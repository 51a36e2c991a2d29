/*
 * Gates entry to commenting. check sends wareId, orderId and type from params as a "checkComment"
 * request, with this object as listener. When the reply's flag is true, onEnd posts a task that
 * opens the comment screen for type 1, or the discuss screen for any other type. Otherwise it
 * builds a dialog with the server's message and posts it to be shown. Start, error and progress
 * events do nothing.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;
import android.content.Intent;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import org.json.JSONObject;

/**
 * Asks the server whether the product may be commented (type 1) or discussed (type 2), then opens
 * the matching screen, or shows the server's reason.
 */
class CommentEntryHandler implements HttpGroup.OnAllListener {

	AlertDialog dialog;
	private final MyActivity activity;
	private final Intent intent;
	private final int type;
	private final Product product;

	CommentEntryHandler(MyActivity activity, Intent intent, int type, Product product) {
		this.activity = activity;
		this.intent = intent;
		this.type = type;
		this.product = product;
	}

	final void check(JSONObject params) {
		HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		httpSetting.setFunctionId("checkComment");
		// optString gives an empty string for a missing key, so absent values are sent empty
		// instead of failing.
		httpSetting.putJsonParam("wareId", params.optString("wareId"));
		httpSetting.putJsonParam("orderId", params.optString("orderId"));
		httpSetting.putJsonParam("type", params.optString("type"));
		httpSetting.setEffect(1);
		httpSetting.setListener(this);
		activity.getHttpGroupaAsynPool().add(httpSetting);
	}

	public void onEnd(HttpGroup.HttpResponse response) {
		JSONObjectProxy json = response.getJSONObject();
		Boolean flag = json.getBooleanOrNull("flag");
		// A null flag and a false flag both lead to the dialog branch.
		if (flag != null && flag) {
			activity.post(type == 1 ? new StartMakeNewCommentsTask(this, intent, activity)
					: new StartMakeNewDiscussTask(this, intent, activity, product));
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(json.getStringOrNull("message"));
			builder.setPositiveButton(R.string.alert_comment_discuss_ok, new DismissDialogClickListener(this));
			activity.post(new ShowDialogTask(this, builder));
		}
	}

	public void onStart() {
	}

	public void onError(HttpGroup.HttpError error) {
	}

	public void onProgress(int max, int progress) {
	}
}

/*
 * Sends the correction form through the correction function. It sends the chosen type text and the
 * trimmed content, plus the price and contact fields as typed. It first checks that a type was
 * picked and that the content is not blank. On a response it shows the server's message and closes
 * the activity.
 */
package com.weltetia.app.mall.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.weltetia.app.mall.utils.HttpGroup;

/**
 * 提交纠错：类型与内容必填；成功后提示并关闭
 */
class SendFeedbackListener implements View.OnClickListener {

	final CorrectionActivity activity;

	SendFeedbackListener(CorrectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = activity.contentEdit.getText().toString().trim();
		// The tag, not the text, shows that a type was picked, since only the picker sets it.
		if (activity.typeText.getTag() == null || TextUtils.isEmpty(content)) {
			Toast.makeText(activity, "请选择类型并填写内容", Toast.LENGTH_SHORT).show();
			return;
		}
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("correction");
		setting.putJsonParam("type", activity.typeText.getText().toString());
		setting.putJsonParam("content", content);
		setting.putJsonParam("price", activity.priceEdit.getText().toString());
		setting.putJsonParam("contact", activity.contactEdit.getText().toString());
		setting.setListener(new HttpGroup.OnEndListener() {
			@Override
			public void onEnd(final HttpGroup.HttpResponse response) {
				activity.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, response.getJSONObject().getStringOrNull("message"), Toast.LENGTH_SHORT).show();
						activity.finish();
					}
				});
			}
		});
		activity.getHttpGroupaAsynPool().add(setting);
	}
}

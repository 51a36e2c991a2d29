/*
 * Title bar actions of the feedback screen: the left button closes it, and the right button checks
 * the content and submits the feedback.
 */
package com.weltetia.app.mall.more;

import android.text.TextUtils;

import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.JDStringUtils;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

final class FeedbackTitleListener implements StuanTitle.TitleBarListener {
	final FeedbackActivity activity;
	FeedbackTitleListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick() {
		activity.finish();
	}

	@Override
	public void onRightClick() {
		// 如果意见为空
		if (TextUtils.isEmpty(activity.contentEditText.getText().toString().trim())) {
			// The content is trimmed before the check, so whitespace-only text counts as empty and
			// nothing is sent.
			activity.contentEditText.setError(JDStringUtils.getErrorSpanned(
					activity.getApplicationContext(), R.string.pg_new_feedback_error));
		} else {
			// The contact text is saved with commit before submitting, so it is stored even if the
			// request then fails. The untrimmed content is what gets submitted.
			CommonUtil.getJdSharedPreferences().edit()
					.putString("FEEDBACKER_CONTACT", activity.contactEditText.getText().toString())
					.commit();
			activity.submitFeedback(activity.contentEditText.getText().toString(),
					activity.contactEditText.getText().toString());
		}
	}
}

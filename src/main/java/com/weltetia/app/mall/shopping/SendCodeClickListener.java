/*
 * Starts an SMS code request for the phone number typed in, and hides the soft keyboard first.
 */
package com.weltetia.app.mall.shopping;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.weltetia.app.mall.utils.ui.CountdownDrawable;

class SendCodeClickListener implements View.OnClickListener {
	final FillOrderActivity activity;
	private final CountdownDrawable countdownDrawable;
	SendCodeClickListener(FillOrderActivity activity,
						  CountdownDrawable countdownDrawable){
		this.activity = activity;
		this.countdownDrawable = countdownDrawable;
	}
	@Override
	public void onClick(View view) {
		((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.phoneInput.getWindowToken(), 0);
		String phone = this.activity.phoneInput.getText().toString().trim();
		// A phone field that is empty after trimming gets an error and no request is sent.
		if(phone.length() <= 0) {
			this.activity.phoneInput.setError(Html.fromHtml("<font color='red'>请输入手机号码</font>"));
		} else {
			// A new sender and callback are built on each click and triggered right away through
			// onClick.
			this.activity.new SmsCodeSender(new SendCodeCallback(this, countdownDrawable), this.activity, phone).onClick(view);
			// This status text shows until the callback posts the success or error message.
			this.activity.messageView.setText("正在发送密码...");
			this.activity.messageView.setVisibility(View.VISIBLE);
		}
	}


}

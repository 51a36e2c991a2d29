/*
 * RegisterRequest for QuickRegisterActivity's register button. The request is sent only when
 * validatePhoneNumber passes, and it uses the activity's phoneNumber field as read at click time.
 */
package com.weltetia.app.mall.register;

import com.weltetia.app.mall.utils.MyActivity;

/**
 * 快速注册的“注册”按钮：号码不为空时为它申请短信验证密码
 */
class RegisterSubmitListener extends RegisterRequest {

	final QuickRegisterActivity activity;

	RegisterSubmitListener(QuickRegisterActivity activity, RegisterListener listener, MyActivity myActivity) {
		super(listener, myActivity);
		this.activity = activity;
	}

	@Override
	public boolean isValid() {
		return activity.validatePhoneNumber();
	}

	@Override
	public String getMobileNum() {
		return activity.phoneNumber;
	}
}

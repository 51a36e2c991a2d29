/*
 * Connects TextInputHelper to QuickRegisterLoginActivity: the mobile number comes from the
 * activity's stored field, the input text is read live from its input edit box, and validity is
 * decided by the activity's isValidInput check of that text.
 */
package com.weltetia.app.mall.register;

import com.weltetia.app.mall.utils.MyActivity;

class MobileInputField extends TextInputHelper {
    
    final QuickRegisterLoginActivity activity;
    
    MobileInputField(QuickRegisterLoginActivity activity, TextInputHelper.InputListener listener, MyActivity mContext) {
		super(listener, mContext);
		this.activity = activity;
	}

	@Override
	public String getMobileNum() {
         
		 return activity.mobileNum;
		
	}
    
	@Override
	public boolean isValid() {
		return activity.isValidInput(getInputText());
	}

	@Override
	public String getInputText() {
		return activity.inputEdit.getText().toString();
	}
}

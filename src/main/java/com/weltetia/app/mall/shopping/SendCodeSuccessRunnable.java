/*
 * Shows the message that the SMS code was sent.
 */
package com.weltetia.app.mall.shopping;

class SendCodeSuccessRunnable implements Runnable {
	final SendCodeCallback parent;
	SendCodeSuccessRunnable(SendCodeCallback parent){
		this.parent = parent;
	}
	@Override
	public void run() {
		this.parent.parent.activity.messageView.setText("短信密码发送成功,请输入...");
		
	}

}

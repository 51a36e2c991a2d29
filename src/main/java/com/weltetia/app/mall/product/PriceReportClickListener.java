/*
 * Routes clicks on the price report screen by view id. The picture button opens the photo source
 * chooser, submit sends the report or goes through login first, and the title's right button opens
 * a help page in a web screen. Other ids are ignored.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.WebActivity;
import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.stmall.R;

class PriceReportClickListener implements View.OnClickListener {
	final PriceReportActivity activity ;
	
	PriceReportClickListener(PriceReportActivity a) {
	    this.activity = a ;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.price_report_picture_take:
			this.activity.showPhotoSourceDialog();
			break;
		case R.id.price_report_submit:
			// The resume listener is registered before login is launched. The report is then sent
			// when the activity resumes with a user logged in; if login is abandoned, nothing is
			// sent.
			if (!LoginUser.isLoggedIn()) {
				// submit once the user comes back logged in
				this.activity.addResumeListener(new LoginResumeListener(this.activity, new SubmitAfterLoginTask(this)));
				Intent i = new Intent(this.activity, LoginActivity.class);
				i.putExtra("com.360buy:singleInstanceFlag", true);
				this.activity.startActivityInFrame(i);
			} else {
				this.activity.submitReport();
			}
			break;
		case R.id.titleRightButton:
			Intent inent = new Intent(this.activity, WebActivity.class);
			inent.putExtra("url", "http://m.mall.example/help/m/jubao.html");
			this.activity.startActivityInFrame(inent);
			break;
		}
	}
}

/*
 * Builds and shows a logout confirmation dialog when the view is clicked. The first button is
 * wired to LogoutConfirmListener and the second to LogoutCancelListener, and each is given this
 * listener as its owner so it can reach the fragment.
 */
package com.weltetia.app.stuan.home;

import android.app.AlertDialog;
import android.view.View;

import com.weltetia.app.stmall.R;

class MineLogoutClickListener implements View.OnClickListener {
	final StMineFragment fragment;

	MineLogoutClickListener(StMineFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) { // 注销
		AlertDialog alertDialog = new AlertDialog.Builder(fragment.context).create();
		alertDialog.setMessage(fragment.getText(R.string.pg_my_jd_logout_confrim_string));
		alertDialog.setTitle(R.string.pg_my_jd_logout);
		alertDialog
				.setButton(fragment.getText(R.string.register_alert_ok_button_text), new LogoutConfirmListener(this));
		alertDialog.setButton2(fragment.getText(R.string.cancel), new LogoutCancelListener(this));
		alertDialog.show();
	}
}

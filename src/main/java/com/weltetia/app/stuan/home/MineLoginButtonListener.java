/*
 * Opens the login screen from the personal page for a result, marking the caller in the
 * extra_from_page extra.
 */
package com.weltetia.app.stuan.home;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.login.LoginActivity;

class MineLoginButtonListener implements View.OnClickListener {
	final StMineFragment fragment;

	MineLoginButtonListener(StMineFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		// fragment.context is the Intent's context, while startActivityForResult is called on the
		// fragment itself.
		Intent intent = new Intent(fragment.context, LoginActivity.class);
		intent.putExtra("extra_from_page", "from_page_personal");
		// The login result returns to the fragment's onActivityResult with request code 9901.
		fragment.startActivityForResult(intent, 9901);
	}
}

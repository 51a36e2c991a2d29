/*
 * Shows the rules screen with a title bar. All setup happens in onPrepare, which hooks the title
 * bar to RuleTitleListener. The other two hooks are empty.
 */
package com.weltetia.app.stuan.home;

import android.os.Bundle;
import android.view.Window;

import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.BaseFmActivity;
import com.weltetia.app.stuan.ui.StuanTitle;

public class StRuleActivity extends BaseFmActivity {
	private StuanTitle titleBar;

	@Override
	public void onPrepare(Bundle savedInstanceState) {
		// Android requires window features to be requested before setContentView, which is why
		// this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.st_rule_activity);
		titleBar = (StuanTitle) findViewById(R.id.rule_title);
		titleBar.setOnTitleClickListener(new RuleTitleListener(this));
	}

	@Override
	public void onInitView(Bundle savedInstanceState) {
	}

	@Override
	public void onInitData(Bundle savedInstanceState) {
	}
	
}

/*
 * Shows a promotion's rule text. onCreate reads the "title" and "detail" intent extras into
 * fields, then posts a CommercialRuleTextUpdater that is given this activity and both text views.
 */
package com.weltetia.app.mall.product;

import android.os.Bundle;
import android.widget.TextView;

import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

/**
 * 促销活动规则：标题与规则正文
 */
public class CommercialRuleActivity extends MyActivity {

	String ruleTitle;
	String ruleContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commercial_rule_activity);
		// getStringExtra gives null for a missing extra, so either field may be null.
		ruleTitle = getIntent().getStringExtra("title");
		ruleContent = getIntent().getStringExtra("detail");
		post(new CommercialRuleTextUpdater(this, (TextView) findViewById(R.id.titleText),
				(TextView) findViewById(R.id.commercial_rule_content)));
	}
}

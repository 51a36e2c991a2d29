/*
 * Shows the questions about one product. The id and name come from the intent, the name becomes
 * the title, and a ProductListHost loads buyAskList from page one. The right title button's
 * listener and runAfterLogin handle asking a question.
 */
package com.weltetia.app.mall.product;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

/**
 * 购买咨询：一件商品的问题和回复；右上按钮（登录后）去提问
 */
public class BuyAskListActivity extends MyActivity {

	String productId;
	String productName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_ask_list_activity);
		// A missing id extra gives 0, which is still used for both the request and productId.
		long id = getIntent().getLongExtra("id", 0);
		productId = String.valueOf(id);
		productName = getIntent().getStringExtra("name");
		((TextView) findViewById(R.id.titleText)).setText(productName);
		findViewById(R.id.titleRightButton).setOnClickListener(new MakeBuyAskClickListener(this));
		new ProductListHost(this, (ListView) findViewById(R.id.buy_ask_list), "buyAskList", id).showPageOne();
	}

	@Override
	public void runAfterLogin(Runnable action) {
		addResumeListener(new BuyAskLoginResumeListener(this, action));
	}
}

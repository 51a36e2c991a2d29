/*
 * Shows the user's favourite products. The title comes from the intent's title extra, the right
 * title button is hidden, and a ProductListLoader fills the list from favoriteList, starting at
 * page one.
 */
package com.weltetia.app.mall.personel;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.product.ProductListLoader;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

/**
 * 我的收藏：服务器上该用户收藏的商品
 */
public class MyCollectActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_collect_activity);
		((TextView) findViewById(R.id.titleText)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.titleRightButton).setVisibility(View.GONE);
		new ProductListLoader(this, (ListView) findViewById(R.id.collect_product_list), "favoriteList", "myCollect").showPageOne();
	}
}

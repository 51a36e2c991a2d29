/*
 * Lists the show-and-tell posts of one product through ProductListHost, using the "discussList"
 * function and the "id" extra. Tapping a row opens DiscussDetailActivity with the same id and the
 * row position as the index.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

/**
 * 一件商品的晒单列表；点一条进入晒单详情
 */
public class DiscussListActivity extends MyActivity implements AdapterView.OnItemClickListener {

	private long id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discuss_list_activity);
		// Kept in a field because onItemClick sends it on; it is 0 if the extra is missing.
		id = getIntent().getLongExtra("id", 0);
		((TextView) findViewById(R.id.titleText)).setText(getIntent().getStringExtra("name"));
		ListView listView = (ListView) findViewById(R.id.discuss_list);
		listView.setOnItemClickListener(this);
		new ProductListHost(this, listView, "discussList", id).showPageOne();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		Intent intent = new Intent(this, DiscussDetailActivity.class);
		intent.putExtra("id", id);
		// The row position becomes the index parameter of the detail screen's "discussDetail"
		// request.
		intent.putExtra("index", position);
		startActivityInFrame(intent);
	}
}

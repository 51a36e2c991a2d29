/*
 * Lists products in pages for one of three sources, chosen from the intent extras: a home shortcut
 * with its own functionId, a category, or a keyword search. onCreate fills params for the chosen
 * source, and load starts a fresh ProductListPanel at page one. The sort buttons write "sort" into
 * the same params and reload, so a sort stays in effect for later loads. The filter button
 * forwards this page's extras to the filter page that matches the source.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 商品列表：按关键字搜索（可再筛选）、按分类（可再筛选）或按首页快捷入口给的 functionId，分页显示；
 * 左、中按钮按销量、价格排序，右按钮进入筛选
 */
public class ProductListActivity extends MyActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	String title;
	String subTitle;
	String sourceType;
	TextView titleView;
	Button leftButton, middleButton, rightButton, retryButton;
	View contentLayout, loadingView, errorLayout;
	ProductListPanel pageLoader;
	private ListView listView;
	private String functionId;
	/**
	 * Shared by every load; keys written here stay until the activity ends.
	 */
	private JSONObject params = new JSONObject();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_list_activity);
		titleView = (TextView) findViewById(R.id.titleText);
		leftButton = (Button) findViewById(R.id.product_list_sort_sales);
		middleButton = (Button) findViewById(R.id.product_list_sort_price);
		rightButton = (Button) findViewById(R.id.product_list_filter);
		contentLayout = findViewById(R.id.product_list_content);
		loadingView = findViewById(R.id.product_list_loading);
		errorLayout = findViewById(R.id.product_list_error);
		retryButton = (Button) findViewById(R.id.product_list_retry);
		listView = (ListView) findViewById(R.id.product_list);
		leftButton.setOnClickListener(this);
		middleButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);

		// The intent must carry extras; getExtras returns null when it has none.
		Bundle extras = getIntent().getExtras();
		try {
			// Shortcut entries have no filter page, so the filter button is hidden for them.
			if (extras.getBoolean("shortcuts")) {
				functionId = extras.getString("functionId");
				title = extras.getString("name");
				sourceType = "shortcuts";
				rightButton.setVisibility(View.GONE);
			} else if (extras.containsKey("cid")) {
				functionId = "searchCatelogy";
				title = subTitle = extras.getString("name");
				sourceType = "category";
				params.put("catelogyId", extras.getString("cid"));
				params.put("expandSortId", extras.getString("expandSortId"));
			} else {
				functionId = "search";
				// 没有关键字（从分类页进入）时以所选分类为题
				title = extras.getString("keyWord", extras.getString("filterName"));
				sourceType = "search";
				params.put("keyword", extras.getString("keyWord"));
				for (String key : new String[] { "searchOldId", "field", "price" }) {
					// putOpt skips null values, so extras that are absent add no key.
					params.putOpt(key, extras.getString(key));
				}
				for (String key : new String[] { "expressionKeyMap", "expandNameMap" }) {
					if (extras.getSerializable(key) != null) {
						// Each map extra is sent as a nested JSON object only when present.
						params.put(key, new JSONObject((Map) extras.getSerializable(key)));
					}
				}
			}
			// Applies to all three sources.
			params.putOpt("stock", extras.getString("stock"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post(new SetTitleRunnable(this));
		load();
	}

	private void load() {
		contentLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		// Each load replaces the previous pager and starts again from page one, keeping the
		// current params, sort included.
		pageLoader = new ProductListPanel(this, listView, functionId, params);
		pageLoader.showPageOne(true);
	}

	/** 排序后重新加载；筛选按关键字或分类进入各自的筛选页 */
	@Override
	public void onClick(View v) {
		if (v == rightButton) {
			Intent intent = new Intent(this, "search".equals(sourceType) ? SearchFilterActivity.class
					: ProductFilterActivity.class);
			// Passes the incoming extras on, so the filter page gets the same keyword or category.
			intent.putExtras(getIntent());
			startActivityInFrame(intent);
			return;
		}
		try {
			// The filter button has already returned, so only the left (sales) button sends "1"
			// here and the middle one sends "2".
			params.put("sort", v == leftButton ? "1" : "2");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		load();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Product product = (Product) parent.getAdapter().getItem(position);
		Intent intent = new Intent(this, ProductDetailActivity.class);
		intent.putExtra("id", product.getId().longValue());
		intent.putExtra("title", product.getName());
		// The detail page receives the entry source together with the list title.
		intent.putExtra("source", new SourceEntity(sourceType, title));
		startActivityInFrame(intent);
	}
}

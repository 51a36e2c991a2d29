/*
 * Shows the wares of one activity in a paged grid. NextPageLoader loads it with activityWareList
 * and the activityId and catelogyId extras. Each page is turned into Product items from
 * wareInfoList, which a MySimpleAdapter shows as image, name and price cells. The first page that
 * carries ruleDetail also decides the header. Tapping a ware opens ProductDetailActivity with the
 * ware's id and a source built from comeFrom and activityId.
 */
package com.weltetia.app.mall.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.product.ProductDetailActivity;
import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.mall.utils.NextPageLoader;
import com.weltetia.app.stmall.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 活动商品（activityWareList，参数activityId、catelogyId）；有活动规则时显示页头及规则按钮
 */
public class PromotionProductListActivity extends MyActivity {

	TextView titleView;
	String ruleDetail;
	View headerView;
	GridView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promotion_product_list_activity);
		// The getString calls below need the starting intent to carry extras, because getExtras
		// returns null when it has none.
		final Bundle extras = getIntent().getExtras();
		titleView = (TextView) findViewById(R.id.promotion_title);
		titleView.setText(extras.getString("title"));
		headerView = findViewById(R.id.promotions_head);
		((TextView) findViewById(R.id.promotion_content)).setText(extras.getString("content"));
		findViewById(R.id.promotion_rule_button).setOnClickListener(new CommercialRuleClickListener(this));
		listView = (GridView) findViewById(R.id.promotion_list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item is read from the adapter that NextPageLoader set on the grid, which
				// holds the Product objects returned by toList.
				Product product = (Product) parent.getAdapter().getItem(position);
				Intent intent = new Intent(PromotionProductListActivity.this, ProductDetailActivity.class);
				intent.putExtra("id", product.getId());
				// The source tag is "promotion_" followed by comeFrom. For example, a comeFrom of
				// home gives promotion_home, and a missing extra gives promotion_null.
				intent.putExtra("source", new SourceEntity("promotion_" + extras.getString("comeFrom"), extras.getString("activityId")));
				startActivityInFrame(intent);
			}
		});
		JSONObject params = new JSONObject();
		// A failed put only prints the trace, and the request still goes out with whatever keys
		// were already set.
		try {
			params.put("activityId", extras.getString("activityId"));
			params.put("catelogyId", extras.getString("catelogyId"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new NextPageLoader(this, listView, null, "activityWareList", params) {
			@Override
			protected List toList(JSONObjectProxy json) {
				return Product.toList(json.getJSONArrayOrNull("wareInfoList"), 0);
			}

			@Override
			protected MySimpleAdapter createAdapter(MyActivity activity, List list) {
				return new MySimpleAdapter(activity, list, R.layout.promotion_product_list_grid_item,
						new String[] { "imageUrl", "name", "jdPrice" }, new int[] { R.id.promotion_product_image,
								R.id.promotion_product_name, R.id.promotion_product_price });
			}

			@Override
			protected void onPageLoaded(JSONObjectProxy json) {
				// ruleDetail stays null until a page carries it, so this check repeats after each
				// page until one does; later pages then leave the header alone. With no rule the
				// header is hidden and 8dp is passed; with a rule it is shown and 4dp is passed.
				if (ruleDetail == null) {
					ruleDetail = json.getStringOrNull("ruleDetail");
					post(new PaddingUpdateRunnable(PromotionProductListActivity.this,
							ruleDetail == null ? View.GONE : View.VISIBLE, DPIUtil.dip2px(ruleDetail == null ? 8F : 4F)));
				}
			}
		}.showPageOne();
	}
}

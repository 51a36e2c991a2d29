/*
 * Loads products in pages for a given functionId with no extra parameters. Each page's wareInfo
 * array becomes Product rows that show an image, name and price. The loader also handles row taps
 * and opens the product detail page, tagged with the source string it was built with.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.mall.utils.NextPageLoader;
import com.weltetia.app.stmall.R;

import org.json.JSONObject;

import java.util.List;

/**
 * 按 functionId 分页加载的商品列表（回复 wareInfo）；点一行打开商品详情
 */
public class ProductListLoader extends NextPageLoader implements AdapterView.OnItemClickListener {

	private final String source;

	public ProductListLoader(MyActivity activity, ListView listView, String functionId, String source) {
		super(activity, listView, null, functionId, new JSONObject());
		this.source = source;
		// Registering here replaces any click listener the list view already had.
		listView.setOnItemClickListener(this);
	}

	@Override
	protected List toList(JSONObjectProxy json) {
		// A reply without wareInfo is passed on as null to Product.toList.
		return Product.toList(json.getJSONArrayOrNull("wareInfo"), 0);
	}

	@Override
	protected MySimpleAdapter createAdapter(MyActivity activity, List list) {
		return new ProductRowDrawableAdapter(this, activity, list, R.layout.product_list_item, new String[] { "imageUrl",
				"name", "jdPrice" }, new int[] { R.id.product_item_image, R.id.product_item_name, R.id.product_item_jdPrice });
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Product product = (Product) parent.getAdapter().getItem(position);
		Intent intent = new Intent(activity, ProductDetailActivity.class);
		intent.putExtra("id", product.getId().longValue());
		intent.putExtra("title", product.getName());
		// Unlike ProductListActivity, no title is sent with the source.
		intent.putExtra("source", new SourceEntity(source, null));
		activity.startActivityInFrame(intent);
	}
}

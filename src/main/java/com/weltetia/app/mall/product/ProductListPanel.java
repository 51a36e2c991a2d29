/*
 * Pages products for ProductListActivity. Each page's wareInfo becomes Product rows, and wareCount
 * is the total used in the header text. After every page it posts a runnable to hide a view, then
 * picks a header or reset runnable by result and by the activity's sourceType.
 */
package com.weltetia.app.mall.product;

import android.widget.ListView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.mall.utils.NextPageLoader;
import com.weltetia.app.stmall.R;

import org.json.JSONObject;

import java.util.List;

/**
 * 商品列表的分页加载：回复 wareInfo 为商品，wareCount 为总数
 */
class ProductListPanel extends NextPageLoader {

	final ProductListActivity activity;

	ProductListPanel(ProductListActivity activity, ListView listView, String functionId, JSONObject params) {
		super(activity, listView, null, functionId, params);
		this.activity = activity;
	}

	@Override
	protected List toList(JSONObjectProxy json) {
		return Product.toList(json.getJSONArrayOrNull("wareInfo"), 0);
	}

	@Override
	protected MySimpleAdapter createAdapter(MyActivity activity, List list) {
		return new ProductListAdapter(this, activity, list, R.layout.product_list_item,
				new String[] { "imageUrl", "name" }, new int[] { R.id.product_item_image, R.id.product_item_name });
	}

	@Override
	protected void onPageLoaded(JSONObjectProxy json) {
		// Can be null when the reply has no wareCount; the runnables receive it as is.
		Integer count = json.getIntOrNull("wareCount");
		activity.post(new HideViewRunnable(this));
		// No items at all: the list goes back to its reset state instead of showing a count.
		if (showItemList.isEmpty()) {
			activity.post(new ResetStateRunnable(this));
		} else if ("search".equals(activity.sourceType)) {
			// Searches opened from the search filter (intent has searchOldId) use the other count
			// text.
			activity.post(activity.getIntent().hasExtra("searchOldId") ? new SetCountTextAltRunnable(this, count)
					: new SetSearchResultTextRunnable(this, count));
		} else if ("category".equals(activity.sourceType)) {
			activity.post(new SetTitleWithCountRunnable(this, count));
		} else {
			activity.post(new SetCountTextRunnable(this, count));
		}
	}

	@Override
	protected void onError() {
		// A failed load also resets the view.
		activity.post(new ResetStateRunnable(this));
	}
}

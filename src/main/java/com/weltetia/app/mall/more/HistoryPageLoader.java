/*
 * Adapts the paged loader to browsing history. For each page, the ids sent to the server come from
 * HistoryListActivity.getProductIdsByPage, the reply's "wareInfo" array becomes Product rows, and
 * ProductListAdapter draws each row's image and name.
 */
package com.weltetia.app.mall.more;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.mall.utils.NextPageLoader;
import com.weltetia.app.stmall.R;

import org.json.JSONObject;

import java.util.List;

/**
 * 浏览历史：每页的商品 id 取自本地，商品信息（wareInfo）取自服务器
 */
class HistoryPageLoader extends NextPageLoader {

	private final HistoryListActivity owner;

	HistoryPageLoader(HistoryListActivity owner, MyActivity activity, ListView listView, LinearLayout loadingView,
			String functionId, JSONObject params) {
		super(activity, listView, loadingView, functionId, params);
		this.owner = owner;
	}

	@Override
	protected void putPageParams(HttpGroup.HttpSetting setting, int page, int pageSize) {
		// Only the ids the owner returns for this page and size are sent, so the page's contents
		// depend on the owner's local list.
		setting.putJsonParam("wareIds", owner.getProductIdsByPage(page, pageSize));
	}

	@Override
	protected List toList(JSONObjectProxy json) {
		return Product.toList(json.getJSONArrayOrNull("wareInfo"), 0);
	}

	@Override
	protected MySimpleAdapter createAdapter(MyActivity activity, List list) {
		// from and to pair by index: imageUrl goes to the image view and name to the name view.
		return new ProductListAdapter(this, activity, list, R.layout.product_list_item, new String[] { "imageUrl", "name" },
				new int[] { R.id.product_item_image, R.id.product_item_name });
	}
}

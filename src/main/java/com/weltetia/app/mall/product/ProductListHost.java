/*
 * Loads the reviews or questions for one product in pages through NextPageLoader. The constructor
 * fixes the request to a single wareId, and the given functionId selects which list the server
 * returns. Each page's commentList becomes OrderComment rows, which RowStripeAdapter binds to the
 * four text views.
 */
package com.weltetia.app.mall.product;

import android.widget.ListView;

import com.weltetia.app.mall.entity.OrderComment;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.mall.utils.NextPageLoader;
import com.weltetia.app.stmall.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一件商品的晒单或咨询（标题、内容、用户、时间），按 functionId 分页加载
 */
class ProductListHost extends NextPageLoader {

	ProductListHost(MyActivity activity, ListView listView, String functionId, long wareId) {
		// The extra argument is null and the only request parameter is wareId.
		super(activity, listView, null, functionId, params(wareId));
	}

	private static JSONObject params(long wareId) {
		try {
			// wareId is sent as a string, for example 1234 becomes "1234".
			return new JSONObject().put("wareId", String.valueOf(wareId));
		} catch (JSONException e) {
			// put fails only on values this key and string cannot produce, so the exception is
			// rethrown unchecked.
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	protected List toList(JSONObjectProxy json) {
		List list = new ArrayList();
		JSONArrayPoxy array = json.getJSONArrayOrNull("commentList");
		// A reply without commentList gives an empty page instead of failing.
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new OrderComment(array.getJSONObjectOrNull(i)));
		}
		return list;
	}

	@Override
	protected MySimpleAdapter createAdapter(MyActivity activity, List list) {
		// Each key lines up by position with the view id at the same index.
		return new RowStripeAdapter(this, activity, list, R.layout.discuss_list_item, new String[] { "title", "content", "userId",
				"creationTime" }, new int[] { R.id.discuss_list_item_title, R.id.discuss_list_item_content,
				R.id.discuss_list_item_user, R.id.discuss_list_item_time });
	}
}

/*
 * Turns the category filter reply into list rows. Each entry of expandSortList becomes a
 * CatelogyExpandSort built from its name and from parallel id and name arrays taken from its
 * items. The result is stored on the activity and the adapter is attached through a posted
 * runnable.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.entity.CatelogyExpandSort;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;

/**
 * 分类筛选的条件列表：回复 expandSortList 每项为一行（name 及 items 的 id、name），没有条件时显示提示
 */
class ProductFilterPanel {

	final ProductFilterActivity activity;

	ProductFilterPanel(ProductFilterActivity activity) {
		this.activity = activity;
	}

	void show(JSONObjectProxy json) {
		// A null reply, or one with no expandSortList or an empty one, ends here with the empty
		// hint.
		JSONArrayPoxy sorts = json == null ? null : json.getJSONArrayOrNull("expandSortList");
		if (sorts == null || sorts.length() == 0) {
			activity.post(new ShowContentRunnable(this));
			return;
		}
		ArrayList list = new ArrayList();
		for (int i = 0; i < sorts.length(); i++) {
			JSONObjectProxy sort = sorts.getJSONObjectOrNull(i);
			JSONArrayPoxy items = sort.getJSONArrayOrNull("items");
			// ids[j] and names[j] come from the same item, so both arrays have the same length and
			// order.
			Integer[] ids = new Integer[items.length()];
			String[] names = new String[items.length()];
			for (int j = 0; j < ids.length; j++) {
				ids[j] = items.getJSONObjectOrNull(j).optInt("id");
				names[j] = items.getJSONObjectOrNull(j).getStringOrNull("name");
			}
			list.add(new CatelogyExpandSort(sort.getStringOrNull("name"), ids, names));
		}
		// Both fields are set before the runnable is posted, so it finds the adapter ready.
		activity.filterList = list;
		activity.adapter = new FilterListAdapter(this, activity, list, R.layout.product_filter_list_item, new String[0], new int[0]);
		activity.post(new SetProductFilterAdapterRunnable(this));
	}
}

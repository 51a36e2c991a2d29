/*
 * Rebuilds the pack section of ShoppingCarActivity from a JSON array of packs. Each run clears the
 * container and replaces the activity's packEditViews and packDetailViews lists. Then, for every
 * pack with SuitType 6 and a Skus array, it adds a title row, one detail row per SKU, and an edit
 * row bound to the pack's Num. The static bind helpers of ShoppingCarActivity fill each row.
 */
package com.weltetia.app.mall.shopping;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;

import org.json.JSONException;

class PackRefreshTask implements Runnable {

	private final JSONArrayPoxy packArray;
	
	final ShoppingCarActivity activity;
	
	PackRefreshTask(ShoppingCarActivity activity, JSONArrayPoxy packArray) {
		this.activity = activity;
		this.packArray = packArray;		
	}

	@Override
	public void run() {
		LayoutInflater mInflater = LayoutInflater.from(activity);

		ViewGroup packsContainer = (LinearLayout) activity.findViewById(R.id.packs_containers);
		LinearLayout listLayout = (LinearLayout) activity.findViewById(R.id.list_liear);

		activity.packEditViews = null;
		activity.packEditViews = new ArrayList<View>();
		activity.packDetailViews = new ArrayList<View>();

		// Clearing first keeps repeated runs from stacking duplicate rows.
		packsContainer.removeAllViews();

		for (int i = 0; i < packArray.length(); i++) {
			JSONObjectProxy pack = packArray.getJSONObjectOrNull(i);
			// Null entries are skipped, and the index i passed to the binders is not affected.
			if (pack == null) {
				continue;
			}

			try {
				// Checking getIntOrNull first skips packs that have no SuitType, instead of
				// throwing from getInt.
				if (pack.getIntOrNull("SuitType") != null && pack.getInt("SuitType") == 6) {
					JSONArrayPoxy productArray = pack.getJSONArrayOrNull("Skus");
					if (productArray != null) {
						View titleView = ImageUtil.inflate(R.layout.pack_title, null);
						ShoppingCarActivity.bindPackTitle(activity, titleView, pack, i);
						packsContainer.addView(titleView);

						for (int j = 0; j < productArray.length(); j++) {
							View detailView = ImageUtil.inflate(R.layout.pack_cart_detail, null);
							activity.packDetailViews.add(detailView);
							ShoppingCarActivity.bindPackDetail(activity, productArray.getJSONObjectOrNull(j), j,
									detailView);
							// Row 0 takes the odd-row drawable and row 1 the even-row one, since
							// rows are counted from one on screen.
							if (j % 2 == 1) {
								detailView.setBackgroundResource(R.drawable.product_list_even_row);
							} else {
								detailView.setBackgroundResource(R.drawable.product_list_odd_row);
							}

							// 跳转到套餐详情的代码
							try {
								// If Id or Name is missing, the detail row is still added, just
								// without a click handler.
								final long sid = productArray.getJSONObjectOrNull(j).getLong("Id");
								final String sname = productArray.getJSONObjectOrNull(j).getString("Name");

								detailView.setOnClickListener(new PackClickListener(this, sid, sname));
							} catch (JSONException e) {
								e.printStackTrace();
							}

							packsContainer.addView(detailView);
						}

						View editView = ImageUtil.inflate(R.layout.pack_item_edit, null);
						// The edit view joins packEditViews before binding, so when Num is missing
						// it stays in that list but is not added to the container.
						activity.packEditViews.add(editView);

						try {
							activity.bindPackEdit(editView, pack.getInt("Num"), pack, i);
							packsContainer.addView(editView);
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
	}
}

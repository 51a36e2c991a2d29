/*
 * Feeds a looping gallery page by page through NextPageLoader. The base class fetches each page
 * under the given function id, toList turns the reply into wares, and createAdapter binds their
 * images. After each page loads, onPageLoaded posts a GalleryShowRunnable with the loading tip and
 * the gallery.
 */
package com.weltetia.app.mall.home.slide;

import android.view.View;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.CirculationGalleryAdapter;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.mall.utils.NextPageLoader;
import com.weltetia.app.stmall.R;

import org.json.JSONObject;

import java.util.List;

/**
 * 促销滑屏页的热销商品画廊：按functionId分页取商品（wareInfoList）
 */
class SalesSection extends NextPageLoader {

	final SalesPromotionSection section;
	private final TextView loadingTip;
	private final JDShoppingGallery gallery;

	SalesSection(SalesPromotionSection section, MyActivity activity, JDShoppingGallery list, TextView emptyView,
			String functionId, JSONObject params, View footer, TextView loadingTip, JDShoppingGallery gallery) {
		super(activity, list, emptyView, functionId, params);
		this.section = section;
		this.loadingTip = loadingTip;
		this.gallery = gallery;
	}

	@Override
	protected List toList(JSONObjectProxy json) {
		return Product.toList(json.getJSONArrayOrNull("wareInfoList"), 23);
	}

	@Override
	protected MySimpleAdapter createAdapter(MyActivity activity, List list) {
		// Only "imageUrl" is bound, to the single image view of each shopping_item row.
		return new CirculationGalleryAdapter(activity, list, R.layout.shopping_item, new String[] { "imageUrl" },
				new int[] { R.id.shopping_list_imageurl });
	}

	@Override
	protected void onPageLoaded(JSONObjectProxy json) {
		// The runnable receives the gallery stored here, not the list view given to the base
		// class.
		activity.post(new GalleryShowRunnable(this, loadingTip, gallery));
	}
}

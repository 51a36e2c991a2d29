/*
 * Builds the home "shopping" block in two request stages. load() asks for the strollChannel list
 * (type 3), and ShoppingListListener parses the result into JDShoppingModel entries.
 * showShoppingList then posts ShoppingListRunnable, which shows imageView and calls
 * addShoppingItems. That inflates one home_shopping row per model and starts a second request per
 * row; HotSaleListener returns those products to bindProductList, which fills the row's gallery.
 * setActivity, setContainer and setImageView must be called before load(), because the requests
 * and the posted runnables dereference those fields.
 */
package com.weltetia.app.mall.home.slide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltetia.app.mall.entity.JDShoppingModel;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;

public class HomeShoppingSection {
	static final String TAG = HomeShoppingSection.class.getSimpleName();
	MyActivity activity;

	private ViewPager pager;
	private HttpGroup httpGroup;
	private ViewGroup container;
	ImageView imageView;
	/**
	 * Set to true by load() before any response arrives, and cleared by
	 * ShoppingListListener.onError or resetLoaded, so loadIfNotLoaded skips a request that is
	 * already in flight.
	 */
	boolean loaded;
	/* 商品项点击监听 */
	AdapterView.OnItemClickListener itemClickListener = new ShoppingProductClickListener(this);

	/**
	 * Every dependency arrives through a setter, so an instance is unusable until at least the
	 * activity, container and image view are set.
	 */
	public HomeShoppingSection() {}

	/**
	 * Returns null when inflation or title binding throws; addShoppingItems then skips that model
	 * and adds no row for it.
	 */
	private View createShoppingView(JDShoppingModel jdShopping) {
		View hotSalesView = null;
		try {
			hotSalesView = ImageUtil.inflate(R.layout.home_shopping, null);
			if (hotSalesView == null) {
				throw new NullPointerException(
						"R.layout.app_home_limit_buy inflate View NullPointException");
			}
			((TextView) hotSalesView.findViewById(R.id.shopping_item_title))
					.setText(jdShopping.getTitle());
			// Only queues an asynchronous request; this row's product gallery is filled later,
			// when HotSaleListener calls bindProductList with the same view.
			loadShoppingItemDetail(hotSalesView, jdShopping);
		} catch (Exception e) {
			e.printStackTrace();
			hotSalesView = null;
		}
		return hotSalesView;
	}

	/**
	 * Each model carries its own functionId and type, so each row requests a different product
	 * list; the listener keeps the row view to bind into.
	 */
	private void loadShoppingItemDetail(final View view,
			final JDShoppingModel jdShopping) {
		if (Log.D) {
			Log.d(TAG, "-->> getHotSaleList()方法");
		}
		HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		httpSetting.setFunctionId(jdShopping.getFunctionId());
		httpSetting.putJsonParam("type", jdShopping.getType());
		httpSetting.setNotifyUser(false);
		httpSetting.setEffect(0);
		httpSetting.setListener(new HotSaleListener(this, view));
		activity.getHttpGroupaAsynPool().add(httpSetting);
	}

	/**
	 * 填充并绑定热销商品列表
	 */
	void bindProductList(final View view, final ArrayList<Product> plist) {
		if (Log.D) {
			Log.d(TAG, " setHotSalesList -->> ");
			if (plist != null) {
				Log.d(TAG, " setHotSalesList list-->> " + plist.size());
			}
		}
		// The row layout must hold shopping_gallery as a JDShoppingGallery, or the cast or the
		// following setmPager call fails.
		JDShoppingGallery gallery = (JDShoppingGallery) view
				.findViewById(R.id.shopping_gallery);
		gallery.setmPager(pager);
		ShoppingItemAdapter adapter = new ShoppingItemAdapter(this, activity,
				plist, R.layout.shopping_item, new String[] { "imageUrl" },
				new int[] { R.id.shopping_list_imageurl });
		// Setting the adapter and selection is deferred through activity.post, while the fling and
		// click settings below take effect right away on the gallery.
		activity.post(new GalleryAdapterSetter(this, adapter, gallery));
		gallery.setCallbackDuringFling(false);
		gallery.setOnItemClickListener(itemClickListener);
	}

	/**
	 * Uses the injected httpGroup when one is set, otherwise the activity's shared async pool.
	 */
	private void requestShoppingList(HttpGroup.HttpTaskListener l) {
		HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		httpSetting.setFunctionId("strollChannel");
		httpSetting.putJsonParam("type", "3");
		httpSetting.setEffect(0);
		httpSetting.setNotifyUser(false);
		httpSetting.setListener(l);
		if (httpGroup != null) {
			httpGroup.add(httpSetting);
		} else {
			activity.getHttpGroupaAsynPool().add(httpSetting);
		}
	}

	/**
	 * Defers row building to ShoppingListRunnable, which runs through activity.post.
	 */
	void showShoppingList(ArrayList<JDShoppingModel> list) {
		activity.post(new ShoppingListRunnable(this, list));
	}

	/* Run on UI thread */
	final void addShoppingItems(ArrayList<JDShoppingModel> list) {
		// A null list leaves the container as it was; otherwise every old row is removed first, so
		// a reload replaces the rows instead of appending.
		if (null != list) {
			container.removeAllViews();
			for (int i = 0; i < list.size(); i++) {
				// -1 and -2 are the Android values for MATCH_PARENT width and WRAP_CONTENT height.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						-1, -2);
				params.bottomMargin = activity
						.getResources()
						.getDimensionPixelSize(
								R.dimen.home_promotion_shopping_layout_marginbottom);
				View view = createShoppingView(list.get(i));
				if (view != null)
					container.addView(view, params);
			}
		}
	}

	/**
	 * 请求列表出错时显示
	 */
	final void showError3() {
		if (Log.D) {
			Log.d(TAG, "showError()");
		}
	}

	public void loadIfNotLoaded() {
		if (!this.loaded) {
			load();
		}
	}

	public void setPager(ViewPager pager) {
		this.pager = pager;
	}

	/**
	 * Rejects null and non-ViewGroup views here, so a wrong layout fails at setup rather than
	 * later in addShoppingItems.
	 */
	public void setContainer(View container) {
		if (container == null) {
			throw new NullPointerException(TAG);
		}
		if (!(container instanceof ViewGroup)) {
			throw new ClassCastException(TAG);
		}
		this.container = (ViewGroup) container;
	}

	public void setImageView(ImageView imageView) {
		if (imageView == null) {
			throw new NullPointerException(TAG);
		}
		this.imageView = imageView;
	}

	public void setHttpGroup(HttpGroup httpGroup) {
		this.httpGroup = httpGroup;
	}

	public void setActivity(MyActivity activity) {
		this.activity = activity;
	}

	public void resetLoaded() {
		this.loaded = false;
	}

	/**
	 * Marks loaded before the request is sent; ShoppingListListener sets it again for a non-empty
	 * list and clears it on error.
	 */
	public void load() {
		loaded = true;
		if (Log.D) {
			Log.d(TAG, " -->> isLoaded ");
		}
		requestShoppingList(new ShoppingListListener(this));
	}

}

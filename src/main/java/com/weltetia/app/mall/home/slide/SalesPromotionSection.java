/*
 * Fills a sales-promotion page from a list of function models. showSection takes a
 * SalesPromotionView, inflates the gallery header, sets the title when sliding data is given, and
 * calls loadSections. That method uses the first model for a paged product gallery and its title,
 * and the second for a promotion-list request answered by ActivityListCallback. Several view
 * updates are wrapped in runnables and passed to activity.post. showSection must run before the
 * other methods, because titleView, galleryHeader and salesView are only set there.
 */
package com.weltetia.app.mall.home.slide;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltetia.app.mall.entity.JDFuctionModels;
import com.weltetia.app.mall.entity.JdSlidingData;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.PromotionMessage;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.mall.utils.NextPageLoader;
import com.weltetia.app.mall.utils.SimpleBeanAdapter;
import com.weltetia.app.mall.utils.SimpleSubViewBinder;
import com.weltetia.app.mall.utils.binder.ImageBinder;
import com.weltetia.app.mall.utils.binder.ImageBinderFactory;
import com.weltetia.app.mall.utils.bitmapcache.ImageLoader.ImageState;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesPromotionSection {
	MyActivity activity;
	private ViewPager pager;
	/**
	 * Inflated in showSection. loadTitleView looks up the gallery and loading tip inside it, and
	 * showHeadView attaches it to listView.
	 */
	RelativeLayout galleryHeader;
    static final String TAG = SalesPromotionSection.class.getName();
    /**
     * Created in bindPromotionList; showHeadView dereferences it, so the promotion list must be
     * bound before the header is shown.
     */
    MySimpleAdapter adapter;
    ListView listView;
    View titleView;
    /**
     * Stored by showSection after loadSections has issued its requests; getModels is the only
     * reader here.
     */
    private List<JDFuctionModels> models;
    JSONArrayPoxy jsonArray;
	/* 推广商品-或专题的点击监听 */
	AdapterView.OnItemClickListener productClickListener = new ProductItemClickListener(this);
	AdapterView.OnItemClickListener promotionClickListener = new PromotionItemClickListener(this);
	/**
	 * Only the activity is set here; the view fields stay null until showSection and
	 * bindPromotionList fill them.
	 */
	public SalesPromotionSection(MyActivity activity) {
		super();
		this.activity = activity;
	}

	void showProgressBar(int state) {
		if (Log.D) {
			Log.d(TAG, "showProgressBar state-->> " + state);
		}
		// The state is applied in a posted VisibilityRunnable.
		activity.post(new VisibilityRunnable(this, state));
	}

	/**
	 * Image binder factory for promotion rows. Each binder binds only when the holder's sub-data
	 * still equals the imageUrl of the item at its position, so a holder now showing another item
	 * gets null and no image.
	 */
	private static class PromotionSubViewBinder extends ImageBinderFactory {
		@Override
		protected ImageBinder createImageBinder(SimpleBeanAdapter.SubViewHolder viewHolder, ImageState defaultState) {
			return new PromotionImageBinder(viewHolder, defaultState);
		}
		
		private static class PromotionImageBinder extends ImageBinder {
			public PromotionImageBinder(SimpleBeanAdapter.SubViewHolder viewHolder, ImageState defaultState) {
				super(viewHolder, defaultState);
			}
			
			@Override
			protected View bindView() {
				// 获取Adapter的数据
				PromotionMessage promotionMessage = (PromotionMessage)getViewHolder().getAdapter().getItem(getViewHolder().getPosition());
				View boundView = null;
				// getSubData is dereferenced, so it must be non-null; a null item or a different
				// url makes bindView return null.
				if (promotionMessage != null && getViewHolder().getSubData().equals(promotionMessage.getImageUrl())) {
					if (Log.D) {
						Log.d(PromotionSubViewBinder.class.getName(), "subData and imageUrl is equals -->> ");
					}
					boundView = super.bindView();
				} else {
					if (Log.D) {
						Log.d(PromotionSubViewBinder.class.getName(), "subData and imageUrl not equals -->> ");
					}
				}
				return boundView;
			}
		}
	}
	
	/**
	 * 填充并绑定促销活动列表
	 */
	void bindPromotionList(View view, final ArrayList<PromotionMessage> pmlist) {
		if (Log.D) {
			Log.d(TAG, " setHotSalesList -->> ");
			if (pmlist != null) {
				Log.d(TAG, " setHotSalesList list-->> " + pmlist.size());
			}
		}
		
		// listView and adapter are replaced on every call; SetupListRunnable receives only this
		// section, so it sees whatever these fields hold when it runs.
		listView = (ListView) view.findViewById(R.id.promotion_activity_listview);
		adapter = new PromotionAdapter(this,activity, pmlist, R.layout.promotion_activity_item,
				new String[] { "imageUrl" }, new int[] { R.id.promotion_activity_item_imageview } );
		// Routes the image cells through the url check in PromotionSubViewBinder.
		adapter.setViewBinder(new SimpleSubViewBinder(new PromotionSubViewBinder()));
		activity.post(new SetupListRunnable(this));
	}
	/**
	 * Applies the same url check as PromotionSubViewBinder, but casts items to Product, so an
	 * adapter holding other item types throws ClassCastException in bindView.
	 */
	static class ProductSubViewBinder extends ImageBinderFactory {
		@Override
		protected ImageBinder createImageBinder(SimpleBeanAdapter.SubViewHolder viewHolder, ImageState defaultState) {
			return new ProductImageBinder(viewHolder, defaultState);
		}
		
		private static class ProductImageBinder extends ImageBinder {
			public ProductImageBinder(SimpleBeanAdapter.SubViewHolder viewHolder, ImageState defaultState) {
				super(viewHolder, defaultState);
			}
			
			@Override
			protected View bindView() {
				// 获取Adapter相应的一项的数据
				Product product = (Product)getViewHolder().getAdapter().getItem(getViewHolder().getPosition());
				View boundView = null;
				if (product != null && getViewHolder().getSubData().equals(product.getImageUrl())) {
					if (Log.D) {
						Log.d(ProductSubViewBinder.class.getName(), "subData and imageUrl is equals -->> ");
					}
					boundView = super.bindView();
				} else {
					if (Log.D) {
						Log.d(ProductSubViewBinder.class.getName(), "subData and imageUrl not equals -->> ");
					}
				}
				return boundView;
			}
		}
	}
	/**
	 * Makes no request of its own; it only logs and hands the model to loadTitleView.
	 */
	private void loadHotSales(JDFuctionModels jdFuctionModels){
		if (Log.D) {
			Log.d(TAG, "-->> getHotSaleList()方法");
		}
		loadTitleView(jdFuctionModels);
	}
	/**
	 * 设置热销商品标题
	 */
	private void setTitle(final String TitleStr) {
		if (Log.D) {
			Log.d(TAG, "setHotSalesTitle title -->> " + TitleStr);
		}
		activity.post(new SalesTitleRunnable(this, TitleStr));
	}
	/**
	 * 请求活动列表
	 */
	private void loadCmsActivityList(JDFuctionModels jDFuctionModels) {
		if (Log.D) {
			Log.d(TAG, "-->> getCmsActivityListByType()方法");
		}
		HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		httpSetting.setFunctionId(jDFuctionModels.getFunctionId());
		httpSetting.putJsonParam("type", jDFuctionModels.getType());
		httpSetting.setNotifyUser(false);
		httpSetting.setEffect(0);
		httpSetting.setListener(new ActivityListCallback(this));
		activity.getHttpGroupaAsynPool().add(httpSetting);
	}

	/**
	 * 请求各模块列表
	 */
	void loadSections(List<JDFuctionModels> jDFuctionModels) {
		// Null lists and lists with fewer than two models start nothing, and models past the
		// second are ignored. With three models, index 0 feeds the gallery and title, index 1 the
		// promotion list, and index 2 nothing.
		if(jDFuctionModels!=null){
			if (jDFuctionModels.size() > 1) {
				if (Log.D) {
					Log.d(TAG, "jDFuctionModels -->> " + jDFuctionModels.size());
				}
				loadHotSales(jDFuctionModels.get(0));
				setTitle(jDFuctionModels.get(0).getFunctionName());
				loadCmsActivityList(jDFuctionModels.get(1));
			} 
		}
	}

	/**
	 * 请求列表出错时显示
	 */
	final void showError4() {
		if (Log.D) {
			Log.d(TAG, "showError()出错");
		}
	}

	/**
	 * 加载活动广告Gallery
	 */
	private void loadTitleView(JDFuctionModels models) {
		if (Log.D) {
			Log.d(TAG, " loadHdTitleView-->> ");
		}
		/* 设置活动Gallery */
		String url = models.getFunctionId();
		JDShoppingGallery insertFollowGallery = (JDShoppingGallery) galleryHeader.findViewById(R.id.home_promotio_gallery);
		insertFollowGallery.setCallbackDuringFling(false);

		TextView loadingTip = (TextView) galleryHeader.findViewById(R.id.home_promotio_loading_tip);
		insertFollowGallery.setmPager(pager);
		insertFollowGallery
				.setOnItemClickListener(new ProductClickListener(this));

		if (Log.D) {
			Log.d("CategoryListActivity", "getGoodsCategory()");
		}
		// A new TextView handed to the loader as its empty view; it is not added to any layout
		// here.
		TextView empty = new TextView(activity);
		JSONObject param = new JSONObject();
		try {
			param.put("type",models.getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		NextPageLoader alpl = new SalesSection(this,
				activity, insertFollowGallery, empty, url, param, null,
				loadingTip, insertFollowGallery);
		alpl.setEffect(false);
		alpl.setHttpNotifyUser(false);
		alpl.showPageOne();
	}
	/* 显示表头 */
	final void showHeadView() {
		// The parent check keeps the header from being added twice; a header already attached to
		// any parent is left where it is.
		if (galleryHeader.getParent() == null) {
			if (Log.D) {
				Log.d("Temp", "showHeadView -->> ");
			}
			adapter.addHeaderView(listView, galleryHeader);
		}
	}
	
	/**
	 * 重新加载活动列表
	 */
	final void reloadPromotion() {
		activity.post(new RetryRunnable(this));
	}
	
	public List<JDFuctionModels> getModels() {
		return models;
	}

	public void setPager(ViewPager pager){
		this.pager = pager;
	}

	/**
	 * A null or empty url sends no request and leaves the image as it was; otherwise
	 * ImageLoadListener receives the fetched image for imageView.
	 */
	public void loadTitleImage(ImageView imageView,String url) {
		if (!TextUtils.isEmpty(url)) {
			HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
			httpSetting.setUrl(url);
			httpSetting.setType(5000);
			httpSetting.setEffect(0);
			httpSetting.setListener(new ImageLoadListener(this, imageView));
			activity.getHttpGroupaAsynPool().add(httpSetting);
		}
	}
	/**
	 * 设置标题数据
	 * */
	public void setTitleData(JdSlidingData data) {
		if (Log.D) {
			Log.d(TAG, "setHotSalesTitle title -->> " + data.getTitle());
		}
		final TextView titleText = ((TextView) titleView.findViewById(R.id.titleText));
		ImageView titleBg = ((ImageView) titleView.findViewById(R.id.titleBg));
		final JdSlidingData jdSlidingData = data;
		loadTitleImage(titleBg,data.getUrl());
		activity.post(new TitleTextRunnable(this, titleText, jdSlidingData));
	}
	
	public void setModels(List<JDFuctionModels> models) {
		this.models = models;
	}

	/**
	 * 处理该部分
	 * */
	public void showSection(List<JDFuctionModels> list,
			SalesPromotionView salesPromotionView, JdSlidingData jdSlidingData) {
		if (Log.D) {
			Log.d(TAG, "position -->> ");
		}
		// Order matters: titleView and galleryHeader must exist before setTitleData and
		// loadSections use them.
		this.salesView = salesPromotionView;
		titleView = salesView.getRootView();
		
		// Inflated with no parent, which is what lets showHeadView attach it.
		galleryHeader = (RelativeLayout) ImageUtil.inflate(R.layout.sales_product_gallery_layout,null);
		/* 有数据才设置标题 */
		if(jdSlidingData!=null){
			setTitleData(jdSlidingData);
		}
		loadSections(list);
		setModels(list);
	}
	/**
	 * Set in showSection; gives access to the page's root view, error panel and loading bar.
	 */
	SalesPromotionView salesView;
}

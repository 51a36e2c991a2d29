/*
 * Shows one product and its buying actions. onCreate binds the views and click listeners and shows
 * a one-time guide overlay. It then asks a ProductLoader, built on the async pool, to load the
 * product by the "id" extra; ProductStatusCallback and ProductActionDispatcher call back into
 * methods here. refreshViews fills the screen once a price is known, and most view updates are
 * posted as runnables. Region choice is either province-only or province and city (Mode1), with
 * selection indices kept in fields.
 */
package com.weltetia.app.mall.product;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.CityMode1;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.ProvinceMode1;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.entity.display.ProductCartDisplay;
import com.weltetia.app.mall.product2.ProductLoader;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.DBHelperUtil;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.mall.utils.ProductImagesView;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;

/**
 * 商品详情：名称、价格、图片、所选地区的库存、评价咨询晒单入口，以及加入购物车、一键购、收藏、价格举报
 */
public class ProductDetailActivity extends MyActivity {

	/**
	 * Taken from controller.getProduct(), not from the extras, which only supply the initial name.
	 */
	Product product;
	Bundle productBundle = new Bundle();
	ProductLoader controller;
	SourceEntity source;
	/**
	 * Starts out as the same SourceEntity as source.
	 */
	SourceEntity easyBuySource;
	/**
	 * Product id used for the pack list, copied from the "id" extra.
	 */
	long packs;
	/**
	 * Time of the last refreshProductState call in milliseconds since the epoch; 0 until then.
	 */
	long easyBuyTime;

	/**
	 * Positions in the Mode1 dialogs. getCityChoices and getCityChoiceIndex index
	 * provinceMode1List with selectedProvinceIndex, so it must be in range before they run.
	 */
	int selectedProvinceIndex;
	int selectedCityIndex;
	int provinceIdMode1;
	int cityIdMode1;
	Dialog provinceDialog;
	Dialog cityDialog;
	DialogInterface.OnClickListener provinceChoiceListener = new ProductDialogSelectListener(this);
	/**
	 * Handed to StockRefreshCallback when initMode1Region fetches the region list.
	 */
	ProvinceSelectedListener cityChoiceListener = new ProvinceSelectedListener(this);

	Button actionButton, buyButton, collectButton, primaryButton, priceReportButton;
	View buyAskLayout, detailInfoLayout, discussLayout, stockExtraLayout, stockExtraLine, stockFollowingLayout;
	LinearLayout commentLayout;
	TextView nameText, jdPriceView, priceLabelView, marketPriceView, userPriceView, subtitleView, deliverView,
			stockText, regionText, consultationText, discussText;
	TextView compareContentView;
	View priceView, serviceView, promotionView, giftView, compareTitleView, compareDividerView, maskView, maskPanelView,
			leftArrow, rightArrow, cartDisplayView;
	/**
	 * Keeps showBasicInfo from sending the "priceCompare" request more than once per activity,
	 * however often it runs.
	 */
	private boolean compareLoaded;
	ProductImagesView imageGallery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_detail_activity);
		Bundle extras = getIntent().getExtras();
		// getExtras() must return a bundle: a launch with no extras throws on this line.
		source = (SourceEntity) extras.getSerializable("source");
		easyBuySource = source;
		nameText = (TextView) findViewById(R.id.product_name);
		priceView = findViewById(R.id.product_price_layout);
		jdPriceView = (TextView) findViewById(R.id.product_jdPrice);
		priceLabelView = (TextView) findViewById(R.id.product_price_label);
		marketPriceView = (TextView) findViewById(R.id.product_marketPrice);
		userPriceView = (TextView) findViewById(R.id.product_userPrice);
		subtitleView = (TextView) findViewById(R.id.product_subtitle);
		deliverView = (TextView) findViewById(R.id.product_deliver);
		priceReportButton = (Button) findViewById(R.id.product_price_report);
		serviceView = findViewById(R.id.product_service);
		promotionView = findViewById(R.id.product_promotion);
		giftView = findViewById(R.id.product_gift);
		compareTitleView = findViewById(R.id.product_compare_title);
		compareContentView = (TextView) findViewById(R.id.product_compare_content);
		compareDividerView = findViewById(R.id.product_compare_divider);
		stockText = (TextView) findViewById(R.id.product_stock);
		regionText = (TextView) findViewById(R.id.product_region);
		stockExtraLayout = findViewById(R.id.product_stock_extra);
		stockExtraLine = findViewById(R.id.product_stock_extra_line);
		stockFollowingLayout = findViewById(R.id.product_stock_following);
		commentLayout = (LinearLayout) findViewById(R.id.product_comment);
		consultationText = (TextView) findViewById(R.id.product_consultation_text);
		discussText = (TextView) findViewById(R.id.product_discuss_text);
		buyAskLayout = findViewById(R.id.product_consultation);
		discussLayout = findViewById(R.id.product_discuss);
		detailInfoLayout = findViewById(R.id.product_detail_info);
		imageGallery = (ProductImagesView) findViewById(R.id.product_image_gallery);
		leftArrow = findViewById(R.id.product_image_left);
		rightArrow = findViewById(R.id.product_image_right);
		cartDisplayView = findViewById(R.id.product_cart_display);
		maskView = findViewById(R.id.product_mask);
		maskPanelView = findViewById(R.id.product_mask_panel);
		buyButton = (Button) findViewById(R.id.product_buy);
		primaryButton = (Button) findViewById(R.id.product_add_cart);
		actionButton = (Button) findViewById(R.id.product_easy_buy);
		collectButton = (Button) findViewById(R.id.product_collect);

		buyButton.setOnClickListener(new ProxyClickListener(this));
		primaryButton.setOnClickListener(new BuyClickListener(this));
		actionButton.setOnClickListener(new EasyBuyClickListener(this));
		collectButton.setOnClickListener(new CollectClickListener(this));
		priceReportButton.setOnClickListener(new OpenPriceReportClickListener(this));
		commentLayout.setOnClickListener(new CommentClickListener(this));
		buyAskLayout.setOnClickListener(new BuyAskClickListener(this));
		discussLayout.setOnClickListener(new ShowDiscussClickListener(this));
		detailInfoLayout.setOnClickListener(new ProductInfoClickListener(this));
		findViewById(R.id.product_packs).setOnClickListener(new PacksListClickListener(this));
		findViewById(R.id.product_free_read).setOnClickListener(new FreeReadClickListener(this));
		imageGallery.setOnItemClickListener(new ImageItemClickListener(this));
		imageGallery.setBorderListener(new ImageBorderListener(this));
		maskPanelView.setOnClickListener(new PerformClickListener(this));
		// The guided flag is stored before the layers are shown, so the guide appears only on the
		// first visit even if the screen closes early. A tap on the mask posts HideLayersRunnable.
		if (!CommonUtil.activityIsGuided("ProductDetailActivity")) {
			CommonUtil.setIsGuided("ProductDetailActivity");
			post(new ShowLayersRunnable(this));
			maskView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					post(new HideLayersRunnable(ProductDetailActivity.this));
				}
			});
		}

		controller = new ProductLoader(getHttpGroupaAsynPool());
		controller.setStatusListener(new ProductStatusCallback(this));
		product = controller.getProduct();
		Product given = (Product) extras.getSerializable("product");
		// Uses the name of a passed Product if there is one, else the "title" extra, so the header
		// has a name before loading ends.
		product.setName(given != null ? given.getName() : extras.getString("title"));
		// A missing "id" extra gives 0, which is then both the pack id and the id loaded.
		long id = extras.getLong("id");
		// 套装列表按商品 id 取
		packs = id;
		// Posted before loadProduct, so the name and the querying state are queued while the
		// request runs.
		post(new ProductViewRefreshRunnable(this));
		post(new ShowQueryingStateRunnable(this));
		controller.loadProduct(id, source, new ProductActionDispatcher(this));
	}

	/** 地区所选商品变了时按新商品重新加载 */
	void reloadProduct() {
		post(new ShowQueryingStateRunnable(this));
		// Uses the id now held in product, which can differ from the intent's id after a region
		// change.
		controller.loadProduct(product.getId(), source, new ProductActionDispatcher(this));
	}

	boolean canBuy() {
		// A null or empty price string means the product cannot be bought.
		return !TextUtils.isEmpty(product.getJdPrice());
	}

	/** 一键购：用户开启了一键购且商品可买 */
	boolean isActionEnabled() {
		// All three must hold: the user's one-click setting, the product's own buyable flag and a
		// non-empty price.
		return EasyBuyState.isEasyBuyEnabled(this) && product.isBuyable() && canBuy();
	}

	void refreshViews() {
		refreshHeader();
		// While getJdPrice is null, only the header is refreshed.
		if (product.getJdPrice() != null) {
			showBasicInfo();
		}
	}

	void refreshHeader() {
		post(new ProductNameUpdater(this));
	}

	void showBasicInfo() {
		// Each call records the product in the browsing history through DBHelperUtil.
		new DBHelperUtil(this).insertHistory(product);
		// One ProductCartDisplay feeds both the price and the subtitle runnables.
		ProductCartDisplay priceInfo = new ProductCartDisplay(this, product);
		post(new ProductBooleanRunnable(this, true));
		post(new ProductPriceUpdater(this, priceInfo));
		post(new PriceReportLayoutRunnable(this));
		post(new SubtitleLayoutRunnable(this, priceInfo));
		post(new DeliverTextRunnable(this));
		post(new ProductStateRunnable(this, product.isCollected()));
		post(new StockModeRunnable(this));
		showImages();
		showPromotions();
		updateBuyState();
		// The free-read entry is shown only when the product has a free-read URL.
		findViewById(R.id.product_free_read).setVisibility(product.getFreeReadUrl() == null ? View.GONE : View.VISIBLE);
		// Compare data is fetched only for products with the price-report flag, and only once.
		if (product.getPriceReport() && !compareLoaded) {
			compareLoaded = true;
			HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
			setting.setFunctionId("priceCompare");
			setting.putJsonParam("wareId", String.valueOf(product.getId()));
			setting.setListener(new ProductDataListener(this));
			getHttpGroupaAsynPool().add(setting);
		}
	}

	void showImages() {
		// With no image list, no adapter is posted and the gallery keeps what it had.
		if (product.getImageList() != null) {
			MySimpleAdapter adapter = new MySimpleAdapter(this, product.getImageList(), R.layout.image_gallery_item,
					new String[] { "small" }, new int[] { R.id.item });
			post(new SetAdapterRunnable(this, adapter));
		}
	}

	/** 直降与赠品两行 */
	void showPromotions() {
		promotionView.setVisibility(product.getIsPromotionJiang() ? View.VISIBLE : View.GONE);
		giftView.setVisibility(product.getIsPromotionZeng() ? View.VISIBLE : View.GONE);
	}

	/** 评价数与好评度；咨询、晒单入口可点 */
	void showComments() {
		commentLayout.removeAllViews();
		TextView count = new TextView(this);
		// A null total count shows as 0; e.g. 12 reviews fills "12" into
		// productlist_comment_count.
		count.setText(getString(R.string.productlist_comment_count,
				String.valueOf(product.getTotalCount() == null ? 0 : product.getTotalCount())));
		commentLayout.addView(count);
		// The comment entry becomes clickable at once. Consultation and show entries become
		// clickable only with a non-null show id; otherwise they show their "in query" text and
		// stay unclickable.
		onCommentLoaded(true);
		onBuyAskLoaded(product.getShowId() != null);
		onDiscussLoaded(product.getShowId() != null);
	}

	void showDetailInfo() {
		detailInfoLayout.setVisibility(View.VISIBLE);
	}

	void onCommentLoaded(boolean success) {
		commentLayout.setClickable(success);
	}

	void onBuyAskLoaded(boolean success) {
		consultationText.setText(success ? R.string.product_consultation : R.string.product_consultation_in_query);
		buyAskLayout.setClickable(success);
	}

	void onDiscussLoaded(boolean success) {
		discussText.setText(success ? R.string.product_discuss : R.string.product_discuss_in_query);
		discussLayout.setClickable(success);
	}

	/** 价格区在查询后显示 */
	void showProductState(boolean shown) {
		priceView.setVisibility(shown ? View.VISIBLE : View.GONE);
		serviceView.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	/** 有货绿色，无货红色 */
	void updateProductFlag(boolean hasStock) {
		// In stock is green rgb(0, 153, 0); out of stock is red.
		stockText.setTextColor(hasStock ? Color.rgb(0, 153, 0) : Color.RED);
	}

	/** 收藏按钮的选中状态 */
	void updateProductState(boolean collected) {
		// Posted, so the collect button changes on the UI queue.
		post(collected ? new SelectedOnRunnable(this) : new SelectedOffRunnable(this));
	}

	void updateBuyState() {
		post(new CollectButtonUpdater(this));
		post(new ButtonEnableRunnable(this));
	}

	/** 一键购状态取回后 */
	void refreshProductState() {
		// Stamps the refresh time, then reposts the collect and enable-state updates.
		easyBuyTime = System.currentTimeMillis();
		updateBuyState();
	}

	void showStock() {
		stockText.setText(product.getProvinceStockContent());
		// A null stock flag counts as out of stock and shows red.
		post(new ProductFlagRunnable(this, Boolean.TRUE.equals(product.getProvinceStockFlag())));
	}

	/** 普通模式：只选省份 */
	void initProvinceRegion() {
		// Posts HideStockViewsRunnable, lets the region text open the province list, then shows
		// the current province and its stock.
		post(new HideStockViewsRunnable(this));
		regionText.setOnClickListener(new ProvinceLoadClickListener(this));
		showProvinceRegion();
	}

	void showProvinceRegion() {
		String name = product.getProvinceName();
		// Falls back to the region name saved in shared preferences when the product has no
		// province name.
		regionText.setText(name != null ? name : CommonUtil.getRegionNameSharedPreferences());
		showStock();
	}

	/** 省市模式：取地区列表及该地区的价格库存 */
	void initMode1Region() {
		regionText.setOnClickListener(new ProvinceDialogListener(this));
		// The region list is fetched only when missing; later calls just rewire the click.
		if (product.getProvinceMode1List() == null) {
			controller.reloadByMode1Region(new StockRefreshCallback(cityChoiceListener));
		}
	}

	void showMode1Region() {
		// Needs both the list and a province id; otherwise the region text is left as it is.
		if (product.getProvinceMode1List() != null && product.getProvinceIdMode1() != null) {
			ProvinceMode1 province = product.getProvinceMode1List().get(getProvinceChoiceIndex());
			Integer city = province.getCityIndex(product.getCityIdMode1());
			// Shows the province name, plus a space and the city name when the city id is found.
			// With no matching city, only the province name is shown.
			regionText.setText(province.getName() + (city == null ? "" : " " + province.getChildren().get(city).getName()));
		}
	}

	Dialog showChoiceDialog(String[] choices, int index, DialogInterface.OnClickListener listener) {
		// Shows the dialog at once with index preselected and returns it to the caller.
		return new AlertDialog.Builder(this).setSingleChoiceItems(choices, index, listener).show();
	}

	/**
	 * Names follow list order, so dialog item i is province i; getProvinceMode1List must be
	 * non-null here.
	 */
	String[] getProvinceChoices() {
		ArrayList<ProvinceMode1> provinces = product.getProvinceMode1List();
		String[] names = new String[provinces.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = provinces.get(i).getName();
		}
		return names;
	}

	int getProvinceChoiceIndex() {
		// No saved province id, or one not in the list, gives index 0, the first province.
		Integer index = product.getProvinceIdMode1() == null ? null : product.getProvinceIndex(product.getProvinceIdMode1());
		return index == null ? 0 : index;
	}

	String[] getCityChoices() {
		// Cities come from selectedProvinceIndex, not from the saved province id, so the list
		// follows the province just picked.
		ArrayList<CityMode1> cities = product.getProvinceMode1List().get(selectedProvinceIndex).getChildren();
		String[] names = new String[cities.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = cities.get(i).getName();
		}
		return names;
	}

	int getCityChoiceIndex() {
		Integer index = product.getCityIdMode1() == null ? null
				: product.getProvinceMode1List().get(selectedProvinceIndex).getCityIndex(product.getCityIdMode1());
		return index == null ? 0 : index;
	}
}

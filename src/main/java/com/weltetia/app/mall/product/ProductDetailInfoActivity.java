/*
 * Shows promotions, a claimable coupon and the detail web page of one product. onCreate sends
 * promotionInfo, couponQuery and wareDetailInfo for the product id, each handled by its own
 * listener that writes into fields here. getDetailContainer returns infoContainer until
 * DetailInfoHandler sets detailContainer. The root ProductInfoRelativeLayout is handed this
 * activity.
 */
package com.weltetia.app.mall.product;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.ui.ProductInfoRelativeLayout;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;

/**
 * 商品详情页：促销、优惠券（可领取）在上，可上拉收起；下面是商品详情网页
 */
public class ProductDetailInfoActivity extends MyActivity {

	/** 促销与详情网页的显示方式 */
	static class DetailModel {
		/**
		 * Set through setPromotions; wideView is set by DetailInfoHandler from the reply.
		 */
		ArrayList<Product> promotions;
		boolean wideView;

		void setPromotions(ArrayList<Product> promotions) {
			this.promotions = promotions;
		}

		boolean isWideView() {
			return wideView;
		}
	}

	/**
	 * Static, so every instance of this activity shares these two params objects: full width with
	 * wrapped height for info, full size for content.
	 */
	static final RelativeLayout.LayoutParams infoLayoutParams = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	static final RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

	final DetailModel detailModel = new DetailModel();
	ViewGroup infoContainer;
	View infoView, progressView;
	TextView couponView, promotionTitleView, promotionView;
	RelativeLayout detailContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_detail_info_activity);
		// The "product" extra must be present, since its name and id are read at once.
		Product product = (Product) getIntent().getSerializableExtra("product");
		((TextView) findViewById(R.id.titleText)).setText(product.getName());
		infoContainer = (ViewGroup) findViewById(R.id.product_detail_info_container);
		couponView = (TextView) findViewById(R.id.product_detail_info_coupon);
		promotionTitleView = (TextView) findViewById(R.id.product_detail_info_promotion_title);
		promotionView = (TextView) findViewById(R.id.product_detail_info_promotion);
		progressView = findViewById(R.id.product_detail_info_progress);
		infoView = getLayoutInflater().inflate(R.layout.product_detail_info_radio_button, null);
		infoView.setId(1001);
		((ProductInfoRelativeLayout) findViewById(R.id.product_detail_info_root)).setActivity(this);
		String id = String.valueOf(product.getId());
		// The three requests are queued in this order, but their replies may arrive in any order.
		request("promotionInfo", id, new PromotionListener(this));
		request("couponQuery", id, new CouponQueryHandler(this));
		request("wareDetailInfo", id, new DetailInfoHandler(this));
	}

	private void request(String functionId, String wareId, HttpGroup.HttpTaskListener listener) {
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId(functionId);
		setting.putJsonParam("wareId", wareId);
		setting.setListener(listener);
		getHttpGroupaAsynPool().add(setting);
	}

	/** 点详情标题收起或展开详情网页 */
	void handleInfoLayoutClick(RelativeLayout layout) {
		// Toggles between VISIBLE and GONE; a layout that is INVISIBLE becomes VISIBLE.
		layout.setVisibility(layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public View getRadioView() {
		return findViewById(R.id.product_detail_info_trunk);
	}

	public View getDetailContainer() {
		// detailContainer is null until the detail reply arrives, so infoContainer is returned
		// before then.
		return detailContainer != null ? detailContainer : infoContainer;
	}
}

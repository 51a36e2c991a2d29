/*
 * Renders the pre-sale detail page: a title countdown, prices and discount, an image pager, and
 * three switchable content areas. The host activity drives it. bindProduct fills in the prices and
 * sets the countdown value from the item's start time, bindDetail fills the image pager, setInfo
 * sets the delivery text, and showTab switches areas by tab index. tickCountdown lowers the
 * remaining time by one second per call. Once that time is zero or below, it asks
 * STSoonDetailActivity to open the regular detail page, so the fragment must be hosted by that
 * activity.
 */
package com.weltetia.app.stuan.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.adapter.ImageAdapter;
import com.weltetia.app.stuan.model.ProductInfo;
import com.weltetia.app.stuan.model.TeamInfo;
import com.weltetia.app.stuan.ui.ActionBarFm;
import com.weltetia.app.stuan.util.ServerTimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class STSoonDetailFragment extends ActionBarFm {
	Context context;
	private TextView introText;
	Product product;
	private CommentListLayout commentLayout;
	private ScrollView scrollView;
	private StProductDetailLayout detailLayout;
	private Button shareButton;
	private TextView titleText;
	private TextView infoText;
	private String countdownText;
	private ArrayList<ImageView> imageViews;
	ImageViewPager imagePager;
	RelativeLayout previewButton,nextButton;
	ImageAdapter imageAdapter;
	private TextView nowPriceText;
	private TextView marketPriceText;
	private TextView rebateText;
	/**
	 * Time left until the start in milliseconds, counted down by tickCountdown; it can begin
	 * negative if the start has already passed.
	 */
	private long  remainingMillis = 0;
	private long endTime = 0;
	/**
	 * Returns its argument unchanged.
	 */
	private long remainingTime(long time) {
		return time;
	}
	private long wareId;
	private RelativeLayout errorLayout;
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		View rootView = inflater.inflate(R.layout.stuan_detail_frg, null);
		introText = (TextView)rootView.findViewById(R.id.stuan_intro);	
		imagePager =  (ImageViewPager)rootView.findViewById(R.id.image_pager);
		scrollView = (ScrollView)rootView.findViewById(R.id.scroll_view);	
		commentLayout = (CommentListLayout) rootView.findViewById(R.id.comment_view);
		detailLayout = (StProductDetailLayout) rootView.findViewById(R.id.detail_view);
		titleText = (TextView)rootView.findViewById(R.id.titleText);
		titleText.setGravity(Gravity.CENTER);
		shareButton = (Button)rootView.findViewById(R.id.titleRightButton);
		shareButton.setText(R.string.pg_more_about_share);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setClickable(true);
		shareButton.setOnClickListener(new SoonDetailBuyListener(this));
		rootView.findViewById(R.id.product_stock).setVisibility(View.GONE);
		imageViews = new ArrayList<ImageView>();
		
		nowPriceText = (TextView) rootView.findViewById(R.id.st_nowprice);
		marketPriceText = (TextView) rootView.findViewById(R.id.st_marketprice);
		rebateText = (TextView) rootView.findViewById(R.id.st_curitem_rebate);
		infoText = (TextView) rootView.findViewById(R.id.st_deliver_info);
		previewButton = (RelativeLayout) rootView.findViewById(R.id.image_previews);
		nextButton = (RelativeLayout) rootView.findViewById(R.id.image_next);
		// Both image arrows start hidden; bindDetail later reveals only the next arrow, and only
		// when the image count is not exactly one.
		previewButton.setVisibility(View.INVISIBLE);
		nextButton.setVisibility(View.INVISIBLE);
		
		imagePager.setOnPageChangeListener(new SoonDetailPageChangeListener(this));
		previewButton.setOnClickListener(new SoonDetailPrevListener(this));
		nextButton.setOnClickListener(new SoonDetailNextListener(this));
		
		errorLayout = (RelativeLayout)rootView.findViewById(R.id.stuan_loading_error);
		Button btn = (Button)rootView.findViewById(R.id.loading_error_but);
		// The error layout's retry button is wired to SoonDetailRefreshListener.
		btn.setOnClickListener(new SoonDetailRefreshListener(this));
		return rootView;
	}

	@Override
	public void onReady() {
		Button b = new Button(context);
		b.setText(R.string.pg_more_about_share);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.ALIGN_RIGHT);
		param.addRule(RelativeLayout.CENTER_VERTICAL);
		param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
		
		// Placeholder countdown shown until bindProduct sets the real value.
		titleText.setText(getString(R.string.jdst_soon_countdown) + "00:00:00");

	}
	//加载选项卡数据
	public void showTab(int menuId) {
		// Returns early when createView has not run yet, since every view used below is assigned
		// there.
		if(scrollView == null){
			Log.d("STSoonDetailFragment", "mSCRLView is null,return");
			return ;
		}
		// All three areas are hidden first, so exactly one is visible afterwards for indexes 0, 1
		// or 2; any other index leaves all three hidden.
		scrollView.setVisibility(View.GONE);
		detailLayout.setVisibility(View.GONE);
		commentLayout.setVisibility(View.GONE);

		switch(menuId) {
			case 0:
				scrollView.setVisibility(View.VISIBLE);
				break;				
			case 1:
				detailLayout.setVisibility(View.VISIBLE);
				// The detail and comment areas load data for the current wareId each time they are
				// shown, so setWareId must be called before these tabs are opened.
				detailLayout.loadTabData(wareId);
				break;
			case 2:
				commentLayout.setVisibility(View.VISIBLE);
				commentLayout.loadCommentCount(wareId);
			default:break;
		}
	}
	 public void setWareId(long wareId){
		 this.wareId = wareId;
	 }
	@Override
	public void loadData(Bundle args) {

		
	}
	public void setProduct(Product pro){
		product = pro;
	}
	public void bindDetail(ProductInfo proInfo){
		introText.setText(proInfo.getWareName());
		// Arrays.asList gives a fixed-size list backed by the returned path array.
		List<String> imgUrls = Arrays.asList(proInfo.getBigPaths());	
		imageAdapter = new ImageAdapter(context,imgUrls);
		imagePager.setAdapter(imageAdapter);
		if (imageAdapter.getCount() != 1)
		nextButton.setVisibility(View.VISIBLE);
	}

	public void bindProduct(TeamInfo proInfo){
		String marketPrice = proInfo.getPriceText();
		introText.setText(proInfo.getTitle());
		
		marketPriceText.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG ) ;
		marketPriceText.setText("\uffe5" + marketPrice);
		String nowPrice = proInfo.getOriginalPrice();
		nowPriceText.setTextColor(Color.RED);
		nowPriceText.setText("\uffe5" + nowPrice);
		// Ratio of getOriginalPrice to getPriceText, scaled by ten for the 折 display: 60 and 100
		// give 0.6 and then 6.0.
		Float rebate1 = Float.valueOf(nowPrice)/Float.valueOf(marketPrice);
		String rebate = Float.toString(rebate1*10).toString();
		rebateText.setTextColor(Color.RED);
		//折扣保留一位小数
		rebateText.setText(rebate.substring(0,rebate.indexOf('.')+2) + "折");
		long serverTime = ServerTimeUtil.getServerTime();
		// Remaining time is the start time minus the server time at the moment of binding.
		remainingMillis = remainingTime(proInfo.getStartTime() - serverTime);
		endTime = proInfo.getBonusCount();
		updateCountdownText();
		titleText.setText(countdownText);
	}
	/** "距开始：" and the time left as hh:mm:ss. */
	private void updateCountdownText() {
		// Negative values are clamped to zero. For example, 3,723,000 ms gives 3723 s, which is
		// shown as 01:02:03; hours are not wrapped at 24.
		long s = Math.max(remainingMillis, 0) / 1000;
		countdownText = getString(R.string.jdst_soon_countdown) + String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
	}
	public void setInfo(String info){
		infoText.setText(info);
	}
	/**
	 * Each view is checked for null, so the call does nothing before createView.
	 */
	public void setLoadingState(boolean loading){
		if(scrollView != null)	
			scrollView.setVisibility(loading?View.GONE:View.VISIBLE);
		if(errorLayout!= null){
			errorLayout.setVisibility(loading?View.VISIBLE:View.GONE);
		}
	}
	public void tickCountdown() {
		// Each call subtracts exactly 1000 ms, so the display tracks real time only if this is
		// called once per second.
		if (remainingMillis > 0) {
			remainingMillis = remainingMillis - 1000;
			updateCountdownText();
			titleText.setText(countdownText);
		}else{
			// Reached on the first call after the remaining time is zero or below; the cast
			// assumes the host is STSoonDetailActivity.
			STSoonDetailActivity act = (STSoonDetailActivity)getActivity();
			act.openDetailPage();
		}
	}
	@Override
	public void onDestroy() {
		// Detaches the image adapter from the pager before the fragment is destroyed.
		imagePager.setAdapter(null);
		super.onDestroy();
	}
}

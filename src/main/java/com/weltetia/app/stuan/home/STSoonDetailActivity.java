/*
 * Shows a countdown page for a group-buy item whose sale has not started yet. It hosts one
 * STSoonDetailFragment page inside a ViewPager, with a TabFragment strip above it. The item list
 * and the selected index arrive through the launching Intent, and onPrepare reads them and at once
 * requests the SKU list for that item's team. requestProductDetail and requestDeliverInfo send the
 * other two requests, each answered by its own long-lived response handler. onInitView must run
 * before onInitData, because initPager and selectTab use the view pager and tab fragment found
 * there, and openDetailPage replaces this screen with STDetailActivity.
 */
package com.weltetia.app.stuan.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.lansabex.loopj.android.http.RequestParams;
import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.adapter.MyBasePagerAdapter;
import com.weltetia.app.stuan.api.ApiService;
import com.weltetia.app.stuan.model.DummyBean;
import com.weltetia.app.stuan.model.ProductInfo;
import com.weltetia.app.stuan.model.TeamInfo;
import com.weltetia.app.stuan.ui.BaseFmActivity;
import com.weltetia.app.stuan.util.AnalyticsHelper;
import com.weltetia.app.stuan.util.ServerTimeUtil;
import com.weltetia.app.stuan.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class STSoonDetailActivity extends BaseFmActivity implements TabFragment.TabSelectListener{
	private LinearLayout tipLayout;
	
	private Button buyButton;
	
	private MyApplication app = null;
	private ViewPager viewPager = null;
	MyBasePagerAdapter pagerAdapter = null;
	private TabFragment tabFragment = null;
	
	/**
	 * Items handed over in the Intent; only the entry at currentIndex is used on this page, so
	 * currentIndex must be a valid index into it.
	 */
	List<TeamInfo> goodsList = null;
	int currentIndex = 0;
	
	LoadingDialog loadingDialog = null;
	
	protected DummyBean stuanInfo = null;
	private long lastWareId = -1;
	private long lastSkuId = -1;
	
	CheckBox tipCheckBox;
	HashMap<Long,ProductInfo> detailCache = new HashMap<Long,ProductInfo>();
	CountDownTimer countDownTimer;
	long timeOffset = 0;
	
	Handler uiHandler = new SoonRefreshHandler(STSoonDetailActivity.this);
	Handler handler = new Handler();
	
	/**
	 * Response handlers for the product detail, SKU list and delivery info requests; each is built
	 * once per activity and reused for every request of its kind.
	 */
	private JsonHttpResponseHandler productDetailHandler = new SoonDetailLoadHandler(this,STSoonDetailActivity.this);
	private JsonHttpResponseHandler skuInfoHandler = new SkuLoadHandler(this,STSoonDetailActivity.this);
	private JsonHttpResponseHandler deliverInfoHandler = new DeliverLoadHandler(this,STSoonDetailActivity.this);
	
	/**
	 * Posts a productDetail call whose JSON body carries the ware id as a decimal string, e.g.
	 * 1234 becomes {"wareId":"1234"}; the reply goes to productDetailHandler.
	 */
	void requestProductDetail(long wareId) {
		Log.v("STSoonDetailActivity", "Enter postGetDetailRequest()");
		
		RequestParams params = new RequestParams();
		
		JSONObject jsonObject = new JSONObject();
		
		try {
			jsonObject.put("wareId", Long.toString(wareId));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		params.put("functionId", "productDetail");
		params.put("body",  jsonObject.toString());
		
		ApiService.getInstance(this)
		.postClientRequest(true, true, params ,productDetailHandler);
		

	}
	
	/**
	 * Same shape as requestProductDetail but keyed by SKU id and sent with functionId vender
	 * through getDeliverInfoById; the reply goes to deliverInfoHandler.
	 */
	void requestDeliverInfo(long skuId){
		Log.v("STSoonDetailActivity", "Enter getDeliverInfo()");
		
		RequestParams params = new RequestParams();
		
		JSONObject jsonObject = new JSONObject();
		
		try {
			jsonObject.put("skuId", Long.toString(skuId));
		} catch (JSONException e){
			e.printStackTrace();
		}
		
		params.put("functionId", "vender");
		params.put("body",  jsonObject.toString());
		
		ApiService.getInstance(this)
		.getDeliverInfoById(true, true, params ,deliverInfoHandler);
	}

	/**
	 * Builds a one-page adapter; the offscreen limit equals the page count (1), so the single page
	 * is kept while offscreen. Needs viewPager and tabFragment from onInitView.
	 */
	private void initPager()
	{
		//创建一个视图分页管理
		pagerAdapter = new MyBasePagerAdapter(this, viewPager);
	    STSoonDetailFragment pageOne = new STSoonDetailFragment();
	    pagerAdapter.addPage(pageOne, 0);
	    
	    //设置分页个数
	    viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
	    viewPager.setAdapter(pagerAdapter);
	    //设置页面切换事件
	    viewPager.setOnPageChangeListener(new SoonDetailPageListener(this));
	    //设置默认到选定的menuIndex页
	    selectTab(currentIndex);
	}

	@Override
	public void onTabSelected(int position) {
	        // Forwards the chosen tab to the one hosted page, skipped while the adapter has no
	        // fragment yet, then keeps the tab strip highlighting in step.
	        STSoonDetailFragment fragMgr = (STSoonDetailFragment) pagerAdapter.getFragment(0);
	        if(null != fragMgr) {
	            fragMgr.showTab(position);
	        }
		tabFragment.selectTab(position);
	}
	
	@Override
	public void onPrepare(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.st_detail_activity);
		AnalyticsHelper.start(this);
		Intent intent = getIntent();
		goodsList = (List<TeamInfo>) intent.getSerializableExtra("stuan.goods.list");
		// Defaults to the first item when the Intent carries no index extra.
		currentIndex = intent.getIntExtra("stuan.current.goods", 0);
		
		loadingDialog = new LoadingDialog(this);
		
		// Sent before any view is set up, since it needs only goodsList and currentIndex, which
		// are read just above.
		requestSkuInfo();

	}

	/**
	 * true hides the page's scroll view and shows its error layout, and false does the reverse;
	 * nothing happens until page 0 exists.
	 */
	protected void setLoadingState(boolean loading) {
        STSoonDetailFragment fragMgr = (STSoonDetailFragment) pagerAdapter.getFragment(0);
        if(null != fragMgr){
        	fragMgr.setLoadingState(loading);
        }
	}
	
	/**
	 * Moves the pager to menuIndex without animation, but always resets the inner content tab and
	 * the tab strip to tab 0, whatever menuIndex is.
	 */
	void selectTab(int menuIndex) {
		//设置选定的menuIndex页
		Log.d("MainTabsFragmentActivity", "setCurrentTab menuIndex = " + menuIndex);
		viewPager.setCurrentItem(menuIndex, false);
        STSoonDetailFragment fragMgr = (STSoonDetailFragment) pagerAdapter.getFragment(0);
        if(null != fragMgr) {
            fragMgr.showTab(0);
        }
		
		tabFragment.selectTab(0);
	}	
	
	@Override
	public void onInitView(Bundle savedInstanceState) {
		viewPager = (ViewPager) findViewById(R.id.detail_view_pager);
		
		//加入tab
		FragmentManager fm = getSupportFragmentManager();
		tabFragment = (TabFragment) fm.findFragmentById(R.id.detail_tab);
		tabFragment.selectTab(0);
		
		// The reminder row is forced visible and the buy button forced hidden on this page,
		// whatever the layout declares.
		tipLayout = (LinearLayout)findViewById(R.id.tip_linearlayout);
		if (tipLayout.getVisibility() == View.GONE) {
			tipLayout.setVisibility(View.VISIBLE);
		}
		tipCheckBox = (CheckBox) findViewById(R.id.tip_checkbox);
		// Starts unchecked each time the view is built; AlarmToggleListener handles taps.
		tipCheckBox.setChecked(false);
		tipCheckBox.setOnClickListener(new AlarmToggleListener(this));
		
		buyButton = (Button) findViewById(R.id.tab_buy);
		if (buyButton.getVisibility() == View.VISIBLE) {
			buyButton.setVisibility(View.GONE);			
		}		
		tabFragment.setTabSelectListener(this);	
  
	}

	@Override
	public void onInitData(Bundle savedInstanceState) {
		initPager();
		// Time from the current server time to the item's start, e.g. start 1,000,000 and server
		// time 940,000 give 60,000, i.e. 60 intervals of 1000 ms.
		long toStart = goodsList.get(currentIndex).getStartTime() - ServerTimeUtil.getServerTime();
		countDownTimer = new SoonCountDownTimer(this,toStart,1000L);
	}
	
	public void openDetailPage(){
		// Wraps the current item alone in a serializable ArrayList, so the next screen gets a
		// one-element list with index 0.
		ArrayList<TeamInfo> goods = new ArrayList<TeamInfo>();
		goods.add(goodsList.get(currentIndex));
		Intent intent = new Intent(this, STDetailActivity.class);
		intent.putExtra("stuan.goods.list", goods);
		intent.putExtra("stuan.current.goods", 0);
		startActivity(intent);
		// Finishing removes this countdown screen, so Back does not return to it.
		finish();
	}
	
	@Override
	protected void onDestroy() {
		// Stops the timer so it cannot fire after this activity is destroyed.
		countDownTimer.cancel();
		super.onDestroy();
	}
	/**
	 * Requests the SKU list for the current item's team id; unlike the other two requests it sets
	 * no functionId and goes through getSkuListByTeamId.
	 */
	public void requestSkuInfo(){
		Log.v("STSoonDetailActivity", "Enter postGetSKURequest()");
		
		RequestParams params = new RequestParams();
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("teamId", goodsList.get(currentIndex).getTeamId());
		} catch (JSONException e) {
			e.printStackTrace();
		}	
		
		params.put("body", jsonObject.toString());
		ApiService.getInstance(this)
		.getSkuListByTeamId(true, true, params,skuInfoHandler);
	}
	@Override
	protected void onPause() {
		// Analytics pause and resume bracket the visible period, paired with the start call in
		// onPrepare.
		AnalyticsHelper.pause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		AnalyticsHelper.resume(this);
		super.onResume();
	}
}

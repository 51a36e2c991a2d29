/*
 * Shows the details of one group-buy item in a one-page ViewPager, controlled by a TabFragment.
 * Tab positions 0 to 2 switch sections inside StDetailFragment, and position 3 starts a purchase.
 * onPrepare gets the TeamInfo either from a serialized list at a given index or by filling a new
 * one from a JSON string extra. onInitView builds the pager and sets buyType from the item's type
 * key, and onInitData works out isOnSale from stock and times and starts a one-second countdown
 * timer. A purchase takes the sku and quantity from the detail fragment and opens
 * FillOrderActivity, either directly or after a login that returns with request code 101.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Window;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.lansabex.loopj.android.http.RequestParams;
import com.weltetia.app.mall.login.LoginActivity;
import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.shopping.FillOrderActivity;
import com.weltetia.app.mall.shopping.FillOrderActivity.BuyType;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.adapter.MyBasePagerAdapter;
import com.weltetia.app.stuan.api.ApiService;
import com.weltetia.app.stuan.model.ProductInfo;
import com.weltetia.app.stuan.model.TeamInfo;
import com.weltetia.app.stuan.ui.ActivityInitializer;
import com.weltetia.app.stuan.ui.BaseFmActivity;
import com.weltetia.app.stuan.util.AnalyticsHelper;
import com.weltetia.app.stuan.util.ServerTimeUtil;
import com.weltetia.app.stuan.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 团购详情信息
 *
 */
public class STDetailActivity extends BaseFmActivity implements TabFragment.TabSelectListener, ActivityInitializer{
    Context context;

    private ViewPager viewPager;
    MyBasePagerAdapter pagerAdapter;
    private TabFragment tabFragment;
    LoadingDialog loadingDialog;

    private int goodsIndex;
    TeamInfo goods;
    List<Long> skuIds;
    Long skuId;
    private CountDownTimer countDownTimer;
    private JSONObject requestJson;

    HashMap<Long, ProductInfo> skuCache = new HashMap<Long, ProductInfo>();

    /**
     * Buys one unit unless goToBuy reads a different quantity from the detail fragment.
     */
    private int quantity = 1;
    boolean isOnSale = true;
    /**
     * Set when the buy tab is tapped and cleared at the end of onInitView.
     */
    boolean buyPending = false;
    private BuyType buyType = BuyType.NORMAL;

    Handler handler = new STDetailHandler(this);

    // message handlers
    private JsonHttpResponseHandler responseHandler = new DetailResponseHandler(this,this);

    private JsonHttpResponseHandler skuHandler = new SkuResponseHandler(this,this);

    /**
     * detailHandler receives the responses to postGetDetailRequest, and skuHandler the responses
     * to postGetSkuRequest.
     */
    private JsonHttpResponseHandler detailHandler = new DetailLoadHandler(this, this);

    private void fillGoodsFromJson(JSONObject team) throws JSONException {
        // Status takes wareId, or "hot.Type" if wareId is absent. initPager parses status as a
        // Long for non-team types, so a missing wareId leaves the sku id unset there.
        goods.setStatus(team.isNull("wareId")?"hot.Type":team.getString("wareId"));

        // A missing time becomes 0. For timed types, onInitData then treats a zero end time as
        // already passed, so the item shows as not on sale.
        goods.setEndTimeMillis(team.isNull("endRemainTime")?0:team.getLong("endRemainTime"));
        goods.setStartTimeMillis(team.isNull("startRemainTime")?0:team.getLong("startRemainTime"));
        goods.setEndTime(team.isNull("endTime")?0:team.getLong("endTime"));
        goods.setStartTime(team.isNull("beginTime")?0:team.getLong("beginTime"));
        goods.setTeamId(team.isNull("id") ? 0 : team.getLong("id"));

        // A missing price becomes the literal text "no price", not null.
        goods.setOriginalPrice(team.isNull("jdPrice") ? "no price" : team.getString("jdPrice"));
        goods.setPriceText(team.isNull("teamPrice") ? "no price" : team.getString("teamPrice"));
        goods.setSalePrice(team.isNull("miaoShaPrice") ? "no price" : team.getString("miaoShaPrice"));
    }

    private void initPager() {
        pagerAdapter = new MyBasePagerAdapter(this, viewPager);

        // There is only one page, registered under id 0, so the offscreen limit works out to 0.
        pagerAdapter.addPage(new StDetailFragment(), 0);

        viewPager.setOffscreenPageLimit(pagerAdapter.getCount()-1);//预加载页
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new DetailPageChangeListener(this));

        TeamInfo goods = this.goods;

        // team.Type items fetch their details through postGetDetailRequest and buy as STUAN. Other
        // types take the sku id from status, so a status of "hot.Type" throws
        // NumberFormatException here and buying is disabled.
        if(goods.getTeamTypeKey().equals("team.Type")) {
            postGetDetailRequest();
            buyType = BuyType.STUAN;
        } else {
            try {
                skuIds.add(Long.valueOf(goods.getStatus()));
                skuId = skuIds.get(0);
            } catch (NumberFormatException e) {
                Log.e("STDetailActivity", "status is not a ware id");
                tabFragment.setBuyEnabled(false);
            }
            pagerAdapter.getFragment(0);
            // Type keys not listed below keep BuyType.NORMAL.
            if(goods.getTeamTypeKey().equals("miaosha.Type")) {
                buyType = BuyType.SECONDS_KILL;
            }else if(goods.getTeamTypeKey().equals("zh.chang.Type")) {
                buyType = BuyType.ZSZC;
            }else if(goods.getTeamTypeKey().equals("zh.xiang.Type")) {
                buyType = BuyType.ZSZX;
            }else if(goods.getTeamTypeKey().equals("hot.Type")) {
                buyType = BuyType.ZRJP;
            }
        }
    }
    final void goToBuy() {
        // When the fragment exists, its current ware id and quantity replace the values set
        // earlier. Otherwise the earlier values stay.
        StDetailFragment fragment = (StDetailFragment) pagerAdapter.getFragment(0);
        if (fragment != null) {
            skuId = fragment.getWareId2();
            quantity = fragment.getQuantity();
        }

        // With no sku id nothing starts. A logged-out user is sent to login with request code 101,
        // and onActivityResult continues to the order screen once that login returns RESULT_OK.
        if (null != skuId) {
            if (LoginUser.isLoggedIn()) {
                AnalyticsHelper.startWithTags(this, "BUY", "LOGIN");
                FillOrderActivity.start(this, buyType, skuId, quantity);
            } else {
                AnalyticsHelper.startWithTags(this, "BUY", "NOT_LOGIN");
                LoginActivity.startForResult(this, 101, "from_page_goods_detail");
            }
        } else {
            Log.e("STDetailActivity", "mSkuId is null");
        }
    }
    void postGetDetailRequest(){
        Log.v("STDetailActivity", "Enter postGetDetailFromSTRequest()");
        RequestParams params = new RequestParams();
        // The team id is sent as a string inside the JSON under "body". For example, team id 42
        // gives {"id":"42"}.
        JSONObject body = new JSONObject();
        try {
            body.put("id", Long.toString(goods.getTeamId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("body", body.toString());
        ApiService.getInstance(this).getTeamBasicInfo(true, true, params,  detailHandler);
    }

    @Override
    public void onTabSelected(int position) {
        // Positions 0 to 2 show the matching section in the single detail fragment and highlight
        // that tab. Position 3 starts buying without changing the highlighted tab, and any other
        // position does nothing.
        switch (position) {
            case 0: {
                StDetailFragment fragment = (StDetailFragment) pagerAdapter.getFragment(0);
                if (fragment != null) {
                    fragment.showPage(position);
                }
                tabFragment.selectTab(position);
                break;
            }
            case 1: {
                StDetailFragment fragment = (StDetailFragment) pagerAdapter.getFragment(0);
                if (fragment != null) {
                    fragment.showPage(position);
                }
                tabFragment.selectTab(position);
                break;
            }
            case 2: {
                StDetailFragment fragment = (StDetailFragment) pagerAdapter.getFragment(0);
                if (fragment != null) {
                    fragment.showPage(position);
                }
                tabFragment.selectTab(position);
                break;
            }
            case 3: {
                buyPending = true;
                // team.Type items request their details again instead of calling goToBuy at this
                // point.
                if(goods.getTeamTypeKey().equals("team.Type")) {
                    postGetDetailRequest();
                } else {
                    goToBuy();
                }

                break;
            }
        }
    }
    @Override
    public void onPrepare(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.st_detail_activity);
        AnalyticsHelper.start(this);

        context = this;
        Intent intent = getIntent();
        // The index defaults to 0. Without a "hybrid" extra, the "stuan.goods.list" extra must be
        // present and hold an entry at that index.
        goodsIndex = intent.getIntExtra("stuan.current.goods", 0);
        String tmp = intent.getStringExtra("hybrid");
        // A "hybrid" JSON string takes precedence: a new TeamInfo takes its type from "goods.type"
        // and its fields from the JSON. If parsing fails, the error is printed and the object is
        // left partly filled.
        if (tmp == null) {
            goods = ((List<TeamInfo>)intent.getSerializableExtra("stuan.goods.list")).get(goodsIndex);
        } else {
            goods = new TeamInfo();
            try {
                requestJson = new JSONObject(tmp);
                goods.setTeamTypeKey(intent.getStringExtra("goods.type"));
                fillGoodsFromJson(requestJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // skuIds is created here because initPager, which runs from onInitView, adds to it.
        skuIds = new ArrayList<Long>();
        loadingDialog = new LoadingDialog(this);
    }

    public void setTabsVisible(boolean visible) {
        // Once isOnSale is false, this call no longer changes whether buying is enabled.
        if (isOnSale) {
            tabFragment.setBuyEnabled(visible);
        }
    }

    interface OnVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }


    @Override
    public void onInitView(Bundle savedInstanceState) {
        viewPager = (ViewPager) findViewById(R.id.detail_view_pager);
        tabFragment = (com.weltetia.app.stuan.home.TabFragment) getSupportFragmentManager().findFragmentById(R.id.detail_tab);
        tabFragment.setTabSelectListener(this);
        // tabFragment has to be set before initPager, which disables buying on it when status is
        // not a number. buyPending is cleared only after that.
        tabFragment.selectTab(0);
        initPager();

        buyPending = false;
    }

    protected void setFragmentVisible(boolean isAutoExit){
        StDetailFragment fragment=    (StDetailFragment) pagerAdapter.getFragment(0);
        if(null !=fragment){
            fragment.setLoadingError(isAutoExit);
        }
    }

    public TeamInfo getGoods() {
        return goods;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        TeamInfo goods = this.goods;
        // A non-zero maxCount already reached by totalCount marks the item as not on sale. For
        // example, a max of 100 with a total of 100.
        if(goods.getMaxCount() != 0) {
            if(goods.getMaxCount() - goods.getTotalCount() <= 0) {
                isOnSale = false;
            }
        }
        // Milliseconds until the start. For example, a start 5000 ms after server time gives 5000.
        long countDownTime = goods.getStartTime() - ServerTimeUtil.getServerTime();

        // For types other than these four, a future start keeps the item off sale and counts down
        // to the start. A past start counts down to the end time, or to 0 once the end has passed,
        // and sets isOnSale from that end check. The four listed types keep the start-based value,
        // which is negative once the start has passed.
        if(!goods.getTeamTypeKey().equals("hot.Type") &&
                !goods.getTeamTypeKey().equals("zh.chang.Type") && !goods.getTeamTypeKey().equals("zh.xiang.Type")
                && !goods.getTeamTypeKey().equals("zh.search.Type")) {
            if (countDownTime > 0) {
                isOnSale = false;
            } else {
                if (goods.getEndTime() - ServerTimeUtil.getServerTime() <= 0) {
                    isOnSale = false;
                    countDownTime = 0;
                } else {
                    isOnSale = true;
                    countDownTime = goods.getEndTime() - ServerTimeUtil.getServerTime();
                }
            }
        }
        // Ticks every 1000 ms over countDownTime milliseconds.
        countDownTimer = new DetailCountDownTimer( this,countDownTime,1000L) ;
        countDownTimer.start();
    }

    public List<Long> getSkuIds() {
        return skuIds;
    }

    public void postGetSkuRequest(){
        Log.v("STDetailActivity","Enter postGetSKURequest()");
        RequestParams params = new RequestParams();
        JSONObject body = new JSONObject();
        try {
            // Same body format as the detail request, but keyed "teamId"; the result goes to
            // skuHandler.
            body.put("teamId", Long.toString(goods.getTeamId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.put("body", body.toString());
        ApiService.getInstance(this).getSkuListByTeamId(true, true, params,  skuHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the login started in goToBuy continues to the order
        // screen. It uses the sku and quantity saved before the login.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            FillOrderActivity.start(this, buyType, skuId, quantity);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer started in onInitData so that it does not keep ticking after the
        // activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every new intent delivered to this instance opens the order screen with the current buy
        // type, sku and quantity.
        FillOrderActivity.start(this, buyType, skuId, quantity);
    }

    @Override
    protected void onPause() {
        AnalyticsHelper.pause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        AnalyticsHelper.resume(this);
        super.onResume();
    }

}

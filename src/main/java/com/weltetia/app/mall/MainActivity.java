/*
 * Builds the mall's main frame with its bottom tab bar. onCreate fills the container views
 * inherited from ScrollableTabActivity, starts network setup on a new thread, loads the slide
 * data, builds the six tabs and schedules a start-image check after three seconds. Tabs are
 * described by three parallel arrays indexed by position, and selecting one removes the current
 * page before starting that tab's activity inside the frame. The activity registers itself with
 * MyApplication so static helpers such as validatCartIcon can reach it, and clears that in
 * onDestroy. The start-image query and token deletion go out as HttpGroup requests that do not
 * notify the user.
 */
package com.weltetia.app.mall;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weltetia.app.mall.home.slide.SlidingDataManager;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.frame.ScrollableTabActivity;
import com.weltetia.app.mall.utils.frame.TabBarButton;
import com.weltetia.app.stmall.R;

import java.util.Timer;

/**
 * 商城主框架：底部导航栏（首页、分类、搜索、购物车、我的、更多）及其页面
 */
public class MainActivity extends ScrollableTabActivity implements TabBarButton.TabBarLabel {

	/**
	 * Must keep the same order and count as TAB_TEXTS and TAB_ACTIVITIES, since navigationInit
	 * loops over this length and indexes all three.
	 */
	private static final int[] TAB_ICONS = { R.drawable.main_navigation_home, R.drawable.main_navigation_catagory,
			R.drawable.main_navigation_search, R.drawable.main_navigation_car, R.drawable.main_navigation_personal,
			R.drawable.main_navigation_more };
	private static final String[] TAB_TEXTS = { "首页", "分类", "搜索", "购物车", "我的", "更多" };
	/**
	 * Class names relative to com.weltetia.app.mall; tabs 1 and 2 open the same activity, tab 2
	 * always through showSearchActivity.
	 */
	private static final String[] TAB_ACTIVITIES = { "home.HomeActivity", "product.SearchFilterActivity",
			"product.SearchFilterActivity", "shopping.ShoppingCartNewActivity", "personel.MyOrderListActivity",
			"more.MoreActivity" };
	/**
	 * Only this tab's button gets the activity as its label, so only it shows getBadgeText.
	 */
	private static final int CART_TAB = 3;

	/** 启动图信息，由StartImageJsonListener写入 */
	String mStartImageUrl;
	String mStartTime;
	String mEndTime;
	boolean isStartPhotoState;
	/** 是否已显示过滑屏引导图 */
	boolean isGuided;
	private View guideView;
	private final Timer timer = new Timer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().setMainActivity(this);
		setContentView(R.layout.main);
		contentView = (ViewGroup) findViewById(R.id.main_content);
		bottomBar = findViewById(R.id.main_bottom_bar);
		arrow_left = findViewById(R.id.main_arrow_left);
		arrow_right = findViewById(R.id.main_arrow_right);
		isGuided = CommonUtil.activityIsGuided("MainActivity");
		new MainNetworkInitThread(this).start();
		// HomeActivity reads the sliding screens from this instance
		SlidingDataManager.getInstance().load();
		// run is called directly, so the tab bar is built on this thread before onCreate returns.
		new MainNavigationInitRunnable(this).run();
		// onDestroy cancels the timer, so this task cannot fire after the activity is gone.
		timer.schedule(new StartImageTimerTask(this), 3000);
	}

	/**
	 * 初始化导航栏，并打开第index个页面（-1为首页）
	 */
	void navigationInit(int index) {
		for (int i = 0; i < TAB_ICONS.length; i++) {
			addTab(new TabBarButton(this, TAB_ICONS[i], TAB_TEXTS[i], i == CART_TAB ? this : null),
					new TabClickListener(this, i));
		}
		// A negative index, such as -1, opens tab 0.
		onTabSelected(index < 0 ? 0 : index);
	}

	/**
	 * 切换到第index个页面，关闭之前打开的页面
	 */
	@Override
	public void onTabSelected(Integer index) {
		if (Log.D) {
			Log.d("MainActivity", "onTabSelected() -->> " + index);
		}
		// The search tab takes its own path, so it gets neither moduleId nor home_button_down.
		if (index == 2) {
			showSearchActivity(null);
			return;
		}
		Intent intent = getTabIntent(index);
		intent.putExtra("moduleId", index);
		// True only for the home tab.
		intent.putExtra("home_button_down", index == 0);
		openTab(index, intent);
	}

	private Intent getTabIntent(int index) {
		return new Intent().setClassName(this, "com.weltetia.app.mall." + TAB_ACTIVITIES[index]);
	}

	private void openTab(int index, Intent intent) {
		// The old page is removed and the tab highlighted before the new page starts.
		removeRootView();
		selectTab(index);
		startSubActivity(intent);
	}

	void showSearchActivity(Bundle bundle) {
		Intent intent = getTabIntent(2);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		openTab(2, intent);
	}

	/** 购物车图标上的商品数，即ShoppingCartController.saveCartCount存下的数 */
	@Override
	public CharSequence getBadgeText() {
		int count = CommonUtil.getJdSharedPreferences().getInt("shoppingCartCount", 0);
		// Null hides the badge: a stored 0 shows nothing, a stored 5 shows "5".
		return count > 0 ? String.valueOf(count) : null;
	}

	/**
	 * 刷新购物车图标的数字
	 */
	public static void validatCartIcon() {
		MainActivity activity = MyApplication.getInstance().getMainActivity();
		if (activity != null) {
			// postInvalidate may be called off the UI thread; nothing happens when no main
			// activity is registered.
			activity.getTab(CART_TAB).postInvalidate();
		}
	}

	void post(Runnable runnable) {
		MyApplication.getInstance().getHandler().post(runnable);
	}

	/**
	 * 滑屏多于一页时，首次显示滑屏引导图
	 */
	public void checkSlideScreenState() {
		if (!isGuided) {
			addGuideImage();
		}
	}

	void addGuideImage() {
		// guideView being non-null keeps a second copy from being added; the -1 layout sizes are
		// MATCH_PARENT, so the image covers the whole root.
		if (guideView == null) {
			ImageView image = new ImageView(this);
			image.setImageResource(R.drawable.home_guide);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setOnTouchListener(new MainGuideTouchListener(this));
			guideView = image;
			((ViewGroup) findViewById(R.id.main_root)).addView(guideView, new ViewGroup.LayoutParams(-1, -1));
		}
	}

	/**
	 * 移除引导图，返回是否移除了
	 */
	public boolean removeGuideView() {
		if (guideView == null) {
			return false;
		}
		((ViewGroup) guideView.getParent()).removeView(guideView);
		guideView = null;
		isGuided = true;
		// Persisted so later onCreate calls read isGuided as true.
		CommonUtil.setIsGuided("MainActivity");
		return true;
	}

	/**
	 * 首页数据加载后，打开启动本框架时指定的页面（extra "targetIntent"）
	 */
	public void checkTargetActivity() {
		Intent target = getIntent().getParcelableExtra("targetIntent");
		if (target != null) {
			// Removed before opening, so a later call does not open the same target again.
			getIntent().removeExtra("targetIntent");
			startSubActivity(target);
		}
	}

	/**
	 * 通知服务器作废推送令牌
	 */
	void deleteToken(String token) {
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("deleteToken");
		setting.putJsonParam("token", token);
		setting.setEffect(0);
		setting.setNotifyUser(false);
		setting.setListener(new MainNoopCommonListener(this));
		getHttpGroup().add(setting);
	}

	private HttpGroup getHttpGroup() {
		HttpGroup.HttpGroupSetting groupSetting = new HttpGroup.HttpGroupSetting();
		groupSetting.setType(1000);
		// A new pool is built for every request, always with type 1000.
		return new HttpGroup.HttpGroupaAsynPool(groupSetting);
	}

	/**
	 * 启动图状态：0没有启动图，1在有效期内，2已过期
	 */
	int getStartImageState() {
		SharedPreferences preferences = CommonUtil.getJdSharedPreferences();
		String endTime = preferences.getString("endTime", "");
		// A missing image url or end time gives 0; an end time later than now gives 1, an earlier
		// or non-numeric one gives 2.
		if (preferences.getString("imageurl", "").length() == 0 || endTime.length() == 0) {
			return 0;
		}
		try {
			return Long.parseLong(endTime) > System.currentTimeMillis() ? 1 : 2;
		} catch (NumberFormatException e) {
			return 2;
		}
	}

	/**
	 * 按启动图状态向服务器查询新版启动图
	 */
	void freshNewStartImageByHttp(int state) {
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("startImage");
		setting.putJsonParam("state", state);
		setting.setEffect(0);
		setting.setNotifyUser(false);
		setting.setListener(new StartImageJsonListener(this));
		getHttpGroup().add(setting);
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		// Cleared only if it still points here, since a newer MainActivity may already have
		// registered itself.
		if (MyApplication.getInstance().getMainActivity() == this) {
			MyApplication.getInstance().setMainActivity(null);
		}
		super.onDestroy();
	}
}

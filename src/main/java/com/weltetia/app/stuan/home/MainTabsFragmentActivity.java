/*
 * Runs the main tabbed screen: a non-swipeable ViewPager whose pages are picked from the menu
 * items that MenuFragment loads, with MenuFragment sending button taps back through onMenuClick.
 * onInitView must run before onInitData, because initPages uses the pager and the menu fragment
 * that onInitView looks up. Every tab change goes through setCurrentTab. It moves the pager to the
 * page registered under a command id and marks the menu button with that same id. The back key and
 * a tap on the option popup both hand off to MyApplication.exitControl, with codes "2" and "3".
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.adapter.MyBasePagerAdapter;
import com.weltetia.app.stuan.model.PageInfo;
import com.weltetia.app.stuan.ui.BaseFmActivity;
import com.weltetia.app.stuan.util.AnalyticsHelper;
import com.weltetia.app.stuan.util.PromoConfig;
import com.weltetia.app.stuan.util.UpgradeChecker;
import com.weltetia.app.stuan.view.NonSwipeableViewPager;

public class MainTabsFragmentActivity extends BaseFmActivity implements MenuFragment.OnMenuClickListener  {
    /**
     * Closes the popup it was built with, then passes code "3" to exitControl; the back key uses
     * "2" for the same call.
     */
    private class DismissClickListener implements View.OnClickListener {
        private PopupWindow popupWindow;
        public DismissClickListener(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            MyApplication.exitControl("3", MainTabsFragmentActivity.this);
        }
    }
    /**
     * CLEAR_TOP together with SINGLE_TOP reuses a running instance and removes any activities
     * above it. That instance gets the intent through onNewIntent instead of a second copy being
     * created.
     */
    public static void start(Activity activity) {
        Intent it = new Intent(activity, MainTabsFragmentActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(it);
    }
    private MyApplication app;
    /**
     * Holds the command id of the chosen tab. onInitView overwrites this starting value with
     * MenuFragment.defaultMenuId, and initPages opens on whatever it holds.
     */
    private int selectedCmdId = 8964;
    private NonSwipeableViewPager viewPager;
    private MyBasePagerAdapter pagerAdapter;
    private MenuFragment menuFragment;

    private void initPages() {
        pagerAdapter = new MyBasePagerAdapter(this, viewPager);
        int cmdId;
        // Each item's page size field carries its cmdID, because MenuFragment stores it there. Ids
        // missing from the switch get no page, so the pager can hold fewer pages than the menu has
        // buttons.
        for(PageInfo p : menuFragment.getMenuItems()) {
            cmdId = p.getPageSize();
                Log.d("TAG", "cmdId: "+cmdId);
            switch(cmdId) {
                case 8964:
                    pagerAdapter.addPage(StHomeFragment.getInstance(), cmdId);//首页
                    break;
                case 8968:
                    pagerAdapter.addPage(StZCFragment.getInstance(), cmdId);
                    break;
                case 8965:
                    pagerAdapter.addPage(StDemoFragment.getInstance(), cmdId);
                    break;
                case 8966:
                    pagerAdapter.addPage(StMineFragment.getInstance(), cmdId);//我的
                    break;
                case 8967:
                    pagerAdapter.addPage(StMoreFragment.getInstance(), cmdId);//更多
                    break;
            }
        }
            // With five pages the limit is 4, so every created page stays attached and switching
            // tabs does not rebuild fragments.
            viewPager.setOffscreenPageLimit( pagerAdapter.getCount()-1 );
    	viewPager.setAdapter(pagerAdapter);
    	// findPageIndex turns the command id into the page's position in the adapter, which is not
    	// its menu position.
    	viewPager.setCurrentItem(pagerAdapter.findPageIndex(selectedCmdId), true);
    }

    /**
     * 切换tab页
     *
     * @param index
     */
    void setCurrentTab(int index) {
        // index is a command id, not a position. The pager position comes from findPageIndex, and
        // setCurrentMenu finds the button by comparing the same id.
        Log.d("MainTabsFragmentActivity","setCurrentTab menuIndex = "+index);
        viewPager.setCurrentItem(pagerAdapter.findPageIndex(index), true);
        menuFragment.setCurrentMenu(index);
    }
    
    @Override
    public void onPrepare(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, since Android rejects window
        // features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setContentView(R.layout.main_tabs_activity);
    	UpgradeChecker.checkUpgrade(this, true);
    }
    
    @Override
    public boolean onMenuKey() {
            // Inflates option_menu into a full-width, focusable popup anchored at the bottom of
            // home_view. A tap anywhere in its content dismisses it and calls exitControl.
            // Returning true reports the key as handled.
            Log.d("MainTabsFragmentActivity", "showOptionPopMenu");
            View contentView = LayoutInflater.from(this).inflate(R.layout.option_menu, null);
            final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            Log.d("MainTabsFragmentActivity", "showOptionPopMenu        1111");
            contentView.setOnClickListener(new DismissClickListener(popupWindow));
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.menu_bg));
            popupWindow.showAtLocation((View) findViewById(R.id.home_view), Gravity.BOTTOM, 0, 0);

            Log.d("MainTabsFragmentActivity", "showOptionPopMenu        11133331");
        return true;
    }
    
    @Override
    public void onMenuClick(int menuIndex) {
        AnalyticsHelper.startWithTag(this, "Menu_" + menuIndex);
        Log.d("MainTabsFragmentActivity","onMenuClick menuIndex = "+menuIndex);
        switch(menuIndex) {
            case 8964://首页
                selectedCmdId = menuIndex;
                setCurrentTab(menuIndex);
                break;
            case 8968:
                selectedCmdId = menuIndex;
                setCurrentTab(menuIndex);
                break;
            case 8965:
                selectedCmdId = menuIndex;
                setCurrentTab(menuIndex);
                break;
            case 8967://更多
                setCurrentTab(menuIndex);
                if (menuIndex != 8964) {
                    selectedCmdId = menuIndex;
                }
                break;
            case 8966://我的
                selectedCmdId = menuIndex;
                setCurrentTab(menuIndex);
                Log.d("MainTabsFragmentActivity", "onMenuClick menuIndex ="+menuIndex);
                if (menuIndex != 8964) {
                    selectedCmdId = menuIndex;
                }
                // The command id is converted to a pager position before getItem. The page is
                // refreshed through loadUserData each time this tab is picked.
                StMineFragment me = (StMineFragment)pagerAdapter.getItem( pagerAdapter.findPageIndex(menuIndex) );
                if (me != null) {
                    me.loadUserData();
                }
                break;
        }
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // menu_fragment comes from the layout set in onPrepare. Registering this activity as its
        // listener routes button taps to onMenuClick.
        menuFragment = (MenuFragment)getSupportFragmentManager().findFragmentById(R.id.menu_fragment);
        menuFragment.setOnMenuClickListener(this);

        viewPager =   (NonSwipeableViewPager)findViewById(R.id.view_pager);
        // Takes the first sorted item's cmdID if MenuFragment has already parsed items; otherwise
        // it takes that field's initial 8966.
        selectedCmdId = MenuFragment.defaultMenuId;
    }
    
    @Override
    public boolean onBackKey() {
    	// The back key is consumed here and reported as handled, with exit handling passed to
    	// exitControl.
    	MyApplication.exitControl("2", this);
    	return true;
    }
    
    @Override
    public void onInitData(Bundle savedInstanceState) {
        app = (MyApplication) getApplication();
        app.isNetworkConnected();
        Log.d("MainTabsFragmentActivity","onProcess");
        // init fragments
        initPages();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 shows the 8966 tab on RESULT_OK and the 8964 tab on any other result,
        // including a cancel.
        if(requestCode==0){
            if (resultCode != RESULT_OK) {
                setCurrentTab(8964);
            } else {
                setCurrentTab(8966);
            }
        }
        Log.d("MainTabsFragmentActivity","onActivityResult requestCode = "+requestCode);
        if (RequestCodes.PRIMARY != requestCode && RequestCodes.SECONDARY != requestCode) {
            int defaultCode = RequestCodes.DEFAULT;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that it applies to everything inflated
        // during creation.
        setTheme(R.style.MyAppTheme); // 设置默认主题
        super.onCreate(savedInstanceState);
        // Turns on hardware acceleration for this activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        PromoConfig.loadConfig(this);
        AnalyticsHelper.start(this);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
    	String strType = intent.getStringExtra("type");
    	if("register".equals(strType)) {
    	
    	}
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        // Pauses the analytics session here, matching the resume call in onResume.
        AnalyticsHelper.pause(this);
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.resume(this);
        switch(selectedCmdId) {
            default:
                return;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}

/*
 * Hosts the home screen's ViewPager and the row of page-indicator dots below it. onCreate inflates
 * two layouts and builds the pager adapter from the launch extras' moduleId. It then registers a
 * callback with the shared SlidingDataManager and sizes the dot row from the manager's current
 * slide list: one page, plus one more per slide entry. Page selection goes through the inner
 * listener, which marks the chosen dot by disabling it and records currentPage. Back returns to
 * page 0 before it turns to the main activity's exit handling, and onDestroy hands the manager a
 * null callback, undoing the onCreate registration.
 */
package com.weltetia.app.mall.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weltetia.app.mall.MainActivity;
import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.entity.JdSlidingData;
import com.weltetia.app.mall.home.slide.HomeViewpageAdapter;
import com.weltetia.app.mall.home.slide.SlidingDataCallback;
import com.weltetia.app.mall.home.slide.SlidingDataManager;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import java.util.List;

/**
 *
 * 主界面的ViewPager的容器
 */
public class HomeActivity extends MyActivity {

    final String logTag = HomeActivity.class.getSimpleName();
    private View pagerView = null;
    HomeViewpageAdapter pagerAdapter;
    /**
     * Total pages, meaning slide entries plus one; it stays 1 until setSlideData sees data, and
     * HomeUpdateListener only refreshes while it is 1.
     */
    int pageCount = 0;
    private int currentPage;
    /**
     * One indicator image per page, indexed by page position and rebuilt by createCursor.
     */
    private ImageView[] cursorViews;
    private LinearLayout cursorLayout;
    /**
     * Index into cursorViews of the dot currently disabled to mark the selected page; it starts at
     * 0.
     */
    private int selectedCursor;
    // 主界面传递过来的模块信息
    private Bundle launchExtras;
    private ViewPager viewPager;
    private HomeViewpageChangeListener pageChangeListener;
    /**
     * Created with the activity and registered in onCreate; it holds this activity, which is why
     * onDestroy clears it from the manager.
     */
    private SlidingDataCallback slideUpdateListener = new HomeUpdateListener(this);

    private void initPager(View view){
        if (Log.D) Log.d(logTag, "setCustomView -->> ");
        // launchExtras must be non-null here; a missing moduleId key reads as 0.
        int moduleViewType = launchExtras.getInt("moduleId");
        viewPager = (ViewPager) view.findViewById(R.id.vPager);
        // pagerView is passed to the adapter, so onCreate must inflate it before calling
        // initPager.
        pagerAdapter = new HomeViewpageAdapter(this ,pagerView,moduleViewType);
        setupPager();
    }

    /**
     * Example: three slide entries give pageCount 4 and four dots; a null list gives 1, and the
     * dot row is left as laid out.
     */
    void setSlideData(List<JdSlidingData> slidingDataList) {
        if(slidingDataList != null){
            //获取所需滑动栏目的数量
            pageCount = slidingDataList.size() + 1;
        }else{
            pageCount = 1;
        }
        //创建滑动栏指示元素
        if(pageCount > 1){
            cursorLayout.setVisibility(View.VISIBLE);
            createCursor(pageCount);
            // Reached only when there is more than one page, after the dots exist.
            MyApplication.getInstance().getMainActivity().checkSlideScreenState();
        }
    }
    private void setupPager(){
        viewPager.setAdapter(pagerAdapter);
        pageChangeListener = new HomeViewpageChangeListener();
        viewPager.setOnPageChangeListener(pageChangeListener);
        // Restores whichever page currentPage holds; on first creation that is 0.
        viewPager.setCurrentItem(getCurrentPage());
    }

    /**
     * 返回当前页
     * @return page 页面
     */
    public int getCurrentPage(){
        return currentPage;
    }

    /**
     * 设置当前页面
     * @param currentPage 当前页面
     */
    public void setCurrentPage(int currentPage){
        this.currentPage = currentPage;
    }

    /**
     * vPaper的监听器
     */
    public class HomeViewpageChangeListener implements ViewPager.OnPageChangeListener {

        View tempView  = null;
        boolean toRight = true;

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            if (Log.D) Log.d(logTag, " onPageSelected -->> arg0 " + position);
            updateCursor(position);
            setCurrentPage(position);
        }

        private void updateCursor(int page){
            // The range check keeps the array index valid, and the selectedCursor check skips
            // reselecting the same dot. With one page the only valid position is 0, which equals
            // the initial selectedCursor, so an unbuilt cursorViews is never touched. Example:
            // with pageCount 4, moving from 0 to 2 disables dot 2, re-enables dot 0 and stores 2.
            if (0<= page && page <= pageCount - 1 && selectedCursor != page) {
                cursorViews[page].setEnabled(false);
                cursorViews[selectedCursor].setEnabled(true);
                selectedCursor = page;
            }
        }
    }

    /**
     * 设置cursor布局
     *
     * @param cursorLayout layout
     */
    public void setCursorLayout(ViewGroup cursorLayout){
        // Fails at once on a missing layout, with the log tag as the message; the cast requires a
        // LinearLayout.
        if (cursorLayout == null) throw new NullPointerException(logTag);
        this.cursorLayout = (LinearLayout) cursorLayout;
    }

    /**
     * 创建cursor
     *
     * @param count 数量
     */
    public void createCursor(int count){
        if (Log.D) Log.d(logTag, " -->> createCursor size = " + count);
        cursorViews = new ImageView[count];
        // Clears the old dots so that a second call replaces them rather than adding to them.
        cursorLayout.removeAllViews();
        int imageMarginPixelSize = getResources().getDimensionPixelSize(R.dimen.home_cursor_margin);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(R.drawable.viewpager_selector);
            LinearLayout.LayoutParams cursorLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            cursorLayoutParams.setMargins(imageMarginPixelSize, 0, imageMarginPixelSize, 0);
            imageView.setLayoutParams(cursorLayoutParams);
            imageView.setClickable(true);
            cursorViews[i] = imageView;
            cursorViews[i].setEnabled(true);
            cursorViews[i].setTag(i);
            cursorLayout.addView(cursorViews[i]);
        }
        // Each rebuild starts with dot 0 marked as selected.
        selectedCursor = 0;
        cursorViews[selectedCursor].setEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchExtras = getIntent().getExtras();
        // home_main_activity holds the pager and the dot row; home_activity is inflated separately
        // and given to the adapter.
        View pageGroup = ImageUtil.inflate(R.layout.home_main_activity, null);
        pagerView = ImageUtil.inflate(R.layout.home_activity, null);
        setContentView(pageGroup);
        initPager(pageGroup);
        // setSlideData uses cursorLayout, so this must come before it.
        setCursorLayout((LinearLayout) pageGroup.findViewById(R.id.order_details_cursor_layout));
        // Registering before reading the list means an update arriving afterwards still reaches
        // this activity.
        SlidingDataManager.instance.setCallback(slideUpdateListener);
        setSlideData(SlidingDataManager.instance.getSlidingDataList());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (Log.D) Log.d(logTag, "keyCode -->> " + keyCode);
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first returns to page 0. Only on page 0 does it try removeGuideView, and only
            // if that returns false does it call exitControl. In every Back case the key is
            // consumed by returning true.
            if (this.getCurrentPage() != 0) {
                setCurrentPage(0);
                viewPager.setCurrentItem(this.getCurrentPage());
            } else {
                MainActivity target = MyApplication.getInstance().getMainActivity();
                if (target != null && !target.removeGuideView()) {
                    MyApplication.exitControl("3", this);
                }
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onResume(){
        if (Log.D) Log.d(logTag, "HomeActivity onResume() -->> ");
        super.onResume();
        // launchExtras is read once in onCreate, so when home_button_down is set, every resume
        // sends the pager back to page 0.
        boolean fromHomeBtn = launchExtras != null ? launchExtras.getBoolean("home_button_down") : false;
        if(fromHomeBtn){
            setCurrentPage(0);
            viewPager.setCurrentItem(this.getCurrentPage());
        }
        removeAllHistory();
        // 恢复主页面
        if (pagerAdapter != null) {
            pagerAdapter.resumeMainActivity();
        }
    }

    @Override
    protected void onDestroy(){
        SlidingDataManager.instance.setCallback(null);
        super.onDestroy();
    }
}

/*
 * Pager adapter for the home sliding screens. Page 0 hosts an embedded HomeMainActivity, and each
 * later page is built from one JdSlidingData entry taken from SlidingDataManager. Pages are
 * created lazily in instantiateItem, cached in viewArray and left alone by destroyItem, so each
 * page is built once and then reused. setViewPagerData swaps the data, tears down every cached
 * page after the first, and keeps the home page.
 */
package com.weltetia.app.mall.home.slide;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.entity.JDFuctionModels;
import com.weltetia.app.mall.entity.JdSlidingData;
import com.weltetia.app.mall.home.HomeMainActivity;
import com.weltetia.app.mall.promotion.PromotionActivity;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动区适配器.
 */
@SuppressWarnings("unchecked")
public class HomeViewpageAdapter extends PagerAdapter {
    /** 日志TAG. */
    private final String TAG = HomeViewpageAdapter.class.getSimpleName();
    /** 滑屏数据List. */
    private List<JdSlidingData> slidingData;
    /** 视图数组. */
    private View[] viewArray;
    /**
     * Passed as the "moduleId" extra to the embedded home activity on page 0.
     */
    private int moduleId;
    /** 父Activity,起种Context功效. */
    private MyActivity activity;
    /** 主页面Activity. */
    private HomeMainActivity hmain;
    /** 滑屏页面视图对应的内嵌Activity id. */
    private final Map<View, String> activityIds = new HashMap<View, String>();

    public HomeViewpageAdapter(MyActivity activity, View view, int moduleId) {
        if (Log.D) {
            Log.d("Temp", "OrderDetialGalleryAdapter position-->> ");
        }

        this.activity = activity;
        this.moduleId = moduleId;

        // Reads the static field directly, so SlidingDataManager.getInstance() has to have run
        // before this adapter is built.
        SlidingDataManager manager = SlidingDataManager.instance;
        setViewPagerData(manager.getSlidingDataList());
    }

    /**
     * 恢复主页面Activity, 它是通过getLocalActivityManager().getActivity()取得的.
     */
    public void resumeMainActivity() {
        if (hmain != null) {
            hmain.onResume();
        }
    }

    /**
     * 设置滑屏数据, 视图数组比数据多一个首页位置.
     */
    public void setViewPagerData(List<JdSlidingData> slidingData) {
        // Releases the old pages before the field is overwritten. releaseSlideViews skips index 0,
        // so the home page survives and is copied into the new array below.
        releaseSlideViews(this.viewArray);
        this.slidingData = slidingData;

        if (this.slidingData != null) {
            View[] tempViews = this.viewArray;
            // One slot per sliding entry plus the home slot: 3 entries give an array of 4, and
            // getCount returns 4.
            this.viewArray = new View[this.slidingData.size() + 1];

			/* 保留首部分数据 */
            if (tempViews != null && tempViews.length > 0 && tempViews[0] != null) {
                viewArray[0] = tempViews[0];
            }
        } else {
            // Without data only the home slot exists, and it starts empty, so page 0 is built
            // again on its next instantiateItem.
            viewArray = new View[1];
        }

        if (Log.D) {
            Log.d(TAG, "setViewPagerData viewArray.length -->> " + viewArray.length);
        }
    }

    private void releaseSlideViews(View[] views) {
        if (views == null) {
            return;
        }
        for (int i = 1; i < views.length; i++) {
            View v = views[i];
            if (v == null) {
                continue;
            }
            // The view is detached from its parent first. Any embedded activity recorded for it in
            // activityIds is then destroyed through the main activity's LocalActivityManager.
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            String id = activityIds.remove(v);
            if (id != null) {
                MyApplication.getInstance().getMainActivity().getLocalActivityManager().destroyActivity(id, true);
            }
        }
    }

    /**
     * 页面销毁回调, 不做处理: viewArray 中的视图需要复用.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return viewArray.length;
    }

    @Override
    public int getItemPosition(Object object) {

        // Reporting every page as changed makes notifyDataSetChanged re-query all positions, which
        // hands back cached views or builds new ones.
        return POSITION_NONE;
    }

    @Override
    public synchronized Object instantiateItem(ViewGroup container, int position) {
        if (Log.D) {
            Log.d(TAG, "instantiateItem position-->> " + position);
            Log.d(TAG, "instantiateItem container-->> " + container);
        }

        // A cached view is returned as is; only empty slots go through the building below.
        View view = viewArray[position];
        if (view == null) {
            try {

                SalesPromotionSection section = new SalesPromotionSection(activity);
                section.setPager((ViewPager) container);
                LocalActivityManager manager = MyApplication.getInstance().getMainActivity().getLocalActivityManager();
                if (position == 0) {// 首部数据
                    Intent intent = new Intent(activity, HomeMainActivity.class);
                    intent.putExtra("moduleId", moduleId);
                    Serializable callback = new ViewPagerSource(this, container);
                    intent.putExtra("callback", callback);

                    // The timestamp gives each LocalActivityManager id its own value, so a page
                    // rebuilt at the same position starts a new activity instead of matching an
                    // old id.
                    String uuid = "filter-" + position + System.currentTimeMillis();
                    view = manager.startActivity(uuid, intent).getDecorView();
                    hmain = (HomeMainActivity) manager.getActivity(uuid);
                } else {

                    // Pages after the home page are shifted by one: position 2 reads slidingData
                    // index 1.
                    int index = position - 1;
                    // Returning null leaves the slot empty, so the next call for this position
                    // tries again.
                    if (slidingData == null || slidingData.size() <= index) {
                        return null;
                    }
                    JdSlidingData data = slidingData.get(index);
                    String templet = data.getTemplet();// 模板
                    List models = JDFuctionModels.parseList(data.getJDFuctionModels());
                    if (models == null || models.size() <= 0) {
                        return null;
                    } else if (TextUtils.isEmpty(templet)) {
                        return null;
                    }

                    // 按模板分情况
                    if ("1model_1list_1".equals(templet)) {
                        Intent intent = new Intent(activity, PromotionActivity.class);
                        String id = "filter-" + position + System.currentTimeMillis();
                        view = manager.startActivity(id, intent).getDecorView();
                        // Recorded so releaseSlideViews can destroy this embedded activity when
                        // the data is replaced; the SalesPromotionView branch has no activity to
                        // record.
                        activityIds.put(view, id);
                    } else if ("2model_2list_1".equals(templet)) {
                        SalesPromotionView sales = new SalesPromotionView();
                        view = sales.getRootView();
                        section.showSection(models, sales, data);
                    }
                }
                if (view == null) {
                    return null;
                }
                // 默认处理
                viewArray[position] = view;
                ((ViewPager) container).addView(view);
            } catch (Exception e) {
                // Failures are printed only in debug builds. The method then returns whatever view
                // had been assigned, which may be null.
                if (Log.D) {
                    e.printStackTrace();
                }
            }
        }

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    /**
     * Serializable so that ViewPagerSource can travel as the "callback" Intent extra to the home
     * activity.
     */
    public interface ViewPagerProvider extends Serializable {
        ViewPager getViewPager();
    }
}

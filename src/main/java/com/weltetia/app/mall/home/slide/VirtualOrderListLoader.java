/*
 * Loads a list of JdVirtualOrder entries for a screen and shows it in a CornerListView found in a
 * given root view. loadList shows the progress bar and queues a cached request with a
 * VirtualOrderLoadListener. That listener's ShowListRunnable later calls showList, which builds an
 * adapter, styles the list and sets the row click handler. Progress bar changes go through
 * activity.post.
 */
package com.weltetia.app.mall.home.slide;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.weltetia.app.mall.entity.JdVirtualOrder;
import com.weltetia.app.mall.personel.CornerListView;
import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

public class VirtualOrderListLoader {
    private final String logTag = "OtherOrderList";
    MyActivity activity;
    private View rootView;

    ProgressBar progressBar = null;

    /**
     * 列表视图.
     */
    private CornerListView listView;

    /**
     * 加载列表, 显示数据.
     *
     * @param activity
     * @param rootView 包含CornerListView和进度条的视图.
     */
    public VirtualOrderListLoader(MyActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        // Views are looked up here, so rootView must already contain the list and progress bar
        // ids.
        bindViews();
    }


    /**
     * 显示加载进度条.
     */
    private void showLoading() {
        activity.post(new ShowViewRunnable(this));
    }

    /**
     * 显示列表.
     *
     * @param list
     */
    void showList(List<JdVirtualOrder> list) {
        bindList(list, false);
    }

    private void bindList(List<JdVirtualOrder> list, boolean isLoadMore) {
        listView.setVisibility(View.VISIBLE);

        // Each entry's "icon" and "title" values fill the row's icon and text views. A fresh
        // adapter replaces any earlier one on every call.
        MySimpleAdapter adapter = new MySimpleAdapter(activity, list, R.layout.app_my_jd_all_item, new String[]{"icon",
				"title"}, new int[]{R.id.app_my_jd_item_icon, R.id.app_my_jd_item_text});
        listView.setAdapter(adapter);
        listView.setBackgroundResource(R.drawable.background_corners);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Margins of 7 dp at the sides and 10 dp above and below, converted to pixels, go into new
        // layout params that replace the list's own.
        params.setMargins(DPIUtil.dip2px(7), DPIUtil.dip2px(10), DPIUtil.dip2px(7), DPIUtil.dip2px(10));
        listView.setLayoutParams(params);
        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }

    /**
     * 隐藏加载进度条.
     */
    final void hideLoading() {
        activity.post(new HideViewRunnable(this));
    }

    private void bindViews() {
        //订单分类列表
        listView = (CornerListView) rootView.findViewById(R.id.lift_assistant_all_corner_list);
        progressBar = (ProgressBar) rootView.findViewById(R.id.load_otherorder_list_data_progress);
    }


    /**
     * 加载列表.
     *
     * @param functionId 生活助手 : "lifeAssitant"
     */
    public void loadList(String functionId) {
        if (Log.D) {
            Log.d(logTag, " -->> onLoadList() functionId = " + functionId);
        }

        showLoading();

        HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
        setting.setFunctionId(functionId);
        setting.setLocalFileCache(true);
        // 1800000 ms is 30 minutes of local file caching for this response.
        setting.setLocalFileCacheTime(1800000L);
        setting.setEffect(0);
        setting.putJsonParam("type", 2);
        // The listener also receives the function id, and it handles the response for this
        // request.
        setting.setListener(new VirtualOrderLoadListener(this, functionId));

        activity.getHttpGroupaAsynPool().add(setting);
    }
}

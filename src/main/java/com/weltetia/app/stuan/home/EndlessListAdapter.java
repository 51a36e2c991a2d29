/*
 * Base adapter for a ListView that fetches comments page by page as the user scrolls. It listens
 * to the list's own scroll events and remembers the first and last visible rows. When scrolling
 * stops at the last row, fewer than totalCount rows are held and no request is running, it shows
 * the footer view, asks the subclass for fresh request parameters and calls getCommentById with an
 * EndlessResponseHandler. That handler clears the loading flag, gives the reply to the subclass,
 * then posts an EndlessRefreshRunnable through handler to update the footer and the list.
 */
package com.weltetia.app.stuan.home;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.lansabex.loopj.android.http.RequestParams;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stuan.api.ApiService;

import org.json.JSONObject;

public abstract class EndlessListAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

    protected final String tag = this.getClass().getName();
    protected int pageSize = 10;// 一页显示的条数
    private int lastVisibleIndex; // 最后显示的Item的位置
    private Context context;
    int firstVisibleIndex = -1;
    /**
     * Set while a request is out so that a second idle scroll does not start another; it is
     * cleared by the response handler and by reset or resetLoading.
     */
    boolean loading = false;
    ListView listView;
    /**
     * Upper bound for paging: no further page is requested once getCount() reaches it.
     */
    protected Integer totalCount; // 总条数
    private RequestParams params;
    /**
     * Must be assigned before a page load succeeds, because the response handler posts the list
     * refresh through it.
     */
    public Handler handler;
    private View footerView;

    public EndlessListAdapter(Context context, ListView listView, RequestParams params,
            View footerView, int totalCount) {
        super();
        this.listView = listView;
        this.pageSize = 10;
        this.params = params;
        this.context = context;
        this.footerView = footerView;
        this.totalCount = totalCount;
        attachScrollListener();
    }

    private void attachScrollListener() {
        if (listView != null) {
            listView.setOnScrollListener(this);
        }
    }

    public abstract RequestParams buildParams();

    /**
     * With onScroll false the stored params are reused unchanged, so refresh reloads with the
     * parameters given to the constructor or the ones built last.
     */
    public void loadNextPage(boolean onScroll) {
        loading = true;
        if (onScroll) {
            addFooter();
            params = buildParams();
        }
        ApiService.getInstance(context).getCommentById(true, true, params,
                new EndlessResponseHandler(this));

    }

    public abstract void resetData();

    public abstract void onLoadSuccess(JSONObject json);

    public abstract void onLoadFailed(Throwable error);

    public void refresh() {
        if (listView != null) {
            reset();
            removeFooter();
            loadNextPage(false);
        }
    }

    protected void addFooter() {
        if (listView.getFooterViewsCount() == 0) {
            listView.addFooterView(footerView);
        }
    }

    public void removeFooter() {
        if (footerView != null) {
            try {
                if (listView.getFooterViewsCount() != 0) {
                    if (listView.getAdapter() != null) {
                        // a footer can only be removed once the list wraps its adapter
                        if (listView.getAdapter() instanceof HeaderViewListAdapter) {
                            listView.removeFooterView(footerView);
                            Log.v(tag, "removeFootView success");
                        } else {
                            Log.v(tag, "removeFootView fail");
                        }
                    } else {
                        Log.v(tag, "removeFootView listView.getAdapter() == null");
                    }
                } else {
                    Log.v(tag, "removeFootView listView.getFooterViewsCount() == 0");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears scroll tracking and the loading flag, lets the subclass drop its rows, then redraws
     * the now-empty list.
     */
    public void reset() {
        lastVisibleIndex = 0;
        firstVisibleIndex = -1;
        loading = false;
        resetData();
        removeFooter();
        notifyDataSetChanged();
    }

    /**
     * After a failed load: the footer goes, and the next scroll to the end tries again.
     */
    public void resetLoading() {
        loading = false;
        removeFooter();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // Example: with rows 5 to 9 on screen, firstVisibleItem is 5 and visibleItemCount is 5, so
        // lastVisibleIndex is 9.
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
        firstVisibleIndex = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (getCount() != -1) {
                // Example: 10 rows held, last visible index 9, totalCount 25; 9 + 1 >= 10 and 10 <
                // 25, so the next page is fetched.
                if (lastVisibleIndex + 1 >= getCount() && !loading && getCount() < totalCount) {
                    loadNextPage(true);
                }
            }
            Log.v(tag, "lastVisibleIndex = " + lastVisibleIndex + " firstVisiableIndex = " +
                    firstVisibleIndex + " getCount() = " + getCount() + " totalCount = " + totalCount);
        }
    }
}

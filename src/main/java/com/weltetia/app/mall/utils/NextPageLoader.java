/*
 * Paged loading for a list: each request uses the same function id and base parameters plus page
 * and pagesize, page numbers start at 1, and a scroll listener asks for the next page whenever the
 * last row is visible. Replies go through toList on the callback thread, then merge on the UI
 * thread through activity.post, where the first page creates the adapter over showItemList and
 * later pages only notify it. The loading, hasMore and page fields allow one outstanding request
 * per run, and a generation number captured by each PageListener lets showPageOne discard replies
 * from an earlier run.
 */
package com.weltetia.app.mall.utils;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表：按 functionId 与参数（加 page、pagesize）逐页请求，列表滚到底部时取下一页；
 * 子类把回复转成条目并给出适配器
 */
public abstract class NextPageLoader {

	/**
	 * A reply with fewer than 10 items is taken as the last page.
	 */
	private static final int PAGE_SIZE = 10;

	public final MyActivity activity;
	protected final AdapterView adapterView;
	protected final View loadingView;
	private final String functionId;
	private final JSONObject params;
	/**
	 * Handed to createAdapter, and cleared in place on reload rather than replaced.
	 */
	public final List showItemList = new ArrayList();
	private MySimpleAdapter adapter;
	private int page;
	/**
	 * Raised by showPageOne and compared with the value each PageListener captured.
	 */
	private int generation;
	private boolean loading;
	private boolean hasMore;
	private boolean effect = true;
	private boolean notifyUser = true;

	public NextPageLoader(MyActivity activity, AdapterView adapterView, View loadingView, String functionId,
			JSONObject params) {
		this.activity = activity;
		this.adapterView = adapterView;
		this.loadingView = loadingView;
		this.functionId = functionId;
		this.params = params;
		if (adapterView instanceof AbsListView) {
			((AbsListView) adapterView).setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}

				@Override
				public void onScroll(AbsListView view, int first, int visible, int total) {
					// First 5, visible 6, total 11 gives 11 >= 11 and asks for a page; repeated
					// scroll calls while loading are ignored by showNextPage, and total 0 never
					// triggers.
					if (total > 0 && first + visible >= total) {
						showNextPage();
					}
				}
			});
		}
	}

	/** 回复中的条目 */
	protected abstract List toList(JSONObjectProxy json);

	protected abstract MySimpleAdapter createAdapter(MyActivity activity, List list);

	/** 按页补充请求参数 */
	protected void putPageParams(HttpGroup.HttpSetting setting, int page, int pageSize) {
	}

	/** 每页取回后，在界面线程 */
	protected void onPageLoaded(JSONObjectProxy json) {
	}

	/** 请求失败后，在界面线程 */
	protected void onError() {
	}

	public void setEffect(boolean effect) {
		this.effect = effect;
	}

	public void setHttpNotifyUser(boolean notifyUser) {
		this.notifyUser = notifyUser;
	}

	public void showPageOne() {
		showPageOne(true);
	}

	/** 清空后从第一页重新加载；showLoading 时列表下方显示加载中 */
	public void showPageOne(boolean showLoading) {
		// Raised before the reset so replies still pending from the previous run are dropped on
		// arrival.
		generation++;
		page = 0;
		hasMore = true;
		loading = false;
		showItemList.clear();
		// The old adapter is told the list is now empty, then dropped so the next page builds a
		// fresh adapter.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		adapter = null;
		// A loading view that already has a parent is not added again.
		if (showLoading && loadingView != null && loadingView.getParent() == null && adapterView instanceof ListView) {
			((ListView) adapterView).addFooterView(loadingView);
		}
		showNextPage();
	}

	void showNextPage() {
		if (loading || !hasMore) {
			return;
		}
		loading = true;
		// Incremented before the request; onError steps it back so a retry asks for the same page.
		page++;
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId(functionId);
		setting.setJsonParams(params);
		setting.putJsonParam("page", String.valueOf(page));
		setting.putJsonParam("pagesize", String.valueOf(PAGE_SIZE));
		setting.setEffect(effect ? 1 : 0);
		setting.setNotifyUser(notifyUser);
		// Runs after the default page parameters are set, so a subclass can add its own per page.
		putPageParams(setting, page, PAGE_SIZE);
		setting.setListener(new PageListener());
		if (Log.D) {
			Log.d("NextPageLoader", "showNextPage -->> " + functionId + " page " + page);
		}
		activity.getHttpGroupaAsynPool().add(setting);
	}

	private class PageListener implements HttpGroup.OnEndListener, HttpGroup.OnErrorListener {
		/**
		 * Initialized when the listener is created in showNextPage, fixing the generation the
		 * request belongs to.
		 */
		private final int requestGeneration = generation;
		@Override
		public void onEnd(final HttpGroup.HttpResponse response) {
			// toList runs on whatever thread delivers onEnd, before the work moves to the UI
			// thread.
			final List list = toList(response.getJSONObject());
			activity.post(new Runnable() {
				@Override
				public void run() {
					if (requestGeneration != generation) {
						return;
					}
					showItemList.addAll(list);
					// 10 items means more may follow; 7 items ends the list and removes the
					// footer. A last page of exactly 10 costs one more request that comes back
					// short.
					hasMore = list.size() >= PAGE_SIZE;
					loading = false;
					if (!hasMore && loadingView != null && adapterView instanceof ListView) {
						((ListView) adapterView).removeFooterView(loadingView);
					}
					// Null only for the first page after showPageOne.
					if (adapter == null) {
						adapter = createAdapter(activity, showItemList);
						adapterView.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
					}
					onPageLoaded(response.getJSONObject());
				}
			});
		}

		@Override
		public void onError(HttpGroup.HttpError error) {
			activity.post(new Runnable() {
				@Override
				public void run() {
					if (requestGeneration != generation) {
						return;
					}
					// 重试时再取这一页
					page--;
					loading = false;
					// The footer is removed here and only showPageOne adds it back.
					if (loadingView != null && adapterView instanceof ListView) {
						((ListView) adapterView).removeFooterView(loadingView);
					}
					// Qualified because the listener's own onError has the same name.
					NextPageLoader.this.onError();
				}
			});
		}
	}
}

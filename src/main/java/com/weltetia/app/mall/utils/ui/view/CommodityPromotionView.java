/*
 * Drives a home-page banner. load requests the activity list, the list listener then downloads
 * each activity image in turn into imageCache, and showImage puts the current one into the
 * ImageSwitcher with index dots below it. A background thread posts an advance every four seconds
 * while allowed, flings move to the previous or next item, and a tap fetches an address through
 * InterfaceActivity before opening the page. Fields are package-private so helper classes in this
 * package, such as UrlResolvedTask, can read and change them.
 */
package com.weltetia.app.mall.utils.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ImageSwitcher;

import com.weltetia.app.mall.entity.Commercial;
import com.weltetia.app.mall.open.InterfaceActivity;
import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.ExceptionDrawable;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.URLParamMap;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页轮播活动图：加载活动列表（getActivities）及其图片，自动轮播，左右滑动切换，点击打开活动页
 */
public class CommodityPromotionView {

	/**
	 * 活动列表及图片的加载回调
	 */
	public interface PromotionLoadCallback {
		void onError(int index, String key, HttpGroup.HttpError error);

		void onFinish();

		void onSuccess(int index, String key);

		void onSyncParams(ArrayList<Commercial> list);
	}

	MyActivity activity;
	Context context;
	ArrayList<Commercial> commercials;
	HashMap<String, BitmapDrawable> imageCache;
	/** 加载失败时显示 */
	ViewGroup emptyView;
	/** 加载中提示，列表返回后隐藏 */
	ViewGroup retryView;
	ImageView loadingImage;
	/** 指示点 */
	ViewGroup loadingContainer;
	/**
	 * The auto-play thread waits on this monitor while touchDown is true, so whatever clears
	 * touchDown has to notify it or auto-play stays blocked.
	 */
	final Object lock = new Object();
	boolean isAnimating;
	boolean touchDown;
	boolean touchReleased;
	boolean gestureReady = true;
	boolean scrolling;
	boolean canAutoPlay;
	boolean isLoading;
	boolean activitiesLoaded;
	int currentIndex;
	int pendingIndex;
	private boolean paused;
	private final ImageSwitcher switcher;
	private HttpGroup httpGroup;
	private Thread autoPlayThread;
	private final Handler handler = new Handler();
	private final Runnable autoPlayTask = new AutoPlayTask(this);

	public CommodityPromotionView(MyActivity activity, ImageSwitcher switcher, LinearLayout indicator,
			LinearLayout loading, LinearLayout failed) {
		this.activity = activity;
		this.context = activity;
		this.switcher = switcher;
		this.loadingContainer = indicator;
		this.retryView = loading;
		this.emptyView = failed;
		// Whatever view the switcher shows at construction becomes the loading image that
		// resetViews makes visible.
		this.loadingImage = (ImageView) switcher.getCurrentView();
		final FlingActionHandler flingHandler = new FlingActionHandler(this);
		GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (velocityX > 0) {
					flingHandler.previous();
				} else {
					flingHandler.next();
				}
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				flingHandler.startActivity();
				return true;
			}
		});
		switcher.setOnTouchListener(new TouchGestureListener(this, detector));
		switcher.setOnClickListener(new EmptyClickListener(this));
	}

	public void setHttpGroup(HttpGroup httpGroup) {
		this.httpGroup = httpGroup;
	}

	/**
	 * 尚未加载时请求活动列表
	 */
	public void load() {
		// Skipped once the list is loaded or while isLoading is set, which loadCommercialImage
		// does; refresh clears only activitiesLoaded.
		if (activitiesLoaded || isLoading) {
			return;
		}
		activity.post(new ShowLoadingTask(this));
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("getActivities");
		setting.setEffect(0);
		setting.setNotifyUser(false);
		// The request goes to the HttpGroup given to setHttpGroup if there is one, else to the
		// activity's asynchronous pool.
		setting.setListener(new ActivityListLoadListener(this, new PromotionCallbackHandler(this)));
		(httpGroup != null ? httpGroup : activity.getHttpGroupaAsynPool()).add(setting);
	}

	public void refresh() {
		activitiesLoaded = false;
		load();
	}

	public boolean isLoaded() {
		return activitiesLoaded;
	}

	public void pause() {
		paused = true;
		stopAutoPlay();
		// Clearing the field makes the running thread's loop test fail after its current sleep,
		// and lets a later resume start a fresh thread.
		autoPlayThread = null;
	}

	public void resume() {
		paused = false;
		// Starts a thread only if canAutoPlay is set and no thread is currently held.
		startAutoPlay();
	}

	boolean isPaused() {
		return paused;
	}

	int getCommercialCount() {
		return commercials == null ? 0 : commercials.size();
	}

	/**
	 * 下载第index个活动的图片；ImageLoadListener存入缓存后接着下载下一个
	 */
	void loadCommercialImage(int index, ArrayList<Commercial> list, Commercial commercial, HttpGroup group,
			PromotionLoadCallback callback) {
		isLoading = true;
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setUrl(commercial.getImageUrl());
		setting.setType(5000);
		setting.setEffect(0);
		setting.setNotifyUser(false);
		setting.setListener(new ImageLoadListener(this, callback, index, commercial.getImageUrl(), list, group));
		group.add(setting);
	}

	/**
	 * 显示第index个活动的图片；尚未下载的显示加载提示
	 */
	void showImage(int index, String key) {
		// A null key and an image not yet in imageCache both fall back to a loading placeholder.
		BitmapDrawable drawable = key == null ? null : imageCache.get(key);
		switcher.setImageDrawable(drawable != null ? drawable
				: new ExceptionDrawable(context, context.getString(R.string.loading)));
		// The dots are rebuilt on every image change so the highlighted one follows currentIndex.
		showIndex(getCommercialCount());
	}

	/**
	 * 按数量重建指示点，当前的高亮
	 */
	void showIndex(int count) {
		loadingContainer.removeAllViews();
		for (int i = 0; i < count; i++) {
			ImageView dot = new ImageView(context);
			dot.setBackgroundResource(i == currentIndex ? R.drawable.android_activities_cur : R.drawable.android_activities_bg);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DPIUtil.dip2px(8), DPIUtil.dip2px(8));
			params.setMargins(DPIUtil.dip2px(3), 0, DPIUtil.dip2px(3), 0);
			loadingContainer.addView(dot, params);
		}
	}

	void resetViews() {
		currentIndex = 0;
		loadingImage.setVisibility(ImageView.VISIBLE);
		loadingContainer.setVisibility(ViewGroup.VISIBLE);
		showImage(0, getCommercialCount() > 0 ? commercials.get(0).getImageUrl() : null);
	}

	/**
	 * 切到下一个（forward）或上一个活动
	 */
	void switchImage(boolean forward) {
		int count = getCommercialCount();
		// With fewer than two items nothing changes, not even the index.
		if (count < 2) {
			return;
		}
		// Adding count minus one steps back without going negative. With 4 items, index 0 backward
		// gives (0+3)%4 = 3, and index 3 forward gives 0.
		currentIndex = (currentIndex + (forward ? 1 : count - 1)) % count;
		pendingIndex = currentIndex;
		showImage(currentIndex, commercials.get(currentIndex).getImageUrl());
	}

	/**
	 * 带滑入滑出动画地切换
	 */
	void switchImageAnimated(boolean forward) {
		int width = switcher.getWidth();
		// Forward slides the new image in from the right and the old one out to the left. The
		// width is read at call time, so before layout it is 0 and no slide shows.
		Animation in = new TranslateAnimation(forward ? width : -width, 0, 0, 0);
		Animation out = new TranslateAnimation(0, forward ? -width : width, 0, 0);
		in.setDuration(300);
		out.setDuration(300);
		in.setAnimationListener(new AnimationStateListener(this));
		switcher.setInAnimation(in);
		switcher.setOutAnimation(out);
		switchImage(forward);
	}

	/**
	 * 每4秒切到下一个；按住时等到松开
	 */
	void startAutoPlay() {
		if (!canAutoPlay || paused || autoPlayThread != null) {
			return;
		}
		autoPlayThread = new Thread("CommodityPromotionView") {
			@Override
			public void run() {
				try {
					// The loop runs only while this thread is still the current one, which pause
					// ends by clearing the field.
					while (autoPlayThread == this) {
						Thread.sleep(4000);
						synchronized (lock) {
							// Blocks while a finger is down, so no switch is posted in the middle
							// of a touch.
							while (touchDown) {
								lock.wait();
							}
						}
						// Checked again after the wait so a paused view gets no late switch.
						if (autoPlayThread == this) {
							// The switch runs on the thread that built this object, through its
							// Handler, rather than on this background thread.
							handler.post(autoPlayTask);
						}
					}
				} catch (InterruptedException e) {
					if (Log.D) {
						Log.d("CommodityPromotionView", "autoPlay interrupted");
					}
				}
			}
		};
		autoPlayThread.start();
	}

	/**
	 * 取消尚未执行的自动切换
	 */
	void stopAutoPlay() {
		// Removes only a posted switch that has not run yet; the thread itself stops when pause
		// clears autoPlayThread.
		handler.removeCallbacks(autoPlayTask);
	}

	/**
	 * 打开当前活动的页面：先换取带令牌的地址
	 */
	void openActivity() {
		if (getCommercialCount() == 0) {
			return;
		}
		Commercial commercial = commercials.get(currentIndex);
		URLParamMap params = new URLParamMap();
		params.put("activityId", commercial.getId());
		// The resolved address comes back through UrlResolveCallback, which keeps the commercial
		// for the page to open.
		InterfaceActivity.requestPayToken("activity", params, new UrlResolveCallback(this, commercial));
	}
}

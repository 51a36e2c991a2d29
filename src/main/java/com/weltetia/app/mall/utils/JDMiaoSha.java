/*
 * Builds a vertical flash-sale block: a countdown header above one view per product, all driven by
 * one shared MyCountdownTimer. getRootView clears the layout, takes cached JDMiaoShaProduct
 * objects by list index and gives each a finish listener, then createCountdown and setCountdown
 * pick the phase and start the timer. getCountdownTime decides the phase (not begun, running,
 * finished) from the two remaining times and stores it in what, which the timer hands back on
 * finish. Ticks write the hour, minute and second views, and finishes let listeners move to the
 * running phase or remove the block through removeViewListener.
 */
package com.weltetia.app.mall.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.weltetia.app.mall.entity.MiaoSha;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.stmall.R;

import java.util.HashMap;
import java.util.List;

public class JDMiaoSha {

	/**
	 * Callbacks the shared timer passes to every non-null listener, with what as the phase
	 * constant; the timer's onFinish ignores the value finish returns.
	 */
	public interface CountDownListener {

		void changed(final MyCountdownTimer timer, long millisUntilFinished,
				int what);

		boolean finish(final MyCountdownTimer timer, TextView titleTime,
				int what);
	}
	
	/**
	 * Set through setRemoveListener and called with rootLayout when the sale block should go away.
	 */
	public interface RemoveViewListener{
		public void onRemove(View v);
	}

	MyActivity context;
	MiaoSha data;
	private View gapView;

	/**
	 * Adds the gap view to rootLayout right away; a later getRootView with data runs
	 * removeAllViews, which takes it off again.
	 */
	public void addGapView(View gapView) {
		this.gapView = gapView;
		rootLayout.addView(this.gapView, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void bindData(MiaoSha data) {
		this.data = data;
	}

	private View countdown;

	/**
	 * 倒计时
	 */
	public void createCountdown() {
		// Must run before getCountdownTime with isDisplay false, since that method writes to
		// countdownTitle; the view is inflated with no parent and added by getRootView.
		countdown = ImageUtil.inflate(R.layout.app_limit_countdown, null);
		countdownTitle = (TextView) countdown
				.findViewById(R.id.app_product_countdown);
		hh = (TextView) countdown.findViewById(R.id.app_product_countdown_hh);
		mm = (TextView) countdown.findViewById(R.id.app_product_countdown_mm);
		ss = (TextView) countdown.findViewById(R.id.app_product_countdown_ss);
	}

	/**
	 * Pads to two digits only when the decimal string has one character: 7 gives "07", 123 stays
	 * "123", and -5 stays "-5".
	 */
	public String format(long value) {
		String num = value + "";
		if (num.length() == 1) {
			num = "0" + num;
		}
		return num;
	}

	TextView countdownTitle;

	TextView hh;

	RemoveViewListener removeViewListener;
	
	TextView mm;

	LinearLayout rootLayout;

	TextView ss;
	/**
	 * Background for product items; while it is null, unboxing in getRootView throws and is
	 * caught, so the items keep their own background.
	 */
	private Integer resId;

	private boolean isLoader;

	private SourceEntity sourceEntity;

	private MyCountdownTimer myCountdownTimer;

	/**
	 * Phase constant set by the last getCountdownTime call and passed to the timer, which gives it
	 * back on finish.
	 */
	private int what;

	/**
	 * A positive start means not begun, a negative start with a positive end means running, and
	 * both negative means finished. With isDisplay true the title text and colour are left as they
	 * are. If start is 0, or start is negative and end is 0, no branch matches: 0 is returned and
	 * what keeps its previous value.
	 */
	public long getCountdownTime(long startRemainTime, long endRemainTime,
			boolean isDisplay) {
		long remainTime = 0l;
		if (startRemainTime > 0) {
			remainTime = startRemainTime;
			if (!isDisplay) {
				countdownTitle.setText(R.string.limit_buy_time_startcountdown);
			}
			what = MIAOSHA_WILLBEGIN;
		} else if (endRemainTime > 0 && startRemainTime < 0) {
			remainTime = endRemainTime;
			if (!isDisplay) {
				countdownTitle.setTextColor(context.getResources().getColor(
						R.color.limit_buy_green));
				countdownTitle.setText(R.string.limit_buy_time_remaining);
			}
			what = MIAOSHA_BEGINING;
		} else if (endRemainTime < 0 && startRemainTime < 0) {
			// Finished still gets a 1 ms span rather than 0, so the timer is started or reset with
			// MIAOSHA_FINISH, which the finish listeners answer by removing the block.
			remainTime = 1l;
			if (!isDisplay) {
				countdownTitle.setTextColor(context.getResources().getColor(
						R.color.font_red));
				countdownTitle.setText(R.string.limit_buy_time_finish);
			}
			what = MIAOSHA_FINISH;
		}
		return remainTime;
	}

	public View getCountdownView() {
		return countdown;
	}

	public View getRootView() {
		try {
			// With no data the layout is returned as it is, without being cleared.
			if (data != null) {
				List<Product> wareInfoList = data.getWareInfoList();
				rootLayout.removeAllViews();
				rootLayout.setOrientation(LinearLayout.VERTICAL);
				if (wareInfoList != null && wareInfoList.size() > 0) {
					// Indexed like the product list; slots for null products stay null, and both
					// timer callbacks skip them.
					CountDownListener[] countDownListeners = new CountDownListener[wareInfoList
							.size()];
					final LinearLayout.LayoutParams params = new LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					// Every product item gets 10 dp side margins and 5 dp top and bottom margins.
					params.setMargins(DPIUtil.dip2px(10),
							DPIUtil.dip2px(5), DPIUtil.dip2px(10),
							DPIUtil.dip2px(5));
					for (int i = 0; i < wareInfoList.size(); i++) {
						final Product p = wareInfoList.get(i);
						if (p != null) {
							// The same index gives the same cached object, so a rebuild reuses the
							// product view for each position.
							final JDMiaoShaProduct miaoShaProduct = getMiaoShaProduct(i);
							miaoShaProduct.setSourceEntity(sourceEntity);
							miaoShaProduct.bindData(p);
							View productItem = miaoShaProduct.getProductItem();
							try {
								productItem.setBackgroundResource(resId);
							} catch (Exception e) {
								e.printStackTrace();
							}
							countDownListeners[i] = new CountDownListener() {

								@Override
								public void changed(MyCountdownTimer timer,
										long millisUntilFinished, int what) {

								}

								@Override
								public boolean finish(MyCountdownTimer timer,
										TextView titleTime, int what) {
									// Every listener gets the same finish call. When "will begin"
									// ends, the shared timer restarts for the running phase with
									// the time then left to the end. When the running or finished phase ends, the
									// block is removed, so removeViewListener must be set before
									// then.
									switch (what) {
									case MIAOSHA_WILLBEGIN:
										titleTime.setTextColor(context
												.getResources().getColor(
														R.color.limit_buy_green));
										titleTime
												.setText(R.string.limit_buy_time_remaining);
										miaoShaProduct.setProductStyle(what);
										if (data == null) {
											return true;
										}
										if (data.getEndRemainTime() == null
												|| data.getEndRemainTime() <= 0) {
											return true;
										}
										// data still holds the original times, so this difference
										// is the length of the running phase: a start of 60,000
										// and an end of 3,660,000 give 3,600,000 ms.
										timer.reset(data.getEndRemainTime() - data.getStartRemainTime(),
												1000l, MIAOSHA_BEGINING);
										break;
									case MIAOSHA_BEGINING:
										titleTime.setTextColor(context
												.getResources().getColor(R.color.font_red));
										titleTime
												.setText(R.string.limit_buy_time_finish);
										removeViewListener.onRemove(rootLayout);
										return true;
									case MIAOSHA_FINISH:
										removeViewListener.onRemove(rootLayout);
										return true;
									}
									return false;
								}
							};
						}
					}
					// The header is created before setCountdown because getCountdownTime writes
					// its title, and it is added before the items so it sits on top.
					createCountdown();
					setCountdown(data.getStartRemainTime(),
							data.getEndRemainTime(), countDownListeners, false);
					rootLayout.addView(getCountdownView());
					// This second pass fetches the same cached objects filled in by the first
					// loop, skipping null products again.
					for (int i = 0; i < wareInfoList.size(); i++) {
						if (wareInfoList.get(i) == null) {
							continue;
						}
						JDMiaoShaProduct miaoShaProduct = getMiaoShaProduct(i);
						View productItem = miaoShaProduct.getProductItem();
						if (productItem != null) {
							rootLayout.addView(productItem, params);
						}
					}
				}

			}
		} catch (Exception e) {
			// An exception stops the build and leaves the layout as far as it got.
			e.printStackTrace();
		}
		return rootLayout;
	}

	/**
	 * Keyed by position in the product list; entries are never removed, so the map grows to the
	 * longest list seen.
	 */
	private HashMap<Integer, JDMiaoShaProduct> viewCahce = new HashMap<Integer, JDMiaoShaProduct>();

	private JDMiaoShaProduct getMiaoShaProduct(int i) {
		JDMiaoShaProduct miaoShaProduct = viewCahce.get(i);
		if (miaoShaProduct == null) {
			miaoShaProduct = new JDMiaoShaProduct(context);
			viewCahce.put(i, miaoShaProduct);
		}
		return miaoShaProduct;
	}

	public View getView() {
		return rootLayout;
	}

	public void hiadGapView() {
		if (gapView != null) {
			gapView.setVisibility(View.GONE);
		}
	}

	public boolean isLoader() {
		return isLoader;
	}

	public void setCountdown(long startRemainTime, long endRemainTime,
			final CountDownListener[] countDownListeners, boolean isDisplay) {
		long millisInFuture = getCountdownTime(startRemainTime, endRemainTime,
				isDisplay);
		// Only the first call builds the timer, and its callbacks keep the listener array from
		// that call; later calls only reset the time and phase, so the array they pass is not
		// used.
		if (myCountdownTimer == null) {
			myCountdownTimer = new MyCountdownTimer(millisInFuture, 1000,
					what) {
				public void onFinish(int finishWhat) {
					hh.setText(format(0));
					mm.setText(format(0));
					ss.setText(format(0));
					if (countDownListeners != null) {
						for (int i = 0; i < countDownListeners.length; i++) {
							final CountDownListener listener = countDownListeners[i];
							if (listener != null) {
								listener.finish(this, countdownTitle,
										finishWhat);
							}
						}
					}
				}

				public void onTick(long millisUntilFinished, int tickWhat) {
					long[] hms = toHMS(millisUntilFinished);
					// Hours are capped at 999 in the display, while minutes and seconds still show
					// their real values.
					if (hms[0] > 999) {
						hh.setText(format(999));
						mm.setText(format(hms[1]));
						ss.setText(format(hms[2]));
					} else {
						hh.setText(format(hms[0]));
						mm.setText(format(hms[1]));
						ss.setText(format(hms[2]));
					}
					if (countDownListeners != null) {
						for (int i = 0; i < countDownListeners.length; i++) {
							final CountDownListener listener = countDownListeners[i];
							if (listener != null) {
								listener.changed(this, millisUntilFinished,
										tickWhat);
							}
						}
					}
				}
			}.start();
		} else {
			myCountdownTimer.reset(millisInFuture, 1000, what);
		}
	}

	/**
	 * Wraps one listener in an array; isDisplay is false, so the title is updated.
	 */
	public void setCountdown(MyActivity context, long startRemainTime,
			long endRemainTime, CountDownListener countDownListener) {
		setCountdown(startRemainTime, endRemainTime,
				new CountDownListener[] { countDownListener }, false);
	}

	public void setCountdown(MyActivity context, long startRemainTime,
			long endRemainTime, CountDownListener countDownListener,
			boolean isDisplay) {
		setCountdown(startRemainTime, endRemainTime,
				new CountDownListener[] { countDownListener }, isDisplay);
	}

	/**
	 * Does nothing before the first setCountdown, and keeps the current phase in what.
	 */
	public void setHMS(long millisInFuture) {
		if (myCountdownTimer != null) {
			myCountdownTimer.reset(millisInFuture, 1000, what);
		}
	}

	public void setLoader(boolean isLoader) {
		this.isLoader = isLoader;
	}

	public void setProductBackground(Integer resId) {
		this.resId = resId;
	}

	public void setRemoveListener(RemoveViewListener removeViewListener){
		this.removeViewListener = removeViewListener;
	}
	
	public void setSourceEntity(SourceEntity sourceEntity) {
		this.sourceEntity = sourceEntity;
	}

	public void showGapView() {
		if (gapView != null) {
			gapView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Integer division drops leftover milliseconds: 3,725,000 gives h = 1, m = (3,725,000 -
	 * 3,600,000) / 60,000 = 2, and s = 3,725 - 3,600 - 120 = 5.
	 */
	public long[] toHMS(long millisUntilFinished) {
		long h = (millisUntilFinished / 1000) / 60 / 60;
		long m = (millisUntilFinished - h * 60 * 60 * 1000) / 1000 / 60;
		long s = (millisUntilFinished / 1000) - h * 60 * 60 - m * 60;
		return new long[] { h, m, s };
	}

	public static final String TAG = "JDMiaoSha";
	/**
	 * Phase codes: 1 not begun, 2 running, 3 finished; the finish listeners switch on them.
	 */
	public static final int MIAOSHA_BEGINING = 2;
	public static final int MIAOSHA_WILLBEGIN = 1;
	public static final int MIAOSHA_FINISH = 3;

	/**
	 * rootLayout exists from construction, so addGapView and getView work before getRootView is
	 * called.
	 */
	public JDMiaoSha(MyActivity context) {
		this.context = context;
		rootLayout = new LinearLayout(context);
	}
}

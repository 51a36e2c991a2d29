/*
 * Shows one flash-sale product at a time in a home-screen container and keeps it current. refresh
 * requests either the full sale list (autoScroll) or a single index item; the response listeners
 * restart the one-second ticker from zero and call loadProduct, which posts the view build, marks
 * loaded and schedules a what-0 message 60 s later. addProductView swaps in the new product view
 * and divider, and createProductView starts a countdown shifted by the seconds elapsed since the
 * response. resume rotates through products while loaded and otherwise refreshes; setActivity and
 * setContainer must come first.
 */
package com.weltetia.app.mall.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.entity.display.ProductCartDisplay;
import com.weltetia.app.mall.product.LimitBuyListActivity;
import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.ExceptionDrawable;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.JDMiaoShaUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.ui.CountdownDrawable;
import com.weltetia.app.stmall.R;

import java.util.List;

public class PanicBuyingController implements View.OnClickListener {
	
	/**
	 * Parent for the product view and divider; set only through setContainer.
	 */
	private ViewGroup container;
	/**
	 * Filled by the list listener with message, helpUrl and the product list.
	 */
	Bundle bundle;
	/**
	 * True selects the list request in refresh and allows rotation in resume; false selects the
	 * single index request.
	 */
	private boolean autoScroll = true;
	/**
	 * Carries the ticker callbacks and the delayed what-0 message; each dispatch clears loaded.
	 */
	Handler refreshHandler = new PanicBuyingRefreshHandler(this);
	Runnable tickRunnable = new CountdownTicker(this);
	/**
	 * Flattened list from the last non-null list response; null until then.
	 */
	List<Product> products;
	
	/** 秒计时 */
	long elapsedSeconds;
	/** 加载 */
	int loadCount = 0;
	/** 展示位置 */
	private int index;
	/** 是否已经加载 */
	boolean loaded;
	/** 计时控制 */
	private	JDMiaoShaUtil countdownUtil;
	
	/**
	 * Optional; requestIndexArea prefers it over the activity's async pool.
	 */
	private HttpGroup httpGroup;
	/**
	 * Used for posting, resources and the async HTTP pool.
	 */
	MyActivity activity;

	public void refresh() {
	    
		if (Log.D) {
			Log.d("PanicBuying", " -->> isLoadList " + loaded);
		}
		
		// Only autoScroll decides which request goes out; the matching listener later calls
		// loadProduct.
		if (autoScroll) {
			requestAreaList(new PanicBuyingListListener(this));
		} else {
			requestIndexArea(new PanicBuyingIndexListener(this));
		}
	}
	
	//implement the OnClick of tag
	@Override
	public void onClick(View v) {
		// Clicking the product view opens the full limit-buy list, with a SourceEntity naming
		// indexMiaoShaArea and an empty second value.
		Intent intent_jump= new Intent(this.activity, LimitBuyListActivity.class); 
		intent_jump.putExtra("source", new SourceEntity("indexMiaoShaArea", ""));
		activity.startActivityInFrame(intent_jump);
	}
	
	public void setContainer(View container_) {
		
		// Null gives NullPointerException and a non-ViewGroup gives ClassCastException, both with
		// message PanicBuying.
		if(container_ == null) {			
			throw new NullPointerException("PanicBuying");
		}
		
		if(!(container_ instanceof ViewGroup)) {
			throw new ClassCastException("PanicBuying");
		}
		
		this.container = (ViewGroup)container_;
	}
	
	// 加载单品
	void loadProduct(final Product product) {
		// The view is built inside the posted runnable, not here.
		activity.post(new ProductShowRunnable(this, product));
		
		loaded = true;
		
		// Removing before sending keeps one pending message: loads at 0 s and 30 s leave one
		// message firing at 90 s.
		refreshHandler.removeMessages(0);
		refreshHandler.sendEmptyMessageDelayed(0, 60000);
	}
	
	// 显示抢购内容
	void addProductView(final Product product) {
		// A null product adds nothing; a product whose view fails to build still replaces the
		// divider.
		if (product != null) {
			
			View productView = createProductView(product);
			if (productView != null) {
			    
			    // Finding the old view by tag lets repeated calls swap views instead of stacking
			    // them; the new view carries the same tag.
			    View widget = container.findViewWithTag("miaoSha");
			    
			    productView.setTag("miaoSha");
			    
			    if (widget != null) {
			        
			        container.removeView(widget);
			    }
			    
				productView.setOnClickListener(this);
				container.addView(productView);
			}
			
			View line = new View(activity);
			
			line.setTag("line");
        	line.setBackgroundResource(R.drawable.dashed_line);
        	
        	// The divider spans the width and is 1 dp high, converted to pixels.
        	line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, DPIUtil.dip2px(1f)));
            
            View lineWidget = container.findViewWithTag("line");
            
            if (lineWidget != null) {
                
                container.removeView(lineWidget);
            }
        	
			// Appended after the product view, so the divider sits below it.
			container.addView(line);
		}
	}
	
	//create the view of product
	private View createProductView(Product product) {
		
		View view=null;
		
		// Any exception here, including a null inflate or a null price string, is printed and
		// yields a null view.
		try {
			
			view = ImageUtil.inflate(R.layout.app_home_limit_buy,null);
			
			if(view==null){
				throw new NullPointerException("R.layout.app_home_limit_buy inflate View NullPointException");
			}
			ProductCartDisplay proCartDisplay=new ProductCartDisplay(activity,product);		
			TextView  product_item_countdown=(TextView) view.findViewById(R.id.product_item_countdown);
			TextView  product_item_title = (TextView) view.findViewById(R.id.product_item_title);
			ImageView product_item_image=(ImageView) view.findViewById(R.id.product_item_image);
			TextView product_item_name=(TextView) view.findViewById(R.id.product_item_name);
	        TextView product_item_martPrice=(TextView) view.findViewById(R.id.product_item_martPrice);
	        TextView product_item_panicbuyingPrice=(TextView) view.findViewById(R.id.product_item_panicbuyingPrice);
	        
	        loadImage(product_item_image, product.getImageUrl());
	        
	        CountdownDrawable cdd = new CountdownDrawable(activity);
	        
	        // The drawable paints the digits in the label's text size, while the label text itself
	        // is a single space.
	        cdd.setTextSize(product_item_countdown.getTextSize());
	        
	        product_item_countdown.setBackgroundDrawable(cdd);
            product_item_countdown.setText(" ");
            
	        product_item_title.setText("掌上秒杀:");
	        product_item_name.setText(proCartDisplay.getDisplayName());
	        product_item_martPrice.setText(buildStrikePrice("原价:", product.getJdPrice()));
	        product_item_panicbuyingPrice.setText(buildColoredPrice("秒杀价:", 0xffaea59d, product.getMiaoShaPrice(), 0xffff0000));
	        
	        // The previous countdown is cancelled before a new util replaces it.
	        if (countdownUtil != null) {
	        	
				countdownUtil.countdownCancel();
			}
	        
	        countdownUtil = new JDMiaoShaUtil();
	        
	        // Times are reduced by the milliseconds since the response: an end of 90000 with 30
	        // elapsed seconds becomes 60000.
	        long startTime = product.getStartTime() - elapsedSeconds * 1000;
	        long endTime = product.getEndTime() - elapsedSeconds * 1000;
	        
	        // Counts views that reach countdown setup; CountdownListener logs it.
	        loadCount++;
	        
	        // Only when both times are at or below zero is a zero time shown without a countdown;
	        // a start of -5000 with an end of 20000 still counts down.
	        if (startTime <= 0L && endTime <= 0L) {
	        	
	        	/** 已经结束 */
	        	
	        	product_item_countdown.setText(countdownUtil.hmsToString(countdownUtil.toHMS(0L)));
	        } else {
	        	
	        	countdownUtil.setCountdown(startTime, endTime, new CountdownListener(this, cdd, product_item_countdown));
	        }
			
		} catch (Exception e) {

			e.printStackTrace();
			
			return null;
		}
		
		return view;
	}
	
	public SpannableStringBuilder buildColoredPrice(String label, int labelForegroundColor,
														String text, int textForegroundColor) {
		// Colors label and text separately: 秒杀价: (4 chars) plus 9.9 gives spans 0–4 and 4–7; a
		// null text becomes the string null here, then text.length() throws.
		SpannableStringBuilder style = new SpannableStringBuilder(label + text);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(labelForegroundColor);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(textForegroundColor);
        style.setSpan(colorSpan1, 0, label.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(colorSpan2, label.length(), label.length() + text.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return style;
	}
	
	/** 构建删除线效果 */
	public SpannableStringBuilder buildStrikePrice(String label, String text) {
		
		// Only the text after the label is struck through: 原价: plus 99.00 gives a span from 3 to
		// 8.
		SpannableStringBuilder style = new SpannableStringBuilder(label + text);
		StrikethroughSpan tagSpan = new StrikethroughSpan();
		style.setSpan(tagSpan, label.length(), label.length() + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		return style;
	}
	
	public void setHttpGroup(HttpGroup httpGroup) {
		this.httpGroup = httpGroup; 
	}
	
	public void setActivity(MyActivity activity) {
		this.activity = activity; 
	}
	
	public void setAutoScroll(boolean autoScroll) {
		
		this.autoScroll = autoScroll;
	}

	// 显示图片
	public void loadImage(ImageView image, String imgUrl) {
		// Null or empty URLs get the no-image placeholder and no request; otherwise a loading
		// placeholder stays until ProductImageListener replaces it.
		if(TextUtils.isEmpty(imgUrl)){
			image.setImageDrawable(new ExceptionDrawable(activity, activity.getResources().getString(R.string.no_image)));
		} else {
			image.setImageDrawable(new ExceptionDrawable(activity, activity.getResources().getString(R.string.loading)));
			
			HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
			httpSetting.setUrl(imgUrl);
			httpSetting.setType(5000);
			httpSetting.setEffect(0);
			httpSetting.setListener(new ProductImageListener(this, image));
			activity.getHttpGroupaAsynPool().add(httpSetting);
		}
	}
	
	/** 获取秒杀分区资讯 的listener */
	public void requestAreaList(HttpGroup.HttpTaskListener listener) {
		
		// Always goes to the activity's async pool, with notify-user turned off.
		HttpGroup.HttpSetting localHttpSetting = new HttpGroup.HttpSetting();
	    localHttpSetting.setFunctionId("miaoShaAreaList");
	    localHttpSetting.setEffect(0);
	    localHttpSetting.setNotifyUser(false);
	    localHttpSetting.setListener(listener);
	    
	     activity.getHttpGroupaAsynPool().add(localHttpSetting);
	}

	public void resume() {
		if (Log.D) {
			Log.d("PanicBuying", " -->> onResume()");
		}
		// Rotation needs loaded, autoScroll and a product list; otherwise data is requested again.
		if (loaded && autoScroll && products != null) {
			
			// Advances and wraps: with 3 products index goes 1, 2, 0; a new list does not reset
			// index, so 5 against 3 items also wraps to 0.
			if(index < products.size() - 1){
				index++;
			} else {
			    index = 0;
			}
			
			addProductView(products.get(index));
			if (Log.D) {
				Log.d("PanicBuying", " -->> variable = " + index);
			}
		} else {
			if (Log.D) {
				Log.d("PanicBuying", " -->> onResume() createComponent()");
			}
			refresh();
		}
	}

	public void requestIndexArea(HttpGroup.HttpTaskListener listener) {

		HttpGroup.HttpSetting localHttpSetting = new HttpGroup.HttpSetting();
	    localHttpSetting.setFunctionId("indexMiaoShaArea");
	    localHttpSetting.setEffect(0);
	    localHttpSetting.setNotifyUser(false);
	    localHttpSetting.setListener(listener);
	    // Prefers the injected group, falling back to the activity's pool.
	    if (httpGroup != null) {
	    	httpGroup.add(localHttpSetting);
		    } else {
		    activity.getHttpGroupaAsynPool().add(localHttpSetting);
	    }
	}
	
	public void disableAutoScroll() {

		this.autoScroll = false;
	}
	
	public void stopCountdown() {
		
		// Resets the elapsed count and stops the ticker; the countdown util and any pending what-0
		// message are left as they are.
		elapsedSeconds = 0L;
		refreshHandler.removeCallbacks(tickRunnable);
	}
}

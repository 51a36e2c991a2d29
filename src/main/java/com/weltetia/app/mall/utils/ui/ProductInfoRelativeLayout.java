/*
 * Lets a vertical drag slide the first child, contentLayout, by changing its top margin between 0
 * and minus its height, before the touch reaches the children. setActivity must run before the
 * first touch, because dispatchTouchEvent reads that child and the activity's radio and detail
 * views. Over the radio view, a drag of more than 50 px moves the layout and the release becomes a
 * cancel. Elsewhere, the touch passes on when the layout is fully up and the finger moves up, or
 * when the WebView is scrolled and the finger moves down.
 */
package com.weltetia.app.mall.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.weltetia.app.mall.product.ProductDetailInfoActivity;
import com.weltetia.app.mall.utils.Log;

public class ProductInfoRelativeLayout extends RelativeLayout {
	
	private float currentY = 0;    //当前手指的Y轴的位置
	private float currentX = 0;
	private float downY;			//手指按下的Y轴位置
	private float downX;
	
	private boolean scrollEnabled=true;
	/**
	 * Vertical offset from the down point at the previous move; it is reset to 0 on release.
	 */
	private float lastOffset=0;   //记录上次移动的位置
	/**
	 * Change in vertical offset since the previous move, which is what gets added to the top
	 * margin.
	 */
	private float realOffset;     //保存真正移动的”量“
	
	private RelativeLayout contentLayout;
	private ProductDetailInfoActivity productActivity;
	
	/**
	 * Cleared once a drag over the radio view passes 50 px; the release is then delivered as a
	 * cancel.
	 */
	private boolean moveAllowed = true;
	
	private boolean inTouchArea = false;
	
	private static int scrollThreshold = 5;
	/**
	 * Height of the content child, read at the first touch and kept for later gestures as the
	 * lower margin bound.
	 */
	private Integer contentHeight;
	
	public ProductInfoRelativeLayout(Context paramContext){
		super(paramContext);
	}
	
	public ProductInfoRelativeLayout(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}
	
	public ProductInfoRelativeLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
	{
		super(paramContext, paramAttributeSet, paramInt);
	}
	
	/**
	 * Sets inTouchArea when the down point lies inside the radio view's on-screen rectangle, edges
	 * included.
	 */
	private void  checkPointInRadio2(){
		int[] locate = new int[2];
		this.productActivity.getRadioView().getLocationOnScreen(locate);   //得到left/right/width/height的值
		int left = locate[0];
		int top = locate[1];
		int right = left + this.productActivity.getRadioView().getWidth();
		int bottom = top  + this.productActivity.getRadioView().getHeight();
		
		if (Log.D) {
			Log.d("ProductInfoRelativeLayout", "checkPointInRadio -->>"   + "left " + left);
			Log.d("ProductInfoRelativeLayout", "checkPointInRadio -->>"   + "top " + top);
			Log.d("ProductInfoRelativeLayout", "checkPointInRadio -->>"   + "right " + right);
			Log.d("ProductInfoRelativeLayout", "checkPointInRadio -->>"   + "bottom " + bottom);
			
			Log.d("ProductInfoRelativeLayout", "checkPointInRadio -->>"   + "firstPointX " + downX);
			Log.d("ProductInfoRelativeLayout", "checkPointInRadio -->>"   + "firstPointY " + downY);
		}
			
		if((this.downX >= left && this.downX <= right) && ((this.downY >= top)&&(this.downY <= bottom))) {
			inTouchArea = true;
		}else{
			inTouchArea = false;
		}
	}
	
	public void setActivity(ProductDetailInfoActivity activity) {
		this.productActivity = activity;
		this.contentLayout = (RelativeLayout)this.getChildAt(0);
		
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (Log.D) {
			Log.d("ProductInfoRelativeLayout", "dispatchTouchEvent -->> " + event.getAction());
		}
		if(contentHeight == null){
			contentHeight = contentLayout.getHeight();
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw screen coordinates, which match the getLocationOnScreen values compared in
			// checkPointInRadio2.
			this.downY = event.getRawY();
			this.downX = event.getRawX();
			
			this.moveAllowed = true;
			
			checkPointInRadio2();
			break;

		case MotionEvent.ACTION_UP:
			//恢复上次移动位置
			lastOffset = 0;
			if (Log.D) {
				Log.d("ProductInfoRelativeLayout", "MotionEvent.ACTION_UP -->> " + this.moveAllowed);
			}

			// The layout was dragged from the radio view, so the children get a cancel instead of
			// an up and do not treat it as a tap.
			if(!this.moveAllowed) {
				event.setAction(MotionEvent.ACTION_CANCEL);
				return super.dispatchTouchEvent(event);
			}
			
			break;
		case MotionEvent.ACTION_MOVE:
			this.currentY = event.getRawY();    //移动过程中实时Y轴的坐标
			this.currentX = event.getRawX();
			
			
			float offsetY = currentY - downY;   //移动距离
			float offsetX = currentX - downX;
			// Mostly horizontal moves go to the children, but lastOffset still advances so a later
			// vertical move does not jump by the skipped distance.
			if(Math.abs(offsetX) > Math.abs(offsetY)){
				lastOffset = offsetY;
				return super.dispatchTouchEvent(event);
			}
			
			
			ViewGroup viewgroup = (ViewGroup)this.productActivity.getDetailContainer();
			WebView webView = null;
			// Only the first WebView child of the detail container counts; with none, only the
			// fully-up case passes through.
			for(int i = 0; i< viewgroup.getChildCount(); i++){
				View view = viewgroup.getChildAt(i);
				if (view instanceof WebView) {
					webView = (WebView)view;
					break;
				}
			}
			
			realOffset = offsetY - lastOffset;//移动的位移量 = 当前手指的 Y轴的位置 - 手指按下的Y轴位置 - 上次移动的”量“
			lastOffset = offsetY;//上次移动的位置用手指现在的Y轴位置 - 开始按下时Y轴的位置来算
			
			RelativeLayout.LayoutParams lParams = (LayoutParams) contentLayout.getLayoutParams();
			
			if (Log.D) {
				Log.d("ProductInfoRelativeLayout", "checkPointInRadio() -->> " + inTouchArea);	
			}
			// Outside the radio view, the touch passes through when the content is fully up and
			// the finger moves up, or the finger moves down while the WebView is scrolled;
			// otherwise the layout moves.
			if(!inTouchArea) {
				if (!( (lParams.topMargin == -this.contentHeight && offsetY < 0) 
						|| (offsetY > 0 && webView != null && webView.getScrollY() > 0))) {
				} else {
					return super.dispatchTouchEvent(event);
				}
			}else{
				if(Log.D) {
					Log.d("ProductInfoRelativeLayout", "dispatchTouchEvent checkPointInRadio"
							+ "-->>offset " + offsetY);
				}
				
				// Over the radio view, the first 50 px of vertical offset go to the children;
				// beyond that the layout moves.
				if(Math.abs(offsetY) > 50) {
					this.moveAllowed = false;
				}else {
					return super.dispatchTouchEvent(event);
				}
			}
			
			if(Log.D) {
				Log.d("ProductInfoRelativeLayout", "dispatchTouchEvent -->>"
						+ "  lParams.topMargin" + lParams.topMargin);
			}


			// Clamped to the range from -contentHeight to 0. For example, a margin of -100 with
			// realOffset -30 gives -130, which is held at -120 when contentHeight is 120.
			int temp = lParams.topMargin + (int)realOffset;  //currentMargin + 真实位移量
			if (temp >= 0){
				temp = 0;
			} else if(temp <= -this.contentHeight){
				temp = -this.contentHeight;
			}
			lParams.setMargins(0, temp, 0, 0);
			
			requestLayout();
			
			if(Log.D) {
				Log.d("ProductInfoRelativeLayout", "dispatchTouchEvent -->>"  + "temp " + temp);
				Log.d("ProductInfoRelativeLayout", "dispatchTouchEvent -->>"  + "realOffset " + realOffset);
				Log.d("ProductInfoRelativeLayout", "dispatchTouchEvent -->>"  + "offsetY " + offsetY);
				Log.d("ProductInfoRelativeLayout", "dispatchTouchEvent -->>"  + "currentPostionY " + currentY);
				Log.d("ProductInfoRelativeLayout", "dispatchTouchEvent -->>"  + "firstPointY " + downY);
			}
			// Consuming the move keeps it from the children while the layout is dragged.
			return true;
			
		default:
			break;
		}
		
		return super.dispatchTouchEvent(event);
	}
}

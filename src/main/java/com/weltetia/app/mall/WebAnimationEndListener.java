/*
 * Animation listener that hides the web activity's animated view, background and shadow once the
 * animation ends; start and repeat events do nothing.
 */
package com.weltetia.app.mall;

import android.view.View;
import android.view.animation.Animation;

/**
 * 动画结束时隐藏相关视图
 */
/*package*/ class  WebAnimationEndListener implements Animation.AnimationListener {
	
	final WebActivity activity;
	
	/*package*/ WebAnimationEndListener(WebActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		
		// GONE removes all three views from layout as well as from sight, until other code makes
		// them visible again.
		activity.animatedView.setVisibility(View.GONE);
		activity.animatedBackground.setVisibility(View.GONE);
		activity.animatedShadow.setVisibility(View.GONE);
	}
}

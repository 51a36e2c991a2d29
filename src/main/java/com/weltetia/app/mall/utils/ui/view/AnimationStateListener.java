/*
 * Keeps the promotion view's isAnimating flag true from an animation's start to its end.
 * TouchGestureListener reads this flag to skip gesture detection while the flag is set.
 */
package com.weltetia.app.mall.utils.ui.view;

import android.view.animation.Animation;

class AnimationStateListener implements Animation.AnimationListener {
	final CommodityPromotionView promotionView;

	AnimationStateListener(CommodityPromotionView owner) {
		super();
		promotionView = owner;
	}

	public void onAnimationEnd(Animation animation) {
		promotionView.isAnimating = false;
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
		promotionView.isAnimating = true;
	}
}

/*
 * Declares callbacks for swiping back, swiping forward and tapping.
 */
package com.weltetia.app.mall.utils;

/**
 * 手势回调
 */
public interface IGestureListener {

	/**
	 * 左右滑动及点击
	 */
	interface TouchFlingActionListener {
		void previous();

		void next();

		void startActivity();
	}
}

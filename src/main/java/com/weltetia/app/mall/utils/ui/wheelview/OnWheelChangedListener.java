/*
 * Callback that receives the wheel with its previous and new values.
 */
package com.weltetia.app.mall.utils.ui.wheelview;

/**
 * 滚轮选中项改变时回调
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}

/*
 * NumberPicker under wheel-style names: getCurrentItem returns the picker value, and
 * addChangingListener adapts the platform's value-change callback.
 */
package com.weltetia.app.mall.utils.ui.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * 滚轮选择器：在 setMinValue/setMaxValue 的范围内选一个数
 */
public class WheelView extends NumberPicker {

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getCurrentItem() {
		return getValue();
	}

	public void addChangingListener(final OnWheelChangedListener listener) {
		// NumberPicker keeps one value-change listener, so a second call replaces the first.
		setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				listener.onChanged(WheelView.this, oldVal, newVal);
			}
		});
	}
}

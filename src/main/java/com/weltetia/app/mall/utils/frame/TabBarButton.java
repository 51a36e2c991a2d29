package com.weltetia.app.mall.utils.frame;

import android.content.Context;
import android.widget.ImageView;

import com.weltetia.app.stmall.R;

/**
 * One tab of the bottom bar: its TabBarButtonDrawable, with the highlight behind it while
 * selected.
 */
public class TabBarButton extends ImageView {

	/**
	 * Told which tab was tapped; the badge it gives is drawn on the tab it is set on.
	 */
	public interface TabBarLabel {
		void onTabSelected(Integer index);

		CharSequence getBadgeText();
	}

	public TabBarButton(Context context, int iconId, String text, TabBarLabel label) {
		super(context);
		TabBarButtonDrawable drawable = new TabBarButtonDrawable(context, iconId, text, false, 0);
		drawable.setLabel(label);
		setScaleType(ScaleType.FIT_XY);
		setImageDrawable(drawable);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		setBackgroundResource(selected ? R.drawable.main_navigation_highlight_bg : 0);
	}
}

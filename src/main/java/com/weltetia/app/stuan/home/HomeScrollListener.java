/*
 * Drives the home list's pinned group header and its scroll-to-top button. Idle scrolls show the
 * button from position 8 onward. Each scroll event shows or hides topGroupLayout and fills it from
 * the group at the top of the list. It then shifts the header's top margin by the offset from
 * getTopGroupOffset.
 */
package com.weltetia.app.stuan.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.adapter.GoodsExpandableAdapter;
import com.weltetia.app.stuan.ui.StuanEListView;

/** 滚动条的回调 */
class HomeScrollListener implements StuanEListView.ScrollListener{

	final StHomeFragment fragment;

	HomeScrollListener(StHomeFragment stHomeFragment) {
		fragment = stHomeFragment;
	}

	@Override
	public void onScrollIdle(int arg0) {
		// For example, an idle position of 7 hides the button and 8 shows it.
		fragment.setTopButtonVisible(arg0>=8);
	}

	@Override
	public void onScrolled(AbsListView view, int firstVisibleItem, int arg2, int arg3) {

		// 计算当前顶部的组的偏移量，根据偏移量显示效果
		// 首先，如果firstVisibleItem为0，说明是在列表位置0位置上，隐藏顶部组标题
		// 否则，应该显示组标题
		if (firstVisibleItem == 0)
		{
			if (fragment.topGroupLayout.getVisibility() != View.GONE)
			{
				fragment.topGroupLayout.setVisibility(View.GONE);
			}
		}
		else
		{
			if (fragment.topGroupLayout.getVisibility() != View.VISIBLE)
			{
				fragment.topGroupLayout.setVisibility(View.VISIBLE);
			}
		}
		// pointToPosition(0, 0) finds the flat row under the list's top-left corner, or -1 when no
		// row is there.
		int position = view.pointToPosition(0, 0);
		if (position != -1)
		{
			long pos = fragment.listView.getExpandableListPosition(position);
			int childPos = ExpandableListView.getPackedPositionChild(pos);
			int groupPos = ExpandableListView.getPackedPositionGroup(pos);
			// A child value of -1 means a group header row is at the top, and its height is stored
			// as topOffset for the margin calculation below.
			if (childPos == -1) {
				View fview = fragment.listView.getChildAt(position - fragment.listView.getFirstVisiblePosition());
				fragment.topOffset = fview.getHeight();
			}
			// Until a header height is measured, topOffset is 0 and the pinned header is neither
			// filled nor moved.
			if (fragment.topOffset == 0) return;

			fragment.expandedGroup = groupPos;
			if (groupPos != -1)
			{
				String groupKey = fragment.groupKeys.get(groupPos);
				// The key is compared with the running-group title string: that group gets the
				// first icon and any other group gets the second.
				if (groupKey.equals(fragment.context.getResources().getString(R.string.jdst_buying)))
				{
					fragment.groupIcon.setImageResource(GoodsExpandableAdapter.groupIcons[0]);
					fragment.groupDetail.setText(R.string.jdst_will_be_text);
				}
				else
				{
					fragment.groupIcon.setImageResource(GoodsExpandableAdapter.groupIcons[1]);
					fragment.groupDetail.setText(R.string.jdst_buying_text);
				}
				fragment.groupText.setText(groupKey);
			}
			if (firstVisibleItem > 0 && fragment.topGroupLayout.getVisibility() != View.VISIBLE) {
				fragment.topGroupLayout.setVisibility(View.VISIBLE);
			}
		}
		if (fragment.expandedGroup != -1) {
			int offset = fragment.getTopGroupOffset();
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fragment.topGroupLayout.getLayoutParams();
			// The margin is the negative gap between the header height and the offset; for
			// example, topOffset 60 with offset 20 gives -40, and an offset of 60 gives 0.
			int newMargin = -(fragment.topOffset - offset);
			// Layout params are reset only when the margin changes, which avoids a layout pass on
			// every scroll event.
			if (params.topMargin != newMargin) {
				params.topMargin = newMargin;
				fragment.topGroupLayout.setLayoutParams(params);
			}
		}
	}
}

/*
 * When a home list row is recycled, cancels any pending image load on its st_item_image view, so
 * an image still loading for the old item is not drawn into the reused row.
 */
package com.weltetia.app.stuan.home;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.weltetia.app.stmall.R;

/** 列表项回收时的回调 */
class HomeRecyclerListener implements AbsListView.RecyclerListener{

	final StHomeFragment fragment;

	HomeRecyclerListener(StHomeFragment stHomeFragment) {
		fragment = stHomeFragment;
	}

	@Override
	public void onMovedToScrapHeap(View arg0) {
		final ImageView imageView = (ImageView)arg0.findViewById(R.id.st_item_image);
		if (imageView != null)
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().cancelDisplayTask(imageView);
	}
}

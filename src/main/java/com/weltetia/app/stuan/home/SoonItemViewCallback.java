/*
 * When a row view moves to the recycler's scrap heap, cancels any pending Universal Image Loader
 * display into its news_pic image. This keeps a late download from landing in a reused row.
 */
package com.weltetia.app.stuan.home;

import android.view.View;
import android.widget.ImageView;

import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.view.waterfall.lib.STAbsListView;

class SoonItemViewCallback implements STAbsListView.RecyclerListener {
	final StSoonFragment fragment;

	SoonItemViewCallback(StSoonFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onMovedToScrapHeap(View view) {
		ImageView img = (ImageView) view.findViewById(R.id.news_pic);
		// Rows without a news_pic view are skipped.
		if (img != null)
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().cancelDisplayTask(img);
	}
}

/*
 * Runnable that swaps a loading label for the gallery and, when the section has an item list,
 * selects its middle entry.
 */
package com.weltetia.app.mall.home.slide;

import android.view.View;
import android.widget.TextView;

class GalleryShowRunnable implements Runnable {
	final SalesSection section;
	private final TextView loadingView;
	private final JDShoppingGallery gallery;

	GalleryShowRunnable(SalesSection section, TextView loadingView,
			JDShoppingGallery gallery) {
		this.section = section;
		this.loadingView = loadingView;
		this.gallery = gallery;
	}

	@Override
	public void run() {
		loadingView.setVisibility(View.GONE);
		gallery.setVisibility(View.VISIBLE);
		if (section.showItemList != null)
			gallery.setSelection(section.showItemList.size() / 2);
		return;
	}
}

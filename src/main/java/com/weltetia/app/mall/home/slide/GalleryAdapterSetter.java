/*
 * Runnable, posted by HomeShoppingSection.bindProductList, that attaches a looping gallery adapter
 * and picks a starting selection far from position 0. It does nothing when the adapter reports no
 * actual items.
 */
package com.weltetia.app.mall.home.slide;

import com.weltetia.app.mall.utils.CirculationGalleryAdapter;

class GalleryAdapterSetter implements Runnable {
	final HomeShoppingSection section;

	GalleryAdapterSetter(HomeShoppingSection section, CirculationGalleryAdapter adapter,
			JDShoppingGallery gallery) {
		super();
		this.section = section;
		this.adapter = adapter;
		this.gallery = gallery;
	}

	private final CirculationGalleryAdapter adapter;
	private final JDShoppingGallery gallery;

	@Override
	public void run() {
		if (adapter.getActualCount() != 0) {
			gallery.setAdapter(adapter);
			/* 从循环列表中部开始，对齐到实际数量的整数倍 */
			int position = Math.abs(Integer.MAX_VALUE / 2)
					/ adapter.getActualCount() * adapter.getActualCount() + 1;
			// With 5 actual items: 1073741823 / 5 * 5 + 1 = 1073741820 + 1 = 1073741821, which is
			// one past a multiple of the count.
			gallery.setSelection(position);
		}
	}

}

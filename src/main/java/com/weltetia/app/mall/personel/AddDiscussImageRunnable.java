/*
 * Appends one image to the discussion's image list, refreshes the image adapter, then selects the
 * gallery's last item so the new image shows.
 */
package com.weltetia.app.mall.personel;

import com.weltetia.app.mall.entity.DiscussImage;

class AddDiscussImageRunnable implements Runnable {

	final MakeNewDiscuss discuss;
	private final DiscussImage image;
	
	AddDiscussImageRunnable(MakeNewDiscuss discuss, DiscussImage image){
		this.discuss = discuss;
		this.image = image;
	}
	@Override
	public void run() {
		discuss.images.add(this.image);
        discuss.imageAdapter.notifyDataSetChanged();
        // getCount() - 1 is the last position, so after the first image is added it is 0.
        discuss.imageGallery.setSelection(discuss.imageGallery.getCount() - 1, true);
	}

}

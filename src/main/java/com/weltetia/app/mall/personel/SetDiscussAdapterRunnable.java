/*
 * Attaches the discussion's image adapter to its gallery when run, so the gallery begins showing
 * the image list.
 */
package com.weltetia.app.mall.personel;

class SetDiscussAdapterRunnable implements Runnable {

	final MakeNewDiscuss discuss;
	
	SetDiscussAdapterRunnable(MakeNewDiscuss discuss){
		this.discuss = discuss;
	}
	@Override
	public void run() {
		discuss.imageGallery.setAdapter(discuss.imageAdapter);
	}
}

/*
 * Sets a downloaded bitmap on the Mine fragment's avatar view. UserImageLoadCallback posts this
 * task to the fragment's handler, so the view is updated there.
 */
package com.weltetia.app.stuan.home;

import android.graphics.Bitmap;

class UserImageUpdateTask implements Runnable {
	private final Bitmap bitmap;
	final UserImageLoadCallback owner;

	UserImageUpdateTask(UserImageLoadCallback owner, Bitmap bitmap) {
		this.owner = owner;
		this.bitmap = bitmap;
	}
	@Override
	public void run() {
		owner.fragment.avatarView.setImageBitmap(bitmap);
	}
}

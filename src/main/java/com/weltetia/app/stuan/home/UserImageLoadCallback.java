package com.weltetia.app.stuan.home;

import android.graphics.Bitmap;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.Log;

class UserImageLoadCallback implements HttpGroup.CustomOnAllListener {
	final StMineFragment fragment;

	UserImageLoadCallback(StMineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		// empty
	}

	// When called, it indicates that the http connection's data is finish to
	// load successfully.
	@Override
	public void onEnd(HttpGroup.HttpResponse httpResponse) {
		if (Log.D) {
			Log.d("Temp", "setUserImage httpResponse -->> " + httpResponse);
		}
		// If the response cannot be decoded, the result is null and nothing changes, including the
		// blocked flag.
		Bitmap bitmap = ImageUtil.createBitmap(ImageUtil.InputWay.createInputWay(httpResponse), 0, 0);
		if (bitmap != null) {
			// While blocked, this one image is not shown and the block is lifted.
			if (!fragment.photoManager.isBlocked()) {
				fragment.postToHandler(new UserImageUpdateTask(this, bitmap));
			} else {
				fragment.photoManager.setBlocked(false);
			}
			// The image is saved in both cases, even when it is not shown.
			fragment.photoManager.saveImage(bitmap);
		}
	}

	// When called, it indicates that the http connection have some error.
	@Override
	public void onError(HttpGroup.HttpError httpError) {
		if (Log.D) {
			Log.d("Temp", "HttpError  error-->> ");
		}
		// Clears the block on failure so it does not carry over to the next download.
		fragment.photoManager.setBlocked(false);
	}

	// When called, it indicates that the download progress's data is changed
	@Override
	public void onProgress(int total, int progress) {
		// empty
	}
}

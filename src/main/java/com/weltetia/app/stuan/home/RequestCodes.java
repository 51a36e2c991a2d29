/*
 * Holds the avatar file under the app's private files directory and a flag for skipping the next
 * downloaded avatar; init must run before getPhotoFile or saveImage, since photoFile stays null
 * until then.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.weltetia.app.mall.utils.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 头像的请求码（拍照、相册）和本地头像文件
 */
class RequestCodes {

	static final int DEFAULT = 0;
	static final int PRIMARY = 1;
	static final int SECONDARY = 2;

	private final Activity activity;
	private File photoFile;
	/** 为true时不显示下一张下载的头像 */
	private boolean blocked;

	RequestCodes(Activity activity, View rootView) {
		this.activity = activity;
	}

	void init() {
		photoFile = new File(activity.getFilesDir(), "user_photo.png");
	}

	File getPhotoFile() {
		return photoFile;
	}

	boolean isBlocked() {
		return blocked;
	}

	void setBlocked(boolean blocked) {
		this.blocked = blocked;
	}

	/**
	 * Writes the bitmap as PNG, where the quality argument has no effect; any error is swallowed
	 * and logged only when Log.D is set.
	 */
	void saveImage(Bitmap bitmap) {
		try {
			FileOutputStream out = new FileOutputStream(photoFile);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			if (Log.D) {
				Log.d("RequestCodes", "saveImage -->> " + e.getMessage());
			}
		}
	}
}

package com.weltetia.app.mall.entity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 晒单图片：the picture shown in the gallery and its JPEG bytes, Base64 encoded for the upload.
 */
public class DiscussImage {

	private final Drawable picture;
	private final String data;

	public DiscussImage(Bitmap bitmap) {
		picture = new BitmapDrawable(bitmap);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		data = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	public Drawable getPicture() {
		return picture;
	}

	public String getData() {
		return data;
	}
}

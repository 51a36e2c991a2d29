/*
 * Inflates layouts with the application context and decodes image bytes into bitmaps. Large images
 * are shrunk by a power-of-two sample size picked from the target size.
 */
package com.weltetia.app.mall.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.utils.bitmapcache.ImageLoader;

/**
 * 布局加载及图片解码
 */
public class ImageUtil {

	/**
	 * 图片数据来源
	 */
	public static class InputWay {
		private final byte[] data;

		public InputWay(byte[] data) {
			this.data = data;
		}

		/**
		 * Takes the raw body of a response, which is what type 5000 requests leave unparsed.
		 */
		public static InputWay createInputWay(HttpGroup.HttpResponse response) {
			return new InputWay(response.getInputData());
		}

		public byte[] getData() {
			return data;
		}
	}

	public static View inflate(int resource, ViewGroup root) {
		// Uses the application context, not an activity.
		return LayoutInflater.from(MyApplication.getInstance()).inflate(resource, root);
	}

	public static Bitmap createBitmap(InputWay inputWay, ImageLoader.ImageDigest digest) {
		return createBitmap(inputWay, digest.getWidth(), digest.getHeight());
	}

	/**
	 * 解码图片，宽高大于0时按其缩小采样；数据为空或无法解码时返回null
	 */
	public static Bitmap createBitmap(InputWay inputWay, int width, int height) {
		byte[] data = inputWay.getData();
		if (data == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (width > 0 && height > 0) {
			// The first pass reads only the image size and allocates no pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			int sample = 1;
			// Doubles the sample while both halved sizes still meet the target. For example, a
			// 1000x800 image with a 200x200 target ends at 4 and decodes to 250x200.
			while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
				sample *= 2;
			}
			// New options, so inJustDecodeBounds is off for the real decode. If the bounds pass
			// failed, outWidth is -1 and the sample stays 1.
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
		}
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}
}

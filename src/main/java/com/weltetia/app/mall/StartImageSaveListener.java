/*
 * Stores a downloaded start image and records its details. The response is decoded into a bitmap,
 * re-encoded as PNG bytes and written as startimage.image in the given directory. Only after a
 * successful write are the url, the directory path and the begin and end times from the main
 * activity saved to preferences, under the same keys StartImageJsonListener blanks. A failed write
 * leaves those preferences unchanged.
 */
package com.weltetia.app.mall;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.FileService;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.Log;

import java.io.ByteArrayOutputStream;

/**
 * 存储启动图，并记录启动图信息
 *
 */
/*package*/ class StartImageSaveListener implements HttpGroup.OnCommonListener{

	private final FileService.Directory dir;
	final StartImageJsonListener parent;
	
	/*package*/ StartImageSaveListener(StartImageJsonListener parent, FileService.Directory dir) {
		
		this.parent = parent;
		this.dir = dir;
	}
	
	@Override
	public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
		
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		Bitmap bitmap = null;
		ImageUtil.InputWay inputWay;

		// 从网络中获取数据
		inputWay = ImageUtil.InputWay.createInputWay(response);
		bitmap = ImageUtil.createBitmap(inputWay, 0, 0);

		byte[] data = null;
		// A failed decode leaves data null, and that null is still passed to saveToSDCard below.
		if (bitmap != null) {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value has no effect; the bitmap is recycled right
			// after, since only the bytes are needed from here on.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			bitmap.recycle();
			data = stream.toByteArray();
		}

		// Preferences are written only when the save returns true, so they are not updated for a
		// file that failed to write.
		if (FileService.saveToSDCard(dir, "startimage.image", data)) {
			
		
			SharedPreferences.Editor editor = CommonUtil.getJdSharedPreferences().edit();
			editor.putString("imageurl", parent.activity.mStartImageUrl);
			editor.putString("imagepath", dir.getPath());
			editor.putString("beginTime", parent.activity.mStartTime);
			editor.putString("endTime", parent.activity.mEndTime);
			editor.commit();
			
		} else {
			// Failure is reported only in debug builds, and through standard output rather than
			// Log.
			if(Log.D) {
				System.out.println("存储失败");
			}
		}

	}

	@Override
	public void onError(HttpGroup.HttpError error) {
		
	}
}

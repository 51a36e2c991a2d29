package com.weltetia.app.mall.personel;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;

import com.weltetia.app.mall.WebActivity;
import com.weltetia.app.mall.entity.DiscussImage;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

/**
 * 网页中晒单上传图片：uploads the picture the page asked for and hands its URL back to the page.
 */
public class DiscussImageHelper {

	static final String TAG = "DiscussImageHelper";

	/**
	 * Uploads the picture at imageUri (from the picker the page opened) for the page in webView.
	 */
	public static void upload(WebActivity activity, WebView webView, Uri imageUri) {
		InputStream in = null;
		try {
			HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
			httpSetting.setFunctionId("uploadImage");
			in = activity.getContentResolver().openInputStream(imageUri);
			httpSetting.putJsonParam("image", new DiscussImage(BitmapFactory.decodeStream(in)).getData());
			httpSetting.setListener(new DiscussImageUploadListener(activity, webView));
			activity.getHttpGroupaAsynPool().add(httpSetting);
		} catch (Exception e) {
			if (Log.D) {
				Log.d(TAG, "upload() -->> " + e);
			}
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Calls the page's showUploadedImage(url) on the UI thread.
	 */
	static void showUploadedImage(final WebActivity activity, final WebView webView, final String url) {
		activity.post(new Runnable() {
			public void run() {
				webView.loadUrl("javascript:showUploadedImage('" + url + "')");
			}
		});
	}
}

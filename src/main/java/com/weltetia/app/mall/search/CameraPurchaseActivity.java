/*
 * Photo search: the book and other-goods buttons start the camera, which writes the picture to a
 * fixed file in the external cache directory. onActivityResult loads the photo through ImageTools
 * and compresses it to JPEG at quality 80. It then Base64-encodes the image without line breaks
 * and sends it with the category as the page parameters of a photoSearch ProductListLoader. The
 * correction button opens CorrectionActivity instead.
 */
package com.weltetia.app.mall.search;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.weltetia.app.mall.product.ProductListLoader;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 拍照购：选图书或其他商品，拍下商品后按照片找出商品；找得不对可以纠错
 */
public class CameraPurchaseActivity extends MyActivity implements View.OnClickListener {

	static String[] feedbackTypes = { "商品识别错误", "商品价格错误", "其他问题" };
	/**
	 * The field is static, so the type picked in CorrectionTypePickerListener is kept beyond each
	 * activity instance; -1 means none has been picked yet.
	 */
	static int feedbackTypeIndex = -1;
	/** 0 图书，1 其他商品 */
	static int category;
	private File photo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_camera_purchase);
		photo = new File(getExternalCacheDir(), "camera_purchase.jpg");
		for (int id : new int[] { R.id.camera_purchase_book, R.id.camera_purchase_other, R.id.camera_purchase_correction }) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.camera_purchase_correction) {
			startActivityInFrame(new Intent(this, CorrectionActivity.class));
			return;
		}
		// Any clicked view other than the book button sets category 1.
		category = v.getId() == R.id.camera_purchase_book ? 0 : 1;
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo)), 1);
	}

	/** 照片转正、压缩后上传，回复的商品列在下面 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled capture, a file that ImageTools.isLargeFile rejects, or a bitmap that fails
		// to load each end in the data error toast, and no request is sent.
		Bitmap bitmap = resultCode == RESULT_OK && !ImageTools.isLargeFile(photo) ? ImageTools.loadRotatedBitmap(photo) : null;
		if (bitmap == null) {
			Toast.makeText(this, R.string.data_error, Toast.LENGTH_SHORT).show();
			return;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		final String image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
		new ProductListLoader(this, (ListView) findViewById(R.id.camera_purchase_list), "photoSearch", "cameraPurchase") {
			@Override
			protected void putPageParams(HttpGroup.HttpSetting setting, int page, int pageSize) {
				setting.putJsonParam("category", category);
				setting.putJsonParam("image", image);
			}
		}.showPageOne();
	}
}

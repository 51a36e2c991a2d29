/*
 * Lets a user report a price seen elsewhere for the product in the "product" extra. One
 * PriceReportClickListener serves the submit, picture and title buttons. A picture comes from the
 * camera (request 1) or the gallery (request 2) and is decoded into pictureSource. submitReport
 * sends price, place and the picture, if any, as "priceReport".
 */
package com.weltetia.app.mall.product;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import com.weltetia.app.mall.entity.DiscussImage;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

/**
 * 价格举报：填写别处的价格和出处，可附照片（拍照或相册），登录后提交
 */
public class PriceReportActivity extends MyActivity {

	Dialog photoSourceDialog;
	Button submitButton;
	ImageView pictureImage;
	DiscussImage pictureSource;
	private Product product;
	private EditText priceEdit, placeEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.price_report);
		// The extra must be present, since getName is called on it at once.
		product = (Product) getIntent().getSerializableExtra("product");
		((TextView) findViewById(R.id.titleText)).setText(product.getName());
		priceEdit = (EditText) findViewById(R.id.price_report_price);
		placeEdit = (EditText) findViewById(R.id.price_report_place);
		pictureImage = (ImageView) findViewById(R.id.price_report_picture);
		submitButton = (Button) findViewById(R.id.price_report_submit);
		PriceReportClickListener listener = new PriceReportClickListener(this);
		submitButton.setOnClickListener(listener);
		findViewById(R.id.price_report_picture_take).setOnClickListener(listener);
		findViewById(R.id.titleRightButton).setOnClickListener(listener);
	}

	/** 打开下一页时关闭本页，返回时不再显示 */
	void noShowAgain() {
		finish();
	}

	void showPhotoSourceDialog() {
		// Names are handed to PhotoSourceDialogListener, so camera is item 0 and album item 1.
		String[] names = { getString(R.string.new_discuss_from_camera), getString(R.string.new_discuss_from_photos) };
		photoSourceDialog = new AlertDialog.Builder(this).setItems(names, new PhotoSourceDialogListener(this, names))
				.setNegativeButton(R.string.cancel, new NoopDialogListener(this)).show();
	}

	void takePhotoFromCamera() {
		// With no output URI given, the camera returns a small bitmap in the "data" extra, which
		// onActivityResult reads for code 1.
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
	}

	void pickPhotoFromAlbum() {
		startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a result with no intent keeps any earlier picture.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			if (requestCode == 1) {
				bitmap = (Bitmap) data.getParcelableExtra("data");
			} else {
				in = getContentResolver().openInputStream(data.getData());
				bitmap = BitmapFactory.decodeStream(in);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Only the gallery path opens a stream; it is closed here whether decoding worked or
			// not.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// A new picture replaces pictureSource, and PictureLoadTask is posted to show it.
		if (bitmap != null) {
			pictureSource = new DiscussImage(bitmap);
			post(new PictureLoadTask(this));
		}
	}

	void submitReport() {
		// Blocks repeat taps while the request runs; nothing in this method makes the button
		// clickable again.
		submitButton.setClickable(false);
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("priceReport");
		setting.putJsonParam("wareId", String.valueOf(product.getId()));
		setting.putJsonParam("price", priceEdit.getText().toString());
		setting.putJsonParam("place", placeEdit.getText().toString());
		if (pictureSource != null) {
			// Added only when a picture was chosen; price and place go out as typed, even when
			// empty.
			setting.putJsonParam("image", pictureSource.getData());
		}
		setting.setListener(new PriceReportHttpListener(this));
		getHttpGroupaAsynPool().add(setting);
	}

	void showMessage(String message) {
		new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.ok, new DismissDialogListener(this)).show();
	}
}

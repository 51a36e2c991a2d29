/*
 * Collects text and any pictures about a product and sends them as "saveComment". Pictures chosen
 * through ACTION_GET_CONTENT are decoded in onActivityResult and added, via a posted runnable, to
 * the images list that the gallery adapter also holds. submit disables the button and copies every
 * key of the "params" extra into the request. It then adds the content and all image data joined
 * by commas, and DiscussHttpListener handles the reply.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TextView;

import com.weltetia.app.mall.entity.DiscussImage;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表讨论：text and pictures about a bought product, sent with the params (wareId, orderId,
 * type) its entry gave.
 */
public class MakeNewDiscuss extends MyActivity implements View.OnClickListener {

	/**
	 * The same list backs imageAdapter, so entries added here are what the gallery shows, and
	 * submit sends them in this order.
	 */
	List<DiscussImage> images = new ArrayList<DiscussImage>();
	DiscussImageAdapter imageAdapter;
	Gallery imageGallery;
	Button submitButton;
	AlertDialog resultDialog;
	private EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.make_new_discuss);
		Product product = (Product) getIntent().getSerializableExtra("product");
		((TextView) findViewById(R.id.discuss_product_name)).setText(product.getName());
		contentEdit = (EditText) findViewById(R.id.discuss_content);
		imageGallery = (Gallery) findViewById(R.id.discuss_image_gallery);
		imageAdapter = new DiscussImageAdapter(this, this, images, R.layout.discuss_image_item, new String[0], new int[0]);
		// The gallery receives its adapter later, through a posted runnable, instead of here in
		// onCreate.
		post(new SetDiscussAdapterRunnable(this));
		findViewById(R.id.discuss_add_image).setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.discuss_submit);
		submitButton.setOnClickListener(this);
	}

	public void onClick(View v) {
		// Only the submit button and the add-image button use this listener, so any view other
		// than submit opens the picker.
		if (v == submitButton) {
			submit();
		} else {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			// Request code 0 is not checked in onActivityResult, which only tests for RESULT_OK
			// and data.
			startActivityForResult(intent, 0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelling the picker gives no RESULT_OK or no data, so nothing is added.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		InputStream in = null;
		try {
			in = getContentResolver().openInputStream(data.getData());
			post(new AddDiscussImageRunnable(this, new DiscussImage(BitmapFactory.decodeStream(in))));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is closed whether decoding succeeded or threw.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void submit() {
		submitButton.setClickable(false);
		HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		httpSetting.setFunctionId("saveComment");
		try {
			// Example: params {"wareId":"5","orderId":"9","type":"2"} become three string params;
			// a malformed extra is only logged, and the request still goes out with content and
			// images.
			JSONObject params = new JSONObject(getIntent().getStringExtra("params"));
			for (Iterator<String> keys = params.keys(); keys.hasNext();) {
				String key = keys.next();
				httpSetting.putJsonParam(key, params.getString(key));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		httpSetting.putJsonParam("content", contentEdit.getText().toString());
		ArrayList<String> data = new ArrayList<String>();
		for (DiscussImage image : images) {
			data.add(image.getData());
		}
		// Two images give "a,b" from their data; no images give an empty string.
		httpSetting.putJsonParam("images", TextUtils.join(",", data));
		httpSetting.setEffect(1);
		httpSetting.setListener(new DiscussHttpListener(this));
		getHttpGroupaAsynPool().add(httpSetting);
	}

	/**
	 * The sent form is not shown again: Back from the comment list leaves it out.
	 */
	final void noShowAgain() {
		finish();
	}
}

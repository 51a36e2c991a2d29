/*
 * Sends a purchase question. onCreate shows the product name from the extras. A tap on the submit
 * button disables it and sends "saveBuyAsk" with the product id and the typed text. onEnd toasts
 * the server message on the UI thread, then closes the screen when flag is true or re-enables the
 * button otherwise; onError also re-enables it.
 */
package com.weltetia.app.mall.personel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

/**
 * 购买咨询：a question about the product of the "id" and "name" extras.
 */
public class MakeNewBuyAsk extends MyActivity implements View.OnClickListener, HttpGroup.OnCommonListener {

	Button actionButton;
	private EditText contentEdit;
	/**
	 * Kept in a field so the posted Runnable can read it; each reply overwrites it.
	 */
	private String message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.make_new_buy_ask);
		((TextView) findViewById(R.id.buy_ask_product_name)).setText(getIntent().getStringExtra("name"));
		contentEdit = (EditText) findViewById(R.id.buy_ask_content);
		actionButton = (Button) findViewById(R.id.buy_ask_submit);
		actionButton.setOnClickListener(this);
		findViewById(R.id.buy_ask_send).setOnClickListener(new MakeAskClickListener(this));
	}

	public void onClick(View v) {
		// Disabling first stops repeated taps from sending the question again while a request is
		// pending.
		actionButton.setClickable(false);
		HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		httpSetting.setFunctionId("saveBuyAsk");
		httpSetting.putJsonParam("wareId", getIntent().getStringExtra("id"));
		httpSetting.putJsonParam("content", contentEdit.getText().toString());
		httpSetting.setEffect(1);
		httpSetting.setListener(this);
		getHttpGroupaAsynPool().add(httpSetting);
	}

	public void onEnd(HttpGroup.HttpResponse response) {
		Boolean flag = response.getJSONObject().getBooleanOrNull("flag");
		message = response.getJSONObject().getStringOrNull("message");
		post(new Runnable() {
			public void run() {
				Toast.makeText(MakeNewBuyAsk.this, message, Toast.LENGTH_SHORT).show();
			}
		});
		// A null flag counts as failure, so the screen stays open for another try.
		if (flag != null && flag) {
			finish();
		} else {
			actionButton.setClickable(true);
		}
	}

	public void onError(HttpGroup.HttpError error) {
		actionButton.setClickable(true);
	}

	public void onReady(HttpGroup.HttpSettingParams params) {
	}
}

/*
 * Collects the cash-on-delivery details for one order and sends them. onCreate loads the label
 * arrays and the parallel id arrays from resources. It shows the first entry of each choice, keeps
 * its id as the view's tag, sets today's date and attaches one click listener per field.
 * confirmOrder reads the tags and texts back into a confirmOrder request. showMessage shows a
 * dialog whose OK button only dismisses it.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

import java.util.Calendar;

/**
 * 货到付款确认：the city, the payment, the pay method and the date of a cash-on-delivery order.
 */
public class MyOrderPostPayConfirm extends MyActivity {

	/**
	 * month is zero-based, as Calendar returns it; updateDateText adds 1 for display.
	 */
	int cityIndex, paymentIndex, payMethodIndex, year, month, day;
	TextView cityText, paymentText, payMethodText;
	private TextView dateText;
	/**
	 * These run parallel to the city and payment label arrays: index i of a label array names the
	 * id at index i of its id array.
	 */
	int[] cityIds, paymentIds;
	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickSetListener(this);
	Button confirmButton;
	private String orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_order_post_confrim);
		orderId = getIntent().getStringExtra("orderId");
		((StuanTitle) findViewById(R.id.post_confirm_title)).setOnTitleClickListener(new TitleBackListener(this));
		Resources res = getResources();
		String[] cities = res.getStringArray(R.array.pg_post_paytype_payremark_city_arr);
		String[] payments = res.getStringArray(R.array.pg_post_paytype_payremark_selectpayment_arr);
		String[] payMethods = res.getStringArray(R.array.pg_post_paytype_payremark_paymethod_arr);
		cityIds = res.getIntArray(R.array.pg_post_paytype_payremark_city_int_arr);
		paymentIds = res.getIntArray(R.array.pg_post_paytype_payremark_selectpayment_int_arr);
		cityText = (TextView) findViewById(R.id.post_confirm_city);
		paymentText = (TextView) findViewById(R.id.post_confirm_payment);
		payMethodText = (TextView) findViewById(R.id.post_confirm_paymethod);
		dateText = (TextView) findViewById(R.id.post_confirm_date);
		cityText.setText(cities[0]);
		// The tag holds the id as an Integer and confirmOrder casts it back. Anything that changes
		// the choice must therefore also store an Integer tag.
		cityText.setTag(cityIds[0]);
		paymentText.setText(payments[0]);
		paymentText.setTag(paymentIds[0]);
		payMethodText.setText(payMethods[0]);
		cityText.setOnClickListener(new CityChoiceClickListener(this, cities));
		paymentText.setOnClickListener(new PaymentChoiceClickListener(this, payments));
		payMethodText.setOnClickListener(new PayMethodClickListener(this, payMethods));
		dateText.setOnClickListener(new DatePickClickListener(this));
		Calendar today = Calendar.getInstance();
		year = today.get(Calendar.YEAR);
		month = today.get(Calendar.MONTH);
		day = today.get(Calendar.DAY_OF_MONTH);
		updateDateText();
		confirmButton = (Button) findViewById(R.id.post_confirm_button);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}

	final void updateDateText() {
		// The text is year-month-day with no zero padding, so Calendar month 0 and day 5 give the
		// ending "-1-5".
		dateText.setText(year + "-" + (month + 1) + "-" + day);
	}

	final void confirmOrder() {
		// The button is made unclickable before the request is queued, so further taps do nothing
		// while the request runs.
		confirmButton.setClickable(false);
		HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		httpSetting.setFunctionId("confirmOrder");
		httpSetting.putJsonParam("orderId", orderId);
		httpSetting.putJsonParam("cityId", (Integer) cityText.getTag());
		httpSetting.putJsonParam("paymentId", (Integer) paymentText.getTag());
		// The pay method is sent as its displayed text, unlike city and payment, which send their
		// ids. The date is sent as the displayed string.
		httpSetting.putJsonParam("payMethod", payMethodText.getText().toString());
		httpSetting.putJsonParam("date", dateText.getText().toString());
		httpSetting.setEffect(1);
		httpSetting.setListener(new PostOrderResponseListener(this));
		getHttpGroupaAsynPool().add(httpSetting);
	}

	final void showMessage(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.ok, new PostPayMessageDismissListener(this));
		post(new ShowBuilderTask(this, builder));
	}
}

/*
 * Shows the screen that follows a price report submission: a fixed title, the failure reason
 * passed in the intent (or nothing) and a back button handled by SuccessCloseListener.
 */
package com.weltetia.app.mall.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

public class PriceReportSuccessActivity extends MyActivity {

	private TextView successView;

	private Button backButton;

	/**
	 * Read from the intent extras in onCreate.
	 */
	private String rewardCouponId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.price_report_success);
		
		TextView titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText(R.string.price_report_submit_suceess);
		
		successView = (TextView)findViewById(R.id.price_report_success_view);
		backButton = (Button)findViewById(R.id.price_report_back_product);
		
		Bundle bundle = getIntent().getExtras();
		rewardCouponId = bundle.getString("rewardCouponId");
		String failedReason = bundle.getString("failedReason");
		
		// TextUtils.isEmpty is true for null as well as for "", so a missing reason leaves the
		// text view blank instead of passing null to setText.
		if(TextUtils.isEmpty(failedReason)) {
			failedReason = "";
		}
		
		successView.setText(failedReason);
		
		backButton.setOnClickListener(new SuccessCloseListener(this));
		
		
	}

}

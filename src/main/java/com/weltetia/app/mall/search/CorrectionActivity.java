/*
 * Screen for submitting a product correction: onCreate inflates the layout, finds the content,
 * price, contact and type views, and wires their listeners. The list of feedback types and a
 * preselected index are read from static fields of CameraPurchaseActivity, so that state must be
 * set before this screen opens. Picking a type is handled by one CorrectionTypePickerListener
 * shared by the type row and its image button. Sending goes through SendFeedbackListener, which
 * receives this activity and so can read its package-visible fields.
 */
package com.weltetia.app.mall.search;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

public class CorrectionActivity extends MyActivity {
	private final String tag = "CorrectionActivity";
	private Button sendButton;
	private LinearLayout typeLayout;
	TextView typeText;
	EditText contentEdit;
	EditText contactEdit;
	EditText priceEdit;
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_camera_product_correction);
		((TextView) findViewById(R.id.titleText)).setText(R.string.camera_correction_title);
		sendButton = (Button) findViewById(R.id.send_feedback);
		contentEdit = (EditText) findViewById(R.id.feedback_content);
		priceEdit = (EditText) findViewById(R.id.feedback_price);
		contactEdit = (EditText) findViewById(R.id.feedback_contact_content);
		typeLayout= (LinearLayout) findViewById(R.id.feedback_type);
		typeText = (TextView) findViewById(R.id.feedback_choosed_type);
		
		try {
			String[] types = CameraPurchaseActivity.feedbackTypes;
			// The index is checked against the list's bounds; a negative or too-large index leaves
			// the type text and tag unset, e.g. index 3 with three types shows nothing.
			if(CameraPurchaseActivity.feedbackTypeIndex>=0 && CameraPurchaseActivity.feedbackTypeIndex<types.length){
				typeText.setText(types[CameraPurchaseActivity.feedbackTypeIndex]);
				// The index is stored as an Integer tag next to the displayed text, so the numeric
				// type can be read back from the view.
				typeText.setTag(new Integer(CameraPurchaseActivity.feedbackTypeIndex));
			}
			CorrectionTypePickerListener typePickerLis = new CorrectionTypePickerListener(this, types);
			typeLayout.setOnClickListener(typePickerLis);
			ImageButton typeBtn = (ImageButton) findViewById(R.id.feedback_choosed_type_btn);
			typeBtn.setOnClickListener(typePickerLis);
			
			sendButton.setOnClickListener(new SendFeedbackListener(this));
			
		} catch (Exception e) {
			if(Log.D) {
				e.printStackTrace();
			}
		}
	}
	

}

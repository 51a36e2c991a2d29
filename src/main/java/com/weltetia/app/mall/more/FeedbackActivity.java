/*
 * Feedback form with a content field and a contact field. On create, the contact field is
 * pre-filled from the shared preference "FEEDBACKER_CONTACT", and the title bar gets its listener.
 * submitFeedback packs app, device and partner fields together with the user's two texts into one
 * JSON object. It sends that object as a single "body" form parameter through ApiService. Every
 * reply goes to the one FeedbackResponseHandler the activity creates when it is built.
 * hideKeyboard closes the soft keyboard for whichever of the two fields has focus.
 */
package com.weltetia.app.mall.more;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.lansabex.loopj.android.http.RequestParams;
import com.weltetia.app.mall.config.AppConfig;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.StatisticsReportUtil;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.api.ApiService;
import com.weltetia.app.stuan.ui.StuanTitle;
import com.weltetia.app.stuan.util.AnalyticsHelper;
import com.weltetia.app.stuan.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends MyActivity{

	EditText contentEditText;
	EditText contactEditText;
	LoadingDialog loadingDialog;
	StuanTitle title;

    /**
     * Created once with the field initializer, which passes this activity twice, and reused for
     * every submission.
     */
    private JsonHttpResponseHandler responseHandler = new FeedbackResponseHandler(this, this);

    final void hideKeyboard(){
	    InputMethodManager service = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    // Only the focused field's window token is used; if neither field has focus, the keyboard
	    // is left as it is.
	    if(contentEditText.isFocused()){
	        service.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0);
	    } else if(contactEditText.isFocused()){
	        service.hideSoftInputFromWindow(contactEditText.getWindowToken(), 0);
	    }
	}

    final void submitFeedback(String content, String contact){
	    RequestParams params = new RequestParams();
	    JSONObject body = new JSONObject();
	    // If a put throws, the exception is only printed and the request still goes out with the
	    // keys added before the failure.
	    try {
            body.put("app", StatisticsReportUtil.getAppName());
            body.put("appVersion", StatisticsReportUtil.getAppVersionName());
            body.put("plantform", StatisticsReportUtil.getPlantform());
            // "os" carries the same platform value as "plantform".
            body.put("os", StatisticsReportUtil.getPlantform());
            body.put("osVersion", Build.VERSION.RELEASE);
            body.put("screen", StatisticsReportUtil.getScreenSize());
            body.put("uuid", StatisticsReportUtil.readDeviceUUID());
            body.put("type", StatisticsReportUtil.getType());
            body.put("partner", AppConfig.getString("partner",""));
            body.put("content", content);

            body.put("contact", contact);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole object is serialized to one string, so the server gets a single form field
        // rather than one field per key.
        params.put("body", body.toString());
        ApiService.getInstance(this).sendFeedback(true, true, params, responseHandler);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_feedbacks);
		AnalyticsHelper.start(this);
		
		contentEditText = (EditText) findViewById(R.id.feedback_content); 
		contactEditText = (EditText) findViewById(R.id.feedback_contact_content);
        // Defaults to an empty contact when nothing has been stored under that key.
        contactEditText.setText(CommonUtil.getJdSharedPreferences().getString("FEEDBACKER_CONTACT", ""));
        loadingDialog = new LoadingDialog(this);

        title = (StuanTitle) findViewById(R.id.feedback_title);
        title.setOnTitleClickListener(new FeedbackTitleListener(this));
    }


	@Override
	protected void onPause() {
		AnalyticsHelper.pause(this);
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		AnalyticsHelper.resume(this);
		super.onResume();
	}
}

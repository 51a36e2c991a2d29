/*
 * Quick phone-number registration screen. onCreate sets the layout, starts analytics, reads the
 * "extra_from_page" extra and then wires every view to a small listener class that is given this
 * activity. Those helpers read and write the activity's package-private fields directly. The
 * register button goes to registerRequest, built with QuickRegisterCallback, which posts success
 * or failure work back through hostActivity.
 */
package com.weltetia.app.mall.register;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltetia.app.mall.utils.JDStringUtils;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;
import com.weltetia.app.stuan.util.AnalyticsHelper;

public class QuickRegisterActivity extends MyActivity {

  MyActivity hostActivity;
  EditText phoneNumberEditText;
  String phoneNumber;
  Button registerButton;
  private RelativeLayout toRegisterLayout;
  AlertDialog dialog;
  String fromPage;
  boolean loginInProgress = false;
  boolean registering = false;
  boolean agreed = true;
  boolean submitting = false;
  /**
   * Field initializers run before onCreate, so the callback and request are built while no views
   * are bound yet. They must not touch views until initViews has run.
   */
  RegisterRequest.RegisterListener callback = new QuickRegisterCallback(this);
  RegisterRequest registerRequest = new RegisterSubmitListener(this, callback,this);
  private TextView agreementTextView;
  private CheckBox agreementCheckBox;
  private void initViews(){
    // QuickRegisterCallback posts its runnables through this field, which stays null until
    // onCreate reaches initViews.
    hostActivity = this;
    StuanTitle title = (StuanTitle) findViewById( R.id.stuan_quick_register_title);
    title.setOnTitleClickListener( new TitleClickListener( this));
    phoneNumberEditText = (EditText) findViewById(R.id.phone_register_number_editText);
    registerButton = (Button) findViewById(R.id.phone_register_button);
    toRegisterLayout = (RelativeLayout) findViewById(R.id.quick_register_to_register_layout);
    agreementTextView = (TextView) findViewById(R.id.quick_register_show_agreement);
    agreementCheckBox = (CheckBox) findViewById(R.id.quick_register_agreement_checkBox);

    // The same registerRequest instance handles every click on the button.
    registerButton.setOnClickListener( registerRequest );   
    agreementTextView.setOnClickListener(new AgreementClickListener(this));
    agreementCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
    toRegisterLayout.setOnClickListener(new ToRegisterClickListener(this));
  }



  /**
   * Stores the field text in phoneNumber even when it is empty. Only an empty string fails, with
   * an error shown on the field; whitespace-only input passes.
   */
  public boolean validatePhoneNumber(){
    phoneNumber = phoneNumberEditText.getText().toString();
    if( TextUtils.isEmpty( phoneNumber ))
    {
      phoneNumberEditText.setError( JDStringUtils.getErrorSpanned(getApplicationContext(),R.string.quick_register_error_tips));
      return false;
    }
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.quick_register_activity);
    AnalyticsHelper.start(this);
    Intent intent= getIntent();
    // Null when the launching intent carries no such extra.
    fromPage=intent.getStringExtra("extra_from_page");
    initViews();
  }

  @Override
  protected void onPause() {
    // Analytics pauses before the superclass call and resumes after it in onResume.
    AnalyticsHelper.pause( this);
    super.onPause();
  }

  @Override
  protected void onResume() {
    AnalyticsHelper.resume( this);
    super.onResume();
  }

}

/*
 * Activity shown for a reminder; it inflates its layout and sets the title view to a fixed
 * reminder text in black.
 */
package com.weltetia.app.stuan.setting;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.weltetia.app.stmall.R;

public class AlarmReceiver
  extends Activity
{
  private TextView titleView;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.alarm_fire_activity);
    titleView = ((TextView)findViewById(R.id.titleText));
    titleView.setText("团购提醒");
    titleView.setTextColor(Color.BLACK);
  }
}

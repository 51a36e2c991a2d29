/*
 * Toggles a deal's reminder when its alarm icon is released: the icon's pressed state decides
 * whether the alarm is set or cleared, and the icon image, a toast and AlarmHelper follow the new
 * state.
 */
package com.weltetia.app.stuan.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.model.TeamInfo;
import com.weltetia.app.stuan.setting.AlarmHelper;

class AlarmTouchListener implements View.OnTouchListener {

  final GoodsExpandableAdapter owner;

  AlarmTouchListener(GoodsExpandableAdapter owner) {
    this.owner = owner;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    ImageView alarmImage = (ImageView) view;
    // getChildView sets this tag on every bind, so it names the team this recycled row shows now.
    TeamInfo team = (TeamInfo) alarmImage.getTag();
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // The pressed state is the on/off flag; getChildView sets it from stored alarm states.
      if (!alarmImage.isPressed()) {
        alarmImage.setPressed(true);
        alarmImage.setImageResource(R.drawable.stuan_ic_setclock_active);
        owner.context.getSharedPreferences("alarm", Context.MODE_PRIVATE).getInt("alarm_time", 0);
        Toast.makeText(owner.context, R.string.alarm_on_prompt_new, Toast.LENGTH_SHORT).show();
        // The alarm key is the team id followed by the status, e.g. id 42 and status 3 give "423",
        // the key getChildView looks up.
        AlarmHelper.setAlarm(owner.context, new StringBuilder(String.valueOf(team.getTeamId())).append(team.getStatus()).toString(), team.getStartTime(), true);
      } else {
        alarmImage.setPressed(false);
        alarmImage.setImageResource(R.drawable.stuan_ic_setclock_normal);
        Toast.makeText(owner.context, R.string.alarm_off_prompt, Toast.LENGTH_SHORT).show();
        AlarmHelper.setAlarm(owner.context, new StringBuilder(String.valueOf(team.getTeamId())).append(team.getStatus()).toString(), team.getStartTime(), false);
      }
      return true;
    }
    // Consuming ACTION_DOWN lets this view receive the later ACTION_UP; other actions are not
    // consumed.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      return true;
    } else {
      return false;
    }
  }
}

/*
 * Opens LifeAssistantActivity in the home frame when clicked, passing the localized life-assistant
 * string as its title extra; no login check is made.
 */
package com.weltetia.app.mall.home;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.home.slide.LifeAssistantActivity;
import com.weltetia.app.stmall.R;

class LifeAssistantClickListener implements View.OnClickListener {

	final HomeMainActivity activity;
	
	LifeAssistantClickListener(HomeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LifeAssistantActivity.class);
		intent.putExtra("title", activity.getString(R.string.home_life_assistant));
		activity.startActivityInFrame(intent);
	}

}

/*
 * Keeps the no-push period's start hour in step with its wheel and shows the chosen range in the
 * dialog title.
 */
package com.weltetia.app.mall.more;

import com.weltetia.app.mall.utils.TimeUtils;
import com.weltetia.app.mall.utils.ui.wheelview.OnWheelChangedListener;
import com.weltetia.app.mall.utils.ui.wheelview.WheelView;

final class StartTimeWheelChangeListener implements OnWheelChangedListener {
	final SettingActivity activity;
	StartTimeWheelChangeListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		//更新dialog的title
		if(activity.unPushTimeDialog != null) {
			// Reads the wheel's current item rather than newValue. While the dialog is still null
			// the change is not recorded, so startTime keeps its old value.
			activity.startTime = wheel.getCurrentItem();
			activity.unPushTimeDialog.setTitle(TimeUtils.getSimpleUnPushTimeSummary(activity.startTime, activity.endTime));
		}
	}
}

package com.weltetia.app.mall.home.slide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltetia.app.mall.entity.PromotionMessage;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class PromotionAdapter extends MySimpleAdapter {
	private int consecutiveCount;
	final SalesPromotionSection helper;

	PromotionAdapter(
			SalesPromotionSection helper,
			MyActivity activity,
			List<PromotionMessage> models, int layouts,
			String[] keys,
			int[] values) {
		
		super(activity, models, layouts, keys, values);
		this.helper = helper;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (Log.D) {
			Log.d(SalesPromotionSection.TAG, "setActivitysList position-->> " + position);
		}
		// Counts consecutive requests for position 0, since ListView may ask for it repeatedly
		// while measuring. For calls 0,0,0 the count runs 1,2,3, and from the second call on a
		// recycled view already bound to the same item is returned without rebinding. Any other
		// position resets the count.
		if (position == 0) {
			consecutiveCount ++;
		} else {
			consecutiveCount = 0;
		}
		if (consecutiveCount > 1 && convertView != null
				&& convertView.getTag(R.id.promotion_activity_end_time) == getItem(position)) {
			return convertView;
		}
		convertView = super.getView(position, convertView, parent);
		TextView endTime = (TextView) convertView.findViewById(R.id.promotion_activity_end_time);
		PromotionMessage message = (PromotionMessage) getItem(position);
		if (message != null) {
			// The label is the localized end-time prefix followed by the message's end date.
			endTime.setText(new StringBuilder(helper.activity.getResources().getString(R.string.home_promotion_end_time)).append(message.getEndDate()).toString());
		}
		convertView.setTag(R.id.promotion_activity_end_time, message);
		return convertView;
	}
}

/*
 * List adapter for promotion rows. Each row shows a name and an end time taken from a map under
 * the keys name and time, plus a radio button. The shared EasyBuyState flags decide what is
 * visible: needReload or loaded hide both the button and the end-time label. Otherwise the button
 * is shown and checked when its position is in selectedPositions or equals
 * EditYouHuiLipinActivity.selectedJingIndex. Each checked button is recorded in
 * EasyBuyState.selectedRadio.
 */
package com.weltetia.app.mall.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 带单选按钮的名称和结束时间列表适配器
 */
public class PromotionAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private Context context = null;
	ArrayList<Map<String, String>> data;
	/**
	 * Positions shown as checked. When this is null or empty, only selectedJingIndex can check a
	 * row.
	 */
	int[] selectedPositions = new int[] {};

	public PromotionAdapter(Context context, ArrayList<Map<String, String>> data, int[] selectedPositions) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.data = data;
		this.selectedPositions = selectedPositions;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown.
		return (null == data || data.isEmpty()) ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder item = new ViewHolder();
		// fresh records whether the row was inflated here. The name and endTime views are looked
		// up only for fresh rows; reused rows get them from the tag.
		boolean fresh = convertView == null;
		if (fresh) {
			item = new ViewHolder();
			convertView = ImageUtil.inflate(R.layout.jingdong_message, null);
		}
			// The button is unchecked on every bind before being checked again, so a recycled row
			// does not keep the checked state of its earlier position.
			if (!EasyBuyState.needReload) {
				item.radioButton = (RadioButton) convertView.findViewById(R.id.jing_select2);
				item.radioButton.setVisibility(View.VISIBLE);
				item.radioButton.setChecked(false);
				if (selectedPositions != null && selectedPositions.length > 0) {
					// Example: with selectedPositions {2, 5}, rows 2 and 5 are checked, and
					// whichever of them was bound last becomes selectedRadio.
					for (int i = 0; i < selectedPositions.length; i++) {
						if (selectedPositions[i] == position) {
							item.radioButton.setChecked(true);
							EasyBuyState.selectedRadio = item.radioButton;
						}
					}
				}
				// The jing coupon the user picked (selectedJingIndex) stays checked on a reused row.
				if (position == EditYouHuiLipinActivity.selectedJingIndex) {
					item.radioButton.setChecked(true);
					EasyBuyState.selectedRadio = item.radioButton;
				}
				((TextView) convertView.findViewById(R.id.hui_end_time_name)).setVisibility(View.VISIBLE);
				// When loaded is set, the button and label just shown are hidden and unchecked
				// again. selectedRadio may already have been set above.
				if (EasyBuyState.loaded) {
					((TextView) convertView.findViewById(R.id.hui_end_time_name)).setVisibility(View.GONE);
					item.radioButton = (RadioButton) convertView.findViewById(R.id.jing_select2);
					item.radioButton.setVisibility(View.GONE);
					item.radioButton.setChecked(false);
				}
			} else {
				((TextView) convertView.findViewById(R.id.hui_end_time_name)).setVisibility(View.GONE);
				item.radioButton = (RadioButton) convertView.findViewById(R.id.jing_select2);
				item.radioButton.setVisibility(View.GONE);
				item.radioButton.setChecked(false);
			}
			if (fresh) {
			item.name = (TextView) convertView.findViewById(R.id.hui_name);
			item.endTime = (TextView) convertView.findViewById(R.id.hui_end_time);
			convertView.setTag(item);
		} else {
			// A reused row carries the holder that its fresh bind stored in the tag.
			item = (ViewHolder) convertView.getTag();
		}

		Map<String, String> map = data.get(position);

		item.name.setText(map.get("name"));
		item.endTime.setText(map.get("time"));

		return convertView;
	}

	private static class ViewHolder {
		RadioButton radioButton;
		TextView name;
		TextView endTime;
	}
}

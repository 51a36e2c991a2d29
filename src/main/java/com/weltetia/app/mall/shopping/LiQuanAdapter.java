/*
 * Adapts a list of card rows, each a map with "name", "leftMoney" and "time" strings, to rows
 * inflated from lipi_list. A row's checkbox is checked when its position is in selectedPositions,
 * or when its "name" value equals the Id of an entry in EasyBuyState.productArray. The three
 * values are bound through a ViewHolder stored in the row's tag.
 */
package com.weltetia.app.mall.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.Map;

public class LiQuanAdapter extends BaseAdapter {
	@SuppressWarnings("unused")
	private Context context;
	private LayoutInflater inflater = null;
	
	ArrayList<Map<String,String>> items;
	
	/**
	 * Positions to show checked. Null or empty leaves the checked state to productArray alone.
	 */
	int [] selectedPositions = new int[0];
	
	public LiQuanAdapter(Context context,ArrayList<Map<String,String>> _items,int [] _selectedPositions){
		this.context = context;
		inflater=LayoutInflater.from(context);
		this.items = _items;
		this.selectedPositions = _selectedPositions;
	}
	
	
	/**
	 * A null list counts as empty, giving zero rows.
	 */
	public int getCount() {
		if(items == null || items.isEmpty()){
			return 0;
		}
		return items.size();
	}

	
	public Object getItem(int position) {
		return items.get(position);
	}

	
	public long getItemId(int position) {
		return position;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		boolean fresh = convertView == null;
		if (fresh) {
			holder = new ViewHolder();
			convertView = ImageUtil.inflate( R.layout.lipi_list, null);
		}
			// While EasyBuyState.submitting is set, the checkbox, remaining-money label and
			// end-time label are hidden. This runs for every row, new or reused.
			if(EasyBuyState.submitting){
			    
				 CheckBox chk_lei_1 = (CheckBox) convertView.findViewById(R.id.jing_select);
				 TextView left_li_money = (TextView)convertView.findViewById(R.id.left_li_money);
				 left_li_money.setVisibility(View.GONE);
				 TextView hui_end_time_name = (TextView)convertView.findViewById(R.id.hui_end_time_name);
				 hui_end_time_name.setVisibility(View.GONE);
				chk_lei_1.setChecked(false);
				chk_lei_1.setVisibility(View.GONE);
			}else {
				CheckBox chk_lei = (CheckBox) convertView.findViewById(R.id.jing_select);
				// Unchecking first clears any checked state left by the row this view showed
				// before it was recycled.
				chk_lei.setChecked(false);
				chk_lei.setVisibility(View.VISIBLE);
				// Duplicates are harmless. For example, {1, 1} just checks row 1 twice.
				if(selectedPositions!=null&&selectedPositions.length>0){
				  for(int i = 0;i < selectedPositions.length;i++){
					  if(selectedPositions[i] == position){
						  chk_lei.setChecked(true);
					  }
				   }
				}
				// A card already picked (its Id, shown as "name", is in productArray) stays checked on a reused row.
				for (int i = 0; EasyBuyState.productArray != null && i < EasyBuyState.productArray.length(); i++) {
					if (EasyBuyState.productArray.optJSONObject(i).optString("Id").equals(items.get(position).get("name"))) {
						chk_lei.setChecked(true);
					}
				}
				// Both labels are made visible again, undoing a GONE set on this reused view while
				// submitting was on.
				TextView left_li_money = (TextView)convertView.findViewById(R.id.left_li_money);
				left_li_money.setVisibility(View.VISIBLE);
				TextView hui_end_time_name = (TextView)convertView.findViewById(R.id.hui_end_time_name);
				hui_end_time_name.setVisibility(View.VISIBLE);

			}
			// Views are looked up only for a newly inflated row. Reused rows take their holder
			// from the tag.
			if (fresh) {
				holder.nameView=(TextView) convertView.findViewById(R.id.li_value);
				holder.leftMoneyView=(TextView) convertView.findViewById(R.id.left_li_money_content);
				holder.timeView=(TextView) convertView.findViewById(R.id.li_end_time);
				convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The map values are shown as they are, with no formatting. The holder views follow the
		// layout ids li_value, left_li_money_content and li_end_time.
		Map<String,String> item = items.get(position);
		
		holder.nameView.setText(item.get("name"));
		holder.leftMoneyView.setText(item.get("leftMoney"));
		holder.timeView.setText(item.get("time"));
	    return convertView;
	}
	
	private static class  ViewHolder {
		TextView nameView;
		TextView leftMoneyView;
		TextView timeView;
		CheckBox checkBox;
	}
}

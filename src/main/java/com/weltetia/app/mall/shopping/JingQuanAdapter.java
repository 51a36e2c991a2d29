/*
 * Adapts a list of coupon rows, each a map with "name" and "time" strings, to rows inflated from
 * jing_quan_list. A row's checkbox is checked when its position is in selectedPositions. When the
 * parent list is dong_list, it is also checked if the coupon at the same position in
 * EditYouHuiLipinActivity.dongCoupons has its Id in EasyBuyState.giftArray. The EasyBuyState flags
 * pendingOrder and loaded instead hide the checkbox and the end-time label.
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

import org.json.JSONObject;

public class JingQuanAdapter extends BaseAdapter {
	@SuppressWarnings("unused")
	private Context context;
	private LayoutInflater inflater = null;
			
	ArrayList<Map<String,String>> items;
	
	/**
	 * Row positions to show checked. Null or empty means no row is checked from this source.
	 */
	int [] selectedPositions = new int[0];
	
	public JingQuanAdapter(Context context,ArrayList<Map<String,String>> _items,int [] _selectedPositions){
		this.context = context;
		inflater=LayoutInflater.from(context);
		this.items = _items;
		this.selectedPositions = _selectedPositions;
	}
	
	
	/**
	 * A null list counts as empty, so the list view shows no rows.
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

	
	/**
	 * Checkbox and label state are reset on every call because rows are recycled. Name and end
	 * time are bound through a ViewHolder kept in the view's tag.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		boolean fresh = convertView == null;
		if (fresh) {
			holder = new ViewHolder();
			convertView = ImageUtil.inflate( R.layout.jing_quan_list, null);
		}
			
			
			// The checkbox and end-time label are set up here for every row, new or reused.
			if(EasyBuyState.pendingOrder){
		    
				CheckBox chk_lei = (CheckBox) convertView.findViewById(R.id.jing_select1);
				((TextView)convertView.findViewById(R.id.hui_end_time_name)).setVisibility(View.GONE);
				chk_lei.setChecked(false);
				chk_lei.setVisibility(View.GONE);
			}else{
				
			
			    CheckBox chk_lei = (CheckBox) convertView.findViewById(R.id.jing_select1);
				chk_lei.setChecked(false);
				chk_lei.setVisibility(View.VISIBLE);	
				// Any match checks the box, and duplicates are harmless. For example,
				// selectedPositions {0, 2} checks rows 0 and 2.
				if(selectedPositions!=null&&selectedPositions.length>0){
				  for(int i = 0;i < selectedPositions.length;i++){
					  if(selectedPositions[i] == position){
						  chk_lei.setChecked(true);
					  }
				  }
			  }
				// A dong coupon already picked (its Id is in giftArray) stays checked on a reused row.
				JSONObject coupon = parent != null && parent.getId() == R.id.dong_list ? EditYouHuiLipinActivity.dongCoupons.optJSONObject(position) : null;
				for (int i = 0; coupon != null && EasyBuyState.giftArray != null && i < EasyBuyState.giftArray.length(); i++) {
					if (EasyBuyState.giftArray.optJSONObject(i).optString("Id").equals(coupon.optString("Id"))) {
						chk_lei.setChecked(true);
					}
				}
			  
			   TextView hui_end_time_name = (TextView)convertView.findViewById(R.id.hui_end_time_name);
			   hui_end_time_name.setVisibility(View.VISIBLE);
			  // loaded overrides the checks made above: the box is unchecked and hidden whatever
			  // selectedPositions or giftArray say.
			  if(EasyBuyState.loaded){//隐藏多选框
				   hui_end_time_name.setVisibility(View.GONE);
			       CheckBox chk_lei_2 = (CheckBox) convertView.findViewById(R.id.jing_select1);
				   chk_lei_2.setChecked(false);
				   chk_lei_2.setVisibility(View.GONE);
			   }
		   }
			// The holder is built only for a freshly inflated view. A recycled view already
			// carries one in its tag.
			if (fresh) {
			holder.nameView=(TextView) convertView.findViewById(R.id.hui_name);
			holder.timeView=(TextView) convertView.findViewById(R.id.hui_end_time);
			convertView.setTag(holder);
			
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// position comes from the list view and stays below getCount, so it indexes items
		// directly.
		Map<String,String> item = items.get(position);
		
		holder.nameView.setText(item.get("name"));
		holder.timeView.setText(item.get("time"));
	    
	    return convertView;
	}
	
	private static class  ViewHolder {
		TextView nameView;
		TextView timeView;
		CheckBox checkBox;
	}
}

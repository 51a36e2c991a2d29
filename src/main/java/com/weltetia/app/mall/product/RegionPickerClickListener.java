/*
 * Each pick stores the chosen id and position in the sort and shows the chosen name in red in the
 * row's text view. For the region sort it also writes the choice to shared preferences and adds or
 * removes the have item at index 2 of filterList. haveItemShown is kept in step, and
 * ProductFilterConfirmListener uses it when padding expandSortId.
 */
package com.weltetia.app.mall.product;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.weltetia.app.mall.entity.CatelogyExpandSort;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.stmall.R;

/**
 * Handles a pick in a filter dialog. The region entry also saves the region and shows or hides
 * the in-stock row.
 */
class RegionPickerClickListener implements DialogInterface.OnClickListener {
	
	final ProductFilterActivity activity;
	
	private final CatelogyExpandSort sort;
    private final TextView view;

    RegionPickerClickListener(ProductFilterActivity activity, CatelogyExpandSort sort, TextView view) {
        this.activity = activity;
    	this.sort = sort;
        this.view = view;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes getIds and getItemNames alike, so the two arrays must be parallel.
        sort.setSelectedItem(sort.getIds()[which]);// 当用户选择了后，为当前菜单设置ID，以便后面传送过去
        sort.setSelectedPosition(which);// 记住选择了哪个
        view.setText(sort.getItemNames()[which]);// 让它显示选择的内容
        view.setTextColor(Color.RED);
        
        dialog.dismiss();
        
        // 地区参数设置
        if(TextUtils.equals(sort.name, activity.getString(R.string.search_filter_region))){
            // Index 0 means no region: the saved region is cleared and remembering is turned off.
            if(which == 0){
            	CommonUtil.setRegionSharedPreferences("");
            	CommonUtil.setRegionNamePreferences("");
            	CommonUtil.setSelectedOrderSharedPreferences(0);
            	CommonUtil.setRememberStateSharedPreferences(false);
            }
            else{
                CommonUtil.setRegionSharedPreferences(String.valueOf(sort.getIds()[which].intValue()));
                CommonUtil.setRegionNamePreferences(sort.getItemNames()[which]);
                CommonUtil.setSelectedOrderSharedPreferences(which);
                CommonUtil.setRememberStateSharedPreferences(true);
                
                CommonUtil.setProvinceIDToSharedPreferences(String.valueOf(sort.getIds()[which].intValue()));
           		CommonUtil.setProvinceNameToSharedPreferences(sort.getItemNames()[which]);
            }
            
            boolean notifyFlag = false;
            // The have item is added only on the first move to a real region; add at index 2 needs
            // at least two entries already in the list.
            if(which != 0 && activity.haveItemShown == false){	
            	activity.haveItemShown = true;
            	activity.filterList.add(2, activity.getHaveItem());//在位置2插入有货筛选项
            	activity.adapter.notifyDataSetChanged();
            	notifyFlag = true;
            }
            
            // Removal at index 2 relies on the have item having been inserted at that index above.
            if(which == 0 && activity.haveItemShown == true){	// 移除有货筛选项
            	activity.haveItemShown = false;
            	activity.filterList.remove(2);
            	activity.adapter.notifyDataSetChanged();
            	notifyFlag = true;
            }
            // The have item is reset to checked after every region pick, whether the row was just
            // added, removed or kept.
            activity.getHaveItem().setChecked(true);
            // Without a list change the rows still have to be redrawn, for example when switching
            // between two non-zero regions.
            if(!notifyFlag)
            	activity.adapter.notifyDataSetInvalidated();
        }       
    }
}

/*
 * On confirm, turns the filter selections into extras for ProductListActivity. It walks
 * activity.filterList and appends each CatelogyExpandSort's selected id plus a dash to
 * expandSortId. It also saves the region choice to shared preferences, pads the string to nine
 * parts with zeros and strips the last dash. The extras carry the category id and name and a
 * source entity, plus a stock flag when the have item is checked. The page is then marked not to
 * show again and the list opens in the frame.
 */
package com.weltetia.app.mall.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weltetia.app.mall.entity.CatelogyExpandSort;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

class ProductFilterConfirmListener implements View.OnClickListener {
	
	final ProductFilterActivity activity;
	
	ProductFilterConfirmListener(ProductFilterActivity activity) {
	    this.activity = activity;
	}
    
    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity,ProductListActivity.class);
        Bundle bund = new Bundle();
        // Reset before building, so ids from an earlier confirm are not carried over.
        activity.expandSortId="";
        if(activity.filterList!=null)
        {
        	for(Object catelogyExpandSort:activity.filterList)
        	{	
        		// 只处理分类筛选项，跳过其他条目
        		if(!(catelogyExpandSort instanceof CatelogyExpandSort))
        			continue;
        		if(Log.D)
                    Log.d("ProductFilterActivity", " setOnClickListener -->> catelogyExpandSort.getSelectedItem():"+((CatelogyExpandSort)catelogyExpandSort).getSelectedItem());
                // Ids are joined in list order; for example, selected ids 3 and 5 give "3-5-".
                activity.expandSortId=activity.expandSortId+((CatelogyExpandSort)catelogyExpandSort).getSelectedItem()+"-";
                if(((CatelogyExpandSort)catelogyExpandSort).name.equals(activity.getString(R.string.search_filter_region))){
                	int selectedPosition = ((CatelogyExpandSort)catelogyExpandSort).getSelectedPosition();
                	// Position 0 means no region: the saved region and name are cleared and
                	// remembering is turned off. Any other position saves the chosen id and name
                	// both as the region and as the province.
                	if(selectedPosition == 0){
                		CommonUtil.setRegionSharedPreferences("");
                		CommonUtil.setRegionNamePreferences("");
                		CommonUtil.setSelectedOrderSharedPreferences(0);
                		CommonUtil.setRememberStateSharedPreferences(false);
                	}
                	else{
                		CommonUtil.setRegionSharedPreferences(String.valueOf(((CatelogyExpandSort)catelogyExpandSort).getIds()[selectedPosition].intValue()));
                		CommonUtil.setRegionNamePreferences(((CatelogyExpandSort)catelogyExpandSort).getItemNames()[selectedPosition]);	
                		CommonUtil.setSelectedOrderSharedPreferences(selectedPosition);
                		CommonUtil.setRememberStateSharedPreferences(true);
                        
                		CommonUtil.setProvinceIDToSharedPreferences(String.valueOf(((CatelogyExpandSort)catelogyExpandSort).getIds()[selectedPosition].intValue()));
                   		CommonUtil.setProvinceNameToSharedPreferences(((CatelogyExpandSort)catelogyExpandSort).getItemNames()[selectedPosition]);
                	}
                }
        	}
        	// 不足9项的用"0-"补齐，有货一行不算
        	for(int missing=9-activity.filterList.size()+(activity.haveItemShown?1:0);missing>0;missing--)
            	activity.expandSortId=activity.expandSortId+"0-";
            
            // After padding, the string has nine parts when there are at most nine sorts; for
            // example, five list entries including the shown have item give four ids plus five
            // "0-".
            if(Log.D)
                Log.d("ProductFilterActivity", " setOnClickListener-->> expandSortId length:"+activity.expandSortId);
        }else{
        	// With no list at all, nine zero ids are used, the same length the padding produces.
        	activity.expandSortId="0-0-0-0-0-0-0-0-0-";
        }
                
        if(Log.D){
            Log.d("ProductFilterActivity", " setOnClickListener -->> expandSortId:"+activity.expandSortId);
        }
        
        // The stock key is only added when the have item is checked; otherwise it is absent from
        // the extras.
        if(activity.getHaveItem().isChecked())
            bund.putString("stock", "have");
        bund.putString("cid", activity.cid);
        // The trailing dash is cut off, so "3-5-0-" is sent as "3-5-0".
        bund.putString("expandSortId",activity.expandSortId.substring(0,activity.expandSortId.length()-1));
        bund.putString("name", activity.categoryName);
        bund.putSerializable("source", new SourceEntity("cateFilter", activity.categoryName));
        i.putExtras(bund);
        // 设置不要再显示该页
        activity.noShowAgain();
        activity.startActivityInFrame(i);
    }
}

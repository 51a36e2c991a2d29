/*
 * Handles a choice in the city picker dialog. A row other than cityIndex stores that city's Id and
 * name, resets district and town to -1 with loading text, and requests districts for the new city.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CityPickListener implements android.content.DialogInterface.OnClickListener
{
    private final JSONArray regions;
    final EditOrderAddressActivity activity;
    
    CityPickListener(EditOrderAddressActivity activity, JSONArray array)
	{
        this.activity = activity;
	    regions = array;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        // Picking the current row again, for example which 2 with cityIndex 2, skips every update
        // and only dismisses the dialog.
        if(activity.cityIndex != which)
        {
            try
            {
                JSONObject jsonobject = regions.getJSONObject(which);
                activity.cityId = jsonobject.getInt("Id");
                activity.townId = activity.districtId = -1;
                activity.cityText.setText(jsonobject.getString("Name"));
                activity.districtText.setText("正在加载...");
                activity.townText.setText("正在加载...");
                //加载地区数据
                activity.requestTime = System.currentTimeMillis();
                EditOrderAddressActivity.requestDistricts(activity, activity.cityId, activity.requestTime);
            }
            catch(JSONException jsonexception)
            {
                // A bad row or a missing Id or Name field lands here, and the dialog is still
                // dismissed below.
                jsonexception.printStackTrace();
            }
        }
        dialog.dismiss();
	}
}

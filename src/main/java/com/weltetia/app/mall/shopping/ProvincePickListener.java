/*
 * Handles a choice in the province picker dialog. A new row stores its Id and name, clears city,
 * district and town to -1 with loading text, and requests that province's cities.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;

import com.weltetia.app.mall.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProvincePickListener implements android.content.DialogInterface.OnClickListener
{
    private final JSONArray regions;
    final EditOrderAddressActivity activity;
    
    ProvincePickListener(EditOrderAddressActivity activity, JSONArray jsonarray)
	{
        this.activity = activity;
		this.regions = jsonarray;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
            if(Log.D) {
                Log.d(activity.logTag, "which:"+which);
            }
            // Choosing the row that matches provinceIndex changes nothing.
            if(activity.provinceIndex == which)
            {
                dialog.dismiss();
            } else
            {
                try
                {
                    JSONObject jsonobject = regions.getJSONObject(which);
                    activity.provinceId = jsonobject.getInt("Id");
                    // One chained assignment sets every lower-level Id to -1, so none is kept from
                    // the old province.
                    activity.townId = activity.districtId = activity.cityId = -1;
                    activity.provinceText.setText(jsonobject.getString("Name"));
                    activity.cityText.setText("正在加载...");
                    activity.districtText.setText("正在加载...");
                    activity.townText.setText("正在加载...");
                    // Unlike the city and district pickers, no requestTime is stored here; only
                    // the province Id is passed.
                    EditOrderAddressActivity.requestCities(activity, activity.provinceId);
                }
                catch(JSONException jsonexception)
                {
                    jsonexception.printStackTrace();
                }
            }
            dialog.dismiss();
        }
}

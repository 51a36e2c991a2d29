/*
 * Handles a choice in the district picker dialog. A new row stores its Id and name and resets the
 * town to -1. When EasyBuyState.codEnabled or loggedIn is set, the address is completed from three
 * names and the town field is hidden; otherwise towns for that district are requested.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;

import com.weltetia.app.mall.easybuy.EasyBuyState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DistrictPickListener implements android.content.DialogInterface.OnClickListener
{
    private final JSONArray regions;
    final EditOrderAddressActivity activity;
    
    DistrictPickListener(EditOrderAddressActivity activity, JSONArray array)
	{
        this.activity = activity;
	    regions = array;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        // If the row matches districtIndex, nothing changes and the dialog just closes.
        if(this.activity.districtIndex != which) {
            try
            {
                JSONObject jsonobject = regions.getJSONObject(which);
                this.activity.districtId = jsonobject.getInt("Id");
                String s = jsonobject.getString("Name");
                activity.districtText.setText(s);
                activity.townId = -1;
                activity.townText.setText("正在加载...");
                if(EasyBuyState.codEnabled || EasyBuyState.loggedIn) {
                    // Names are joined with no separator, so province A, city B and district C
                    // give the address text ABC.
                    StringBuilder stringbuilder = (new StringBuilder()).
                            append(activity.provinceText.getText().toString())
                            .append(activity.cityText.getText())
                            .append(s);
                    activity.addressText.setText(stringbuilder.toString());
                    // 0 and 8 are View.VISIBLE and View.GONE, so a shown town field is removed
                    // from the layout.
                    if(activity.townText.getVisibility() == 0) {
                        activity.townText.setVisibility(8);
                    }
                } else {
                    activity.requestTime = System.currentTimeMillis();
                    // The timestamp is stored on the activity and sent with the town request, as
                    // in CityPickListener.
                    EditOrderAddressActivity.requestTowns(activity, activity.districtId, activity.requestTime);
                }
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
        }
        dialog.dismiss();
	}
}

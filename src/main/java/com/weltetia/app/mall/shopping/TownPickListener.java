/*
 * Handles a choice in the town picker dialog, the last level. A new row stores the town Id, shows
 * its name, and rebuilds the full address from all four region names, with no further request.
 */
package com.weltetia.app.mall.shopping;

import android.content.DialogInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TownPickListener implements android.content.DialogInterface.OnClickListener
{
    private final JSONArray regions;
    final EditOrderAddressActivity activity;

    TownPickListener(EditOrderAddressActivity activity, JSONArray regions)
	{
        this.activity = activity;
	    this.regions = regions;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        // Reselecting the townIndex row leaves everything as it is.
        if(this.activity.townIndex != which) {
            try
            {
                JSONObject jsonobject = regions.getJSONObject(which);
                this.activity.townId = jsonobject.getInt("Id");
                String s = jsonobject.getString("Name");
                this.activity.townText.setText(s);
                // Names are read from the text views as shown and joined with no separator, so A,
                // B, C and town D give ABCD.
                StringBuilder stringbuilder = (new StringBuilder()).
                        append(this.activity.provinceText.getText().toString())
                        .append(this.activity.cityText.getText())
                        .append(this.activity.districtText.getText())
                        .append(s);
                this.activity.addressText.setText(stringbuilder.toString());
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
        }
        dialog.dismiss();
	}
}

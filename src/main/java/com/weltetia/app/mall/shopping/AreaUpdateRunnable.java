/*
 * Fills in the town level of the address editor once area data for the chosen county arrives, and
 * must run on the UI thread because it writes views. It picks a town in a fixed order: first the
 * activity's current townId, then, in auto-select mode, the town the original address text starts
 * with, and otherwise the first town. It then writes the area summary. It also strips the
 * province/city/county prefix and town name from the stored address to fill the detail field. At
 * the end it clears the needFillDetail or autoSelectArea flag that triggered the fill.
 */
package com.weltetia.app.mall.shopping;

import android.text.TextUtils;
import android.view.View;

import com.weltetia.app.mall.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AreaUpdateRunnable implements Runnable
{
    final EditOrderAddressActivity activity;
    private final JSONObject areaJson;

    AreaUpdateRunnable(EditOrderAddressActivity editOrderAddressActivity, JSONObject areaJson)
    {
        this.activity = editOrderAddressActivity;
        this.areaJson = areaJson;
    }

    public void run()
    {
        try
        {
            JSONArray areas = null;
            String districtText = "";
            // selectStep 1 means no town chosen yet; 0 means a town was matched, which skips the
            // fallback below.
            int selectStep = 1;
            if (areaJson != null && !areaJson.isNull("Areas"))
                areas = areaJson.getJSONArray("Areas");
            // The area prefix is province + city + county text. For example "P" + "C" + "X" gives
            // "PCX".
            StringBuffer strAddr = new StringBuffer(activity.provinceText.getText().toString() +
                    activity.cityText.getText() + activity.countyText.getText());
            // A missing or empty Areas array means this county has no town level. The town row is
            // hidden and townId -1 marks that no town is set.
            if (areas == null || areas.length() <= 0)
            {
                activity.townText.setText("");
                activity.townText.setVisibility(View.GONE);
                activity.townButton.setVisibility(View.GONE);
                activity.townList = null;
                activity.townId = -1;
            } else
            {
                // A townId already held by the activity is kept if the new list still contains it.
                for (int i = 0; i < areas.length(); i++)
                {
                    JSONObject txtObj = areas.getJSONObject(i);
                    if (activity.townId == txtObj.getInt("Id"))
                    {
                        districtText = txtObj.getString("Name");
                        selectStep = 0;
                        break;
                    }
                }
                // match the town against what is left of the original address text
                if (activity.autoSelectArea)
                {
                    String origins = "";
                    // Example: originalWhere "PCXT1 Road 8" with prefix "PCX" leaves "T1 Road 8".
                    // A town named "T1" then matches through startsWith below.
                    if (!TextUtils.isEmpty(activity.originalWhere))
                    {
                        if (!TextUtils.isEmpty(strAddr.toString()))
                            origins = activity.originalWhere.replace(strAddr.toString(), "");
                        else
                            origins = activity.originalWhere;
                    }
                    for (int i = 0; i < areas.length(); i++)
                    {
                        JSONObject areaJson = (JSONObject) areas.getJSONObject(i);
                        if (origins.startsWith(areaJson.getString("Name")))
                        {
                            activity.townId = areaJson.getInt("Id");
                            districtText = areaJson.getString("Name");
                            selectStep = 0;
                            break;
                        }

                    }
                }

                // nothing matched: fall back to the first town
                if (selectStep == 1)
                {
                    // Index 0 always exists here because this branch only runs when areas is
                    // non-empty.
                    JSONObject areaJson = (JSONObject) areas.getJSONObject(0);
                    activity.townId = areaJson.getInt("Id");
                    districtText = areaJson.getString("Name");
                    activity.townText.setText(districtText);
                    activity.townText.setEnabled(true);
                    activity.townButton.setEnabled(true);
                }
                activity.townText.setText(districtText);
                activity.townText.setEnabled(true);
                activity.townButton.setEnabled(true);
                activity.townText.setVisibility(View.VISIBLE);
                activity.townButton.setVisibility(View.VISIBLE);
            }
            // With no town, districtText is still "", so the summary is just the prefix.
            activity.areaText.setText(strAddr.toString() + districtText);
            // When there is no town, only the prefix is searched. An empty pattern is never passed
            // to TextUtils.replace.
            String[] searchArgs = TextUtils.isEmpty(districtText)
                    ? new String[]{strAddr.toString()}
                    : new String[]{strAddr.toString(), districtText};
            // The area prefix and the town name, when there is one, are removed from the address
            // text, leaving only the street detail.
            CharSequence[] replaceArgs = TextUtils.isEmpty(districtText)
                    ? new CharSequence[]{""}
                    : new CharSequence[]{"", ""};
            String shortString = "";
            // Edit mode fills the detail once from the saved address, then clears the flag so
            // later area changes keep what the user typed.
            if (activity.needFillDetail)
            {
                activity.needFillDetail = false;
                if (activity.address != null)
                {
                    String addressDetail = activity.address.getWhere();
                    if (!TextUtils.isEmpty(addressDetail))
                    {
                        CharSequence result = TextUtils.replace(addressDetail,
                                searchArgs, (CharSequence[]) replaceArgs);
                        shortString = result.toString();
                    }
                }
                activity.detailEdit.setText(shortString);
            } else if (activity.autoSelectArea)
            {
                activity.countyText.setEnabled(true);
                activity.countyButton.setEnabled(true);
                activity.cityText.setEnabled(true);
                activity.cityButton.setEnabled(true);
                activity.provinceButton.setEnabled(true);
                activity.provinceText.setEnabled(true);
                CharSequence result;
                if (!TextUtils.isEmpty(activity.originalWhere))
                {
                    // Continuing the example, removing "PCX" and "T1" from "PCXT1 Road 8" leaves "
                    // Road 8" as the detail.
                    result = TextUtils.replace(activity.originalWhere, searchArgs, (CharSequence[]) replaceArgs);
                    shortString = result.toString();
                }
                activity.detailEdit.setText(shortString);
                activity.autoSelectArea = false;
                activity.waitingArea = false;
            }
        } catch (JSONException e)
        {
            // A malformed area entry stops the update part-way. The stack trace is printed only
            // when verbose logging is on.
            if (Log.V)
                e.printStackTrace();
        }
    }
}

/*
 * Handles the refresh of a team-buy item's live figures on the detail screen. On success it copies
 * the end time and count fields into activity.goods, then decides whether the item is still on
 * sale. If it is over, it clears isOnSale and shows an "over" toast. If it is on sale, it either
 * continues a pending purchase through goToBuy or requests the SKU through postGetSkuRequest. The
 * loading dialog covers the request.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;
import android.widget.Toast;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.model.TeamInfo;
import com.weltetia.app.stuan.util.ServerTimeUtil;

import org.json.JSONException;
import org.json.JSONObject;

class DetailLoadHandler extends JsonHttpResponseHandler {

    final STDetailActivity activity;

    DetailLoadHandler(STDetailActivity stDetailActivity, Activity activity) {
        super(activity);
        this.activity = stDetailActivity;
    }

    @Override
	public void onFailure(Throwable arg0, String arg1)
	{
		super.onFailure(arg0,arg1);
		activity.setFragmentVisible(true);
	}
    @Override
    public void onHttp() {
        super.onHttp();
		if (!activity.loadingDialog.isLoadingShown())
		{
			activity.loadingDialog.showLoading();
		}
    }
    
    @Override
    public void onFinish() {
        super.onFinish();
		if (activity.loadingDialog.isLoadingShown())
		{
			activity.loadingDialog.hideLoading();
		}
		// buyPending is cleared whatever the outcome, so a buy intent does not carry over into a
		// later load.
		activity.buyPending = false;
    }
    
    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);
        try {
            if (response != null) {
                TeamInfo teamInfo = new TeamInfo();
                teamInfo.setEndTime(response.getLong("endTime"));
                teamInfo.setMaxCount(response.getLong("maxNumber"));
                teamInfo.setBonusCount(response.getLong("nowNumber"));
                teamInfo.setJoinCount(response.getLong("preNumber"));

                // goods gets the end time divided by 1000, while the checks below use teamInfo's
                // undivided value.
                activity.goods.setEndTime(teamInfo.getEndTime() / 1000);
                activity.goods.setMaxCount(teamInfo.getMaxCount());
                activity.goods.setBonusCount(teamInfo.getBonusCount());
                activity.goods.setJoinCount(teamInfo.getJoinCount());
                
                // A zero max skips the sold-out test; with max 100 and total 100 the difference is
                // 0, so the item counts as over.
                if (teamInfo.getMaxCount() != 0 && teamInfo.getMaxCount() - teamInfo.getTotalCount() <= 0) {
                    activity.isOnSale = false;
                    Toast.makeText(activity.context, activity.getResources().getString(R.string.jdst_this_is_over), Toast.LENGTH_LONG).show();
                } else if (teamInfo.getEndTime() - ServerTimeUtil.getServerTime() <= 0) {
                    activity.isOnSale = false;
                    Toast.makeText(activity.context, activity.getResources().getString(R.string.jdst_this_is_over), Toast.LENGTH_LONG).show();
                } else {
                	// goToBuy runs only when a buy was already requested; otherwise the flow
                	// continues with the SKU request.
                	if(activity.buyPending){
						activity.goToBuy();
					}
					else
					{
	                    activity.postGetSkuRequest();
                	}
                }
            }
        } catch (JSONException e) {
            // All four fields are read before goods is touched, so a missing or non-numeric field
            // leaves goods unchanged and no sale decision is made.
            e.printStackTrace();
        }
    }
}

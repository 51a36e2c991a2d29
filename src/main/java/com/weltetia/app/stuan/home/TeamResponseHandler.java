/*
 * Handles the group-buy request for the home fragment and fills the same fragment lists as the
 * flash-sale handler. The response is a JSON array of function items. Each item's teams are
 * parsed, filtered by count and server time, and split into running and upcoming groups before the
 * list is rebuilt. A JSON object response is treated as an error. onHttp and onFinish manage the
 * loading view and autoRefresh as the flash-sale handler does.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;
import android.view.View;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.stuan.adapter.GoodsExpandableAdapter;
import com.weltetia.app.stuan.model.TeamInfo;
import com.weltetia.app.stuan.util.ServerTimeUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 团购分组数据 */
class TeamResponseHandler extends JsonHttpResponseHandler {

	final StHomeFragment fragment;

	TeamResponseHandler(StHomeFragment stHomeFragment, Activity context) {
		super(context);
		fragment = stHomeFragment;
	}

	@Override
	public void onFailure(Throwable arg0, String arg1) {
		super.onFailure(arg0, arg1);
		fragment.showErrorView(true);
		if (fragment.loadingView != null && fragment.loadingView.isShowing())
		{
			fragment.loadingView.hide();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		if (fragment.loadingView.isShowing())
		{
			fragment.loadingView.hide();
		}
		fragment.autoRefresh = true;
		// The pull animation stops at once here rather than after a delay.
		fragment.listView.stopRefresh();
	}

	@Override
	public void onHttp() {
		super.onHttp();
		if (!fragment.loadingView.isShowing() && fragment.autoRefresh)
		{
			fragment.loadingView.show();
		}
		fragment.scheduleRefresh();
	}

	@Override
	public void onSuccess(JSONArray arg0) {
		super.onSuccess(arg0);
		if (fragment.isAdded() && arg0 != null)
		{
			int size = arg0.length();
			for (int i = 0; i < size; i++)
			{
				// A malformed item or team is printed and drops only the rest of that item; later
				// items are still parsed.
				try {
					JSONObject obj = arg0.getJSONObject(i);
					JSONArray teamArray = null;
					// Teams come from response.foreTeams when present and otherwise from
					// response.teams; an item with neither is skipped.
					if (obj.has("functionItembody"))
					{
						JSONObject bodyObj = obj.getJSONObject("functionItembody");
						if (bodyObj.has("response"))
						{
							JSONObject resp = bodyObj.getJSONObject("response");
							if (resp.has("foreTeams"))
								teamArray = resp.getJSONArray("foreTeams");
							else if (resp.has("teams"))
							{
								teamArray = resp.getJSONArray("teams");
							}
						}
					}

					if (teamArray == null)
						continue;
					for (int j = 0; j < teamArray.length(); j++)
					{
						TeamInfo ti = new TeamInfo();
						JSONObject object = teamArray.getJSONObject(j);
						ti.setTeamTypeKey("team.Type");
						ti.setTeamId(object.getLong("id"));
						ti.setGroupId(object.getLong("cityId"));
						ti.setCityName(object.getString("cityName"));
						ti.setPriority(object.getLong("groupId"));
						ti.setTitle(object.getString("title"));
						ti.setProduct(object.getString("product"));
						ti.setPriceText(object.getString("marketPrice"));
						ti.setOriginalPrice(object.getString("teamPrice"));
						ti.setStartTime(object.getLong("beginTime"));
						ti.setEndTime(object.getLong("endTime"));
						ti.setSaleEndTime(object.getLong("couponExpireTime"));
						ti.setLimitCount(object.getLong("minNumber"));
						ti.setMaxCount(object.getLong("maxNumber"));
						ti.setSoldCount(object.getLong("perNumber"));
						ti.setBonusCount(object.getLong("nowNumber"));
						ti.setTeamImage(object.getString("teamImage"));
						ti.setExternalUrl(object.getString("externalUrl"));

						// A max count of 0 always passes; otherwise a team is kept while nowNumber
						// does not exceed maxNumber. For example, with a max of 100, a count of
						// 100 passes and 101 does not.
						if (ti.getMaxCount() == 0 || ti.getMaxCount() - ti.getBonusCount() >= 0)
						{
							// Teams that start after the server time go to the upcoming group.
							// Started teams join the running group only until their end time
							// passes, and expired ones are dropped.
							if (ti.getStartTime() > ServerTimeUtil.getServerTime())
								fragment.tempGroups.add(ti);
							else if (ti.getEndTime() >= ServerTimeUtil.getServerTime())
								fragment.allGroups.add(ti);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Both groups are always added, even when empty, and groupKeys is left as it is, so
			// the groups line up by position with the keys the fragment already holds.
			fragment.groupLists.clear();
			Collections.sort(fragment.tempGroups, fragment.comparator);
			fragment.groupLists.add((ArrayList<TeamInfo>)fragment.allGroups.clone());
			fragment.groupLists.add((ArrayList<TeamInfo>)fragment.tempGroups.clone());
			if (fragment.adapter == null)
			{
				fragment.adapter = new GoodsExpandableAdapter(fragment.context, fragment.groupKeys, fragment.groupLists);
				fragment.listView.setAdapter(fragment.adapter);
			}
			else
			{
				fragment.adapter.notifyDataSetChanged();
			}
			// Groups are expanded only on the success that first makes the list visible; later
			// refreshes keep the current expand state.
			if (fragment.listView.getVisibility() != View.VISIBLE)
			{
				fragment.listView.setVisibility(View.VISIBLE);
				for (int i = 0; i < fragment.groupKeys.size(); i++)
					fragment.listView.expandGroup(i);
			}
		}
	}

	@Override
	public void onSuccess(JSONObject arg0) {
		super.onSuccess(arg0);
		// An object rather than an array counts as a failed response.
		if (fragment.isAdded())
			fragment.showErrorView(true);
	}
}

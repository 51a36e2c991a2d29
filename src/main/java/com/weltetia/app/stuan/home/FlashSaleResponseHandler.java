/*
 * Handles the flash-sale request for the home fragment and writes results straight into the
 * fragment's shared lists and views. onHttp shows the loading view and schedules the next refresh.
 * onSuccess splits wares into running and upcoming groups and rebuilds the list, and onFailure
 * shows the error view. onFinish hides loading, sets autoRefresh again and stops the pull
 * animation after a delay. groupKeys and groupLists are kept parallel, with one key per non-empty
 * group.
 */
package com.weltetia.app.stuan.home;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.adapter.GoodsExpandableAdapter;
import com.weltetia.app.stuan.model.TeamInfo;
import com.weltetia.app.stuan.util.ServerTimeUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 秒杀分组数据 */
class FlashSaleResponseHandler extends JsonHttpResponseHandler {

	final StHomeFragment fragment;

	FlashSaleResponseHandler(StHomeFragment stHomeFragment, Activity context) {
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
		// Setting autoRefresh back to true makes the next request show the loading view again,
		// even if this one came from a pull-to-refresh.
		fragment.autoRefresh = true;
		(new Handler()).postDelayed(new FlashSaleFinishRunnable(this), 1200L);
		// Only non-empty groups are added to groupLists, so a successful response with no usable
		// wares also ends up showing the error view.
		if (fragment.groupLists.size() == 0)
		{
			fragment.showErrorView(true);
		}
	}

	@Override
	public void onHttp() {
		super.onHttp();
		// A pull-to-refresh clears autoRefresh, so no loading view is shown for it.
		if (!fragment.loadingView.isShowing() && fragment.autoRefresh)
		{
			fragment.loadingView.show();
		}
		fragment.scheduleRefresh();
	}

	@Override
	public void onSuccess(JSONArray arg0) {
		super.onSuccess(arg0);
	}

	@Override
	public void onSuccess(JSONObject arg0) {
		super.onSuccess(arg0);
		// Does nothing once the fragment is detached, because its resources and views are used
		// below.
		if (fragment.isAdded())
		{
			JSONObject data = null;
			fragment.allGroups.clear();
			fragment.tempGroups.clear();

			// A missing data object is only printed; data stays null and the list is rebuilt with
			// both groups empty.
			try {
				data = arg0.getJSONObject("data");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (data != null && data.has("miaoShaList"))
			{
				// One malformed entry throws out of the whole loop, so only the entries parsed
				// before it are kept.
				try {
					JSONArray array = data.getJSONArray("miaoShaList");
					int length = array.length();
					for (int i = 0; i < length; i++)
					{
						//取第一个商品
						JSONArray array1 = array.getJSONObject(i).getJSONArray("wareInfoList");
						// Only the first ware of each entry is used; an entry with an empty
						// wareInfoList is skipped.
						if (array1.length() == 0)
							continue;
						JSONObject ware = array1.getJSONObject(0);

						TeamInfo info = new TeamInfo();
						info.setTeamTypeKey("miaosha.Type");
						info.setStartTimeMillis(ware.getLong("startRemainTime"));
						info.setEndTimeMillis(ware.getLong("endRemainTime"));
						info.setStatus(ware.getString("wareId"));
						info.setTitle(ware.getString("wname"));
						info.setTeamImage(ware.getString("imageurl"));
						info.setOriginalPrice(ware.getString("jdPrice"));
						info.setSalePrice(ware.getString("miaoShaPrice"));
						info.setSoldCount(1L);
						// A start remaining time of 0 or less puts the ware in the running group,
						// but only while its end time has not passed the server time; wares still
						// to start go to the upcoming group without a time check.
						if (info.getStartTimeMillis() <= 0)
						{
							if (info.getEndTime() >= ServerTimeUtil.getServerTime())
							{
								fragment.allGroups.add(info);
							}
						}
						else
							fragment.tempGroups.add(info);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			fragment.groupLists.clear();
			fragment.groupKeys.clear();
			if (fragment.listView.getVisibility() != View.VISIBLE)
				fragment.listView.setVisibility(View.VISIBLE);
			// Only the upcoming group is sorted, by end time through the fragment's
			// DealComparator.
			Collections.sort(fragment.tempGroups, fragment.comparator);

			if (fragment.allGroups.size() != 0)
			{
				fragment.groupKeys.add(fragment.context.getResources().getString(R.string.jdst_buying));
				// Clones are added so that clearing allGroups and tempGroups on the next response
				// leaves the lists the adapter shows untouched.
				fragment.groupLists.add((ArrayList<TeamInfo>)fragment.allGroups.clone());
			}
			if (fragment.tempGroups.size() != 0)
			{
				fragment.groupKeys.add(fragment.context.getResources().getString(R.string.jdst_will_be));
				fragment.groupLists.add((ArrayList<TeamInfo>)fragment.tempGroups.clone());
			}
			// The adapter is created once around groupKeys and groupLists; later responses mutate
			// those same lists and only notify it.
			if (fragment.adapter == null)
			{
				fragment.adapter = new GoodsExpandableAdapter(fragment.context, fragment.groupKeys, fragment.groupLists);
				fragment.listView.setAdapter(fragment.adapter);
			}
			else
			{
				fragment.adapter.notifyDataSetChanged();
			}

			//展开所有组
			for (int i = 0; i < fragment.groupKeys.size(); i++)
				fragment.listView.expandGroup(i);
		}
	}
}

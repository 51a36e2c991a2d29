/*
 * Builds the "more" menu screen and keeps a single shared fragment in a static field. createView
 * stores the host activity as the context, inflates the layout into rootView, then calls
 * initViews3. initViews3 finds each menu row and gives it its own click listener, each holding
 * this fragment, and fills in the version label. onDestroy clears the static field, so the next
 * getInstance call builds a fresh fragment rather than handing back a destroyed one.
 */
package com.weltetia.app.stuan.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.util.AppVersionUtil;
import com.weltetia.app.stuan.ui.ActionBarFm;
import com.weltetia.app.stuan.ui.StuanTitle;

public class StMoreFragment extends ActionBarFm {

	Context context;

	private LinearLayout contentLayout;
	private RelativeLayout menuSetup;
	private RelativeLayout menuVersion;
	private RelativeLayout menuFeedback;
	private RelativeLayout menuAbout;
	private RelativeLayout menuAppRecommend;

	private TextView versionText;

	private View rootView;
	private static StMoreFragment instance = null;
	
	/**
	 * Returns the cached fragment, creating it on the first call or after onDestroy has reset the
	 * field to null.
	 */
	public static StMoreFragment getInstance(){
		if (null == instance){
			instance = new StMoreFragment();
		}
		
		return instance;
	}

	/**
	 * Must run only after createView has assigned rootView, since every lookup goes through it.
	 * The version label comes from formatting the more_jd_current_version_name string resource
	 * with the version name that AppVersionUtil returns for the host activity.
	 */
	private void initViews3() {
		contentLayout = (LinearLayout) rootView.findViewById(R.id.more_activity_content);
		menuAbout = (RelativeLayout) rootView.findViewById(R.id.menu_about);
		menuVersion = (RelativeLayout) rootView.findViewById(R.id.menu_version);
		menuFeedback = (RelativeLayout) rootView.findViewById(R.id.menu_feedback);
		menuSetup = (RelativeLayout) rootView.findViewById(R.id.menu_setup);
		menuAppRecommend = (RelativeLayout) rootView.findViewById(R.id.menu_app_recommond);

		menuAbout.setOnClickListener(new MoreAboutClickListener(this));
		menuVersion.setOnClickListener(new MoreCheckUpdateClickListener(this));
		menuFeedback.setOnClickListener(new MoreFeedbackClickListener(this));
		menuSetup.setOnClickListener(new MoreClearCacheClickListener(this));
		menuAppRecommend.setOnClickListener(new MoreAppRecommendClickListener(this));
		versionText = (TextView) rootView.findViewById(R.id.more_jd_current_version);
		versionText.setText(String.format(getResources().getString(R.string.more_jd_current_version_name), AppVersionUtil.getVersionName(getActivity())));

		((StuanTitle)rootView.findViewById(R.id.stuan_more_title)).setOnTitleClickListener(new MoreTitleListener(this));
	}

	@Override
	public void onReady() {

	}


	@Override
	public void loadData(Bundle bundle) {

	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		// With a null parent, the layout's own root layout parameters are not applied, and the
		// view is returned unattached for the fragment base to place.
		rootView = inflater.inflate(R.layout.app_more_activity, null);
		initViews3();
		if (Log.E) {
			Log.e("MoreActivity", "===onBaseCreateView OK===");
		}
		return rootView;
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Without this reset, getInstance would keep returning the destroyed fragment.
		instance = null;
		if (Log.E){
			Log.e("MoreActivity", "===onDestroy===MoreActivity");
		}
	}	
}

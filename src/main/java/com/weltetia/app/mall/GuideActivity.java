/*
 * Shows a four-page swipeable guide on the first launch and otherwise goes straight to
 * MainActivity. The int "firstStart" in the shared preferences decides which path onCreate takes.
 * On the guide path, onCreate builds the pages into the pages list, hands the activity to a
 * GuidePagerAdapter on the ViewPager, and then stores 1 so later launches skip the guide.
 */
package com.weltetia.app.mall;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.frame.ScrollableTabActivity;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends ScrollableTabActivity{
	List<View> pages;
	private ViewPager pager;
	
	/**
	 *开始主界面
	 */
	final void startMain(){
		Intent intent=new Intent(this, MainActivity.class);
		startActivity(intent);
		// Finishing here removes the guide from the back stack, so Back in the main screen does
		// not return to it.
		finish();
	}
    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        //判斷是否是第一次開啟应用
        boolean isFirstStart=false;
        SharedPreferences preferences=CommonUtil.getJdSharedPreferences();
        // getInt returns the default 0 when the key is absent, so a fresh install counts as a
        // first start, as does any stored value of 0 or less.
        isFirstStart=preferences.getInt("firstStart",0)<=0?true:false;
        if(!isFirstStart){	//不是第一次启动，进入主界面
        	Log.d("GuideActivity","not first start");
        	startMain();
        	return;
        }
        Log.d("GuideActivity","first start");
	   	setContentView(R.layout.activity_guide);
		pages=new ArrayList<View>();
		// All four pages are inflated from the same layout and differ only in background and
		// indicator state, so the page count and this switch must change together.
		for (int i = 0; i < 4; i++) {
			View v=getLayoutInflater().inflate(R.layout.guide_layout, null);
			Log.d("GuideActivity", "i-"+i+"--"+v.toString());
			switch(i){
			case 0:
				//设置第一个点为选中状态
				v.findViewById(R.id.point1).setBackgroundResource(R.drawable.jd_guide_point_active);
				v.setBackgroundResource(R.drawable.jpg_guide_01);
				break;
			case 1:
				v.findViewById(R.id.point2).setBackgroundResource(R.drawable.jd_guide_point_active);
				v.setBackgroundResource(R.drawable.jpg_guide_02);
				break;
			case 2:
				v.findViewById(R.id.point3).setBackgroundResource(R.drawable.jd_guide_point_active);
				v.setBackgroundResource(R.drawable.jpg_guide_03);
				break;
			case 3:
				// The last page hides the dot row and shows the button whose listener leaves the
				// guide.
				v.findViewById(R.id.points).setVisibility(View.GONE);
				v.findViewById(R.id.gos).setVisibility(View.VISIBLE);
				v.setBackgroundResource(R.drawable.jpg_guide_04);
				v.findViewById(R.id.gos).setOnClickListener(new GuideClickListener(this));
				break;
				
			}
			pages.add(v);
		}
		pager=(ViewPager)findViewById(R.id.guide_container);
		pager.setAdapter(new GuidePagerAdapter(this));
		Log.d("GuideActivity", "first start end");
		// The flag is written only after the pages and pager are set up, so if setup throws first,
		// the guide shows again on the next launch.
		preferences.edit().putInt("firstStart", 1).commit();
    }
    
}

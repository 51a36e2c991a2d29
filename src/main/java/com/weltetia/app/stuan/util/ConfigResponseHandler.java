/*
 * Handles the promo-config reply requested by PromoConfig.loadConfig. It copies the values of
 * known keys into PromoConfig's static fields, marks the config loaded, and opens StNonameActivity
 * when the NONAME value does not end with local. It relies on loadConfig having set
 * PromoConfig.activity first.
 */
package com.weltetia.app.stuan.util;

import android.app.Activity;
import android.content.Intent;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.stuan.home.StNonameActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取设置回调
 */
class ConfigResponseHandler extends JsonHttpResponseHandler {
	
	ConfigResponseHandler(Activity activity) {
		super(activity);
	}
	
	
	@Override
	public void onFailure(Throwable arg0, String arg1) {
		super.onFailure(arg0, arg1);
	}
	
	
	@Override
	public void onFinish() {
		super.onFinish();
	}
	
	
	@Override
	public void onHttp() {
		super.onHttp();
	}
	
	
	@Override
	public void onSuccess(JSONObject json) {
		// A null body returns before loaded is set, so PromoConfig.loaded stays false.
		if (json == null) {
			return;
		}
		
		JSONArray values = null;
		// A JSONException stops the loop, but values copied before it are kept and loaded is still
		// set true below.
		try {
			// 有resultValue时逐项读取配置值
			if (json.has("resultValue")) {
				values = json.getJSONArray("resultValue");
				
				for (int i = 0; i < values.length(); i++) {
					JSONObject targetObj = values.getJSONObject(i);
					//判断是否是秒杀
					if (targetObj.getString("key").equals(PromoConfig.KEY_MIAOSHA)) {
						PromoConfig.miaoshaValue = targetObj.getString("value");
					}
					//判断是否是热销
					if (targetObj.getString("key").equals(PromoConfig.KEY_HOT)) {
						PromoConfig.hotValue = targetObj.getString("value");
					}
					//判断是否是无名团
					if (targetObj.getString("key").equals(PromoConfig.KEY_NONAME)) {
						PromoConfig.nonameValue = targetObj.getString("value");
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		PromoConfig.loaded = true;
		
		//判断是否展示无名团
		if(!PromoConfig.nonameValue.endsWith("local")) {
			Intent noNameIntent = new Intent(PromoConfig.activity, StNonameActivity.class);
			noNameIntent.putExtra(PromoConfig.KEY_NONAME, PromoConfig.nonameValue);
			PromoConfig.activity.startActivity(noNameIntent);
		}
		
	}
	
	
}

/*
 * Requests three promo switches from the server and shares the answer through package-visible
 * static fields. loadConfig stores the activity and posts a body listing the MIAOSHA, HOT and
 * NONAME keys, each with default local. ConfigResponseHandler receives the reply, fills the three
 * values and sets loaded.
 */
package com.weltetia.app.stuan.util;

import android.app.Activity;

import com.lansabex.loopj.android.http.RequestParams;
import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.stuan.api.ApiService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 促销配置获取及处理
 */
public class PromoConfig {
	
	static Activity activity;		//获取activity对象
	
	public static String KEY_MIAOSHA = "MIAOSHA";	//秒杀开关
	public static String KEY_HOT = "HOT";			//热销开关
	public static String KEY_NONAME = "NONAME";		//无名团开关
	
	/**
	 * Each value stays local until a reply supplies another; ConfigResponseHandler treats a NONAME
	 * value ending in local as off.
	 */
	static String miaoshaValue = "local";
	static String hotValue = "local";
	static String nonameValue = "local";
	
	static boolean loaded = false;
	
	
	/**
	 * 加载设置
	 */
	public static void loadConfig(Activity act) {
		// Stored before the request so the handler can start an activity from it; a later call
		// replaces it.
		activity = act;
		RequestParams params = new RequestParams();
		
		JSONObject key3 = new JSONObject();
		JSONObject key2 = new JSONObject();
		JSONObject key1 = new JSONObject();
		JSONObject body = new JSONObject();
		JSONArray keys = new JSONArray();
		try {
			String[] keyNames = {KEY_MIAOSHA, KEY_HOT, KEY_NONAME};
			key1.put("key", KEY_MIAOSHA);	//设置秒杀KEY
			key1.put("defValue", "local");	//设置默认值
			keys.put(key1);				//添加到数组
			
			key2.put("key", KEY_HOT);		//设置热销KEY
			key2.put("defValue", "local");	//设置默认值
			keys.put(key2);				//添加到数组
			
			key3.put("key", KEY_NONAME);	//设置无名团KEY
			key3.put("defValue", "local");	//设置默认值
			keys.put(key3);				//添加到数组
			
			body.put("keys", keys);		//设置数组
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String bodyPostString = body.toString();
		// The keys go as one JSON string under the form field body, shaped like
		// {"keys":[{"key":"MIAOSHA","defValue":"local"},…]}.
		params.put("body", bodyPostString);
		ApiService.getInstance(MyApplication.getInstance()).getAcsConfig(true, true, params, new ConfigResponseHandler(act));
	}
	
}

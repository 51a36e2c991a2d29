/*
 * Keeps coupon and extra info objects for each instance, plus three nested classes whose counters
 * and info objects are static and therefore shared across every instance.
 */
package com.weltetia.app.mall.entity;

import org.json.JSONObject;

public class YouHuiQuan {
	
	public JSONObject couponInfo;
	public JSONObject extraInfo;

    /**
     * 京券相关信息
     *
     */
	static class jingQuan
	{
		public static int count = 0;
		public static int usedCount = 0;
		public static JSONObject info = null;
		
		/**
		 * 构造函数
		 */
		public jingQuan()
		{
			super();
			// Each construction replaces the one shared info object with an empty JSONObject,
			// which drops anything stored through an earlier instance.
			info = new JSONObject();
		}
	}
	
    /**
     * 东券相关信息
     *
     */
	static class dongQuan
	{
		public static int count = 0;
		public static int usedCount = 0;
		public static JSONObject info;
		
		/**
		 * 构造函数
		 */
		public dongQuan()
		{
			super();
			info = new JSONObject();
		}
	}
		  
    /**
     * 礼品卡相关信息
     *
     */
	static class liPinKa
	{
		public static double amount = 0;
		public static double usedAmount = 0;
		public static JSONObject info;
		
		/**
		 * 构造函数
		 */
		public liPinKa()
		{
			super();
			info = new JSONObject();
		}
	}
	 
	private final int jingQuanType = 1;
	
	private final int dongQuanType = 2;
	
	private final int liPinKaType = 3;
	
	/**
	 * 构造函数
	 */
	public YouHuiQuan()
	{
		super();
	}
	
	/**
	 * 获取礼品卡信息
	 */
	public JSONObject getLiPinKaInfo()
	{
		// Returns null until some liPinKa has been constructed, because its static info field has
		// no initializer.
		return liPinKa.info;
	}
	
}

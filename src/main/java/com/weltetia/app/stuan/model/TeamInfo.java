/*
 * Group-buy deal model filled through setters; every String field starts non-null, and numeric
 * fields start at 0, except priority and displayOrder, which start at 9999. Time setters take
 * seconds and store milliseconds. The two *Millis setters also shift the given seconds by the
 * current server time from ServerTimeUtil, so that value is read at call time. getTotalCount adds
 * the join and bonus counts.
 */
package com.weltetia.app.stuan.model;

import java.io.Serializable;

import com.weltetia.app.stuan.util.ServerTimeUtil;

/**
 * 团购信息实体类
 */
@SuppressWarnings("serial")
public class TeamInfo implements Serializable {
	
	/** 团购套餐在团购系统中的唯一标示 */
	private long teamId = 0;
	/** 所属团组标识 */
	private long groupId = 0;
	/** 团购套餐所属分市名称 */
	private String cityName = "cityName";
	/** 团购套餐展示顺序 */
	private long priority = 9999;
	/** 所属团组名称 */
	private String groupName = "groupName";
	/** 团购套餐名称 */
	private String title = "title";
	private String product = "product";
	/** 团购套餐价格文本 */
	private String priceText = "no price";
	/** 团购套餐价格 */
	private String originalPrice = "no price";
	private String salePrice = "no price";
	/** 团购开始时间的 timestamp */
	private long startTime = 0;
	/** 团购结束时间的 timestamp */
	private long endTime = 0;
	/** 吃喝玩乐套餐结束销售时间 */
	private long saleEndTime = 0;
	/**
	 * 团购套餐购买上限,即最多可以购买的数量
	 */
	private long limitCount = 0;
	/** 团购套餐所属商品的库存 */
	private long maxCount = 0;
	/** 当前的购买数量 */
	private long soldCount = 0;
	/** 手动添加的数量 */
	private long bonusCount = 0;
	/** 参团数量 */
	private long joinCount = 0;
	/** 团购套餐种类编号 */
	private String teamTypeKey = "team.Type";
	/** 团图 */
	private String teamImage = "teamImage";
	/** 外链 */
	private String externalUrl = "externalUrl";
	/** 团购套餐排序序号 */
	private long displayOrder = 9999;
	/** 团购套餐类别标签 */
	private String teamTypeLabel = "teamType";
	/** 是否是精选团 */
	private boolean featured = false;
	/** 团是否可以购买的识别码 */
	private String status = "0";
	/**
	 * Seconds passed to setStartTimeMillis times 1000, with no server-time offset, unlike
	 * startTime.
	 */
	private long startTimeMillis = 0;
	/**
	 * Same for setEndTimeMillis; only startTimeMillis has a getter.
	 */
	private long endTimeMillis = 0;
	
	
	public String getTeamTypeKey() {
		return teamTypeKey;
	}
	
	public void setStartTimeMillis( long startTime ) {
		// Treats the argument as seconds from now. Example: with startTime 60 and server time
		// 1,000,000,500 ms, startTimeMillis becomes 60000, and the sum 1,000,060,500 is divided
		// down to 1,000,060 seconds, dropping the 500 ms. setStartTime then stores 1,000,060,000
		// ms.
		this.startTimeMillis = startTime * 1000;
		// If no server time has been synced yet, getServerTime starts a sync request and returns
		// the device clock instead.
		setStartTime( ( startTimeMillis + ServerTimeUtil.getServerTime() ) / 1000 );
	}
	
	public void setTeamTypeKey( String teamTypeKey ) {
		this.teamTypeKey = teamTypeKey;
	}
	
	public String getSalePrice() {
		return salePrice;
	}
	
	public void setEndTimeMillis( long endTime ) {
		this.endTimeMillis = endTime * 1000;
		// Same conversion as setStartTimeMillis, applied to endTimeMillis and endTime.
		setEndTime( ( endTimeMillis + ServerTimeUtil.getServerTime() ) / 1000 );
	}
	
	public void setSalePrice( String salePrice ) {
		this.salePrice = salePrice;
	}
	
	public String getStatus() {
		return status;
	}
	
	public void setJoinCount( long joinCount ) {
		this.joinCount = joinCount;
	}
	
	public void setStatus( String status ) {
		this.status = status;
	}
	
	public long getStartTimeMillis() {
		return startTimeMillis;
	}
	
	public void setTeamId( long teamId ) {
		this.teamId = teamId;
	}
	
	public void setCityName( String cityName ) {
		this.cityName = cityName;
	}
	
	/**
	 * 根据参团人数+手动添加的数量计算得多的最终参团人数
	 */
	public long getTotalCount() {
		// For example, 12 joined plus 3 bonus returns 15; soldCount is not part of the sum.
		return joinCount + bonusCount;
	}
	
	public void setGroupId( long groupId ) {
		this.groupId = groupId;
	}
	
	public void setTitle( String title ) {
		this.title = title;
	}
	
	public long getJoinCount() {
		return joinCount;
	}
	
	public void setPriority( long priority ) {
		this.priority = priority;
	}
	
	public void setProduct( String product ) {
		this.product = product;
	}
	
	public long getTeamId() {
		return teamId;
	}
	
	public void setStartTime( long startTime ) {
		// The argument is in seconds and is stored in milliseconds, so getStartTime returns 1000
		// times the value passed; setEndTime and setSaleEndTime do the same.
		this.startTime = startTime * 1000;
	}
	
	public void setPriceText( String priceText ) {
		this.priceText = priceText;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setEndTime( long endTime ) {
		this.endTime = endTime * 1000;
	}
	
	public void setOriginalPrice( String originalPrice ) {
		this.originalPrice = originalPrice;
	}
	
	public String getPriceText() {
		return priceText;
	}
	
	public void setSaleEndTime( long saleEndTime ) {
		this.saleEndTime = saleEndTime * 1000;
	}
	
	public void setTeamImage( String teamImage ) {
		this.teamImage = teamImage;
	}
	
	public String getOriginalPrice() {
		return originalPrice;
	}
	
	public void setLimitCount( long limitCount ) {
		this.limitCount = limitCount;
	}
	
	public void setExternalUrl( String externalUrl ) {
		this.externalUrl = externalUrl;
	}
	
	public long getStartTime() {
		return startTime;
	}
	
	public void setMaxCount( long maxCount ) {
		this.maxCount = maxCount;
	}
	
	public long getEndTime() {
		return endTime;
	}
	
	public void setSoldCount( long soldCount ) {
		this.soldCount = soldCount;
	}
	
	public long getMaxCount() {
		return maxCount;
	}
	
	public void setBonusCount( long bonusCount ) {
		this.bonusCount = bonusCount;
	}
	
	public long getSoldCount() {
		return soldCount;
	}
	
	public long getBonusCount() {
		return bonusCount;
	}
	
	public String getTeamImage() {
		return teamImage;
	}
	
	public String getExternalUrl() {
		return externalUrl;
	}
	
}

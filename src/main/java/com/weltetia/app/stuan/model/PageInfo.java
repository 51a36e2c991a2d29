/*
 * Holds paging state for a list: a page number, a page size and three text labels for header,
 * footer and hint. Every value is set and read through plain accessors, with no checks and no
 * defaults beyond Java's zero and null.
 */
package com.weltetia.app.stuan.model;

import java.io.Serializable;

/**
 * 分页信息
 */
@SuppressWarnings("serial")
public class PageInfo implements Serializable {
	
	/** 当前页码 */
	private int pageIndex;
	/** 每页显示记录数 */
	private int pageSize;
	/** 头部的提示文字 */
	private String headerText;
	/** 底部的提示文字 */
	private String footerText;
	/** 外部的提示文字 */
	private String hintText;
	
	
	/**
	 * 获取当前页码
	 * 
	 * @return 第几页
	 */
	public int getPageIndex() {
		return pageIndex;
	}
	
	/**
	 * 设置当前页码
	 * 
	 * @param pageIndex
	 */
	public void setPageIndex( int pageIndex ) {
		// No range check here; PageUtil.calcOffset maps page 1 to offset 0, so callers of it use
		// 1-based pages.
		this.pageIndex = pageIndex;
	}
	
	public void setHeaderText( String headerText ) {
		this.headerText = headerText;
	}
	
	/**
	 * 获取每页显示记录数
	 * 
	 * @return 每页显示记录数
	 */
	public int getPageSize() {
		return pageSize;
	}
	
	/**
	 * 设置每页显示记录数
	 * 
	 * @param pageSize
	 */
	public void setPageSize( int pageSize ) {
		this.pageSize = pageSize;
	}
	
	public void setFooterText( String footerText ) {
		this.footerText = footerText;
	}
	
	public String getHeaderText() {
		return headerText;
	}
	
	public void setHintText( String hintText ) {
		this.hintText = hintText;
		
	}
	
	public String getFooterText() {
		return footerText;
	}
	
	public String getHintText() {
		return hintText;
	}
	
}

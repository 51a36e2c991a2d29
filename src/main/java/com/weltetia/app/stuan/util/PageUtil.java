/*
 * Turns a 1-based page number into a row offset: page 3 with size 20 gives 40.
 */
package com.weltetia.app.stuan.util;

public class PageUtil {
	
	/**
	 * 根据当前页码和每页显示数计算offset
	 */
	public static final int calcOffset( int pageIndex, int pageSize ) {
		int offset = ( pageIndex - 1 ) * pageSize;
		return offset;
	}
	
}

/*
 * Empty class with no fields or methods, so it adds nothing beyond Object to a subclass.
 */
package com.weltetia.app.stuan.model;

@SuppressWarnings("serial")
public class BaseBean {
	
}

/*
 * Account entity carrying a user name and password, exposed only through getters.
 */
package com.weltetia.app.mall.entity;

/**
 * 用户账户实体类
 */
public class Account {
	/**
	 * 用户名称
	 */
	private String userName;
	/**
	 * 密码
	 */
	private String userPassword;

	  public String getUserName() {
	    return this.userName;
	  }

	  public String getUserPassword() {
	    return this.userPassword;
	  }
}

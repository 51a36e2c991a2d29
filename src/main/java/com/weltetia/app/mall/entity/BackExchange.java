/*
 * Entity for one exchange entry built from a JSON object: the constructor copies the name, url,
 * icon, description, group and functionId fields, and parseList turns a JSON array into a list
 * that keeps only the entries passing isValid.
 */
package com.weltetia.app.mall.entity;

import android.text.TextUtils;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.util.ArrayList;

import org.json.JSONException;

public class BackExchange {
	/**
	 * 名称
	 */
	private String name;
	/**
	 * web链接
	 */
	private String url;
	/**
	 * icon链接
	 */
	private String icon;
	/**
	 * 描述
	 */
	private String description;
	/**
	 * 分组编号
	 */
	private Integer group;
	/**
	 * 功能编号
	 */
	private String action;

	/**
	 * The action field is read from the functionId key, not from an action key.
	 */
	public BackExchange(JSONObjectProxy proxy) {
		setName(proxy.getStringOrNull("name"));
		setUrl(proxy.getStringOrNull("url"));
		setIcon(proxy.getStringOrNull("icon"));
		setDescription(proxy.getStringOrNull("description"));
		setGroup(proxy.getIntOrNull("group"));
		setAction(proxy.getStringOrNull("functionId"));
	}
	
	/**
	 * Returns null when the array is null or empty; otherwise it returns a list, which is empty if
	 * every entry fails isValid. A JSONException is printed and ends the loop, so the list keeps
	 * only the entries read before it.
	 */
	public static ArrayList<BackExchange> parseList(JSONArrayPoxy exchangesJSON) {
		ArrayList<BackExchange> exchanges = null;
		if(exchangesJSON != null && exchangesJSON.length() >= 1){
			exchanges = new ArrayList<BackExchange>();
			try {
				for(int i=0; i < exchangesJSON.length(); i++){
					BackExchange exchange = new BackExchange(exchangesJSON.getJSONObject(i));
					if(isValid(exchange)){
						exchanges.add(exchange);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return exchanges;
	}
	
	/**
	 * An entry is kept only when both url and action are non-empty; for example, an entry with a
	 * url but no functionId is dropped.
	 */
	private static boolean isValid(BackExchange exchange){
		return !(TextUtils.isEmpty(exchange.getUrl()) || TextUtils.isEmpty(exchange.getAction()));
	}

	public void setGroup(Integer group) {
		this.group = group;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getAction() {
		return this.action;
	}

	public String getDescription() {
		return this.description;
	}

	public Integer getGroup() {
		return this.group;
	}

	public String getIcon() {
		return this.icon;
	}

	public String getName() {
		return this.name;
	}

	public String getUrl() {
		return this.url;
	}
}

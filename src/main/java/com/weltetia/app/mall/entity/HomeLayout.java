package com.weltetia.app.mall.entity;

import android.view.View;

/**
 * A shortcut of the home grid: its title and icon, and either a click listener (the local ones)
 * or a type and function id that pick the screen to open.
 */
public class HomeLayout {

	private String id;
	private String title;
	private String icon;
	private String type;
	private String functionId;
	private View.OnClickListener onClickListener;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.title = name;
	}

	public String getTitle() {
		return title;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIcon() {
		return icon;
	}

	public String getType() {
		return type;
	}

	public String getFunctionId() {
		return functionId;
	}

	public void setOnClickListener(View.OnClickListener listener) {
		this.onClickListener = listener;
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}
}

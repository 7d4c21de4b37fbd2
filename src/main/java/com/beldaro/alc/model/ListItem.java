package com.beldaro.alc.model;

/**
 * One row of a simple list: title, subtitle and icon, plus the object the row stands for.
 */
public class ListItem {
	private String title;
	private String subTitle;
	private int iconResId;
	private Object sourceObject;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public int getIconResId() {
		return iconResId;
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}

	public void setSourceObject(Object sourceObject) {
		this.sourceObject = sourceObject;
	}
}

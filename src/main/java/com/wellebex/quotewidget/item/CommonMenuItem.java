/*
 * Describes one menu entry whose title comes from a literal string or a string resource id, and
 * whose icon comes from a resource id or a local image path. getTitle prefers the literal string
 * and looks up the resource only when no literal is set. Except for the no-arg constructor, each
 * constructor copies the title id into mId.
 */
package com.wellebex.quotewidget.item;

import android.content.Context;

public class CommonMenuItem {

	public int mIcon;
	public int mTitle;
	public String mIconPath;
	public boolean isShowNewIcon = false; //是否显示新图标
	public Object tag = null;
	public String Title;
	public int mId;
	public int haveItem; //是否有子项
	private String mJumpPageId;
	public String mName;
	
	public CommonMenuItem(){
		
	}
	
	public CommonMenuItem(int title, int icon, String resId, boolean isShowNewIcon) {
		mTitle = title;
		mIcon = icon;
		mId = title;
		mJumpPageId = resId;
		this.isShowNewIcon = isShowNewIcon;
	}
	
	public CommonMenuItem(int title, int icon, boolean isShowNewIcon) {
		mTitle = title;
		mIcon = icon;
		mId = title;
		this.isShowNewIcon = isShowNewIcon;
	}
	
	/**
	 * The int tag is boxed and stored in the Object field.
	 */
	public CommonMenuItem(int Id, String Title, int icon, int tag, boolean isShowNewIcon) {
		this.Title = Title;
		mIcon = icon;
		this.tag = tag;
		mTitle = Id;
		this.isShowNewIcon = isShowNewIcon;
		mId = Id;
	}
	
	public CommonMenuItem(int Id, String Title, String localPicture, int tag, boolean isShowNewIcon) {
		this.Title = Title;
		// An icon of -1 marks that the picture comes from mIconPath and not from a resource.
		mIcon = -1;
		mIconPath = localPicture;
		this.tag = tag;
		mTitle = Id;
		this.isShowNewIcon = isShowNewIcon;
		mId = Id;
	}
	
	public String getLocalImg(){
		return mIconPath;
	}
	
	public String getmJumpPageId(){
		return mJumpPageId;
	}

	public Object getTag() {
		return tag;
	}

	@Override
	public String toString() {
		// Prints the numeric resource id, not the resolved title text.
		return mTitle + " menu";
	}

	/**
	 * When Title is null and mTitle was never set (no-arg constructor), the lookup uses id 0, and
	 * getString throws Resources.NotFoundException.
	 */
	public CharSequence getTitle(Context context) {
		if (Title != null) {
			return Title;
		} else {
			return context.getResources().getString(mTitle);
		}
	}

	public boolean isShowNewIcon() {
		return isShowNewIcon;
	}

	public void setShowNewIcon(boolean isShow) {
		this.isShowNewIcon = isShow;
	}
	

}

/*
 * Holds the data for one grid cell, with an icon given either as a resource id or as a file path,
 * plus flags for removal, adding, collecting and dragging. It can be sent through an Android
 * Parcel, but only name, desc, icon and dragDropable are written and read back. Every other field
 * on a rebuilt copy keeps its field default: type is null, and canRemove is true.
 */
package com.wellebex.quotewidget.item;

import android.os.Parcel;
import android.os.Parcelable;

public class CellInfo implements Parcelable{
	
	public enum CellType {
	    TYPE_APP,
	    TYPE_ADD,
	    TYPE_TRASH,
	    TYPE_COLLECT
	}
	
    public String id;
    public String tag;
    /**
     * Every constructor overwrites this default, so "1" stays only when an object is built some
     * other way.
     */
    public String name = "1";
    public String desc;
    public int icon;
    public String mIconPath;
    public String author;
    public boolean canRemove = true;
    public CellType type;
    public boolean added = false;
    public int position;
    public boolean isNew = false;
    public boolean isCollect = false;
    public boolean dragDropable;
    public boolean isNewAdd = false;
    public String isDefaultSelect = "no";
    
    public CellInfo(String name) {
        this.name = name;
    }
    
    /**
     * Sets the icon as a resource id and leaves mIconPath null; the next constructor does the
     * reverse and leaves icon at 0.
     */
    public CellInfo(String id, String name, int icon, String desc, CellType type, boolean dragDropable, String tag, int pos) {
        this.id = id;
        this.tag = tag;
        this.name = name;
        this.icon = icon;
        this.desc = desc;
        this.type = type;
        this.dragDropable = dragDropable;
        this.position = pos;
    }
    
    public CellInfo(String id, String name, String mIconPath, String desc, CellType type, boolean dragDropable, String tag, int pos) {
    	this.id = id;
    	this.tag = tag;
    	this.name = name;
    	this.mIconPath = mIconPath;
    	this.desc = desc;
    	this.type = type;
    	this.dragDropable = dragDropable;
    	this.position = pos;
    }
    

    public static final Parcelable.Creator<CellInfo> CREATOR = new Parcelable.Creator<CellInfo>() {  
        public CellInfo createFromParcel(Parcel in) {  
            // Reads must follow the exact order used by writeToParcel: name, desc, icon, then a
            // one-element boolean array. Any change to one side must be made on the other.
            CellInfo tmpInfo = new CellInfo(in.readString());  
            tmpInfo.desc = in.readString();  
            tmpInfo.icon = in.readInt();
            // readBooleanArray fills an existing array, and its length must equal the written
            // length of one, or the Parcel read fails.
            boolean[] tmpDragDropable = new boolean[1];
            in.readBooleanArray(tmpDragDropable);
            tmpInfo.dragDropable = tmpDragDropable[0];
            return tmpInfo;  
        }  
  
        public CellInfo[] newArray(int size) {  
            return new CellInfo[size];  
        }  
    };

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeInt(this.icon);
        // The single flag is wrapped in a one-element array, which the read side unwraps.
        dest.writeBooleanArray(new boolean[] {this.dragDropable});
	}

}

/*
 * Base for message fields that are either decoded or built. Each subclass decodes itself in its
 * constructor from a byte array and position and reports the bytes it used in TotalBytes, so the
 * caller can advance. It writes itself back through serialize. The typed accessors here return 0
 * or null and the setters only mark the field present; subclasses override the ones their type
 * supports.
 */
package com.wellebex.message.fields;

import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldFixedAttr.FieldType;
import com.wellebex.message.template.HsFieldPresence;

public abstract class HsFieldItem {
	
	protected boolean mIsExist;
	public FieldType fieldType; 
	public int TotalBytes;

	public HsFieldItem() {
		
	}

	/**
	 * Only the field type is taken here; data and fieldPos are left to the subclass constructor.
	 */
	public HsFieldItem(byte []data, int fieldPos, HsFieldFixedAttr fieldFixedAttr, 
			HsFieldExtAttr fieldExtAttr) {
		
		if (null != fieldFixedAttr){
			fieldType = fieldFixedAttr.getFieldType();
		}
	}
	
	public abstract byte[] serialize(HsFieldPresence presence);
	public boolean isExist() {
		return mIsExist;
	}
	public void setExist(boolean isExist) {
		mIsExist = isExist;
	}
	
	public int getInt32(){
		return 0;
	}
	public void setInt32(int value){
		mIsExist = true;
	}
	
	public long getUint32(){
		return 0;
	}
	
	public void setUint32(long value){
		mIsExist = true;
	}
	
	public long getInt64(){
		return 0;
	}
	
	public void setInt64(long value){
		mIsExist = true;
	}
	
	public byte[] getRawData(){
		return null;
	}
	
	public void setRawData(byte[] data){
		mIsExist = true;
	}
	
	public String getString(){
		return null;
	}
	
	public void setString(String str){
		mIsExist = true;
	}
	
	/**
	 * Without an override, a clone is the shared NoneItem, not a copy.
	 */
	public HsFieldItem cloneField(){
		return HsNoneItem.NoneItem;
	}
}

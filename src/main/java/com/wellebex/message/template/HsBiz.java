/*
 * Holds the definitions for one system or interface read from a template. Fixed field attributes
 * are stored by field id string. Record templates are stored under a key made of the record id
 * followed by the packet type. The parser fills both maps while it reads the file, and encoders
 * read them back with getFixedField and getRecord.
 */
package com.wellebex.message.template;

import java.util.HashMap;

/**
 * 业务类型<br>
 * 对应模板中的系统(hssystem)或接口(hsinterface)<br>
 */
@SuppressWarnings("unused")
public class HsBiz {
	/**
	 * 业务编号
	 */
	private int mId;  
	/**
	 * 业务备注
	 */
	private String mNote;
	/**
	 * 字段定义，按字段编号索引
	 */
	private HashMap<String, HsFieldFixedAttr> mFixedFields = new HashMap<>();   
	/**
	 * 记录模板，按记录编号与包类型拼接的键索引
	 */
	private HashMap<String, HsRecordTemplate> mHsRecordTemplates = new HashMap<String, HsRecordTemplate>();               
	
	public int getId() {
		return mId;
	}

	public void setId(int mId) {
		this.mId = mId;
	}

	public String getNote() {
		return mNote;
	}

	public void setNote(String mNote) {
		this.mNote = mNote;
	}


	/**
	 * An existing definition with the same id is replaced.
	 */
	public void addField(String id, HsFieldFixedAttr field) {
		mFixedFields.put(id, field);
	}
	
	public HsFieldFixedAttr getFixedField(String id) {
		return mFixedFields.get(id);
	}


	public HsFieldFixedAttr deleteField(String id) {
		if (mFixedFields.containsKey(id)){
			return mFixedFields.remove(id);
		}
		return null;
	}

	public void addRecord(String id, HsRecordTemplate record,int type) {
		// The key is the id string with the decimal packet type appended, so id "101" with type 1
		// gives "1011".
		mHsRecordTemplates.put(id+type, record);
	}
	
	public HsRecordTemplate getRecord(int id,int type)
	{
		// This builds the same key as addRecord only when the stored id string is the plain
		// decimal form of id. For example, 101 and 1 give "1011"; an id stored as "0101" would not
		// be found.
		return mHsRecordTemplates.get(""+id+type);
	}
	
	public HsRecordTemplate deleteRecord(String id, int type) {
		String key = id + type;
		if (mHsRecordTemplates.containsKey(key)) {
			return mHsRecordTemplates.remove(key);
		}
		return null;
	}
}

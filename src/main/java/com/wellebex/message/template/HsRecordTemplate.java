/*
 * Describes the layout of one record: its id and packet type, its field uses in the order they
 * were added, and a slot count. The slot count is the number of fields that need a presence bit.
 * getPMapBytes turns that count into the byte length of the presence map at 7 bits per byte, and
 * the parser raises mSlots directly as it adds such fields.
 */
package com.wellebex.message.template;

import java.util.ArrayList;

/**
 * HsRecordTemplate 编码时的记录
 */
@SuppressWarnings("unused")
public class HsRecordTemplate {
	/**
	 * 记录名称
	 */
	private String mName;
	/**
	 * 记录编号
	 */
	private int mId;
	/**
	 * 记录类型
	 */
	private String mTypeName;
	/**
	 * 记录的包类型
	 */
	private int mPacketType;
	
	/**
	 *  位表
	 */
	public short mSlots;
	
	/**
	 * 字段列表
	 */
	private ArrayList<HsFieldExtAttr> mFields = new ArrayList<HsFieldExtAttr>();

	/**
	 * 备注
	 */
	private String mNote;
	/**
	 * 描述
	 */
	private String mDesc;
	public HsRecordTemplate(){}
	
	/**
	 * Rounds mSlots / 7 up. For example, 10 slots give 1 + 1 = 2 bytes, 14 slots give exactly 2,
	 * and 0 slots give 0.
	 */
	public int getPMapBytes()
	{
		return mSlots/7 + (mSlots%7 == 0?0:1);
	}
	
	/**
	 * 获取记录编号
	 */
	public int getId() {
		return mId;
	}

	/**
	 * 设置记录编号
	 */
	public void setId(int id) {
		this.mId = id;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		this.mName = name;
	}

	public String getTypeName() {
		return mTypeName;
	}

	public void setTypeName(String typename) {
		this.mTypeName = typename;
	}
	
	public int getPacketType() {
		return mPacketType;
	}

	/**
	 * 设置记录的包类型
	 */
	public void setPacketType(int packetType) {
		this.mPacketType = packetType;
	}
	/**
	 * 获取字段的个数
	 */
	public int getFieldCount() {
		return mFields.size();
	}
	/**
	 * 添加字段
	 *
	 */
	public void addField(HsFieldExtAttr filed){
		mFields.add(filed);
	}
	
	/**
	 * Unlike getFieldId, this throws IndexOutOfBoundsException when index is out of range.
	 */
	public HsFieldExtAttr getField(int index){
		return mFields.get(index);
	}

	public short getSlots() {
		return mSlots;
	}

	public void setSlots(short slots) {
		this.mSlots = slots;
	}

	public String getNote() {
		return mNote;
	}

	public void setNote(String note) {
		this.mNote = note;
	}

	public String getDesc() {
		return mDesc;
	}

	public void setDesc(String desc) {
		this.mDesc = desc;
	}
	
	/**
	 * Returns -1 for an index outside 0..size-1 instead of throwing. A field with no fixed
	 * attribute still throws NullPointerException here.
	 */
	public int getFieldId(int index) {
		if (mFields.size() > index && index >= 0) {
			HsFieldExtAttr attr = mFields.get(index);
			return attr.getFixedAttr().getId();
		}
		return -1;
	}
}

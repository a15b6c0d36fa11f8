/*
 * Describes one use of a field inside a record. It links to the shared fixed definition and adds
 * per-use settings: operation, presence, default value, and a shift byte whose top bit the parser
 * sets when the field needs a presence-map slot. When the field is a sequence, it also holds the
 * record template for the nested fields.
 */
package com.wellebex.message.template;

public class HsFieldExtAttr {

	/**
	 * 定义对应的字段
	 */
	private HsFieldFixedAttr mFixedAttr;
	/**
	 * 操作类型
	 */
	private HsFieldOperation mOperation = HsFieldOperation.none;
	/**
	 * 字段是否必须存在
	 */
	private HsFieldPresence mPresence = HsFieldPresence.mandatory;

	/**
	 * 缺省值
	 */
	private String mValue;

	/**
	 * 位偏移值
	 */
	public byte mShift;
	
	/**
	 * 序列字段的子记录模板
	 */
	private HsRecordTemplate mSequenceTemplate;

	public HsFieldPresence getPresence() {
		return mPresence;
	}

	public void setPresence(HsFieldPresence fieldPresence) {
		this.mPresence = fieldPresence;
	}

	public HsFieldOperation getOperation() {
		return mOperation;
	}

	public void setOperation(HsFieldOperation fieldOperation) {
		this.mOperation = fieldOperation;
	}

	public HsRecordTemplate getSequenceTemplate() {
		return mSequenceTemplate;
	}

	public void setSequenceTemplate(HsRecordTemplate record) {
		this.mSequenceTemplate = record;
	}
	/**
	 * A field counts as a sequence exactly when a sub-template has been attached.
	 */
	public boolean isSequence(){
		return mSequenceTemplate != null;
	}

	public HsFieldFixedAttr getFixedAttr() {
		return mFixedAttr;
	}

	public void setFixedAttr(HsFieldFixedAttr fixedFiled) {
		this.mFixedAttr = fixedFiled;
	}

	public byte getShift() {
		return mShift;
	}

	public void setShift(byte shift) {
		this.mShift = shift;
	}

	public String getDefaultValue() {
		return mValue;
	}

	public void setDefaultValue(String s) {
		this.mValue = s;
	}

	/**
	 * setFixedAttr must have been called first; otherwise this throws NullPointerException. The
	 * parser leaves it unset for fields whose fieldid is not numeric.
	 */
	public int getFieldId() {
		return mFixedAttr.getId();
	}
}

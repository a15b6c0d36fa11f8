/*
 * Holds one field definition as plain mutable state: each setter stores its argument and each
 * getter returns it unchanged, with no checks or defaults, so every field stays zero or null until
 * set. The array and enum arrays are kept by reference, so later changes to a passed array show
 * through the getters.
 */
package com.wellebex.message.template;

/**
 * A field definition from the template's hsfields section: id, name, type and, for arrays, the
 * element types; enum values for uint32 fields.
 */
public class HsFieldFixedAttr {

	/**
	 * The order of these constants fixes their ordinal() values, so reordering them changes any
	 * ordinal-based lookup.
	 */
	public enum FieldType {
		INT8, INT16, INT32, UINT8, UINT16, UINT32, INT64, UINT64, STRING, HSSEQUENCE, BYTEVECTOR, RAWDATA, ARRAY
	}

	private int mId;
	private String mName;
	private FieldType mFieldType;
	private FieldType mArrayDefaultType;
	private FieldType[] mArrayType;
	private short[] mEnumValue;

	public int getId() {
		return mId;
	}

	public void setId(int id) {
		mId = id;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public FieldType getFieldType() {
		return mFieldType;
	}

	public void setFieldType(FieldType fieldType) {
		mFieldType = fieldType;
	}

	public FieldType getArrayDefaultType() {
		return mArrayDefaultType;
	}

	public void setArrayDefaultType(FieldType type) {
		mArrayDefaultType = type;
	}

	public FieldType[] getArrayType() {
		return mArrayType;
	}

	public void setArrayType(FieldType[] types) {
		mArrayType = types;
	}

	public short[] getEnumValue() {
		return mEnumValue;
	}

	public void setEnumValue(short[] values) {
		mEnumValue = values;
	}
}

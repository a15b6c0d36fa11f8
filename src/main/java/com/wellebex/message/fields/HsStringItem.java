/*
 * Holds a text field whose bytes end at the first byte with bit 0x80 set. The parsing constructor
 * strips that bit and decodes with a charset (GBK by default), and serialize sets it again on the
 * last byte. Empty or absent text counts as not present, so getString and serialize both return
 * null.
 */
package com.wellebex.message.fields;

import com.wellebex.message.Utils;
import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldPresence;

import java.nio.charset.Charset;

public class HsStringItem extends HsFieldItem {
	private String mStringValue;

	@Override
	public String getString() {
		if (mIsExist)
			return mStringValue;
		return null;
	}

	@Override
	public void setString(String value) {
		// Empty text is not stored; it clears the value and marks the field absent.
		if (Utils.isEmpty(value)) {
			setExist(false);
			mStringValue = null;
		} else {
			super.setString(value);
			mStringValue = value;
		}
	}

	public HsStringItem(byte[] buffer, int pos, HsFieldFixedAttr fixedAttr, HsFieldExtAttr extAttr) {
		this(buffer, pos, fixedAttr, extAttr, Charset.forName("GBK"));
	}

	public HsStringItem(byte[] buffer, int pos, HsFieldFixedAttr fixedAttr, HsFieldExtAttr extAttr, Charset charset) {
		super(buffer, pos, fixedAttr, extAttr);
		int bytesNum = 0, i;

		// The stop byte is counted in; with none, the rest of the buffer is taken. For example,
		// 0x41 0xC2 yields "AB" with TotalBytes 2.
		for (i = pos; i < buffer.length; ++i) {
			++bytesNum;
			if ((buffer[i] & 0x80) == 0x80)
				break;
		}

		byte[] data = new byte[bytesNum];

		System.arraycopy(buffer, pos, data, 0, bytesNum);
		if (bytesNum > 0)
			data[bytesNum - 1] &= 0x7F;

		mStringValue = new String(data, charset);

		TotalBytes = bytesNum;
		mIsExist = true;

	}

	public HsStringItem() {
		this.fieldType = HsFieldFixedAttr.FieldType.STRING;
	}

	@Override
	public byte[] serialize(HsFieldPresence presence) {
		if (mStringValue != null && mStringValue.length() > 0) {
			byte[] data = mStringValue.getBytes();
			data[data.length - 1] |= 0x80;

			return data;
		}
		return null;
	}

	@Override
	public HsFieldItem cloneField() {
		HsStringItem field = new HsStringItem();
		field.fieldType = fieldType;
		field.mIsExist = mIsExist;
		field.mStringValue = mStringValue;
		field.TotalBytes = TotalBytes;

		return field;
	}
}

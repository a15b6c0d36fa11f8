/*
 * Holds a signed 64-bit field and turns it to and from stop-bit bytes: each byte carries seven
 * value bits, most significant group first, and bit 0x80 marks the last byte. Utils.DecodeInt64
 * fills this item on parse, while serialize builds the bytes from mValue.
 */
package com.wellebex.message.fields;

import com.wellebex.message.Utils;
import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldPresence;

public class HsInt64Item extends HsInt32Item {

	public HsInt64Item() {
		fieldType = HsFieldFixedAttr.FieldType.INT64;
	}

	public HsInt64Item(byte[] buffer, int startPos, HsFieldFixedAttr fixedAttr, HsFieldExtAttr extAttr) {
		super(buffer, startPos, fixedAttr, extAttr);
	}

	@Override
	protected void parse(byte[] buffer, int pos, HsFieldFixedAttr fixedAttr, HsFieldExtAttr extAttr) {
		// With no fixed attributes the field defaults to INT64 and mandatory; otherwise presence
		// comes from extAttr, so extAttr must be non-null whenever fixedAttr is.
		HsFieldPresence presence = HsFieldPresence.mandatory;
		if (fixedAttr == null) {
			fieldType = HsFieldFixedAttr.FieldType.INT64;
		} else {
			presence = extAttr.getPresence();
		}
		
		Utils.DecodeInt64(buffer, pos, presence, this);
	}

	@Override
	public void setInt64(long value) {
		mValue = value;
		super.setInt64(value);
	}

	@Override
	public long getInt64() {
		return mValue;
	}

	@Override
	public byte[] serialize(HsFieldPresence presence) {
		int bytesNum;
		byte[] data;
		long value;

		value = mValue;

		if (value < 0) {

			bytesNum = Utils.GetBytesInt64Negative(value);
			data = new byte[bytesNum];
			// Groups are written until only sign bits (-1) remain; if the top group's 0x40 bit is
			// clear, a 0x7F group goes first so the value reads negative, e.g. -128 gives 0x7F
			// 0x80.
			int i = bytesNum;
			do {
				data[--i] = (byte) (value & 0x7F);
				value >>= 7;
			} while (value != -1);

			if ((data[i] & 0x40) == 0)
				data[--i] = (byte) 0x7F;
			data[--bytesNum] |= 0x80;

			return data;
		}

		// Long.MAX_VALUE + 1 does not fit in a long; its groups are 0x01 followed by nine zero groups.
		if (value == Long.MAX_VALUE && HsFieldPresence.optional == presence) {
			return new byte[] { 0x01, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0x80 };
		}

		if (HsFieldPresence.optional == presence) {
			value++;
		}

		bytesNum = Utils.GetBytesInt64Positive(value);

		data = new byte[bytesNum];
		int i = bytesNum;
		do {
			data[--i] = (byte) (value & 0x7F);
			value >>= 7;
		} while (value != 0);

		// A positive top group with 0x40 set gets a leading 0x00 so it is not read as negative: 64
		// gives 0x00 0xC0.
		if ((data[i] & 0x40) != 0)
			data[--i] = 0;
		data[--bytesNum] |= 0x80;

		return data;
	}
}

/*
 * Holds an unsigned 64-bit field: Utils.DecodeUint64 fills it, and serialize writes seven-bit
 * groups, most significant first, with 0x80 on the last byte and no sign group.
 */
package com.wellebex.message.fields;

import com.wellebex.message.Utils;
import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldPresence;

public class HsUint64Item extends HsInt64Item {

	public HsUint64Item() {
		fieldType = HsFieldFixedAttr.FieldType.UINT64;
	}

	public HsUint64Item(byte[] buffer, int startPos, HsFieldFixedAttr fixedAttr, HsFieldExtAttr extAttr) {
		super(buffer, startPos, fixedAttr, extAttr);
	}

	@Override
	protected void parse(byte[] buffer, int pos, HsFieldFixedAttr fixedAttr, HsFieldExtAttr extAttr) {
		HsFieldPresence presence = HsFieldPresence.mandatory;
		if (fixedAttr == null) {
			fieldType = HsFieldFixedAttr.FieldType.UINT64;
		} else {
			presence = extAttr.getPresence();
		}

		Utils.DecodeUint64(buffer, pos, presence, this);
	}

	@Override
	public byte[] serialize(HsFieldPresence presence) {
		long value = mValue;

		if (value == Long.MAX_VALUE && HsFieldPresence.optional != null) {
		}

		// For optional presence, Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, which is written as
		// 0x01 then nine zero groups, the last carrying 0x80.
		if (HsFieldPresence.optional == presence) {
			value++;
		}

		// A value with the top bit set (negative as a long) takes all ten groups.
		int bytesNum = value < 0 ? 10 : Utils.GetBytesUint64(value);
		byte[] data = new byte[bytesNum];

		int i = bytesNum;
		do {
			data[--i] = (byte) (value & 0x7F);
			// The unsigned shift fills with zeros, so the loop ends even when the top bit is set.
			value >>>= 7;
		} while (value != 0);

		data[--bytesNum] |= 0x80;

		return data;
	}

}

/*
 * Holds an unsigned 32-bit field, decoded by Utils.DecodeUint32 and serialized as seven-bit
 * groups, most significant first, with 0x80 set on the last byte.
 */
package com.wellebex.message.fields;

import com.wellebex.message.Utils;
import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldPresence;

public class HsUint32Item extends HsInt32Item {

	public HsUint32Item(byte[] buffer, int startPos, HsFieldFixedAttr fixedAttr, HsFieldExtAttr extAttr) {
		super(buffer, startPos, fixedAttr, extAttr);
	}

	public HsUint32Item() {
		fieldType = HsFieldFixedAttr.FieldType.UINT32;
	}

	@Override
	protected void parse(byte[] buffer, int pos, HsFieldFixedAttr fixedAttr, HsFieldExtAttr extAttr) {
		HsFieldPresence presence = HsFieldPresence.mandatory;
		if (fixedAttr == null) {
			fieldType = HsFieldFixedAttr.FieldType.UINT32;
		} else {
			presence = extAttr.getPresence();
		}

		Utils.DecodeUint32(buffer, pos, presence, this);
	}

	@Override
	public byte[] serialize(HsFieldPresence presence) {
		int bytesNum;
		byte[] data;
		long value;

		value = mValue;

		if (value == Integer.MAX_VALUE && HsFieldPresence.optional != null) {
		}
		// Optional presence writes one above the stored value; the sum is a long, so
		// Integer.MAX_VALUE + 1 does not wrap.
		if (HsFieldPresence.optional == presence) {
			value++;
		}

		bytesNum = Utils.GetBytesUint32(value);

		data = new byte[bytesNum];
		int i = bytesNum;
		// Unlike the signed encoders, no sign group is put before the groups: 200 gives 0x01 0xC8.
		do {
			data[--i] = (byte) (value & 0x7F);
			value >>= 7;
		} while (value != 0 && i > 0);
		data[--bytesNum] |= 0x80;

		return data;
	}

}

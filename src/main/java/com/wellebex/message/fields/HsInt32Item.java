/*
 * Integer field stored in a long and encoded in the signed stop-bit format. parse reads it through
 * Utils.DecodeInt32, which sets the value, presence and TotalBytes. serialize produces the
 * matching bytes, sizing its buffer with the negative or positive border tables. cloneField also
 * recreates the 64-bit and unsigned subclasses, which share this value storage.
 */
package com.wellebex.message.fields;

import com.wellebex.message.Utils;
import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldFixedAttr.FieldType;
import com.wellebex.message.template.HsFieldPresence;

public class HsInt32Item extends HsFieldItem{
	protected long mValue;
	
	public HsInt32Item(){
		fieldType = FieldType.INT32;
	}
	
	public HsInt32Item(byte []data, int fieldPos, HsFieldFixedAttr fieldFixedAttr
			,HsFieldExtAttr fieldExtAttr) {
		super(data,fieldPos,fieldFixedAttr,fieldExtAttr);
		parse(data,fieldPos,fieldFixedAttr,fieldExtAttr);
	}
	
	protected void parse(byte []data, int fieldPos, HsFieldFixedAttr fieldFixedAttr
			,HsFieldExtAttr fieldExtAttr){
		
		HsFieldPresence presence = HsFieldPresence.mandatory;
		// Without a fixed attribute the field is a mandatory INT32. With one, fieldExtAttr must
		// also be non-null, because the presence is read from it.
		if (null == fieldFixedAttr){
			fieldType = FieldType.INT32;
		}else{
			presence = fieldExtAttr.getPresence();
		}

		Utils.DecodeInt32(data, fieldPos, presence, this);
	}
	
	@Override
	public String getString(){
		return String.valueOf(mValue);
	}
	
	@Override
	public void setString(String str){
		// A null or empty string is ignored, leaving value and presence unchanged; a non-numeric
		// string throws NumberFormatException.
		if (!Utils.isEmpty(str)){
			mValue = Long.parseLong(str);
			super.setUint32(mValue);
		}
	}
	@Override
	public int getInt32(){
		return (int) mValue;
	}
	
	@Override
	public void setInt32(int value){
		super.setInt32(value);
		mValue = value;
	}
	
	@Override
	public long getUint32(){
		return mValue;
	}
	
	@Override
	public void setUint32(long value){
		mValue = value;
		super.setUint32(value);
	}
	
	@Override
	public long getInt64(){
		return mValue;
	}
	
	/**
	 * Changes only the value; presence is not touched.
	 */
	public void increment(long incValue) {
		mValue += incValue;
	}
	
	@Override
	public byte[] serialize(HsFieldPresence presence) {
		long tmpValue = mValue;
		if (tmpValue < 0){
			int nEncodeBytes = Utils.GetBytesInt32Negative((int) tmpValue);
			byte[] sourceBuff = new byte[nEncodeBytes];
			int nCursor = nEncodeBytes;
			
			// Seven-bit groups are written from the end until only sign bits remain. Example: -65
			// fits no single byte, so two are allocated, and the first pass writes 0x3F and leaves
			// -1.
			do {
				sourceBuff[--nCursor] = (byte) (tmpValue & 0x7f);
				tmpValue >>= 7;
			} while (tmpValue != -1);
			
			//负数要符号扩展    
			if((byte)(sourceBuff[nCursor] & 0x40) == 0) {
			    // For -65 the group 0x3F lacks the sign bit, so 0x7F is placed before it, giving
			    // 7F BF once the stop bit is set.
			    sourceBuff[--nCursor] = 0x7f;
			}
			
			// The stop bit goes on the final byte only.
			sourceBuff[--nEncodeBytes] |= 0x80;
			
			return sourceBuff;
		}else{
			//当值为正的最大值时，抛弃传输
			if (tmpValue == Integer.MAX_VALUE && presence == HsFieldPresence.optional){
				return null;
			}
			// Adding one makes an optional zero encode as 1, which keeps the wire value 0 for
			// absent. Integer.MAX_VALUE is refused above because one more would leave the int
			// range used for sizing.
			if (presence == HsFieldPresence.optional){
				tmpValue += 1;
			}
			int nEncodeBytes = Utils.GetBytesInt32Positive((int) tmpValue);
			byte[] sourceBuff = new byte[nEncodeBytes];
			int nCursor = nEncodeBytes;
			
			do {
				sourceBuff[--nCursor] = (byte) (tmpValue & 0x7f);
				tmpValue >>= 7;
			} while (tmpValue != 0);
			
			//正数最高位为1时补0
			if((byte)(sourceBuff[nCursor] & 0x40) != 0) {
			    // Example: 64 needs two bytes and encodes as 00 C0, because a lone C0 would decode
			    // as -64.
			    sourceBuff[--nCursor] = 0;
			}
			
			sourceBuff[--nEncodeBytes] |= 0x80;
			
			return sourceBuff;
		}
	}
	
	@Override
	public HsInt32Item cloneField() {
		// Recreates whichever of the four classes this object is, then copies the value, presence,
		// type and size.
		HsInt32Item field = this instanceof HsUint64Item ? new HsUint64Item()
				: this instanceof HsInt64Item ? new HsInt64Item()
				: this instanceof HsUint32Item ? new HsUint32Item() : new HsInt32Item();
		field.fieldType = this.fieldType;
		field.mIsExist = this.mIsExist;
		field.mValue = this.mValue;
		field.TotalBytes = this.TotalBytes;
		return field;
	}
}

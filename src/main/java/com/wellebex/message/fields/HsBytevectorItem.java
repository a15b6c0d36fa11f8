/*
 * Holds a length-prefixed block of bytes, used both for raw byte fields and, through UTF-8, for
 * string values. Decoding reads a stop-bit length and copies that many following bytes. serialize
 * writes the length as a mandatory signed integer followed by the bytes. Setting null or empty
 * content marks the item absent and stores an empty array.
 */
package com.wellebex.message.fields;

import com.wellebex.message.Utils;
import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldFixedAttr.FieldType;
import com.wellebex.message.template.HsFieldPresence;
import com.wellebex.message.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public class HsBytevectorItem extends HsFieldItem {
	protected byte[] mValue;
	
	@Override
	public byte[] getRawData() {
		return mValue;
	}
	
	@Override
	public void setRawData(byte[] data) {
		if (null == data || data.length == 0){
			setExist(false);
			mValue = new byte[0];
		}else{
			setExist(true);
			// The caller's array is kept rather than copied, so later changes to it show in this
			// item.
			mValue = data;
		}
	}
	
	@Override
	public String getString() {
		if (mIsExist){
			// Absent items return null rather than an empty string.
			return new String(mValue,Charset.forName("UTF-8"));
		}else{
			return null;
		}
	}
	
	@Override
	public void setString(String str){
		if (Utils.isEmpty(str)){
			setExist(false);
			mValue = new byte[0];
		}else{
			super.setString(str);
			mValue = str.getBytes(Charset.forName("UTF-8"));
		}
	}
	
	public HsBytevectorItem(){
		fieldType = FieldType.BYTEVECTOR;
	}
	
	public HsBytevectorItem(byte []data, int fieldPos, HsFieldFixedAttr fieldFixedAttr
			,HsFieldExtAttr fieldExtAttr) {
		
		super(data,fieldPos,fieldFixedAttr,fieldExtAttr);
		
		HsUint32Item len = new HsUint32Item(data,fieldPos,null,null);
		if (len.isExist()){
			
			int pos = fieldPos + len.TotalBytes;
			// A negative length, or one running past the end of data, leaves the item absent with
			// TotalBytes 0.
			if (len.getInt32() < 0 || len.getInt32() > data.length - pos) {
				return;
			}
			// A length over 1 MiB is logged and skipped. TotalBytes still covers the block so the
			// caller moves past it, but nothing is copied and the item stays absent.
			if (len.getInt32() > 1024 * 1024 || len.TotalBytes > 16*1024*1024) {
				System.out.println(LogUtils.getInstance().getNowTimer() + "field id="+ (fieldFixedAttr == null ? null : fieldFixedAttr.getId()) +",fiedl name="+(fieldFixedAttr == null ? null : fieldFixedAttr.getName())+",size="+len.getInt32()+",filed total="+len.TotalBytes+"too big!");
				TotalBytes = len.getInt32() + len.TotalBytes;
				return;
			}
			
			mValue = new byte[len.getInt32()];
			System.arraycopy(data, pos, mValue, 0, len.getInt32());
			TotalBytes = len.getInt32() + len.TotalBytes;
			mIsExist = true;
		}
	}

	@Override
	public byte[] serialize(HsFieldPresence presence) {
		// Example: the three bytes 61 62 63 serialize as 83 61 62 63, with the length 3 taking one
		// byte that carries the stop bit.
		if (null != mValue){
			HsInt32Item len = new HsInt32Item();
			len.setInt32(mValue.length);
			byte[] lenBytes = len.serialize(HsFieldPresence.mandatory);
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			try {
				outputStream.write(lenBytes);
				outputStream.write(mValue);
				return outputStream.toByteArray();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Also returned when mValue was never set, so a field decoded as absent writes nothing.
		return new byte[0];
	}
	
	@Override
	public HsFieldItem cloneField() {
		HsBytevectorItem field = new HsBytevectorItem();
		field.fieldType = this.fieldType;
		field.mIsExist = mIsExist;
	    if (mValue != null)
	    	field.mValue = mValue.clone();
	    field.TotalBytes = this.TotalBytes;
	    return field;
	}
}

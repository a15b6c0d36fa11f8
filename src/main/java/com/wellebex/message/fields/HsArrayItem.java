/*
 * Decodes an array field: a stop-bit count followed by that many elements, each decoded by a
 * type-specific field item at the running position. Element types come from the fixed attribute's
 * per-index list and fall back to its default type for indices the list does not cover. TotalBytes
 * ends as the count's bytes plus every element's bytes, so the caller can skip the whole array;
 * serialize returns null.
 */
package com.wellebex.message.fields;

import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldFixedAttr.FieldType;
import com.wellebex.message.template.HsFieldPresence;

public class HsArrayItem extends HsFieldItem {
	private HsFieldItem[] mFields;
	
	public HsArrayItem() {

	}
 
	public HsArrayItem(byte []data, int fieldPos, HsFieldFixedAttr fieldFixedAttr, 
			HsFieldExtAttr fieldExtAttr) {
		super(data, fieldPos, fieldFixedAttr, fieldExtAttr);
		
		mIsExist = true;
		
		HsUint32Item arrayCount = new HsUint32Item(data,fieldPos,null,null);
		fieldPos += arrayCount.TotalBytes;
		int nCount = arrayCount.getInt32();
		// TotalBytes starts at the count's size so the loop can add each element's size to it.
		TotalBytes = arrayCount.TotalBytes;
		// every element takes at least one byte of the remaining data
		if (nCount < 0 || nCount > data.length - fieldPos){
			// A negative or impossible count decodes as an empty array instead of allocating a
			// huge one.
			nCount = 0;
		}
		
		mFields = new HsFieldItem[nCount];
		
		FieldType defaultFieldType = fieldFixedAttr.getArrayDefaultType();
		FieldType[] arrFieldType = fieldFixedAttr.getArrayType();
		
		for (int i = 0 ; i < nCount ; i++){
			if (null != arrFieldType && arrFieldType.length > i){
				mFields[i] = decodeField(data,fieldPos,arrFieldType[i]);
			}else{
				mFields[i] = decodeField(data,fieldPos,defaultFieldType);
			}
			fieldPos += mFields[i].TotalBytes;
			TotalBytes += mFields[i].TotalBytes;
		}
		
	}
	
	/**
	 * The 8- and 16-bit types reuse the 32-bit items because the stop-bit format has no fixed
	 * width. RAWDATA is read as a byte vector, and any other type yields the shared NoneItem.
	 */
	private HsFieldItem decodeField(byte []data, int fieldPos, FieldType fieldType){
		HsFieldItem field = HsNoneItem.NoneItem;
        switch (fieldType) {
        case UINT8:
        case UINT16:
        case UINT32:
        	field = new HsUint32Item(data,fieldPos,null,null);
            break;
        case INT8:
        case INT16:
        case INT32:
        	field = new HsInt32Item(data,fieldPos,null,null);
            break;
        case UINT64:
        	field = new HsUint64Item(data,fieldPos,null,null);
            break;
        case INT64:
        	field = new HsInt64Item(data,fieldPos,null,null);
            break;
        case STRING:
        	field = new HsStringItem(data,fieldPos,null,null);
            break;
        case BYTEVECTOR:
        	field = new HsBytevectorItem(data,fieldPos,null,null);
            break;
        case RAWDATA:
        	field = new HsBytevectorItem(data,fieldPos,null,null);
            break;
        default:
            break;
        }
		
        return field;
	}
	
	@Override
	public byte[] serialize(HsFieldPresence presence) {

		return null;
	}
	
}

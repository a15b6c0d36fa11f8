/*
 * Holds a repeated group of records: a stop-bit count followed by that many records laid out back
 * to back. Decoding builds each record from the running position and hands it the previously
 * decoded record. serialize writes the count as a mandatory integer and then each record's own
 * bytes. newRecord gives new records the template set by setRecordTemplate, so for built messages
 * that setter has to be called first.
 */
package com.wellebex.message.fields;

import com.wellebex.message.HsCommRecord;
import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldFixedAttr.FieldType;
import com.wellebex.message.template.HsFieldPresence;
import com.wellebex.message.template.HsRecordTemplate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class HsCommSequenceItem extends HsFieldItem{
	private HsRecordTemplate mRecordTemplate;
	ArrayList<HsCommRecord> mRecords;
	
	/**
	 * The decoding constructor does not store its template here, so serialize only applies a
	 * template that was set through this method.
	 */
	public void setRecordTemplate(HsRecordTemplate recordTemplate) {
		mRecordTemplate = recordTemplate;
	}
	
	public HsCommSequenceItem() {
		init();
	}
	
	public HsCommRecord getRecord(int index){
		if (index < 0 || index >= mRecords.size()){
			return null;
		}else{
			return mRecords.get(index);
		}
	}
	
	/**
	 * Both constructors run this. The decoding one calls it after super, so fieldType ends as
	 * HSSEQUENCE whatever the fixed attribute says.
	 */
	void init(){
		fieldType = FieldType.HSSEQUENCE;
		mIsExist = false;
		mRecords = new ArrayList<>();
	}
	
	public HsCommSequenceItem(byte []data, int fieldPos, HsFieldFixedAttr fieldFixedAttr
			,HsFieldExtAttr fieldExtAttr,HsRecordTemplate recordTemplate) {		
		super(data,fieldPos,fieldFixedAttr,fieldExtAttr);
		init();
		// The item counts as present even when the count is absent or zero, and it then holds no
		// records.
		mIsExist = true;

		HsUint32Item countTotalByte = new HsUint32Item(data,fieldPos,null,null);
		TotalBytes = countTotalByte.TotalBytes;
		fieldPos += countTotalByte.TotalBytes;
		
		int count = countTotalByte.getInt32();
		if (countTotalByte.isExist()){
			HsCommRecord record = null;
			// each record is decoded relative to the previous one
			for (int i = 0 ; i < count ; i ++){
				record = new HsCommRecord(data,fieldPos,recordTemplate,record);
				mRecords.add(record);
				// Each record reports its own size, which moves the position to the next record
				// and adds to TotalBytes.
				fieldPos += record.totalBytes;
				TotalBytes += record.totalBytes;
			}
		}
	}

	@Override
	public byte[] serialize(HsFieldPresence presence) {
		if (null != mRecords){
			HsInt32Item count = new HsInt32Item();
			int recordCount = mRecords.size();
			count.setInt32(recordCount);
			byte[] countBytes = count.serialize(HsFieldPresence.mandatory);
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			try {
				outputStream.write(countBytes);
				byte[] recordBytes;
				for (int i = 0 ; i < recordCount ; i ++){
					// When a template has been set, it is assigned to every record before that
					// record is written.
					if (null != mRecordTemplate){
						mRecords.get(i).setTemplate(mRecordTemplate);
					}
					recordBytes = mRecords.get(i).serialize();
					outputStream.write(recordBytes);
				}
				return outputStream.toByteArray();
			} catch (IOException e) {
				e.printStackTrace();
				// An I/O failure returns null, so callers get null rather than a partial sequence.
				return null;
			}
		}else{
			return null;
		}
	}
	
	public int getRecordCount(){
		return mRecords.size();
	}
	
	public HsCommRecord newRecord(){
		HsCommRecord newRecord = new HsCommRecord();
		newRecord.setTemplate(mRecordTemplate);
		mRecords.add(newRecord);
		setExist(true);
		return newRecord;
	}
}

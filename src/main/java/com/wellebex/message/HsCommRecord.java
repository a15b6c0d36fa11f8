/*
 * Decodes one record from a byte buffer according to an HsRecordTemplate, and encodes it back.
 * Parsing runs from the constructor. A leading presence map (pmap) decides which template fields
 * are read from the buffer, and each decoded field advances the read offset. Copy, delta or
 * default operations may then fill or adjust values using a previous record. Every resulting item
 * is kept by field id in mFieldsMap, which the getters, setters and serialize all read. serialize
 * walks the template again, rebuilds the pmap from the fields that exist and appends each field's
 * bytes.
 */
package com.wellebex.message;

import com.wellebex.message.fields.HsArrayItem;
import com.wellebex.message.fields.HsBytevectorItem;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsInt32Item;
import com.wellebex.message.fields.HsInt64Item;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.fields.HsStringItem;
import com.wellebex.message.fields.HsUint32Item;
import com.wellebex.message.fields.HsUint64Item;
import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldOperation;
import com.wellebex.message.template.HsFieldPresence;
import com.wellebex.message.template.HsRecordTemplate;
import com.wellebex.message.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class HsCommRecord {
	private HsRecordTemplate mTemplate;
	/**
	 * After startParse this is the pmap byte count plus the bytes consumed by every field decoded
	 * from the buffer, so it is how far the record extends past mOffset; for example, 2 pmap bytes
	 * and fields of 4 and 6 bytes give 12.
	 */
	public int totalBytes;
	private int mOffset;
	/**
	 * Items appended by startParse in template order; addItem and the set methods update only
	 * mFieldsMap, not this list.
	 */
	public ArrayList<HsFieldItem> items = new ArrayList<HsFieldItem>();
	/**
	 * Maps the field id, as a decimal string, to its item; every lookup and serialize read from
	 * here.
	 */
	private HashMap<String, HsFieldItem> mFieldsMap = new HashMap<String, HsFieldItem>();
	/**
	 * Record read by copy and delta; when it is null those operations leave the current value as
	 * it is.
	 */
	private HsCommRecord mPrevRecord;

	public HsRecordTemplate getTemplate() {
		return mTemplate;
	}

	public void setTemplate(HsRecordTemplate template) {
		mTemplate = template;
	}

	public HsCommRecord() {

	}

	public HsCommRecord(byte[] pData, int offset, HsRecordTemplate template) {
		this(pData, offset, template, null);
	}

	/**
	 * Parsing happens here, so template, offset and previous record are all assigned before
	 * startParse runs.
	 */
	public HsCommRecord(byte[] pData, int offset, HsRecordTemplate template,
			HsCommRecord prevRecord) {
		this();
		mPrevRecord = prevRecord;
		mTemplate = template;
		mOffset = offset;
		startParse(pData);

	}

	/**
	 * Returns early with nothing parsed when there is no template, no data, or the buffer is
	 * shorter than the pmap.
	 */
	public void startParse(byte[] pData) {
		if (mTemplate == null) {
			return;
		}
		// 计算Pmap字段长度
		int pmaps = 0;
		totalBytes = mTemplate.getPMapBytes();
		pmaps = totalBytes;

		int count = mTemplate.getFieldCount();
		// Field data starts right after the pmap bytes.
		int beginOffset = mOffset + pmaps;
		if (pData == null || pmaps > pData.length) {
			return;
		}
		HsFieldItem curField = HsNoneItem.NoneItem;
		// Counts only fields that carry a pmap bit: with fields A (pmap), B (none) and C (pmap), A
		// checks bit 0, B is always decoded and C checks bit 1.
		int pmapindex = 0;
		for (int index = 0; index < count; index++) {
			HsFieldExtAttr extField = mTemplate.getField(index);
			HsFieldFixedAttr fixedAttr = extField.getFixedAttr();
			// 判断是否有pmap字段
			boolean withPmap = (extField.mShift & 0x80) != 0;
			// 判断pmap字段值为空，跳过
			if (withPmap && !Utils.haveValue(pData, pmapindex, mOffset)) {
				// Absent field: nothing is read from the buffer and beginOffset stays where it is.
				curField = HsNoneItem.NoneItem;
				// 用默认值，如果没有默认值，则继续进行后面的判断处理。
				if (extField.getOperation() == HsFieldOperation.Default) {
					curField = decodeDefaultValue(fixedAttr, extField);
				}

				// With operation none an absent field is not stored, so looking it up yields
				// HsNoneItem.NoneItem.
				if (extField.getOperation() != HsFieldOperation.none) {
					// 进行各种运算处理
					curField = applyOperation(curField, fixedAttr, extField);
					// 运算后的字段值放入缓存
					mFieldsMap.put(fixedAttr.getId() + "", curField);
					items.add(curField);
				}

				// 检查必填字段是否存在
				if (extField.getPresence() == HsFieldPresence.mandatory) {
					// 必填字段没有值
					System.out.println(LogUtils.getInstance().getNowTimer()
							+ " ERROR : Id : " + fixedAttr.getId() + " - "
							+ extField.getPresence());
				}
			} else {
				// 解码后字段值
				curField = decodeField(pData, beginOffset, fixedAttr, extField);
				// Each decoded item reports how many bytes it consumed, which moves the read
				// position to the next field and grows the record length.
				int totalbytes = curField.TotalBytes;
				beginOffset += totalbytes;
				this.totalBytes += totalbytes;

				// 进行各种运算处理
				curField = applyOperation(curField, fixedAttr, extField);

				// 运算后的字段值放入缓存
				try {
					// Keyed by the fixed attribute's id, so a later field with the same id
					// replaces the map entry while items keeps both.
					mFieldsMap.put(fixedAttr.getId() + "", curField);
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					Runtime runtime = Runtime.getRuntime();
					System.out
							.println(LogUtils.getInstance().getNowTimer()
									+ " in startParse,free memory="
									+ runtime.freeMemory() + ",max memory="
									+ runtime.maxMemory());
				}

				items.add(curField);
			}

			// Advanced after the field whether it was present or not, so pmap bits stay aligned
			// with the fields that carry them.
			if (withPmap) {
				pmapindex++;
			}
		}
	}

	/**
	 * Default fills an absent value from the template default. Copy clones the previous record's
	 * value when this one is absent. Delta also clones when absent, and otherwise adds the
	 * previous value to the present one (0 when the previous record lacks it). Delta expects the
	 * present item to be HsInt32Item.
	 */
	private HsFieldItem applyOperation(HsFieldItem curField,
			HsFieldFixedAttr fixedAttr, HsFieldExtAttr extField) {
		switch (extField.getOperation()) {
		case Default:
			if (!curField.isExist()) {
				curField = decodeDefaultValue(fixedAttr, extField);
			}
			break;
		case copy:
			if (mPrevRecord != null && !curField.isExist()) {
				curField = mPrevRecord.getItemByFieldId(fixedAttr.getId())
						.cloneField();
				return curField;
			}
			break;

		case delta:
			// Without a previous record, delta keeps the value as decoded.
			if (mPrevRecord != null) {
				if (!curField.isExist()) {
					curField = mPrevRecord.getItemByFieldId(fixedAttr.getId())
							.cloneField();
				} else {
					((HsInt32Item) curField)
							.increment(mPrevRecord
									.getItemByFieldId(fixedAttr.getId())
									.getInt64());
				}
			}

			break;

		default:
			break;
		}
		return curField;
	}

	/**
	 * Builds an item from the template default string: signed 8 to 32-bit types become
	 * HsInt32Item, unsigned ones HsUint32Item, and BYTEVECTOR and RAWDATA HsBytevectorItem;
	 * HSSEQUENCE, ARRAY and a missing type yield HsNoneItem.NoneItem.
	 */
	private HsFieldItem decodeDefaultValue(HsFieldFixedAttr fixedAtrr,
			HsFieldExtAttr extField) {
		HsFieldItem result = HsNoneItem.NoneItem;
		if (fixedAtrr == null || fixedAtrr.getFieldType() == null) {
			return result;
		}

		String defValue = null;
		if (extField != null) {
			defValue = extField.getDefaultValue();
		}
		switch (fixedAtrr.getFieldType()) {
		case INT8:
		case INT16:
		case INT32:
			result = new HsInt32Item();
			result.setString(defValue);
			break;
		case UINT8:
		case UINT16:
		case UINT32:
			result = new HsUint32Item();
			result.setString(defValue);
			break;
		case INT64:
			result = new HsInt64Item();
			result.setString(defValue);
			break;
		case UINT64:
			result = new HsUint64Item();
			result.setString(defValue);
			break;
		case STRING:
			result = new HsStringItem();
			result.setString(defValue);
			break;
		case BYTEVECTOR:
			HsBytevectorItem rawItem = new HsBytevectorItem();
			result = rawItem;
			result.setString(defValue);
			break;
		case RAWDATA:
			rawItem = new HsBytevectorItem();
			result = rawItem;
			result.setString(defValue);
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Dispatches on field type to the matching item constructor, which reads from beginOffset;
	 * BYTEVECTOR and RAWDATA share one decoder, and an unmatched or missing type yields
	 * HsNoneItem.NoneItem.
	 */
	private HsFieldItem decodeField(byte[] pData, int beginOffset,
			HsFieldFixedAttr fixedAtrr, HsFieldExtAttr extField) {
		HsFieldItem result = HsNoneItem.NoneItem;
		if (fixedAtrr == null || fixedAtrr.getFieldType() == null) {
			return result;
		}
		switch (fixedAtrr.getFieldType()) {
		case INT8:
		case INT16:
		case INT32:
			result = decodeInt32(pData, beginOffset, fixedAtrr, extField);
			break;
		case UINT8:
		case UINT16:
		case UINT32:
			result = decodeUint32(pData, beginOffset, fixedAtrr, extField);
			break;
		case INT64:
			result = decodeInt64(pData, beginOffset, fixedAtrr, extField);
			break;
		case UINT64:
			result = decodeUint64(pData, beginOffset, fixedAtrr, extField);
			break;
		case STRING:
			result = decodeString(pData, beginOffset, fixedAtrr, extField);
			break;
		case HSSEQUENCE:
			result = decodeSequence(pData, beginOffset, fixedAtrr, extField);
			break;
		case BYTEVECTOR:
			result = decodeBytevector(pData, beginOffset, fixedAtrr, extField);
			break;
		case RAWDATA:
			result = decodeBytevector(pData, beginOffset, fixedAtrr, extField);
			break;
		case ARRAY:
			result = decodeArray(pData, beginOffset, fixedAtrr, extField);
			break;
		default:
			break;
		}
		return result;
	}

	private HsFieldItem decodeArray(byte[] pData, int beginOffset,
			HsFieldFixedAttr fixedAtrr, HsFieldExtAttr extField) {
		return new HsArrayItem(pData, beginOffset, fixedAtrr, extField);
	}

	/**
	 * The nested template from the extended attribute is passed to the sequence item together with
	 * the data.
	 */
	private HsCommSequenceItem decodeSequence(byte[] pData, int beginOffset,
			HsFieldFixedAttr fixedAtrr, HsFieldExtAttr extField) {
		HsRecordTemplate template = extField.getSequenceTemplate();
		return new HsCommSequenceItem(pData, beginOffset, fixedAtrr, extField,
				template);
	}

	private HsInt64Item decodeInt64(byte[] pData, int beginOffset,
			HsFieldFixedAttr fixedAtrr, HsFieldExtAttr extField) {
		return new HsInt64Item(pData, beginOffset, fixedAtrr, extField);
	}

	private HsUint64Item decodeUint64(byte[] pData, int beginOffset,
			HsFieldFixedAttr fixedAtrr, HsFieldExtAttr extField) {
		return new HsUint64Item(pData, beginOffset, fixedAtrr, extField);
	}

	private HsInt32Item decodeInt32(byte[] pData, int beginOffset,
			HsFieldFixedAttr fixedAtrr, HsFieldExtAttr extField) {
		return new HsInt32Item(pData, beginOffset, fixedAtrr, extField);
	}

	private HsUint32Item decodeUint32(byte[] pData, int beginOffset,
			HsFieldFixedAttr fixedAtrr, HsFieldExtAttr extField) {
		return new HsUint32Item(pData, beginOffset, fixedAtrr, extField);
	}

	private HsBytevectorItem decodeBytevector(byte[] pData, int beginOffset,
			HsFieldFixedAttr fixedAtrr, HsFieldExtAttr extField) {
		return new HsBytevectorItem(pData, beginOffset, fixedAtrr, extField);
	}

	private HsStringItem decodeString(byte[] pData, int beginOffset,
			HsFieldFixedAttr fixedAtrr, HsFieldExtAttr extField) {
		return new HsStringItem(pData, beginOffset, fixedAtrr, extField);
	}

	public int getOffset() {
		return mOffset;
	}

	/**
	 * 序列化当前record到字节流
	 */
	public byte[] serialize() {
		// Without a template there is nothing to encode, so an empty array is returned.
		if (mTemplate == null) {
			return new byte[0];
		}
		int count = mTemplate.getFieldCount();
		HsFieldItem item = HsNoneItem.NoneItem;

		// step 1.计算Pmap字段长度
		byte pmaps[];
		int totalBytes = mTemplate.getPMapBytes();
		pmaps = new byte[totalBytes];
		for (int i = 0; i < pmaps.length; i++) {
			pmaps[i] = 0;
		}
		if (pmaps.length > 0) {
			// The pmap starts with the high bit of its last byte set; field bits are then added by
			// Utils.setPmapValue.
			pmaps[pmaps.length - 1] = (byte) 0x80;
		}
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		int pmapindex = 0;
		for (int index = 0; index < count; index++) {
			HsFieldExtAttr extField = mTemplate.getField(index);
			// 判断是否有pmap字段
			boolean withPmap = (extField.mShift & 0x80) != 0;
			// Values come from mFieldsMap, so items added through the set methods are encoded even
			// though they are not in items.
			item = getItemByFieldId(extField.getFieldId());
			if (item == HsNoneItem.NoneItem || !item.isExist()) {
				// 判断pmap字段值为空，跳过
				if (withPmap) {
					// Absent fields still use up their pmap position, matching how startParse
					// counts bits.
					pmapindex++;
				}
				continue;
			}
			if (withPmap) {// 有Pmap字段，并且值存在
				Utils.setPmapValue(pmaps, pmapindex);
				pmapindex++;
			}

			try {
				if (item instanceof HsCommSequenceItem) {
					// set the sequence of item's templete
					HsCommSequenceItem sequence = (HsCommSequenceItem) item;
					// Replaces the record template that newSequenceField assigns with the field's
					// own nested template.
					sequence.setRecordTemplate(extField.getSequenceTemplate());
				}
				os.write(item.serialize(extField.getPresence()));

			} catch (IOException e) {
				e.printStackTrace();
			}

		}// end_for
		// Output is the pmap followed by the field bytes; one pmap byte and fields of 3 and 5
		// bytes give 9 bytes.
		byte[] result = new byte[os.size() + totalBytes];
		System.arraycopy(pmaps, 0, result, 0, totalBytes);
		byte[] fieldBytes = os.toByteArray();
		System.arraycopy(fieldBytes, 0, result, totalBytes, fieldBytes.length);
		return result;
	}

	public void setOffset(int newOffset) {
		mOffset = newOffset;
	}

	/**
	 * Unknown ids return the shared HsNoneItem.NoneItem sentinel, not null, and callers test for
	 * it by identity.
	 */
	public HsFieldItem getItemByFieldId(int fieldId) {
		String sfieldID = String.valueOf(fieldId);
		if (mFieldsMap.containsKey(sfieldID)) {
			return mFieldsMap.get(sfieldID);
		} else {
			return HsNoneItem.NoneItem;
		}
	}

	public HsFieldItem getItemByFieldIndex(int fieldIndex) {
		if (mTemplate != null) {
			int fieldId = mTemplate.getFieldId(fieldIndex);
			return getItemByFieldId(fieldId);
		}
		return HsNoneItem.NoneItem;
	}

	public boolean isFieldExist(int fieldId) {
		HsFieldItem item = getItemByFieldId(fieldId);
		if (HsNoneItem.NoneItem != item) {
			return item.isExist();
		} else {
			return false;
		}
	}

	public int getIntValue(int fieldId) {
		HsFieldItem item = getItemByFieldId(fieldId);
		return item.getInt32();
	}

	public long getInt64Value(int fieldId) {
		HsFieldItem item = getItemByFieldId(fieldId);
		return item.getInt64();
	}

	public String getStringValue(int fieldId) {
		HsFieldItem item = getItemByFieldId(fieldId);
		return item.getString();
	}

	public byte[] getRawdataValue(int fieldId) {
		HsFieldItem item = getItemByFieldId(fieldId);
		return item.getRawData();
	}

	public int getFieldCount() {
		if (mTemplate != null) {
			return mTemplate.getFieldCount();
		}
		return 0;
	}

	/**
	 * Replaces any item already stored under this id; items is left untouched.
	 */
	public void addItem(int fieldId, HsFieldItem item) {
		mFieldsMap.put("" + fieldId, item);
	}

	/**
	 * An existing item under this id is reused and cast to a sequence; a new one gets this
	 * record's template until serialize assigns the field's own.
	 */
	public HsCommSequenceItem newSequenceField(int fieldId) {
		HsFieldItem item = getItemByFieldId(fieldId);
		if (HsNoneItem.NoneItem == item) {
			HsCommSequenceItem seqItem = new HsCommSequenceItem();
			item = seqItem;
			seqItem.setRecordTemplate(mTemplate);
			addItem(fieldId, item);
		}

		return (HsCommSequenceItem) item;
	}

	/**
	 * Each set method creates an item of its own type only when the id is unknown; an existing
	 * item is reused whatever its class and receives the value through its own setter.
	 */
	public void setUint32Value(int fieldId, long value) {
		HsFieldItem item = getItemByFieldId(fieldId);
		if (HsNoneItem.NoneItem == item) {
			item = new HsUint32Item();
			addItem(fieldId, item);
		}
		item.setUint32(value);

	}

	public void setUint64Value(int fieldId, long value) {
		HsFieldItem item = getItemByFieldId(fieldId);
		if (HsNoneItem.NoneItem == item) {
			item = new HsUint64Item();
			addItem(fieldId, item);
		}
		item.setUint32(value);

	}

	public void setFieldValue(int fieldId, int value) {
		HsFieldItem item = getItemByFieldId(fieldId);
		if (HsNoneItem.NoneItem == item) {
			item = new HsInt32Item();
			addItem(fieldId, item);
		}
		item.setInt32(value);
	}

	public void setFieldValue(int fieldId, long value) {
		HsFieldItem item = getItemByFieldId(fieldId);
		if (HsNoneItem.NoneItem == item) {
			item = new HsInt64Item();
			addItem(fieldId, item);
		}
		item.setInt64(value);
	}

	public void setFieldValue(int fieldId, byte[] value) {
		HsFieldItem item = getItemByFieldId(fieldId);
		if (HsNoneItem.NoneItem == item) {
			item = new HsBytevectorItem();
			addItem(fieldId, item);
		}
		item.setRawData(value);
	}

	public void setFieldValue(int fieldId, String value) {
		HsFieldItem item = getItemByFieldId(fieldId);
		if (HsNoneItem.NoneItem == item) {
			item = new HsStringItem();
			addItem(fieldId, item);
		}
		item.setString(value);
	}

	/**
	 * Returns the live map, so changes made through it affect lookups and serialize.
	 */
	public HashMap<String, HsFieldItem> getmFieldsMap() {
		return mFieldsMap;
	}
}

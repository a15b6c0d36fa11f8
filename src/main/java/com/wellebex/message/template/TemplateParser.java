/*
 * Reads a compressed XML template file, decompresses it into memory with ZlibUtils, and parses it
 * with SAX into a map of HsBiz keyed by id. The inner handler reacts to elements in document
 * order: hssystem or hsinterface starts a biz, hsfunction starts a record in it, type elements
 * inside hsfields define fixed attributes, and field or hssequence elsewhere adds field uses. The
 * handler keeps the current biz, record and fixed attribute, pending enum and array values, and a
 * stack of open sequences across callbacks, so these elements must be nested in that order. Errors
 * are printed rather than thrown.
 */
package com.wellebex.message.template;

import com.wellebex.message.Utils;
import com.wellebex.message.ZlibUtils;
import com.wellebex.message.template.HsFieldFixedAttr.FieldType;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TemplateParser {

	public static final String key_fieldname = "fieldname";
	public static final String key_minvalue = "minvalue";
	public static final String key_op = "op";
	public static final String key_presence = "presence";
	public static final String key_value = "value";

	SAXParserFactory mFactory;
	SAXParser mXmlParser;

	HashMap<String, HsBiz> mBizs;
	public HashMap<String, HsBiz> getBizs() {
		return mBizs;
	}

	/**
	 * @param templatePath 压缩的模板文件路径
	 */
	public TemplateParser(String templatePath) {

		mFactory = SAXParserFactory.newInstance();
		try {
			// Turns off external general and parameter entities so the parser does not load
			// outside content; parsers that lack these features keep their default behavior.
			mFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			mFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
			// 解析器不支持这些特性时仍按原方式解析
		}
		// Declared outside the try so the finally block can close it.
		FileInputStream is = null;

		try {

			mXmlParser = mFactory.newSAXParser();
			TemplateHandler handler = new TemplateHandler();
			File file = new File(templatePath);
			// A missing file is skipped without any message, and mBizs then stays null because
			// startDocument never runs.
			if (file.exists()) {

				 is = new FileInputStream(templatePath);
				byte[] bts = ZlibUtils.decompress(is);
				ByteArrayInputStream inputStream = new ByteArrayInputStream(bts);
				InputSource xmlSource = new InputSource(inputStream);
				xmlSource.setEncoding("utf-8");
				mXmlParser.parse(xmlSource, handler);
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(is != null){
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Returns true for an empty string because the loop never runs; str must not be null.
	 */
	public static boolean isNumeric(String str) {
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	private class TemplateHandler extends DefaultHandler {
		HsBiz mCurrentHsBiz;
		HsRecordTemplate mCurrentRecord;
		HsFieldFixedAttr mCurrentHsFieldFixedAttr;
		/**
		 * Enum values gathered from enum children, then moved onto the fixed attribute when the
		 * enclosing uint32 closes.
		 */
		ArrayList<Integer> mCurrentEnumValues = new ArrayList<>();
		/**
		 * Element types gathered from elementtype children, then moved onto the array attribute
		 * when the array closes.
		 */
		ArrayList<FieldType> mCurrentArrayTypes = new ArrayList<>();
		/**
		 * 记录xml中是不是在定义段中
		 */
		boolean inFieldDefinition;
		/**
		 * Open sequence templates; while this stack is non-empty, new fields go to the top
		 * template instead of the current record.
		 */
		Stack<HsRecordTemplate> mSequences = new Stack<HsRecordTemplate>();

		public HsBiz newBiz(String id) {
			mCurrentHsBiz = new HsBiz();
			// A later biz with the same id replaces the earlier one in the map.
			mBizs.put(id, mCurrentHsBiz);
			return mCurrentHsBiz;
		}

		public HsRecordTemplate newRecord(String id, String type) {
			// A missing or empty packettype counts as 0. A non-numeric id or type throws
			// NumberFormatException, which ends the parse.
			int intType = Integer.parseInt(Utils.isEmpty(type) ? "0" : type);

			mCurrentRecord = new HsRecordTemplate();
			mCurrentRecord.setPacketType(intType);
			mCurrentRecord.setId(Integer.parseInt(id));
			mCurrentHsBiz.addRecord(id, mCurrentRecord, intType);
			return mCurrentRecord;
		}

		public HsFieldFixedAttr newHsFieldFixedAttr(String typename, Attributes attrs) {
			String fieldid = attrs.getValue("fieldid");
			// An attribute created earlier by newField as a placeholder is reused, so definitions
			// may come after uses.
			mCurrentHsFieldFixedAttr = mCurrentHsBiz.getFixedField(fieldid);
			if (mCurrentHsFieldFixedAttr == null) {
				mCurrentHsFieldFixedAttr = new HsFieldFixedAttr();
				mCurrentHsBiz.addField(fieldid, mCurrentHsFieldFixedAttr);
			}
			// Non-numeric ids are still registered but left without id, type or name. The type is
			// the upper-cased tag name passed to FieldType.valueOf, so each type tag needs a
			// matching constant.
			if (isNumeric(fieldid)) {
				mCurrentHsFieldFixedAttr.setId(Integer.parseInt(fieldid));
				mCurrentHsFieldFixedAttr.setFieldType(FieldType.valueOf(typename.toUpperCase()));
				mCurrentHsFieldFixedAttr.setName(attrs.getValue(key_fieldname));
			}
			return mCurrentHsFieldFixedAttr;
		}

		public HsFieldExtAttr newField(String qname, Attributes attrs) {
			HsFieldExtAttr filed = new HsFieldExtAttr();
			String value = attrs.getValue("fieldid");
			// A non-numeric id gives an attribute that is not attached to any record and takes no
			// slot.
			if (!isNumeric(value)) {
				return filed;
			}
			int fieldid = Integer.parseInt(value);
			if (mSequences.size() > 0) {
				mSequences.lastElement().addField(filed);
			} else {
				mCurrentRecord.addField(filed);
			}
			HsFieldFixedAttr hsFieldFixedAttr = mCurrentHsBiz.getFixedField(value);
			// If the definition has not been seen yet, a placeholder holding only the id is
			// stored; newHsFieldFixedAttr fills it in later.
			if (hsFieldFixedAttr == null) {
				hsFieldFixedAttr = new HsFieldFixedAttr();
				hsFieldFixedAttr.setId(fieldid);
				mCurrentHsBiz.addField(value, hsFieldFixedAttr);
			}
			filed.setFixedAttr(hsFieldFixedAttr);

			value = attrs.getValue(key_presence);
			// A missing presence means mandatory. The value is lowercased before valueOf, so
			// "Optional" matches the constant optional.
			value = isEmpty(value) ? "Mandatory" : value;
			HsFieldPresence presence = HsFieldPresence.valueOf(value.toLowerCase());
			filed.setPresence(presence);

			value = attrs.getValue(key_op);

			if (!isEmpty(value)) {

				value = value.toLowerCase();

				// "default" is handled on its own because its constant is Default, which valueOf
				// would not match after lowercasing. This branch also records the value attribute
				// as the default.
				if ("default".equalsIgnoreCase(value)) {
					filed.setDefaultValue(attrs.getValue(key_value));
					filed.setOperation(HsFieldOperation.Default);
				} else {
					HsFieldOperation op = HsFieldOperation.valueOf(value);
					filed.setOperation(op);
				}
			}

			// A field with any operation, or with a presence other than mandatory, takes one
			// presence-map slot. Its shift gets the top bit, and the owning template's mSlots goes
			// up by one; for example, two such fields give mSlots 2 and one presence-map byte.
			if (filed.getOperation() != HsFieldOperation.none || filed.getPresence() != HsFieldPresence.mandatory) {
				filed.mShift |= 0x80;
				if (mSequences.size() > 0) {
					mSequences.lastElement().mSlots += 1;
				} else {
					mCurrentRecord.mSlots += 1;
				}

			}else {
				// Only the top bit is cleared; the lower seven bits stay as they were.
				filed.mShift &= 0x7f;
			}
			// The sequence field is counted in its parent above, then its own template is pushed.
			// Fields that follow fill that template until the matching end tag pops it.
			if ("hssequence".equalsIgnoreCase(qname)) {
				HsRecordTemplate hsRecordTemplate = new HsRecordTemplate();
				hsRecordTemplate.setId(fieldid);
				filed.setSequenceTemplate(hsRecordTemplate);
				mSequences.add(hsRecordTemplate);
			}
			return filed;
		}

		@Override
		public void startDocument() throws SAXException {
			// A new map is created each time parsing starts, which is why mBizs is null before
			// then.
			mBizs = new HashMap<String, HsBiz>();
			super.startDocument();
		}

		@Override
		public void endDocument() throws SAXException {
			super.endDocument();
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attrs) throws SAXException {
			// Tags are matched case-insensitively, and unrecognised tags are ignored.
			if ("hssystem".equalsIgnoreCase(qName)) {
				newBiz(attrs.getValue("id"));
			} else if ("hsinterface".equalsIgnoreCase(qName)) {
				newBiz(attrs.getValue("id"));
			} else if ("hsfunction".equalsIgnoreCase(qName)) {
				newRecord(attrs.getValue("functionid"), attrs.getValue("packettype"));
			} else if ("hsfields".equalsIgnoreCase(qName)) {
				inFieldDefinition = true;
			} else if ("uint32".equalsIgnoreCase(qName) || "uint16".equalsIgnoreCase(qName)
					|| "uint8".equalsIgnoreCase(qName) || "int8".equalsIgnoreCase(qName) || "int16".equalsIgnoreCase(qName)
					|| "int32".equalsIgnoreCase(qName)) {
				newHsFieldFixedAttr(qName, attrs);
			} else if ("rawdata".equalsIgnoreCase(qName)) {
				newHsFieldFixedAttr(qName, attrs);
			} else if ("bytevector".equalsIgnoreCase(qName)) {
				newHsFieldFixedAttr(qName, attrs);
			} else if ("array".equalsIgnoreCase(qName)) {
				newHsFieldFixedAttr(qName, attrs);
				String typename = attrs.getValue("elementtype");
				// The elementtype attribute sets the array's default type; elementtype child
				// elements add to the list of types.
				mCurrentHsFieldFixedAttr.setArrayDefaultType(FieldType.valueOf(typename.toUpperCase()));
			} else if ("string".equalsIgnoreCase(qName)) {
				newHsFieldFixedAttr(qName, attrs);
			} else if ("enum".equalsIgnoreCase(qName)) {
				newEnum(attrs);
			} else if ("field".equalsIgnoreCase(qName)) {
				newField(qName, attrs);
			} else if ("hssequence".equalsIgnoreCase(qName)) {
				if (inFieldDefinition) {
					newHsFieldFixedAttr(qName, attrs);
				} else {
					newField(qName, attrs);
				}
			} else if ("elementtype".equalsIgnoreCase(qName)) {
				newArrayElement(attrs);
			} else if ("int64".equalsIgnoreCase(qName)) {
				newHsFieldFixedAttr(qName, attrs);
			} else if ("uint64".equalsIgnoreCase(qName)) {
				newHsFieldFixedAttr(qName, attrs);
			}
			super.startElement(uri, localName, qName, attrs);
		}

		private void newEnum(Attributes attrs) {
			String value = attrs.getValue("value");
			// Only a lowercase "0x" prefix is read as hex, so "0x1F" gives 31 and "12" gives 12.
			// Other forms such as "0X1F" throw NumberFormatException.
			if (value.startsWith("0x")) {
				value = value.replaceFirst("0x", "");
				mCurrentEnumValues.add(Integer.valueOf(value, 16));
			} else {
				mCurrentEnumValues.add(Integer.valueOf(value, 10));
			}
		}

		private void newArrayElement(Attributes attrs) {
			String type = attrs.getValue("elementtype");
			mCurrentArrayTypes.add(FieldType.valueOf(type.toUpperCase()));
		}

		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			super.endElement(uri, localName, qName);
			// Only a closing uint32 takes the pending enum values. Each is narrowed to short, so
			// 0x8000 becomes -32768.
			if ("uint32".equalsIgnoreCase(qName)) {
				int size = mCurrentEnumValues.size();
				if (size > 0) {
					short[] shorts = new short[size];
					for (int i = 0; i < size; i++) {
						shorts[i] = mCurrentEnumValues.get(i).shortValue();
					}
					mCurrentHsFieldFixedAttr.setEnumValue(shorts);
					mCurrentEnumValues.clear();
				}
			} else if ("rawdata".equalsIgnoreCase(qName)) {

			} else if ("array".equalsIgnoreCase(qName)) {
				// The list is turned into an array, possibly empty, and then cleared for the next
				// array.
				mCurrentHsFieldFixedAttr.setArrayType(mCurrentArrayTypes.toArray(new FieldType[0]));
				mCurrentArrayTypes.clear();
			} else if ("bytevector".equalsIgnoreCase(qName)) {

			} else if ("hssequence".equalsIgnoreCase(qName)) {
				// This matches the push in newField; inside hsfields nothing was pushed, so
				// nothing is popped.
				if (!inFieldDefinition) {
					mSequences.pop();
				}
			} else if ("hsfields".equalsIgnoreCase(qName)) {
				inFieldDefinition = false;
			}
		}
	}
}

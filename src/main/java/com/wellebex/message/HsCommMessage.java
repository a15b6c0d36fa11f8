/*
 * Message made of a header record and a body record, built empty for sending or by parsing a
 * received buffer. The header's biz id, function id and package type pick the body template from
 * the factory, both when parsing and again when serializing. Output is the header bytes followed
 * directly by the body bytes.
 */
package com.wellebex.message;

import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.template.HsRecordTemplate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public  class HsCommMessage {
    public  long SequenceNo;

    HsCommHeaderRecord mHeader;
    HsCommRecord mBody;
    HSMessageFoctory mFoctory;

    byte[] mBuffer;

    /**
     * Body field ids holding the error number and error text read by getErrorNo and getErrorInfo.
     */
    public static final int ERROR_NO_TAG=20016;

    public static final int ERROR_INFO_TAG=20017;

    public byte[] getMessageBuffer(){
        return mBuffer;
    }

    public HsCommMessage(byte[] buffer, HSMessageFoctory foctory) {

        this(foctory);
        mBuffer = buffer;

        // The header must be parsed first, because the body template key comes from the parsed
        // header ids.
        mHeader.startParse(mBuffer);

        HsRecordTemplate bodyTemplate = foctory.getTemplate(mHeader.getBizId(),mHeader.getFuncId(),mHeader.getPackageType());
        // The body starts right after the header: with a 100-byte buffer and a 40-byte header it
        // is parsed from offset 40; if the buffer holds only the header or no template matches,
        // the empty body made by the other constructor remains.
        if ((mBuffer.length > mHeader.totalBytes)&&bodyTemplate!=null) {
            mBody = new HsCommRecord(mBuffer, mHeader.totalBytes, bodyTemplate);
        }
    }
    public HsCommMessage(HSMessageFoctory foctory) {

        mFoctory = foctory;
        HsRecordTemplate headerTemplate = foctory.getHeaderTemplate();
        mHeader = new HsCommHeaderRecord();
        mHeader.setTemplate(headerTemplate);
        getBodyRecord();
    }

    public byte[] serialize(){
        // The template is looked up again so that ids set after construction decide the body
        // layout.
        HsRecordTemplate bodyTemplate = mFoctory.getTemplate(getBizId(),getFuncId(),getPackageType());
        mBody.setTemplate(bodyTemplate);
        byte[] header= mHeader.serialize();
        byte[] body=mBody.serialize();
        ByteArrayOutputStream stream=new ByteArrayOutputStream();
        try {
            stream.write(header);
            stream.write(body);
            return stream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public int getBizId(){

        return mHeader.getBizId();
    }

    public void setBizId(int value){
        mHeader.setBizId(value);
    }

    public int getFuncId(){
        return mHeader.getFuncId();
    }

    public void setFuncId(int value){
        mHeader.setFuncId(value);
    }

    public int getPackageType(){
        return mHeader.getPackageType();
    }
    public void setPackageType(int value){
        mHeader.setPackageType(value);
    }

    public HsCommRecord getBodyRecord(){
        if(mBody==null){
            mBody=new HsCommRecord();
        }
        return mBody;
    }

    public HsCommHeaderRecord getHeaderRecord(){
        if(mHeader==null){
            mHeader=new HsCommHeaderRecord();
        }
        return mHeader;
    }

    public long getErrorNo(){
        // Integer.MIN_VALUE, widened to long, marks a missing body or a missing error field.
        if(mBody==null)return Integer.MIN_VALUE;
        HsFieldItem errNoItem= mBody.getItemByFieldId(ERROR_NO_TAG);
        if(HsNoneItem.NoneItem!=errNoItem){
            return errNoItem.getUint32();
        }
        return Integer.MIN_VALUE;
    }
    public String getErrorInfo(){
        if(mBody==null)return null;
        HsFieldItem errInfo= mBody.getItemByFieldId(ERROR_INFO_TAG);
        if(HsNoneItem.NoneItem!=errInfo){
            return errInfo.getString();
        }
        return  null;
    }


}

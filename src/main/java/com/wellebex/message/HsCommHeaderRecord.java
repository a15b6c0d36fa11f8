/*
 * Header record of a message, parsed from offset 0 of a buffer, exposing biz id, function id,
 * package type and user key as tagged fields. Getters read the field by tag and fall back to the
 * last value they cached when it is absent; numeric setters overwrite the field or, when the tag
 * yields the none item, create an Int32 item and add it.
 */
package com.wellebex.message;

import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsInt32Item;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.template.HsRecordTemplate;

public  class HsCommHeaderRecord extends HsCommRecord{

    public HsCommHeaderRecord(){}
    public HsCommHeaderRecord(byte[] messageBuffer, HsRecordTemplate headerRecordTemplate) {

        super(messageBuffer, 0, headerRecordTemplate);
    }

    /**
     * Field ids passed to getItemByFieldId, addItem and setFieldValue to reach the header values.
     */
    static final int bizid_tag=1;
    static final int funcid_tag=5;
    static final int packettype_tag=3;
    static final int user_key_tag=7;
    static final int session_id_tag=8;

    public String getUserKey(){
        HsFieldItem item= getItemByFieldId(user_key_tag);
        // Returns null both when the lookup yields null and when the tag is absent, which is shown
        // by the shared HsNoneItem.NoneItem.
        if(item!=null&& HsNoneItem.NoneItem!=item){
            return item.getString();
        }else{
            return null;
        }
    }
    public void setUserKey(String userKey){
        // A null or empty key leaves the field untouched instead of clearing it; the string is
        // encoded with the platform default charset.
        if(userKey==null||userKey.isEmpty())return;

        setFieldValue(user_key_tag,userKey.getBytes());
    }
    /**
     * Cache of the last biz id read; when the field is missing the getter returns it, which is 0
     * until a read succeeds.
     */
    private int mBizId;
    public int getBizId(){
         HsFieldItem item= getItemByFieldId(bizid_tag);
        if(item!=null&& HsNoneItem.NoneItem!=item){
              mBizId=item.getInt32();
        }
        return mBizId;
    }
    public void setBizId(int value){
        HsFieldItem bizid=getItemByFieldId(bizid_tag);
        // Absence is signalled by the NoneItem singleton, compared by reference, so a new item is
        // created and registered under the tag.
        if(HsNoneItem.NoneItem==bizid){
             bizid=new HsInt32Item();
             bizid.setInt32(value);
            addItem(bizid_tag,bizid);
        }
        bizid.setInt32(value);
    }

    private int mFuncId;
    public int getFuncId(){
       HsFieldItem item= getItemByFieldId(funcid_tag);
        if(item!=null&& HsNoneItem.NoneItem!=item){
            mFuncId=item.getInt32();
        }
        return mFuncId;
    }
    public void setFuncId(int value){
        HsFieldItem itemFuncId=getItemByFieldId(funcid_tag);
        if(HsNoneItem.NoneItem==itemFuncId){
           HsFieldItem funcId=new HsInt32Item();
            funcId.setInt32(value);
            addItem(funcid_tag,funcId);
        }
        else{
            itemFuncId.setInt32(value);
        }
    }

    private int mPackageType;
    public int getPackageType(){
        HsFieldItem item= getItemByFieldId(packettype_tag);
        if(item!=null&& HsNoneItem.NoneItem!=item){
            mPackageType=item.getInt32();
        }
        return mPackageType;
    }
    public void setPackageType(int value){
        mPackageType=value;
        HsFieldItem itemPT=getItemByFieldId(packettype_tag);
        if(HsNoneItem.NoneItem==itemPT){
            HsFieldItem packettype=new HsInt32Item();
            packettype.setInt32(value);
            addItem(packettype_tag,packettype);
        }else {
            itemPT.setInt32(value);
        }

    }

}

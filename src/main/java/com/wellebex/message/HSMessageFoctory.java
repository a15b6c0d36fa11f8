/*
 * Abstract factory holding biz templates that a subclass loads in init(), handing out header and
 * body record templates and new HsCommMessage objects bound to itself. Each lookup first calls
 * init() while the map is null or empty, so loading is lazy.
 */
package com.wellebex.message;

import com.wellebex.message.template.HsBiz;
import com.wellebex.message.template.HsRecordTemplate;

import java.util.HashMap;

public abstract class HSMessageFoctory {
    /**
     * Keyed by the decimal string of the biz id; the entry "0" holds the header template at
     * function 0, package type 0.
     */
    protected HashMap<String,HsBiz> mBizs;

    public HsRecordTemplate getHeaderTemplate(){
        ensureBizs();
        if(mBizs==null)return null;
       HsBiz headerBiz= mBizs.get("0");
        return headerBiz.getRecord(0,0);
    }

    /**
    *@brief  确保 init() 被调用过.
    */
    private void  ensureBizs(){
        if(mBizs==null||mBizs.isEmpty()){
            init();
        }
    }
    public HsRecordTemplate getTemplate(int bizId, int functionId, int packageType){
        ensureBizs();
        if(mBizs==null)return  null;
        HsBiz biz= mBizs.get(String.valueOf(bizId));
        if(biz==null)return null;
        return biz.getRecord(functionId,packageType);
    }

    public abstract void init();

    public HsCommMessage createMessage(int bizId,int funcId,int packageType){
        HsCommMessage messge=new HsCommMessage(this);
        messge.setBizId(bizId);
        messge.setFuncId(funcId);
        messge.setPackageType(packageType);
        return messge;
    }

    public  byte[] sessionId;


}

/*
 * Gathers the K-line chart settings into public fields that are filled once, in the constructor,
 * from AppUserPreferenceUtil. The constructor reads the object cached in RtEnv under
 * "key_k_line_setting_model" when one is present, but in both that case and the uncached case
 * every field receives the same values from the stored preferences. A stored first moving-average
 * length of 0 chooses the built-in lengths 5, 10, 20, 30, 40, 50 and 60. Otherwise the stored
 * lengths are used. The restoration mode number is always 1, and its letter code falls back to "q"
 * when the stored string is empty.
 */
package com.evvovik.stock.dszt.trade.bean;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.runtime.RtEnv;

public class KLineSettingModel {


    /** 上海. */
    public static final String SH = "XSHG";
    /** 深圳. */
    public static final String SZ = "XSHE";
    /**
     * true是主动开启
     */
    public boolean isShowZb = AppUserPreferenceUtil.getIsZB();


    /** 周、日、分钟的复权模式. */
    public int candleMode;

    /**
     * Letter code of the restoration mode: the stored preference string, or "q" when that string
     * is empty.
     */
    public String candleModes;

    /*均线1*/
    public int avgLineCount1;
    /*均线2*/
    public int avgLineCount2;
    /*均线3*/
    public int avgLineCount3;
    /*均线4*/
    public int avgLineCount4;

    /*均线6*/
    public int avgLineCount6;
    /*均线7*/
    public int avgLineCount7;
    /*均线8*/
    public int avgLineCount8;
    /*均线5*/
    public int avgLineCount5;

    /*均线显示或隐藏某个均参数*/
    public boolean avgLineShow1;
    public boolean avgLineShow2;
    public boolean avgLineShow3;
    public boolean avgLineShow4;
    public boolean avgLineShow5;
    public boolean avgLineShow6;
    public boolean avgLineShow7;
    public boolean avgLineShow8;



    /**
     * The object cached in RtEnv under "key_k_line_setting_model", assigned only when that entry
     * is non-null.
     */
    private KLineSettingModel kLineSettingModel;

    /**
     * Fields are filled from preferences each time an instance is built, so a new instance picks
     * up any changes saved since the last one.
     */
    public KLineSettingModel() {
        if(RtEnv.getData("key_k_line_setting_model") != null){
            kLineSettingModel = (KLineSettingModel) RtEnv.getData("key_k_line_setting_model");
            // Every branch of this constructor sets the mode number to 1, whatever is stored.
            this.candleMode =  1;
            if(AppUserPreferenceUtil.getKeyRehabilitationModes().equals("")){
                this.candleModes = "q";

            }else {
                this.candleModes = AppUserPreferenceUtil.getKeyRehabilitationModes();
            }
            // A stored first length of 0 is read as "nothing saved yet".
            if(AppUserPreferenceUtil.getAvglinecount1()==0){
                this.candleMode = 1;
                if(AppUserPreferenceUtil.getKeyRehabilitationModes().equals("")){
                    this.candleModes = "q";

                }else {
                    this.candleModes = AppUserPreferenceUtil.getKeyRehabilitationModes();
                }
                // With nothing saved, the lengths become 5, 10, 20, 30, 40, 50 and 60; the show
                // flags still come from preferences.
                this.avgLineCount1 =  5;
                this.avgLineCount2 =  10;
                this.avgLineCount3 =  20;
                this.avgLineCount4 =  30;
                this.avgLineCount6 =  40;
                this.avgLineCount7 =  50;
                this.avgLineCount8 =  60;
                this.avgLineShow1 = AppUserPreferenceUtil.getIsShow1();
                this.avgLineShow2 =  AppUserPreferenceUtil.getIsShow2();
                this.avgLineShow3 =  AppUserPreferenceUtil.getIsShow3();
                this.avgLineShow4 =  AppUserPreferenceUtil.getIsShow4();
                this.avgLineShow5 =  AppUserPreferenceUtil.getIsShow5();
                this.avgLineShow6 =  AppUserPreferenceUtil.getIsShow6();
                this.avgLineShow7 =  AppUserPreferenceUtil.getIsShow7();
                this.avgLineShow8 =  AppUserPreferenceUtil.getIsShow8();
            }else {
                //如果不等有值
                this.candleMode = 1;
                if(AppUserPreferenceUtil.getKeyRehabilitationModes().equals("")){
                    this.candleModes = "q";

                }else {
                    this.candleModes = AppUserPreferenceUtil.getKeyRehabilitationModes();
                }
                // Stored lengths are copied one for one into the fields of the same number.
                this.avgLineCount1 =  AppUserPreferenceUtil.getAvglinecount1();
                this.avgLineCount2 =  AppUserPreferenceUtil.getAvglinecount2();
                this.avgLineCount3 =  AppUserPreferenceUtil.getAvglinecount3();
                this.avgLineCount4 =  AppUserPreferenceUtil.getAvglinecount4();
                this.avgLineCount6 =  AppUserPreferenceUtil.getAvglinecount6();
                this.avgLineCount7 =  AppUserPreferenceUtil.getAvglinecount7();
                this.avgLineCount8 =  AppUserPreferenceUtil.getAvglinecount8();
                this.avgLineShow1 = AppUserPreferenceUtil.getIsShow1();
                this.avgLineShow2 =  AppUserPreferenceUtil.getIsShow2();
                this.avgLineShow3 =  AppUserPreferenceUtil.getIsShow3();
                this.avgLineShow4 =  AppUserPreferenceUtil.getIsShow4();
                this.avgLineShow5 =  AppUserPreferenceUtil.getIsShow5();
                this.avgLineShow6 =  AppUserPreferenceUtil.getIsShow6();
                this.avgLineShow7 =  AppUserPreferenceUtil.getIsShow7();
                this.avgLineShow8 =  AppUserPreferenceUtil.getIsShow8();
            }

        }else{
            // Without a cached object the same rule applies: a first length of 0 gives the
            // built-in lengths, and any other value gives the stored ones.
            if(AppUserPreferenceUtil.getAvglinecount1()==0){
                this.candleMode = 1;
                if(AppUserPreferenceUtil.getKeyRehabilitationModes().equals("")){
                    this.candleModes = "q";

                }else {
                    this.candleModes = AppUserPreferenceUtil.getKeyRehabilitationModes();
                }
                this.avgLineCount1 =  5;
                this.avgLineCount2 =  10;
                this.avgLineCount3 =  20;
                this.avgLineCount4 =  30;
                this.avgLineCount6 =  40;
                this.avgLineCount7 =  50;
                this.avgLineCount8 =  60;
                this.avgLineShow1 = AppUserPreferenceUtil.getIsShow1();
                this.avgLineShow2 =  AppUserPreferenceUtil.getIsShow2();
                this.avgLineShow3 =  AppUserPreferenceUtil.getIsShow3();
                this.avgLineShow4 =  AppUserPreferenceUtil.getIsShow4();
                this.avgLineShow5 =  AppUserPreferenceUtil.getIsShow5();
                this.avgLineShow6 =  AppUserPreferenceUtil.getIsShow6();
                this.avgLineShow7 =  AppUserPreferenceUtil.getIsShow7();
                this.avgLineShow8 =  AppUserPreferenceUtil.getIsShow8();
            }else {
               this.candleMode = 1;
                if(AppUserPreferenceUtil.getKeyRehabilitationModes().equals("")){
                    this.candleModes = "q";

                }else {
                    this.candleModes = AppUserPreferenceUtil.getKeyRehabilitationModes();
                }
                this.avgLineCount1 =  AppUserPreferenceUtil.getAvglinecount1();
                this.avgLineCount2 =  AppUserPreferenceUtil.getAvglinecount2();
                this.avgLineCount3 =  AppUserPreferenceUtil.getAvglinecount3();
                this.avgLineCount4 =  AppUserPreferenceUtil.getAvglinecount4();
                this.avgLineCount6 =  AppUserPreferenceUtil.getAvglinecount6();
                this.avgLineCount7 =  AppUserPreferenceUtil.getAvglinecount7();
                this.avgLineCount8 =  AppUserPreferenceUtil.getAvglinecount8();
                this.avgLineShow1 = AppUserPreferenceUtil.getIsShow1();
                this.avgLineShow2 =  AppUserPreferenceUtil.getIsShow2();
                this.avgLineShow3 =  AppUserPreferenceUtil.getIsShow3();
                this.avgLineShow4 =  AppUserPreferenceUtil.getIsShow4();
                this.avgLineShow5 =  AppUserPreferenceUtil.getIsShow5();
                this.avgLineShow6 =  AppUserPreferenceUtil.getIsShow6();
                this.avgLineShow7 =  AppUserPreferenceUtil.getIsShow7();
                this.avgLineShow8 =  AppUserPreferenceUtil.getIsShow8();
            }

        }

        //从本地缓存中取值，第一次安装app，取值就默认5，10，20，30，40，50，60
        //k线弹出窗上的复权取值




    }
}

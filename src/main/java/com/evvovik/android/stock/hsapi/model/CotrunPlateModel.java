/*
 * Holds six plate-level quote values as plain mutable fields, each read and written through a
 * matching getter and setter with no checks or conversion. Four are ints and the two after-hours
 * figures are doubles, so an unset value reads as zero rather than null, and a caller cannot tell
 * a missing value from a real zero.
 */
package com.evvovik.android.stock.hsapi.model;

public class CotrunPlateModel {

    /**
     * 获利
     */
    private int profit;
    /**
     * 注册状态
     */
    private int isRegister;
    /**
     * 投票权标识 2 正常 1临时上调 0 新挂牌未配
     */
    private int voteRightFlag;
    /**
     * 估算发行规模万股
     */
    private int osovRate;
    /**
     * AfterAmount	盘后成交数量
     */
    private double mAfterPanelAmount;
    /**
     * AfterBalance	盘后成交金额
     */
    private double mAafterPanelBalance;


    public int getProfit() {
        return profit;
    }

    public void setProfit(int profit) {
        this.profit = profit;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public int getVoteRightFlag() {
        return voteRightFlag;
    }

    public void setVoteRightFlag(int voteRightFlag) {
        this.voteRightFlag = voteRightFlag;
    }

    public int getOsovRate() {
        return osovRate;
    }

    public void setOsovRate(int osovRate) {
        this.osovRate = osovRate;
    }

    /**
     * The lowercase m after get keeps the field name mAfterPanelAmount whole in the accessor
     * names; the balance pair does the same with its mAafter spelling.
     */
    public double getmAfterPanelAmount() {
        return mAfterPanelAmount;
    }

    public void setmAfterPanelAmount(double mAfterPanelAmount) {
        this.mAfterPanelAmount = mAfterPanelAmount;
    }

    public double getmAafterPanelBalance() {
        return mAafterPanelBalance;
    }

    public void setmAafterPanelBalance(double mAafterPanelBalance) {
        this.mAafterPanelBalance = mAafterPanelBalance;
    }
}

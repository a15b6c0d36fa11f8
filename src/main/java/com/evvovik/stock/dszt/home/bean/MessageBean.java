/*
 * Plain data holder for two message groups, concern and system. Each group has an int count plus
 * the text and time of its first message, all read and written without checks.
 */
package com.evvovik.stock.dszt.home.bean;

public class MessageBean {

    /**
     * Counts start at 0 and the strings at null until a setter runs. Times are kept as strings, so
     * any parsing or ordering is left to the caller.
     */
    private int concernSum;
    private int systemSum;
    private String firstConcernMessage;
    private String firstConcernTime;
    private String firstSystemMessage;
    private String firstSystemTime;

    public int getConcernSum() {
        return concernSum;
    }

    public void setConcernSum(int concernSum) {
        this.concernSum = concernSum;
    }

    public int getSystemSum() {
        return systemSum;
    }

    public void setSystemSum(int systemSum) {
        this.systemSum = systemSum;
    }

    public String getFirstConcernMessage() {
        return firstConcernMessage;
    }

    public void setFirstConcernMessage(String firstConcernMessage) {
        this.firstConcernMessage = firstConcernMessage;
    }

    public String getFirstConcernTime() {
        return firstConcernTime;
    }

    public void setFirstConcernTime(String firstConcernTime) {
        this.firstConcernTime = firstConcernTime;
    }

    public String getFirstSystemMessage() {
        return firstSystemMessage;
    }

    public void setFirstSystemMessage(String firstSystemMessage) {
        this.firstSystemMessage = firstSystemMessage;
    }

    public String getFirstSystemTime() {
        return firstSystemTime;
    }

    public void setFirstSystemTime(String firstSystemTime) {
        this.firstSystemTime = firstSystemTime;
    }
}

package com.evvovik.stock.dszt.user.others;

/**
 * Posted when a stock was added to watchlist groups; msg is the server's answer.
 */
public class ConcernEvent {
    private String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

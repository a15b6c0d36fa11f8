/*
 * Holds one message count, set at construction and changeable later; any int, negatives included,
 * is accepted.
 */
package com.evvovik.stock.dszt.message.model;

public class SystemMessage {
    private int messageCount;

    public SystemMessage(int messageCount){
        this.messageCount = messageCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}

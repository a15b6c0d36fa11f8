/*
 * Mutable holder for a single arrival string, set and read through plain accessors; it starts
 * null.
 */
package com.evvovik.stock.dszt.message.model;

public class MessageArrivedEvent {
    private String messageArrive;

    public String getMessageArrive() {
        return messageArrive;
    }

    public void setMessageArrive(String messageArrive) {
        this.messageArrive = messageArrive;
    }
}

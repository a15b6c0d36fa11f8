/*
 * Generic push envelope: an action string paired with a payload of type T, both plain fields with
 * unchecked getters and setters.
 */
package com.evvovik.android.stock.netlayer.model;

public class PushNewBaseModel<T> {
    private T pushMessage;
    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public T getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(T pushMessage) {
        this.pushMessage = pushMessage;
    }
}

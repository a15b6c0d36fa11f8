/*
 * Empty event object signalling a network change; it carries no data.
 */
package com.evvovik.android.stock.impl.common;

/**
 * 网络变化
 */
public class EventNetworkChange {

    public EventNetworkChange() {
    }

}

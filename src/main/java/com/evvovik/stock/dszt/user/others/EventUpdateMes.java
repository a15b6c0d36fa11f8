/*
 * Message with no data; its type alone carries the meaning.
 */
package com.evvovik.stock.dszt.user.others;

public class EventUpdateMes {

    public EventUpdateMes(){};
}

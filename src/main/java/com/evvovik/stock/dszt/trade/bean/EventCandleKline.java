/*
 * Event type with no fields, used as a candle-chart signal.
 */
package com.evvovik.stock.dszt.trade.bean;

public class EventCandleKline {
}

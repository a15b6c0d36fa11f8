/*
 * Event type with no fields; its comment marks an orientation switch.
 */
package com.evvovik.stock.dszt.trade.bean;

public class EventOrientation {

	/*横竖屏切换*/
}

/*
 * Holds a single private String field and declares no methods.
 */
package com.evvovik.stock.dszt.market.model;

public class PlatePoint {
    private String plateTitle;//板块标签

}

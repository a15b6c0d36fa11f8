/*
 * Declares an empty bean type that holds no fields and defines no methods.
 */
package com.evvovik.stock.dszt.mvp.bean;

public class ChartKlineChange {
}

/*
 * Holds a single private size value and has no accessors.
 */
package com.evvovik.stock.dszt.ndk.model;

public class AnsDayDataEx {

    private long m_nSize;

}

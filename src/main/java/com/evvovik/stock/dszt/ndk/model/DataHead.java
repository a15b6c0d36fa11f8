/*
 * Holds a private key, index and type, and has no accessors.
 */
package com.evvovik.stock.dszt.ndk.model;

public class DataHead {
    private long m_lKey;
    private char m_nIndex;
    private char m_nType;
}

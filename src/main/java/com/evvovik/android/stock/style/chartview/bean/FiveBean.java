/*
 * Serializable holder for one record of double and String values, where each pre-prefixed field
 * keeps a prior-step double beside the current var1, var2, var3 and state. Every field has a plain
 * getter and setter that store and return the value unchanged, with no checks and no derived
 * values.
 */
package com.evvovik.android.stock.style.chartview.bean;

import java.io.Serializable;

public class FiveBean implements Serializable {
    /**
     * These current values are private and can be reached only through the accessors, unlike the
     * public pre-prefixed fields.
     */
    private double var1;
    private String var2;
    private String var3;
    private String state;

    /**
     * These fields are public, so callers can read or write them directly as well as through the
     * setters. Both routes share one field, and each defaults to 0.0 until set.
     */
    public double preEPLow;
    public double preEPHigh;
    public double premaxHighPxDay3;
    public double preminLowPxDay3;
    public double preSar;
    public double preVar1;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public double getPremaxHighPxDay3() {
        return premaxHighPxDay3;
    }

    public void setPremaxHighPxDay3(double premaxHighPxDay3) {
        this.premaxHighPxDay3 = premaxHighPxDay3;
    }

    public double getPreminLowPxDay3() {
        return preminLowPxDay3;
    }

    public void setPreminLowPxDay3(double preminLowPxDay3) {
        this.preminLowPxDay3 = preminLowPxDay3;
    }

    public double getPreVar1() {
        return preVar1;
    }

    public void setPreVar1(double preVar1) {
        this.preVar1 = preVar1;
    }

    public double getPreEPHigh() {
        return preEPHigh;
    }

    public void setPreEPHigh(double preEPHigh) {
        this.preEPHigh = preEPHigh;
    }

    public double getPreEPLow() {
        return preEPLow;
    }

    public void setPreEPLow(double preEPLow) {
        this.preEPLow = preEPLow;
    }

    public double getPreSar() {
        return preSar;
    }

    public void setPreSar(double preSar) {
        this.preSar = preSar;
    }

    public double getVar1() {
        return var1;
    }

    public void setVar1(double var1) {
        this.var1 = var1;
    }

    public String getVar2() {
        return var2;
    }

    public void setVar2(String var2) {
        this.var2 = var2;
    }

    public String getVar3() {
        return var3;
    }

    public void setVar3(String var3) {
        this.var3 = var3;
    }
}

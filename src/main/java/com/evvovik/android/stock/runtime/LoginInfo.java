/*
 * Plain holder for a user name, password, product type and a disabled flag, with no behaviour of
 * its own.
 */
package com.evvovik.android.stock.runtime;

public class LoginInfo {
    public String userName;
    public String passWord;
    public String productType;
    public int disabled;

}

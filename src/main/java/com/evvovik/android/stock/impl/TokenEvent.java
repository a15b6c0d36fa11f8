/*
 * Declares an empty public class with no fields or methods.
 */
package com.evvovik.android.stock.impl;

public class TokenEvent {

}

/*
 * Empty base class for request types; it adds no fields or methods.
 */
package com.evvovik.android.stock.netlayer.api;

public class BaseRequest {

}

/*
 * Unchecked exception with no fields or constructors beyond the default.
 */
package com.evvovik.strategy.libmvp.exception;

public class ApiException extends RuntimeException {

}

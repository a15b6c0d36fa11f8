/*
 * Unchecked; thrown by the converter on code 40101 when login info is stored.
 */
package com.evvovik.strategy.libmvp.exception;

public class TokenInvalidException extends RuntimeException {
}

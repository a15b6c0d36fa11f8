/*
 * Unchecked; thrown by the converter on code 40101 when no login info is stored.
 */
package com.evvovik.strategy.libmvp.exception;

public class TokenNotExistException extends RuntimeException {
}

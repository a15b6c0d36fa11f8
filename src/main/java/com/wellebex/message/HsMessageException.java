/*
 * Checked exception that carries only a message, with no added fields.
 */
package com.wellebex.message;

public class HsMessageException extends Exception {
	public HsMessageException(String message) {
		super(message);
	}
}

/*
 * Checked exception that carries only a message, with no added fields.
 */
package com.wellebex.message;

public class HsSessionException extends Exception {
	public HsSessionException(String message) {
		super(message);
	}
}

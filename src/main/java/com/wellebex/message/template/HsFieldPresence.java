package com.wellebex.message.template;

/**
 * Presence of a field in a record (attribute presence).
 */
public enum HsFieldPresence {
	mandatory, optional
}

package com.wellebex.message.template;

/**
 * Field operation of a template usage (attribute op): none, default value, copy from the previous
 * record, delta against the previous record.
 */
public enum HsFieldOperation {
	none, Default, copy, delta
}

/*
 * Single-method contract for a check that returns a boolean result.
 */
package com.evvovik.android.stock.validator.listener;

/**
 * Validator interface
 */
public interface IValidatorListener {

    boolean validator();

}

/*
 * Callback pair that reports a validation outcome: a failure with a message, or a success.
 */
package com.evvovik.android.stock.validator.listener;

/**
 * Validation Result Listener
 */
public interface IValidationResultListener {
    void onValidationFailed(String msg);

    void onValidationSuccess();
}

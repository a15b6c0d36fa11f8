/*
 * Each rule pairs an EditText, a message and a check closure that reads the field's text when
 * validate() runs, not when the rule is added. getInstance returns a new validator each time, so
 * rules do not carry over between forms. The optional listener receives either the failing rule's
 * message or a single success call.
 */
package com.evvovik.android.stock.validator;

import android.widget.EditText;

import com.evvovik.android.stock.util.DataUtil;
import com.evvovik.android.stock.validator.listener.IValidationResultListener;
import com.evvovik.android.stock.validator.listener.IValidatorListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Chained input checks: each rule is checked in the order added; the first failure reports
 * its message (and, with theme 0, marks the field).
 */
public class Validator {

    private final List<Rule> rules = new ArrayList<>();
    private IValidationResultListener listener;
    /**
     * Defaults to 0, which marks the failing field with setError; any other value only reports
     * through the listener.
     */
    private int theme;

    private static class Rule {
        EditText editText;
        String msg;
        IValidatorListener check;
    }

    public static Validator getInstance() {
        return new Validator();
    }

    public Validator theme(int theme) {
        this.theme = theme;
        return this;
    }

    private Validator add(EditText editText, String msg, IValidatorListener check) {
        Rule rule = new Rule();
        rule.editText = editText;
        rule.msg = msg;
        rule.check = check;
        rules.add(rule);
        return this;
    }

    public Validator empty(final EditText editText, String msg) {
        return add(editText, msg, new IValidatorListener() {
            @Override
            public boolean validator() {
                // Trimmed first, so text made only of whitespace counts as empty.
                return editText.getText().toString().trim().length() > 0;
            }
        });
    }

    public Validator phone(final EditText editText, String msg) {
        return add(editText, msg, new IValidatorListener() {
            @Override
            public boolean validator() {
                // The number is trimmed before the check, so surrounding spaces do not fail it.
                return DataUtil.isMobileNo(editText.getText().toString().trim());
            }
        });
    }

    public Validator betweenLen(final EditText editText, final int min, final int max, String msg) {
        return add(editText, msg, new IValidatorListener() {
            @Override
            public boolean validator() {
                // Length is measured untrimmed, so spaces count. The bounds are inclusive: min 6
                // and max 16 accept both 6 and 16.
                int len = editText.getText().toString().length();
                return len >= min && len <= max;
            }
        });
    }

    public Validator listener(IValidationResultListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean validate() {
        // With no rules the loop is skipped and success is reported.
        for (Rule rule : rules) {
            if (!rule.check.validator()) {
                if (theme == 0) {
                    rule.editText.setError(rule.msg);
                }
                if (listener != null) {
                    listener.onValidationFailed(rule.msg);
                }
                // Stops at the first failure, so later rules are not checked and at most one error
                // is shown.
                return false;
            }
        }
        if (listener != null) {
            listener.onValidationSuccess();
        }
        return true;
    }
}

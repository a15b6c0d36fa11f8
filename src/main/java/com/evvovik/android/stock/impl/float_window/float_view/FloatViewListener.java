package com.evvovik.android.stock.impl.float_window.float_view;

/**
 * Events of the float video window.
 */
public interface FloatViewListener {
    void onTmpClose();

    void onClose();

    void onClick();

    void onDoubleClick();
}

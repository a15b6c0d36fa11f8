/*
 * Callback that receives the entered password once input is complete.
 */
package com.evvovik.stock.dszt.widget.widget;

public interface OnInputFinishListener {
    void onInputFinish(String inputPassword);
}

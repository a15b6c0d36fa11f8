/*
 * Callback that receives the full entered password once entry completes.
 */
package com.evvovik.stock.dszt.widget;

public interface OnInputFinishListener{
    void onInputFinish(String password);
}

/*
 * Playback control and listener hookup of a float video window, as FloatWindowManager hands it
 * out.
 */
package com.evvovik.android.stock.impl.float_window.float_view;

/**
 * A float video window.
 */
public interface IFloatView {
    void setFloatViewListener(FloatViewListener listener);

    boolean isPlaying();

    void pause();

    void start();
}

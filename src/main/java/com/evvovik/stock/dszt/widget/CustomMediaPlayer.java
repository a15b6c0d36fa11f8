package com.evvovik.stock.dszt.widget;

import android.media.MediaPlayer;

/**
 * MediaPlayer whose owner reports the play position through onPlayPress (the pages call it from
 * their progress ticks).
 */
public abstract class CustomMediaPlayer extends MediaPlayer {
    public abstract void onPlayPress(int currentPosition);
}

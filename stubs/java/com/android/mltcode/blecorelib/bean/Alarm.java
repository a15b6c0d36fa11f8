// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) bean Alarm: one band alarm.
package com.android.mltcode.blecorelib.bean;

import com.android.mltcode.blecorelib.mode.SwithMode;

public class Alarm {
    private int type;
    private int hour;
    private int munite;
    private SwithMode opened = SwithMode.OFF;
    private byte[] repeat = new byte[7];
    private byte vibrationTime;
    private String content;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getHour() { return hour; }
    public void setHour(int hour) { this.hour = hour; }
    public int getMunite() { return munite; }
    public void setMunite(int munite) { this.munite = munite; }
    public SwithMode getOpened() { return opened; }
    public void setOpened(SwithMode opened) { this.opened = opened; }
    public byte[] getRepeat() { return repeat; }
    public void setRepeat(byte[] repeat) { this.repeat = repeat; }
    public byte getVibrationTime() { return vibrationTime; }
    public void setVibrationTime(byte vibrationTime) { this.vibrationTime = vibrationTime; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}

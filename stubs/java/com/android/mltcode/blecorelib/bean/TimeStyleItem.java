// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) bean TimeStyleItem: a dial style (list element only).
package com.android.mltcode.blecorelib.bean;

public class TimeStyleItem {
}

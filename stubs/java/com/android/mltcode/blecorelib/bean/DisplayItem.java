// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) bean DisplayItem: an item shown on the band's screen (list element only).
package com.android.mltcode.blecorelib.bean;

public class DisplayItem {
}

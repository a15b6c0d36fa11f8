// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) bean BindResult: the band's answer to a bind request.
package com.android.mltcode.blecorelib.bean;

import com.android.mltcode.blecorelib.mode.ResultMode;

public class BindResult {
    public ResultMode result;
}

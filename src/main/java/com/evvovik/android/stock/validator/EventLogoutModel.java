package com.evvovik.android.stock.validator;

import com.evvovik.android.stock.runtime.RtEnv;

/**
 * Message sent to the current page when the account logged in on another device.
 */
public class EventLogoutModel {
    public static final int Msg_Logout_Singer = RtEnv.makeMsgID();
}

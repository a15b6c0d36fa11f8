// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) listener OnCheckOtaListener.
package com.android.mltcode.blecorelib.listener;

import com.android.mltcode.blecorelib.mode.ErrorCode;
import com.android.mltcode.blecorelib.mode.OtaState;

public interface OnCheckOtaListener {
    void onError(ErrorCode code, String error);

    void onResult(OtaState state, int companyCode, String firewareVersion, String uiVersion, String newVersion, long reqTime);
}

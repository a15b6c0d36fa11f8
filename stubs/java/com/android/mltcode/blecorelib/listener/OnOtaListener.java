// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) listener OnOtaListener.
package com.android.mltcode.blecorelib.listener;

import com.android.mltcode.blecorelib.mode.ErrorCode;
import com.android.mltcode.blecorelib.mode.OtaType;
import com.android.mltcode.blecorelib.mode.ResultMode;

public interface OnOtaListener {
    void start(OtaType type);

    void onProgress(OtaType type, float progress);

    void finish(OtaType type);

    void fail(OtaType type, ErrorCode code, String error);

    void cancelDownload(OtaType type, ResultMode result);
}

// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) listener OnReplyCallback.
package com.android.mltcode.blecorelib.listener;

import com.android.mltcode.blecorelib.cmd.Command;
import com.android.mltcode.blecorelib.imp.CmdHandler;

public interface OnReplyCallback {
    void success(CmdHandler handler, Command command, Object result);

    void error(CmdHandler handler, Command command, String error);

    boolean timeout(CmdHandler handler, Command command);
}

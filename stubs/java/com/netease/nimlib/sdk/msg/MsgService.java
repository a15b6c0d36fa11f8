// Stand-in for NetEase IM (com.netease.nimlib.sdk.msg): the message service.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgService {
    /** Stores a message in the local history without sending it. */
    InvocationFuture<Void> insertLocalMessage(IMMessage msg, String fromAccount);
}

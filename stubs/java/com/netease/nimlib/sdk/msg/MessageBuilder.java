// Stand-in for NetEase IM (com.netease.nimlib.sdk.msg): builds text messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {
    public static IMMessage createTextMessage(final String sessionId, final SessionTypeEnum type, final String text) {
        // Holds only session, type and text; the SDK's message also gets a UUID.
        return new IMMessage() {
            @Override
            public String getSessionId() {
                return sessionId;
            }

            @Override
            public SessionTypeEnum getSessionType() {
                return type;
            }

            @Override
            public String getContent() {
                return text;
            }
        };
    }
}

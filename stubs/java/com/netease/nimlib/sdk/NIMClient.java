// Stand-in for NetEase IM (com.netease.nimlib.sdk): no IM server here; keeps the logged-in account and a local
// message history in memory, which is all the app asks of it.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NIMClient {
    private static Context appContext;
    private static String account;
    private static final List<IMMessage> LOCAL = Collections.synchronizedList(new ArrayList<IMMessage>());

    /**
     * Takes only a context; the IM SDK's init also takes login info and SDK options.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void login(String acc) {
        account = acc;
    }

    public static void logout() {
        account = null;
    }

    public static String getAccount() {
        return account;
    }

    public static List<IMMessage> getLocalMessages() {
        return LOCAL;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == MsgService.class) {
            return (T) new MsgService() {
                @Override
                public InvocationFuture<Void> insertLocalMessage(final IMMessage msg, String fromAccount) {
                    LOCAL.add(msg);
                    return new InvocationFuture<Void>() {
                        @Override
                        public void setCallback(RequestCallback<Void> callback) {
                            // Reports success at once inside setCallback, where the IM SDK reports
                            // the outcome asynchronously.
                            if (callback != null) callback.onSuccess(null);
                        }
                    };
                }
            };
        }
        throw new IllegalArgumentException("no IM service " + clazz.getName());
    }
}

/*
 * Declares a client session that creates and sends HsCommMessage objects, takes push callbacks and
 * handles user login, registration and profile updates. Its configuration comes from
 * IH5SessionSettings. Sends and user operations report back through callback interfaces. Pause,
 * resume and destroy return a SessionErrors value, and getStatus reports a SessionStatus.
 */
package com.wellebex.message.interfaces;

import com.wellebex.message.HsCommMessage;

import java.util.HashMap;

public interface IH5Session {

    public abstract void printSessionId();

    public static enum MessageErrors {
        /** 消息发送成功 */
        MSG_SUCCESS,
        /** 消息发送后超时 */
        MSG_TIMEOUT,
        /** 消息序列化失败 */
        MSG_SERIALIZE_FAIL,
        /** 响应消息解析失败 */
        MSG_PARSE_FAIL,
        /** 发送的消息尺寸过大 */
        MSG_TOO_LONG,
        MSG_QUEUE_FULL,
    }

    public static enum SessionErrors {
        /** Session 创建成功*/
        SUCCESS,
        /** 网络连接失败*/
        CONNECT_FAILED,
        /** 无网络*/
        NETWORK_UNAVAILABLE,
        /** 文件读写失败，无权限*/
        FILE_PERMISSION_DENIED,
        /** 网络发送失败，无权限*/
        NET_PERMISSION_DENIED,
        /** 服务端模板同步策略校验不过*/
        TEMPLATE_SYNC_FAILED,
        /** 鉴权失败*/
        LOGIN_FAILED
    }

    /**
     * The constants are declared in lifecycle order, from a fresh instance through initiation to
     * destruction.
     */
    public static enum SessionStatus {
        /** Session 实例刚创建未使用时状态*/
        NEW,
        /** 正在初始化 Session*/
        INITIATING,
        /** Session 初始化成功，可正常使用*/
        INITIATED,
        /** Session 失效*/
        DESTROY
    }

    public SessionStatus getStatus();

    public IH5SessionSettings getSessionSettings();

    /**
     * Takes an IOnSessionEvent callback instead of returning a SessionErrors value as pause,
     * resume and destroy do.
     */
    public void initiate(IOnSessionEvent cb);

    public SessionErrors pause();

    public SessionErrors resume();

    public SessionErrors destroy();

    public HsCommMessage createMessage(int typeCode, int funcId, int version);

    /**
     * There are two overloads, one taking an INetworkResponse and one an INetworkServerPush, and
     * each returns a boolean.
     */
    public boolean setPushCallback(INetworkResponse callback);

    public boolean setPushCallback(INetworkServerPush serverPushCallback);

    /**
     * The shorter overloads leave out userParams, timeout and retryTimes; the full form also takes
     * the current retry count.
     */
    public void sendMessage(final HsCommMessage requestMsg, final INetworkResponse responseCb);

    public void sendMessage(final HsCommMessage requestMsg, final INetworkResponse responseCb, Object userParams);

    /**
     * @param retryTimes           当前重新尝试的次数
     */
    public void sendMessage(final HsCommMessage requestMsg, final INetworkResponse responseCb, Object userParams, int timeout, int retryTimes);

    public boolean isPingSuccess(String host, int count, int timeoutMillis);

    /**
     * Login, registration and profile updates return nothing and take an IUserOperationCallback
     * for their result.
     */
    public void loginByUser(String username, String password, IUserOperationCallback callback);

    public void loginByAuthId(String authId, String password, IUserOperationCallback callback);

    public void registerUser(String userInfoId, String userName, HashMap<String, String> args, IUserOperationCallback callback);

    public void updateUserInfo(HashMap<String, String> args, IUserOperationCallback callback);
}

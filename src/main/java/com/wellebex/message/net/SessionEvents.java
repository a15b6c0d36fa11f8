package com.wellebex.message.net;

/**
 * 会话事件定义
 */
public enum SessionEvents {
    /**
     * 连接失败中
     */
    CONNECTED_FAIL,
    /**
     * 连接成功中
     */
    CONNECTED_SUCCESS,
    /**
     * 网络不可用
     */
    NETWORK_UNAVAILABLE,
    /**
     * 文件权限不足
     */
    FILE_PERMISSION_DENIED,
    /**
     * 网络权限不足
     */
    NET_PERMISSION_DENIED,
    /**
     * 模板同步失败
     */
    TEMPLATE_SYNC_FAILED,

    /**
     * 模板同步成功
     */
    TEMPLATE_SYNC_SUCCESS,

    /**
     * 登陆失败
     */
    LOGIN_FAILED,

    /**
     * 登陆成功
     */
    LOGIN_SUCCESS,
    /**
     * 用户名或密码错误
     */
    UNAME_OR_PWD_ERROR,
    /**
     * 用户被踢下线
     */
    USER_KICK_OFF,
    /**
     * 登陆认证推送
     * */
    PUSH_USER_AUTH
}

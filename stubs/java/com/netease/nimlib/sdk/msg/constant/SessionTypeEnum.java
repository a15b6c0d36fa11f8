// Stand-in for NetEase IM (com.netease.nimlib.sdk.msg.constant): session kinds.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum { P2P, Team }

// Stand-in for UMeng share (com.umeng.socialize.bean): share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE, QQ }

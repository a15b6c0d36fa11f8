/*
 * Holds the options one session is configured with: heartbeat interval, timeout, template path,
 * pending-queue size, client identity, server address list, user credentials and communication
 * secret. The constructor fills in defaults, and most setters store their value unchecked.
 * setHeartbeatTime is the exception, since it can only shorten the interval.
 */
package com.wellebex.message.net;

import com.wellebex.message.interfaces.IH5SessionSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 会话设置.
 */
public class SessionSettings implements IH5SessionSettings {

    /**
     * 心跳时间间隔
     */
    private int mHeartbeatTime;

    /**
     * 超时时间
     */
    private int mTimeout;

    /**
     * 模板文件存放路径
     */
    private String mTemplatePath;
    private int mQueueSize;
    private String mClientId;
    private String mClientSecret;
    private String mClientVersion;
    private ArrayList<NetworkAddr> mNetworkAddrList;
    private int mDefaultNetworkAddr;
    private String mClientType;
    private String mOSType;
    private boolean hasSetBeat;

    private String mSecret;

    private String mUserName;

    private String mUserPassword;

    /**
     * 180, in seconds, matching the unit given for getTimeout.
     */
    final int TIMEOUT = 3 * 60;

    public boolean isHasSetBeat() {
        return hasSetBeat;
    }

    public SessionSettings() {
        mHeartbeatTime = 30000;
        mTimeout = TIMEOUT;
        // Read by HsSdkMessageQueue as its eviction limit for pending messages.
        mQueueSize = 200;
        hasSetBeat = false;
        mNetworkAddrList = new ArrayList<NetworkAddr>();
        mDefaultNetworkAddr = 0;
        mClientType = "mobile";

        // 获取操作系统类型及版本
        Properties pro = System.getProperties();
        // Joins the JVM's os.name and os.version properties with one space.
        mOSType = pro.getProperty("os.name") + " " + pro.getProperty("os.version");
        mHeartbeatTime = 30 * 1000;
    }

    /**
     * 设置心跳间隔时间,单位（毫秒）
     *
     * @param heartbeatTime 心跳间隔时间
     */
    @Override
    public void setHeartbeatTime(int heartbeatTime) {
        // The interval can only be lowered: from the default 30000, a call with 10000 sets it and
        // marks hasSetBeat, while a later call with 60000 is ignored.
        if (heartbeatTime < mHeartbeatTime) {
            hasSetBeat = true;
            mHeartbeatTime = heartbeatTime;
        }
    }

    /**
     * @return 心跳间隔时间,单位（毫秒）
     */
    @Override
    public int getHeartbeatTime() {
        return mHeartbeatTime;
    }

    /**
     * 设置超时时间,单位（秒）
     *
     * @param timeout 超时时间
     */
    @Override
    public void setTimeout(int timeout) {
        mTimeout = timeout;
    }

    /**
     * @return 超时时间,单位（秒）
     */
    @Override
    public int getTimeout() {
        return mTimeout;
    }

    /**
     * 设置模板文件路径
     *
     * @param path 模板文件路径
     */
    @Override
    public void setTemplatePath(String path) {
        mTemplatePath = path;
    }

    /**
     * @return 获取模板文件路径
     */
    @Override
    public String getTemplatePath() {
        return mTemplatePath;
    }

    @Override
    public void setQueueSize(int size) {
        mQueueSize = size;
    }

    @Override
    public int getQueueSize() {
        return mQueueSize;
    }

    @Override
    public void setAppKey(String id) {
        mClientId = id;
    }

    @Override
    public void setAppSecret(String secret) {
        mClientSecret = secret;
    }

    @Override
    public void setAppVersion(String version) {
        mClientVersion = version;
    }

    @Override
    public void setNetworkAddr(NetworkAddr addr) {
        // Replaces the whole list with this single address, so it becomes index 0.
        mNetworkAddrList.clear();
        mNetworkAddrList.add(addr);
    }

    @Override
    public void setNetworkAddrList(List<NetworkAddr> addr) {
        mNetworkAddrList.clear();
        // Copies the elements, so later changes to the caller's list do not reach these settings.
        mNetworkAddrList.addAll(addr);
    }

    @Override
    public NetworkAddr getNetworkAddr(int index) {
        // An index outside the list, including any index while the list is empty, yields null
        // instead of an exception.
        if (index < 0 || index >= mNetworkAddrList.size()) {
            return null;
        }
        return mNetworkAddrList.get(index);
    }

    @Override
    public void setDefaultNetworkAddr(int index) {
        // The index is stored without a range check; getNetworkAddr returns null for it if it is
        // out of range.
        mDefaultNetworkAddr = index;
    }

    @Override
    public List<NetworkAddr> getNetworkAddrList() {
        // Returns the internal list itself, so changes made by the caller alter these settings.
        return mNetworkAddrList;
    }


    @Override
    public void setClientType(String clientType) {
        this.mClientType = clientType;
    }

    @Override
    public String getClientType() {
        return mClientType;
    }

    @Override
    public void setOSType(String OSType) {
        this.mOSType = OSType;
    }

    @Override
    public String getOSType() {
        return mOSType;
    }

    @Override
    public String getAppKey() {
        return mClientId;
    }

    @Override
    public String getAppSecret() {
        return mClientSecret;
    }

    @Override
    public String getAppVersion() {
        return mClientVersion;
    }

    @Override
    public int getDefaultNetworkAddr() {
        return mDefaultNetworkAddr;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public String getUserPassword() {
        return mUserPassword;
    }

    public void setUserPassword(String mUserPassword) {
        this.mUserPassword = mUserPassword;
    }

    /**
     * 设置通讯秘钥
     *
     * @param secret 通讯秘钥
     */
    public void setCommunicationSecret(String secret) {
        mSecret = secret;
    }

    public String getSecret() {
        return mSecret;
    }

}

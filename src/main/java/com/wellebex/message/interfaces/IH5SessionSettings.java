/*
 * Mutable configuration for a session: the template path, a list of server addresses with a
 * default index into it, client identity and app credential strings, and heartbeat, queue size and
 * timeout values.
 */
package com.wellebex.message.interfaces;

import com.wellebex.message.net.NetworkAddr;

import java.util.List;

public interface IH5SessionSettings {
    public String getTemplatePath();

    public List<NetworkAddr> getNetworkAddrList();

    /**
     * Addresses are picked by position in the list, and the default is kept as an index, not an
     * address.
     */
    public NetworkAddr getNetworkAddr(int index);
    public int getDefaultNetworkAddr();
    public void setDefaultNetworkAddr(int index);

    public String getClientType();
    public String getOSType();
    public String getAppVersion();
    public String getAppKey();
    public String getAppSecret();

    public int getHeartbeatTime();
    public int getQueueSize();
    public int getTimeout();

    public void setTemplatePath(String path);

    public void setNetworkAddrList(List<NetworkAddr> networkAddrList);

    public void setNetworkAddr(NetworkAddr networkAddr);

    public void setClientType(String name);
    public void setOSType(String name);
    public void setAppVersion(String version);
    public void setAppKey(String key);
    public void setAppSecret(String secret);

    public void setHeartbeatTime(int requestTimeout);
    public void setQueueSize(int queueSize);
    public void setTimeout(int requestTimeout);
}

/*
 * Serializable request message holding a session key, device type and user id as plain strings;
 * the setters store values unchecked and any field never set stays null when serialized.
 */
package com.evvovik.android.stock.netlayer.rt.tcpmsgs;

public class LogoutRequest extends TcpRequestMessage
{
	private static final long serialVersionUID = 1L;
	private String sessionkey;
    private String devicetype;
    private String usrid;
	public String getSessionkey()
	{
		return sessionkey;
	}
	public void setSessionkey(String sessionkey)
	{
		this.sessionkey = sessionkey;
	}
	public String getDevicetype()
	{
		return devicetype;
	}
	public void setDevicetype(String devicetype)
	{
		this.devicetype = devicetype;
	}
	public String getUsrid()
	{
		return usrid;
	}
	public void setUsrid(String usrid)
	{
		this.usrid = usrid;
	}
    
}

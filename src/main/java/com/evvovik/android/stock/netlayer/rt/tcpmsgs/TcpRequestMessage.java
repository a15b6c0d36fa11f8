/*
 * Serializable base for request messages; subclasses add the fields that get written.
 */
package com.evvovik.android.stock.netlayer.rt.tcpmsgs;

import java.io.Serializable;

public class TcpRequestMessage implements Serializable
{
	private static final long serialVersionUID = 1L;

    public TcpRequestMessage()
    {
    	
    }
}

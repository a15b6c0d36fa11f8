package com.evvovik.android.stock.netlayer.rt.tcpmsgs;

import java.io.Serializable;

/**
 * Base of the TCP answers; serializable like the requests.
 */
public class TcpResponseMessage implements Serializable
{
    private static final long serialVersionUID = 1L;

    public TcpResponseMessage()
    {
    }
}

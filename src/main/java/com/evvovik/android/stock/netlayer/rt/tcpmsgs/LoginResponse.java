/*
 * Another empty TcpResponseMessage subclass; only its type and serialVersionUID set it apart.
 */
package com.evvovik.android.stock.netlayer.rt.tcpmsgs;

public class LoginResponse extends TcpResponseMessage
{
	private static final long serialVersionUID = 1L;

    public LoginResponse()
    {
        super();
    }
}

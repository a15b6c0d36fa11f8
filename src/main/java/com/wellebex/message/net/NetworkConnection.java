/*
 * Defines the contract a transport must meet: connect, shut down, reconnect, report its state,
 * take an address and send raw bytes. Incoming messages and connection events go to the
 * IConnectResponse set through setHandler. It also keeps a shared timeout and header size for
 * subclasses.
 */
package com.wellebex.message.net;

import com.wellebex.message.HSMessageFoctory;
import com.wellebex.message.HsSdkMessage;

import java.net.InetSocketAddress;

/**
 * 网络连接
 */
public abstract class NetworkConnection {

	protected IConnectResponse mHandler;
	/**
	 * Milliseconds; TcpConnection passes this as the socket connect timeout.
	 */
	protected int mTimeout = 5000;
	/**
	 * Number of bytes read as the fixed header of each incoming message.
	 */
	protected int mHeaderSize = 15;
	protected HSMessageFoctory mFoctory;

	public NetworkConnection(HSMessageFoctory foctory) {
		mFoctory = foctory;
	}

	public abstract boolean connect();

	public abstract boolean shutdown();

	public abstract boolean reConnect();

	public abstract boolean isConnected();

	public abstract void setAddress(InetSocketAddress address);

	public abstract void send(byte[] data);

	public void setHeaderSize(int headerSize) {
		mHeaderSize = headerSize;
	}

	public void setTimeout(int mTimeout) {
		this.mTimeout = mTimeout;
	}

	public int getTimeout() {
		return mTimeout;
	}

	public void setHandler(IConnectResponse handler) {
		mHandler = handler;
	}

	public interface IConnectResponse {

		void handleMessage(HsSdkMessage msg);

		void handleConnected();

		void handleConnectClosed();

		void handleTimeout(HsSdkMessage msg);
	}

}

/*
 * Carries messages over a plain TCP socket. connect opens the socket within mTimeout and grabs its
 * streams. The first successful send starts a daemon reader thread. That thread reads a fixed-size
 * header, reads the body the header announces, and passes each HsSdkMessage to the handler, in a
 * loop. End of stream, a failed read or a bad header stops the reader and reports
 * handleConnectClosed.
 */
package com.wellebex.message.net;

import com.wellebex.message.HSMessageFoctory;
import com.wellebex.message.HsMessageException;
import com.wellebex.message.HsProtoHeader;
import com.wellebex.message.HsSdkMessage;
import com.wellebex.message.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * Tcp 连接类
 * 
 */
public class TcpConnection extends NetworkConnection {
	private boolean TOSTOP=false;
	private int count = 0;

	private Runnable mReadRunnable = new Runnable() {
		@Override
		public void run() {
			byte[] body = new byte[4096];
			byte[] headerBytes = new byte[mHeaderSize];
			try {
			    // A reader started after stopReadThread and before a new startReadThread returns
			    // here at once.
			    if (TOSTOP){
			        return;
                }
				// If connect never set up a stream this throws NullPointerException, which the
				// outer catch turns into a closed-connection report.
				synchronized (mInputStream) {

					while (mInputStream != null && mSocket != null) {
						int readCount = recvDataForLength(headerBytes, 0, mHeaderSize);
						if (-1 == readCount) {
							onConnectClosed();
							break;
						}

						try {
							body = handleSdkMessage(body, headerBytes);
						} catch (HsMessageException e) {
							e.printStackTrace();
							onConnectClosed();
							break;
						}

					}// end while.
				}// end synchronized.

			} catch (Exception e) {
				// Any other failure in the reader closes the socket, clears it and notifies the
				// handler.
				closeSocket();
				mSocket = null;
				onConnectClosed();
			}
		}
	};

	/**
	 * tcp 连接类构造方法
	 * 
	 * @param foctory 消息工厂
	 */
	public TcpConnection(HSMessageFoctory foctory) {
		super(foctory);
	}

	private Socket mSocket;
	private InputStream mInputStream;
	private OutputStream mOutputStream;
	private Thread mRecvThread;
	private InetSocketAddress mAddress;

	@Override
	public boolean connect() {
		try {

			// Closes any earlier socket before a new one replaces it.
			closeSocket();
			mSocket = new Socket();

			// Without an address this returns false, leaving a new unconnected socket, so
			// isConnected reports false.
			if (mAddress == null) {
				return false;
			}

			mSocket.connect(mAddress, mTimeout);

			mOutputStream = mSocket.getOutputStream();
			mInputStream = mSocket.getInputStream();

			// Any failure while connecting or getting the streams is printed, the socket is
			// closed, and false is returned.
			return mSocket.isConnected();
		} catch (Exception e) {
			e.printStackTrace();
			closeSocket();
		}

		return false;
	}

	@Override
	public synchronized boolean shutdown() {
		// Returns true as soon as an open socket closes, so the reader interrupt below runs only
		// when no socket was open or closing failed.
		if (mSocket != null && mSocket.isConnected() && !mSocket.isClosed()) {
			try {
				mSocket.close();
				mSocket = null;
				return true;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (mRecvThread != null && mRecvThread.isAlive()) {
			try {
				mRecvThread.interrupt();
				mRecvThread = null;
			} catch (Exception e) {

			}
		}

		return false;

	}

	@Override
	public boolean reConnect() {
		return connect();
	}

	@Override
	public boolean isConnected() {

		if (mSocket != null) {
			return mSocket.isConnected() && !mSocket.isClosed() && !mSocket.isInputShutdown();
		} else {
			return false;
		}
	}

	@Override
	public void setAddress(InetSocketAddress address) {
		mAddress = address;
	}

	@Override
	public void send(byte[] data) {

		if (mSocket != null && mSocket.isConnected() && !mSocket.isClosed()) {

			try {
				// 发送报文处理

				byte[] length = Utils.intToLittleEndianBytes(data.length);
				length[3] = (byte) (length[0] ^ length[1] ^ length[2]);

				if (null != mOutputStream) {
					mOutputStream.write(data);

					// The reader is started lazily here after a write, and only when no reader
					// thread is alive.
					if (!(mRecvThread != null && mRecvThread.isAlive())) {
						startReadThread();
					}

				} else {
					closeSocket();
				}

			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("异常，关闭socket");
				closeSocket();
			}

		}

	}

	int recvDataForLength(byte[] buffer, int start, int length) throws IOException {
		int offset = 0;

		// Repeats reads, advancing start, until offset reaches the requested length. It returns -1
		// when there is no socket or any read throws, including a read timeout.
		while (offset != length) {
			int readCount = 0;
			if (mSocket == null) {
				return -1;
			}
			synchronized (mInputStream) {
				try {
					readCount = mInputStream.read(buffer, start, length - start);
				} catch (SocketTimeoutException e) {
					return -1;
				} catch (SocketException e) {
					return -1;
				} catch (Exception e) {
					return -1;
				}
			}

			start += readCount;
			offset += readCount;

			// End of stream closes the socket and reports -1, which the reader treats as a closed
			// connection.
			if (readCount == -1) {
				mSocket.close();
				return -1;
			}
		}

		return offset;
	}

	/**
	 * 启动线程
	 */
	public void startReadThread() {
		// Clears the stop flag so the new reader does not return at once.
		TOSTOP=false;
		// 开启数据接收线程
		mRecvThread = new Thread(mReadRunnable);
		mRecvThread.setName("QuoteL2RecvThread");
		mRecvThread.setDaemon(true);
		mRecvThread.start();
	}

	/**
	 * 停止线程
	 */
	public void stopReadThread(){
		if (mRecvThread!=null&&mRecvThread.isAlive()){
			try {
				TOSTOP=true;
				mRecvThread.interrupt();
				mRecvThread=null;
			}catch (Exception e){
				e.printStackTrace();
			}

		}
	}
	/**
	 * 处理读取到的数据
	 * 
	 * @param body
	 *            返回消息
	 * @param headerBytes
	 *            消息报文头
	 * @return 返回消息
	 * @throws HsMessageException
	 *             消息异常
	 * @throws IOException
	 *             IO异常
	 */
	private byte[] handleSdkMessage(byte[] body, byte[] headerBytes) throws HsMessageException, IOException {

		HsProtoHeader header = new HsProtoHeader(headerBytes);// read header.
		HsSdkMessage sdkMessage = new HsSdkMessage(mFoctory);
		sdkMessage.setHeader(header);

		int bodyLength = header.getBodyLength();
		// Bodies of 0 bytes are not read, and bodies of 1677216 bytes and more are read and
		// discarded. The message is then passed on with only its header.
		if (bodyLength > 0 && bodyLength < 1677216) {

			body = new byte[bodyLength];
			// A short or failed body read still delivers the message, with a null body.
			if (recvDataForLength(body, 0, bodyLength) == -1) {
				sdkMessage.setMessage((byte[]) null);
			} else {
				sdkMessage.setMessage(body);
			}
		} else if (bodyLength >= 1677216) {
			byte[] discard = new byte[4096];
			int remaining = bodyLength;
			while (remaining > 0) {
				// Discards in chunks of up to 4096 bytes: a 2,000,000-byte body takes 488 full
				// chunks and a last one of 1152 bytes.
				int chunk = Math.min(remaining, discard.length);
				if (recvDataForLength(discard, 0, chunk) == -1) {
					break;
				}
				remaining -= chunk;
			}
		}
		if (mHandler != null) {
			mHandler.handleMessage(sdkMessage);
		}
		return body;
	}

	/** Closes the socket, if there is one; a failure to close is only printed. */
	private void closeSocket() {
		if (mSocket != null) {
			try {
				mSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 连接关闭时调用
	 */
	private void onConnectClosed() {
		if (mHandler != null) {
		    // The reader is stopped before the handler is told, and both steps are skipped when no
		    // handler is set.
		    stopReadThread();
			mHandler.handleConnectClosed();
		}
	}
}

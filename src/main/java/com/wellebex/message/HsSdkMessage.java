/*
 * Wraps one SDK packet: a protocol header plus a body that, when the header flag is SDK_MSG, is
 * also available decoded as an HsCommMessage built with the factory. Each instance takes a
 * sequence number from a process-wide counter when it is constructed. That number is embedded in
 * the header record's user key when a message is attached, so getSequenceNo can recover it from a
 * decoded message.
 */
package com.wellebex.message;

import com.wellebex.message.interfaces.INetworkResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class HsSdkMessage {
	/**
	 * Header flag values checked by isMessage and isSyn.
	 */
	public static byte SDK_MSG = 'M';
	public static byte SDK_SYN = 'S';
	private HsProtoHeader mHeader;
	private byte[] mMessageData;
	private HsCommMessage mCommMessage;
	private long mSequenceNo;
	private HSMessageFoctory mFoctory;
	protected static  long sCurrentMessageId = 0;
	public int timeout;
	public int sendedTimes;
	public INetworkResponse callback;
	public int maxSendTimes;
	public Object extra;
	// 发送消息时间点
	private  long mSendedTime;
	public long getSendTime() {
		return mSendedTime;
	}
	public void setSendTime(long time) {
		this.mSendedTime = time;
	}
	
	/**
	 * Milliseconds since the time given to setSendTime; if no send time was set, it is measured
	 * from zero.
	 */
	public long getIntervalTime(){
		return System.currentTimeMillis() - mSendedTime;
	}
	public HsSdkMessage(HSMessageFoctory foctory) {
		mFoctory = foctory;
		mSequenceNo = generateMessageId();
	}

	public HsProtoHeader getHeader() {
		return mHeader;
	}

	public void setHeader(HsProtoHeader header) {
		mHeader = header;
	}

	public byte[] getMessage() {
		return mMessageData;
	}

	public void setMessage(byte[] message) {
		this.mMessageData = message;
		// The body is decoded here only when the header is already set with flag SDK_MSG;
		// otherwise getCommMessage decodes it later.
		if (mHeader != null && mMessageData != null
				&& mHeader.getProtoFlag() == SDK_MSG) {
			mCommMessage = new HsCommMessage(mMessageData, mFoctory);
			mCommMessage.SequenceNo = mSequenceNo;
		}
	}

	public void setMessage(HsCommMessage newMsg) {
		this.mCommMessage = newMsg;
		if (newMsg != null) {
			// 重新设置sequenceNo;
			String userKey = newMsg.getHeaderRecord().getUserKey();
			if (userKey == null) {
				userKey = "";
			}
			// For sequence 42 and user key abc, the key becomes 42#abc.
			String newUserKey = mSequenceNo + "#" + userKey;
			newMsg.getHeaderRecord().setUserKey(newUserKey);
		}
		// The body bytes are regenerated from the message after the key change.
		mMessageData = mCommMessage.serialize();
	}

	public HsCommMessage getCommMessage() {
		if (mCommMessage == null && mHeader != null && mMessageData != null
				&& mHeader.getProtoFlag() == SDK_MSG) {
			mCommMessage = new HsCommMessage(mMessageData, mFoctory);
			mCommMessage.SequenceNo = mSequenceNo;
		}
		return mCommMessage;
	}

	public boolean isSyn() {
		return mHeader != null && mHeader.getProtoFlag() == SDK_SYN;
	}

	public boolean isMessage() {
		return mHeader != null && mHeader.getProtoFlag() == SDK_MSG;
	}

	public byte[] serialize() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			// Body length is taken from the current body, so the header and body must both be set.
			mHeader.setmBodyLength(mMessageData.length);
			// 写入Header
			out.write(mHeader.serialize());
			// 写入Message
			out.write(mMessageData);

		} catch (IOException e) {
			e.printStackTrace();
		}
		return out.toByteArray();
	}

	public long getSequenceNo() {
		if (mCommMessage != null) {
			String userKey = mCommMessage.getHeaderRecord().getUserKey();
			// Parses the digits before the first #, replacing the stored number.
			if (userKey != null && userKey.contains("#")) {
				mSequenceNo = Long.parseLong(userKey.split("#")[0]);

			}
		}
		return mSequenceNo;
	}

    protected synchronized static long generateMessageId() {
        // Values run from 1 up to Long.MAX_VALUE and then restart at 1; synchronized keeps
        // concurrent constructors from getting the same number.
        if (HsSdkMessage.sCurrentMessageId == Long.MAX_VALUE) {
            HsSdkMessage.sCurrentMessageId = 0;
        }
        HsSdkMessage.sCurrentMessageId++;
        return HsSdkMessage.sCurrentMessageId;
    }
}

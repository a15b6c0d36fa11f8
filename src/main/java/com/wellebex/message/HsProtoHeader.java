/*
 * Holds the fixed 15-byte protocol header and converts it to and from bytes. parseHeader reads the
 * identifier, flag, body length, message attribute and message id from fixed offsets, and
 * serialize writes them back in the same order.
 */
package com.wellebex.message;

import com.wellebex.message.utils.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class HsProtoHeader {
	// 协议标识
	private byte[] mProtoId = "2014".getBytes();
	// 协议标志
	private byte mProtoFlag;
	// 数据包体长度
	private int mBodyLength;
	// 消息标识
	private short mMessageAttr;
	// 消息编号
	private int mMessageId;

	public HsProtoHeader() {
	}

	/**
	 * 构造函数
	 * 
	 * @param headerByte
	 *            要解析的协议头数据
	 * @throws HsMessageException
	 *             包含异常信息的异常处理类
	 */
	public HsProtoHeader(byte[] headerByte) throws HsMessageException {
		parseHeader(headerByte);
	}

	/**
	 * 解析器协议头数据
	 */
	public void parseHeader(byte[] headerByte) throws HsMessageException {
		// 如果传值为空或字节长度不符合协议规定
		if (headerByte == null || headerByte.length < 15) {
			// Fewer than 15 bytes cannot hold the header: 4 identifier bytes, 1 flag, a 4-byte
			// body length, a 2-byte attribute and a 4-byte message id.
			throw new HsMessageException(
					"data is null or not enough byte in data.");
		}
		// 确定协议标识
		System.arraycopy(headerByte, 0, mProtoId, 0, 4);
		// 获取协议标志
		mProtoFlag = headerByte[4];
		// 获取包体长度
		mBodyLength = ByteUtils.bytesToInt(headerByte, 5);
		// 获取包标识
		mMessageAttr = ByteUtils.bytesToShort(headerByte, 9);
		// 获取消息编号
		mMessageId = ByteUtils.bytesToInt(headerByte, 11);
	}

	/**
	 * 序列化
	 */
	public byte[] serialize() {
		// 创建流对象（15字节长度）
		ByteArrayOutputStream os = new ByteArrayOutputStream(15);
		// Fields are written in parse order, so with 4-byte ints and 2-byte shorts from ByteUtils,
		// parseHeader reads them back at offsets 0, 4, 5, 9 and 11.
		try {
			// 写入协议标识
			os.write(mProtoId);
			// 写入协议标志
			os.write(mProtoFlag);
			// 写入包体长度
			os.write(ByteUtils.intToBytes(mBodyLength));
			// 写入包标识
			os.write(ByteUtils.shortToBytes(mMessageAttr));
			// 写入消息编号
			os.write(ByteUtils.intToBytes(mMessageId));
		} catch (IOException e) {
			e.printStackTrace();
		}
		byte[] result = os.toByteArray();
		try {
			os.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	public byte getProtoFlag() {
		return mProtoFlag;
	}

	public void setProtoFlag(byte protoFlag) {
		this.mProtoFlag = protoFlag;
	}

	/**
	 * getmBodyLength and getBodyLength return the same field, as do getmMessageAttr and
	 * getMessageAttr.
	 */
	public int getmBodyLength() {
		return mBodyLength;
	}

	public void setmBodyLength(int mBodyLength) {
		this.mBodyLength = mBodyLength;
	}

	public short getmMessageAttr() {
		return mMessageAttr;
	}

	public void setMessageAttr(short messageAttr) {
		this.mMessageAttr = messageAttr;
	}

	public int getMessageId() {
		return mMessageId;
	}

	public void setMessageId(int messageId) {
		this.mMessageId = messageId;
	}

	public int getBodyLength() {
		return mBodyLength;
	}

	public short getMessageAttr() {
		return mMessageAttr;
	}
}

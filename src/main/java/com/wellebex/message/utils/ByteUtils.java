/*
 * Converts between ints or shorts and big-endian bytes, most significant byte first; the readers
 * assume enough bytes follow the offset.
 */
package com.wellebex.message.utils;

/**
 * Byte order of the frame header: big-endian (network order).
 */
public class ByteUtils {

	public static int bytesToInt(byte[] b, int off) {
		// Masking with 0xFF stops sign extension; e.g. bytes 00 00 01 FF give 511.
		return ((b[off] & 0xFF) << 24) | ((b[off + 1] & 0xFF) << 16) | ((b[off + 2] & 0xFF) << 8) | (b[off + 3] & 0xFF);
	}

	public static short bytesToShort(byte[] b, int off) {
		// The cast keeps the low 16 bits, so bytes FF FF give -1.
		return (short) (((b[off] & 0xFF) << 8) | (b[off + 1] & 0xFF));
	}

	public static byte[] intToBytes(int v) {
		return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
	}

	public static byte[] shortToBytes(short v) {
		return new byte[]{(byte) (v >>> 8), (byte) v};
	}
}

/*
 * Computes MD5 digests as two-digit hex text, in a case that letterType selects, and SHA-1 digests
 * returned as Base64 text.
 */
package com.evvovik.android.stock.util;

import android.util.Base64;

import java.security.MessageDigest;

public class MD5Util {
	/**
	 * 获取小写的 utf-8 MD5
	 */
	public static String getMD5(String contents) {
		return getMD5(contents, "utf-8", 1);
	}

	/**
	 * 获取MD5
	 * 
	 * @param contents
	 *            待计算的字符串
	 * @param charset
	 *            字符集, null 时为 utf-8
	 * @param letterType
	 *            0 或 2->大写 ; 1->小写 ; 其他返回 null
	 */
	public static String getMD5(String contents, String charset, int letterType) {
		if (charset == null)
			charset = "utf-8";
		StringBuffer buf = new StringBuffer();
		try {
			MessageDigest algorithm = MessageDigest.getInstance("MD5");
			byte[] put = algorithm.digest(contents.getBytes(charset));
			for (int i = 0; i < put.length; i++) {
				// OR-ing with 0x100 forces three hex digits, and substring(1,3) keeps the last
				// two: byte 0x0A gives "10A", which becomes "0A".
				int b = put[i] & 0XFF;
				buf.append(Integer.toHexString(0x100 | b).toUpperCase()
						.substring(1, 3));
			}
		} catch (Exception e) {
			Logger.d(MD5Util.class.getName(), e.getMessage());
		}
		// The buffer is built in upper case, so 0 and 2 both give upper case; if digesting failed,
		// these give an empty string.
		if (letterType == 0) {
			return buf.toString();
		} else if (letterType == 1) {
			return buf.toString().toLowerCase();
		} else if (letterType == 2) {
			return buf.toString().toUpperCase();
		}
		return null;
	}

	/**
	 * SHA1
	 * 
	 * @param str
	 */
	public static String hexSHA1(String str) {
		MessageDigest sha = null;
		try {
			sha = MessageDigest.getInstance("SHA-1");
			sha.update(str.getBytes("utf-8"));
			return byteToHexString(sha.digest());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String byteToHexString(byte[] bytes) {
		// Despite the name, this encodes the bytes as Base64, not hex.
		return String.valueOf(Base64.encodeToString(bytes, Base64.DEFAULT));
	}
}

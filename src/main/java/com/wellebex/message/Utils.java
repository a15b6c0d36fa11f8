/*
 * Helpers for a stop-bit integer encoding and for fixed-width byte conversions. In the stop-bit
 * format each byte carries seven value bits, and the byte with 0x80 set ends the value.
 * GetBlockLength finds that end. The Decode methods rebuild the value into a field item and record
 * how many bytes were used. The GetBytes methods size an encoder's buffer from the border tables.
 * Optional fields are shifted up by one on the wire so that an encoded zero means absent, and the
 * remaining methods read presence-map bits or convert shorts and ints to and from big- or
 * little-endian bytes.
 */
package com.wellebex.message;

import com.wellebex.message.fields.HsInt32Item;
import com.wellebex.message.fields.HsInt64Item;
import com.wellebex.message.fields.HsUint32Item;
import com.wellebex.message.fields.HsUint64Item;
import com.wellebex.message.template.HsFieldPresence;

public class Utils {
	/**
	 * Largest signed value that fits in 1..4 stop-bit bytes: entry i is 2^(7(i+1)-1)-1, so one
	 * byte holds up to 63 because one of its seven bits is the sign.
	 */
	static final int g_Int32EncodeBorderPositive[] = {63,
		    8191,
		    1048575,
		    134217727
		    };
	/**
	 * Matching lower limits for negative values: entry i is -2^(7(i+1)-1), so -64 still fits in
	 * one byte.
	 */
	static final int g_Int32EncodeBorderNegative[] = {-64,
		    -8192,
		    -1048576,
		    -134217728};
	
	/**
	 * Unsigned limits use all seven bits per byte: 127 for one byte, 16383 for two.
	 */
	static final long g_Uint32EncodeBorder[] = {127L,
		    16383L,
		    2097151L,
		    268435455L
		    };
	
	/**
	 * The 64-bit tables extend the same series to nine bytes; values beyond the last entry need
	 * ten.
	 */
	static final long g_Int64EncodeBorderPositive[] = {63L,
		    8191L,
		    1048575L,
		    134217727L,
		    17179869183L,
		    2199023255551L,
		    281474976710655L,
		    36028797018963967L,
		    4611686018427387903L
		    };

	static final long g_Int64EncodeBorderNegative[] = {-64L,
		   -8192L,
		   -1048576L,
		   -134217728L,
		   -17179869184L,
		   -2199023255552L,
		   -281474976710656L,
		   -36028797018963968L,
		   -4611686018427387904L};

	/**
	 * The last entry is Long.MAX_VALUE, so any non-negative long matches by the ninth entry.
	 */
	static final long g_Uint64EncodeBorder[] = {127L,
	    16383L,
	    2097151L,
	    268435455L,
	    34359738367L,
	    4398046511103L,
	    562949953421311L,
	    72057594037927935L,
	    Long.MAX_VALUE
	    };

	public static boolean isEmpty(String cs) {
        return cs == null || cs.length() == 0;
    }
	/**
	 * Bit nBitsNo sits in byte nPresenceStart + nBitsNo/7 under mask 1 << (6 - nBitsNo%7), so bit
	 * 0 is 0x40 of the first byte and 0x80 stays free for the stop bit; bit 9, for instance, is
	 * byte 1 with mask 0x10. A bit past the end of the array reads as not set.
	 */
	public static boolean haveValue(byte[] byPmap,int nBitsNo,int nPresenceStart){
		int nTestBit = 6 - nBitsNo % 7; 
		int nbyteNo = nBitsNo / 7;
		
		if (nPresenceStart + nbyteNo > byPmap.length - 1){
			return false;
		}
		if ((byPmap[nPresenceStart + nbyteNo] & ( 1 << nTestBit)) == 0){
			return false;
		}
		return true;
	}
	
	/**
	 * Uses the same bit layout as haveValue but counts from index 0 with no start offset; bits
	 * beyond the array are silently dropped.
	 */
	public static void setPmapValue(byte[] byPmap,int nBitsNo){
		int nbyteNo = nBitsNo / 7;
		int nTestBit = 6 - nBitsNo % 7; 
		
		if (nbyteNo >= byPmap.length){
			return;
		}
		byPmap[nbyteNo] |= (1 << nTestBit);
	}
	
	/**
	 * Combines four bytes from offset, first byte most significant when bigEnding is true; the
	 * result is a signed int, so FF FF FF FF gives -1. Throws if fewer than four bytes remain
	 * after offset.
	 */
	public static int getUint32(byte[] bytes,int offset,boolean bigEnding) { 
		int value = 0;
		int i;

		if (null == bytes){
			throw new IllegalArgumentException("byte array is null!");
		}
		
		if (bytes.length - offset < 4){
			throw new IllegalArgumentException("byte array size < 4 !");
		}
		
		if (bigEnding){
			for (i = 0; i < 4; ++i) {
				value = (value << 8) | (bytes[offset + i] & 0xFF);
			}
		}else{
			for (i = 3; i >= 0; --i) {
				value = (value << 8) | (bytes[offset + i] & 0xFF);
			}
		}
		
		return value;
	}
	
	/**
	 * Returns the number of bytes consumed, or 0 with the item marked absent when no stop bit is
	 * found.
	 */
	public static int DecodeUint32(byte[] bytes,int bitOffset,HsFieldPresence presence,HsUint32Item item){
	   long len = GetBlockLength(bytes, bitOffset);
	   if (len <= 0){
		   item.setExist(false);
		   return (int) len;
	   }
	   
	   item.setExist(true);
	   long value = 0;
	   // Bytes before the last have the stop bit clear, so each is 0..127 and can be ORed in
	   // unmasked; only the last byte needs 0x7f to drop its stop bit. Example: 01 82 gives (1 <<
	   // 7) | 2 = 130.
	   for (int i = 0; i < len - 1; i++){
		   value = (value << 7) | (bytes[i + bitOffset]);
	   }
	   
	   value = (value << 7) | (bytes[(int) (len - 1 + bitOffset)] & 0x7f);
	   
	   // Optional values are sent one higher, so 130 becomes 129, and a wire value of 0 means the
	   // field is absent.
	   if (HsFieldPresence.optional == presence){
		   if (value > 0){
			   value = value - 1;
		   }else if (value == 0){
			   item.setExist(false);
		   }
	   }
	   item.setUint32(value);
	   item.TotalBytes = (int)len;
	   return (int)len;
	}
	
	/**
	 * Unlike the other decoders, a missing stop bit returns 0 without changing the item's
	 * existence flag.
	 */
	public static int DecodeInt32(byte[] bytes,int bitOffset,HsFieldPresence presence,HsInt32Item item){
		   long len = GetBlockLength(bytes, bitOffset);
		   if (len <= 0){
			   return (int) len;
		   }
		   item.setExist(true);
		   
		   // Bit 0x40 of the first byte is the sign; starting from -1 sign-extends negatives, so
		   // the single byte FF decodes to (-1 << 7) | 0x7f = -1 and C0 to -64.
		   int value = ((bytes[bitOffset] & 0x40) != 0 ? -1 : 0);
		   for (int i = 0; i < len - 1; i++){
			   value = (value << 7) | (bytes[i + bitOffset]);
		   }
		   value = (value << 7) | (bytes[(int) (bitOffset + len - 1)] & 0x7f);
		   
		   // Only positive values carry the optional offset; negatives are sent unshifted, and
		   // zero means absent.
		   if (HsFieldPresence.optional == presence){
			   if (value > 0){
				   value = value - 1;
			   }else if (value == 0){
				   item.setExist(false);
			   }
		   }
		   item.setInt32(value);
		   item.TotalBytes = (int)len;
		   
		   return (int)len;

		
	}
	// Length of the stop-bit encoded block at offset; 0 when no stop bit is found
	public static int GetBlockLength(byte[] bytes,int offset){
		   int bits = 0;
		   int pos = offset;
		   // The loop stops at the end of the array, so a truncated block returns 0 instead of
		   // reading past it.
		   while (bits + offset < bytes.length){
			   if ((bytes[pos] & 128) != 0){
				   bits ++;
				   return bits;
			   }
			   bits ++;
			   pos ++;
		   }
		   return 0;
	}

	public static int DecodeInt64(byte[] bytes,int bitOffset,HsFieldPresence presence,HsInt64Item item){
		   long len = GetBlockLength(bytes, bitOffset);
		   if (len <= 0){
			   item.setExist(false);
			   return (int) len;
		   }
		   item.setExist(true);
		   
		   // Same sign extension as DecodeInt32, carried out on a long.
		   long value = ((bytes[bitOffset] & 0x40) != 0 ? -1 : 0);
		   
		   for (int i = 0; i < len - 1; i++){
			   value = (value << 7) | (bytes[i + bitOffset]);
		   }
		   value = (value << 7) | (bytes[(int) (bitOffset + len - 1)] & 0x7f);
		   
		   if (HsFieldPresence.optional == presence){
			   if (value > 0){
				   value = value - 1;
			   }else if (value == 0){
				   item.setExist(false);
			   }
		   }
		   item.setInt64(value);
		   item.TotalBytes = (int)len;
		   
		   return (int)len;
	}
	
	public static int DecodeUint64(byte[] bytes,int bitOffset,HsFieldPresence presence,HsUint64Item item){
	   long len = GetBlockLength(bytes, bitOffset);
	   if (len <= 0){
		   item.setExist(false);
		   return (int) len;
	   }
	   
	   item.setExist(true);
	   
	   // No sign extension here: the value is treated as unsigned and stored through setInt64.
	   long value = 0;
	   for (int i = 0; i < len - 1; i++){
		   value = (value << 7) | (bytes[i + bitOffset]);
	   }
	   
	   value = (value << 7) | (bytes[(int) (bitOffset + len - 1)] & 0x7f);
	   
	   if (HsFieldPresence.optional == presence){
		   if (value > 0){
			   value = value - 1;
		   }else if (value == 0){
			   item.setExist(false);
		   }
	   }
	   item.setInt64(value);
	   item.TotalBytes = (int)len;
	   
	   return (int)len;
	
	}
	
	/**
	 * Returns one plus the index of the first border at or below v; -100 fails -64 and passes
	 * -8192, giving 2. Values below the last border take 5 bytes.
	 */
	public static int GetBytesInt32Negative(int v){
		int nBytes = 0;
		int nSize = g_Int32EncodeBorderNegative.length;
		for (int i = 0; i < nSize; i++){ 
		    if (v >= g_Int32EncodeBorderNegative[i]) {
		    	nBytes = i + 1;
		        break;
		    }
		}
		if (0 == nBytes) {
		    nBytes = 5;
		}
		return nBytes;
	}
	
	/**
	 * Returns one plus the index of the first border at or above v; 64 gives 2, and values above
	 * the last border take 5.
	 */
	public static int GetBytesInt32Positive(int v){
		int nBytes = 0;
		int nSize = g_Int32EncodeBorderPositive.length;
		for (int i = 0; i < nSize; i++){ 
		    if (v <= g_Int32EncodeBorderPositive[i]) {
		    	nBytes = i + 1;
		        break;
		    }
		}
		if (0 == nBytes) {
		    nBytes = 5;
		}
		return nBytes;
    	}

	/**
	 * Same search on the unsigned table: 127 takes one byte and 128 takes two.
	 */
	public static int GetBytesUint32(long v){
		int nBytes = 0;
		int nSize = g_Uint32EncodeBorder.length;
		for (int i = 0; i < nSize; i++){ 
		    if (v <= g_Uint32EncodeBorder[i]) {
		    	nBytes = i + 1;
		        break;
		    }
		}
		if (0 == nBytes) {
		    nBytes = 5;
		}
		return nBytes;
    }
	
	/**
	 * 64-bit form of the negative search, falling back to 10 bytes.
	 */
	public static int GetBytesInt64Negative(long n64Value){
		int nBytes = 0;
		int nSize = g_Int64EncodeBorderNegative.length;
		for (int i = 0; i < nSize; i++){ 
		    if (n64Value >= g_Int64EncodeBorderNegative[i]) {
		    	nBytes = i + 1;
		        break;
		    }
		}
		if (0 == nBytes) {
		    nBytes = 10;
		}
		return nBytes;
	}

	/**
	 * 64-bit form of the positive search; 64 still gives 2.
	 */
	public static int GetBytesInt64Positive(long n64Value){
		int nBytes = 0;
		int nSize = g_Int64EncodeBorderPositive.length;
		for (int i = 0; i < nSize; i++){ 
		    if (n64Value <= g_Int64EncodeBorderPositive[i]) {
		    	nBytes = i + 1;
		        break;
		    }
		}
		if (0 == nBytes) {
		    nBytes = 10;
		}
		return nBytes;
	}
	
	/**
	 * Unsigned 64-bit search over the nine-entry table.
	 */
	public static int GetBytesUint64(long n64Value){
		int nBytes = 0;
		int nSize = g_Uint64EncodeBorder.length;
		for (int i = 0; i < nSize; i++){ 
		    if (n64Value <= g_Uint64EncodeBorder[i]) {
		    	nBytes = i + 1;
		        break;
		    }
		}
		if (0 == nBytes) {
		    nBytes = 10;
		}
		return nBytes;
	}
	
	/**
	 * Same byte-order rule as getUint32 for two bytes; the result is narrowed to short, so FF FF
	 * gives -1.
	 */
	public final static short getShort(byte[] bytes,int offset,boolean bigEnding) { 
		short value = 0;
		int i;

		if (null == bytes){
			throw new IllegalArgumentException("byte array is null!");
		}
		
		if (bytes.length - offset < 2){
			throw new IllegalArgumentException("byte array size < 2 !");
		}
		
		if (bigEnding){
			for (i = offset; i <= offset + 1; ++i) {
				value = (short) ((value << 8) | (bytes[i] & 0xFF));
			}
		}else{
			for (i = 1; i >= 0; --i) {
				value = (short) ((value << 8) | (bytes[offset + i] & 0xFF));
			}
		}
		
		return value;
	}
	
	/**
	 * Takes the low byte first and places it in the last slot for big-endian or the first slot for
	 * little-endian, shifting right by 8 each time; 0x1234 big-endian gives 12 34.
	 */
	public final static byte[] getShortBytes(short value, boolean bigEnding) {
        byte[] bytes = new byte[2];
        if (bigEnding) {
            for (int i = bytes.length - 1; i >= 0; --i) {
                bytes[i] = (byte) (value & 0xFF);
                value >>= 8;
            }
        } else {
            for (int i = 0; i < bytes.length; ++i) {
                bytes[i] = (byte) (value & 0xFF);
                value >>= 8;
            }
        }
        return bytes;
    }
	
	/**
	 * Same assembly as getUint32: the four bytes form a signed int.
	 */
	public final static int getInt(byte[] bytes,int offset,boolean bigEnding) { 
		int value = 0;
		int i;

		if (null == bytes){
			throw new IllegalArgumentException("byte array is null!");
		}
		
		if (bytes.length - offset < 4){
			throw new IllegalArgumentException("byte array size < 4 !");
		}
		
		if (bigEnding){
			for (i = 0; i < 4; ++i) {
				value = (value << 8) | (bytes[offset + i] & 0xFF);
			}
		}else{
			for (i = 3; i >= 0; --i) {
				value = (value << 8) | (bytes[offset + i] & 0xFF);
			}
		}
		
		return value;
	}
	
	/**
	 * Four-byte counterpart of getShortBytes; 0x01020304 little-endian gives 04 03 02 01.
	 */
	public final static byte[] getIntBytes(int value, boolean bigEnding) {
        byte[] bytes = new byte[4];
        if (bigEnding) {
            for (int i = bytes.length - 1; i >= 0; --i) {
                bytes[i] = (byte) (value & 0xFF);
                value >>= 8;
            }
        } else {
            for (int i = 0; i < bytes.length; ++i) {
                bytes[i] = (byte) (value & 0xFF);
                value >>= 8;
            }
        }
        return bytes;
    }
	/**
	 * int to little-endian byte[]
	 */    
	public static byte[] intToLittleEndianBytes(int value)    
	{
	    byte[] result = new byte[4];
	    // 由低位到高位
	    result[0] = (byte)(value & 0xFF);   
	    result[1] = (byte) ((value >> 8) & 0xFF);
	    result[2] = (byte)((value >> 16) & 0xFF);     
	    result[3] = (byte)((value >> 24) & 0xFF);
	    return result;
	} 
	 /**   
     * 小端 byte[]转  int（只读取低三个字节）
     */
    public static int LittleEndianBytesToInt(byte[] byteNum){
        // Needs at least three bytes, and the masks keep each term non-negative, so the result
        // lies in 0..0xFFFFFF; 01 02 03 gives 0x030201.
        return (byteNum[0] & 0xff) + ((byteNum[1] << 8) & 0xff00) + ((byteNum[2] << 16) & 0xff0000);
    }

}

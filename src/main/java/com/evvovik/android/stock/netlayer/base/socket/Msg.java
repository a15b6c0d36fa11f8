/*
 * Message type that adds a body to the header fields it inherits from MsgHead. It also provides
 * static helpers that convert between big-endian bytes and ints. A header can be parsed from the
 * first 20 bytes of a buffer, or the full header and body can be set through the field
 * constructor. toBytes yields only the body's content, without header bytes.
 */
package com.evvovik.android.stock.netlayer.base.socket;

/**
 * 消息实体
 */
public class Msg extends MsgHead
{
    MsgBody msgBody;
    
    /**
     * 获取 msgBody
     *
     * @return 返回 msgBody
     */
    public MsgBody getMsgBody()
    {
        return msgBody;
    }
    
    /**
     * 设置 msgBody
     *
     * @param msgBody 对 msgBody 进行赋值
     */
    public void setMsgBody(MsgBody msgBody)
    {
        this.msgBody = msgBody;
    }
    
    public Msg()
    {
    }
    
    /**
     * 由字节数组解析消息头
     */
    public Msg(byte[] bytes)
    {
        super();
        // A buffer shorter than 20 bytes calls no setter at all and raises no error.
        if (bytes.length >= 20)
        {
            this.setProtocolVersion(bytes[0]);
            this.setProtocolType(bytes[1]);
            this.setMsgVersion(bytes[2]);
            this.setReqVersion(bytes[3]);
            this.setMsgType(bytes[4]);
            this.setReserved1(bytes[5]);
            this.setReserved2(bytes[6]);
            this.setReserved3(bytes[7]);
            
            byte[] byteUlong = new byte[4];
            
            System.arraycopy(bytes, 8, byteUlong, 0, byteUlong.length);
            // Bytes 8 to 11 are read as a big-endian msgId; for example 00 00 01 02 gives 258.
            int msgId = byteArrayToInt(byteUlong);
            this.setMsgId(msgId);
            System.arraycopy(bytes, 12, byteUlong, 0, byteUlong.length);
            System.arraycopy(bytes, 16, byteUlong, 0, byteUlong.length);
            // contentLength comes from bytes 16 to 19, the last copy made into byteUlong.
            this.setContentLength(byteArrayToInt(byteUlong));
            
        }
    }
    
    public Msg(byte protocolVersion, byte protocolType, byte msgVersion, byte reqVersion, byte msgType, byte reserved1, byte reserved2,
            byte reserved3, int msgId, int contentLength, MsgBody msgBody)
    {
        super(protocolVersion, protocolType, msgVersion, reqVersion, msgType, reserved1, reserved2, reserved3, msgId, contentLength);
        this.msgBody = msgBody;
    }
    
    public byte[] toBytes()
    {
        // Throws NullPointerException if no body was set.
        return getMsgBody().getContent();
    }
    
    /**
     * 4字节转整数
     *
     * @param b 字节数组
     * @return 整数
     */
    public static int byteArrayToInt(byte[] b)
    {
        byte[] tempBytes = new byte[4];
        // Right-aligns the input into four bytes: a shorter array is zero-padded on the left, and
        // from a longer array only the last four bytes are used; an empty array gives 0, and
        // {0x01, 0x02} gives 258.
        for (int i = tempBytes.length - 1, j = b.length - 1; i >= 0; --i, --j)
        {
            if (j >= 0)
            {
                tempBytes[i] = b[j];
            }
            else
            {
                tempBytes[i] = 0;
            }
        }
        // Masking with 0xFF stops sign extension, so a byte 0xFF adds 255 rather than -1; {0x80,
        // 0, 0, 0} yields Integer.MIN_VALUE.
        return ((tempBytes[0] & 0xFF) << 24) + ((tempBytes[1] & 0xFF) << 16) + ((tempBytes[2] & 0xFF) << 8) + (tempBytes[3] & 0xFF);
    }
    
    /**
     * Decodes exactly as byteArrayToInt does: right-aligned, zero-padded and big-endian.
     */
    public static int intToByteArray(byte[] b)
    {
        byte[] tempBytes = new byte[4];
        for (int i = tempBytes.length - 1, j = b.length - 1; i >= 0; --i, --j)
        {
            if (j >= 0)
            {
                tempBytes[i] = b[j];
            }
            else
            {
                tempBytes[i] = 0;
            }
        }
        return ((tempBytes[0] & 0xFF) << 24) + ((tempBytes[1] & 0xFF) << 16) + ((tempBytes[2] & 0xFF) << 8) + (tempBytes[3] & 0xFF);
    }
    
    /**
     * int转换成byte数组
     *
     * @param s int源数据
     * @return byte[]返回值，高位为0的字节不写入
     */
    public static byte[] intToByteArray(int s)
    {
        byte[] targets = null;
        
        // Counts the significant bytes of s: 0x1234 has 19 leading zeros, so (40 - 19) / 8 = 2,
        // while 0 gives 1; a negative value is complemented before counting.
        int targetLen = (40 - Integer.numberOfLeadingZeros(s < 0 ? ~s : s)) / 8;
        
        targets = new byte[4];
        // 将int数据逐个高位字节拆分。
        for (int i = 0; i < targetLen; i++)
        {
            
            // Fills bytes from the right end, so 0x1234 becomes {0, 0, 0x12, 0x34}; unwritten
            // leading bytes stay 0, and the array is always four bytes long.
            targets[3 - i] = (byte) (s >>> (i * 8));
        }
        return targets;
    }
    
}

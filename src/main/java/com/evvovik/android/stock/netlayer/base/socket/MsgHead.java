/*
 * Holds the header fields of a socket message: five one-byte protocol fields, three reserved
 * bytes, an int message id and an int content length. The class only stores values. It does no
 * packing into bytes, no byte ordering and no validation, so the code that writes or reads the
 * wire form decides all of that.
 */
package com.evvovik.android.stock.netlayer.base.socket;

/**
 * 消息头: the 20-byte header fields of a message.
 */
public class MsgHead
{
    /**
     * Each byte field is a signed Java byte, so a value above 127 reads back negative; for example
     * 0xC8 returns -56. Mask with 0xFF to get the unsigned value.
     */
    private byte protocolVersion;
    private byte protocolType;
    private byte msgVersion;
    private byte reqVersion;
    private byte msgType;
    /**
     * The three reserved bytes are stored and returned like the others; nothing here forces them
     * to any value.
     */
    private byte reserved1;
    private byte reserved2;
    private byte reserved3;
    /**
     * msgId is set only through the constructor or setMsgId; this class never assigns one itself.
     */
    private int msgId;
    /**
     * contentLength is stored apart from any MsgBody, so nothing keeps it equal to the body's
     * content length. Whoever builds the pair must set it, for example 12 for a 12-byte body.
     */
    private int contentLength;

    /**
     * The no-argument form leaves every byte and int field at 0.
     */
    public MsgHead()
    {
    }

    /**
     * Arguments follow the field order. With eight adjacent byte parameters, swapped arguments
     * still compile, so callers must keep the sequence exactly.
     */
    public MsgHead(byte protocolVersion, byte protocolType, byte msgVersion, byte reqVersion, byte msgType, byte reserved1, byte reserved2, byte reserved3, int msgId, int contentLength)
    {
        this.protocolVersion = protocolVersion;
        this.protocolType = protocolType;
        this.msgVersion = msgVersion;
        this.reqVersion = reqVersion;
        this.msgType = msgType;
        this.reserved1 = reserved1;
        this.reserved2 = reserved2;
        this.reserved3 = reserved3;
        this.msgId = msgId;
        this.contentLength = contentLength;
    }

    public byte getProtocolVersion()
    {
        return protocolVersion;
    }

    public void setProtocolVersion(byte protocolVersion)
    {
        this.protocolVersion = protocolVersion;
    }

    public byte getProtocolType()
    {
        return protocolType;
    }

    public void setProtocolType(byte protocolType)
    {
        this.protocolType = protocolType;
    }

    public byte getMsgVersion()
    {
        return msgVersion;
    }

    public void setMsgVersion(byte msgVersion)
    {
        this.msgVersion = msgVersion;
    }

    public byte getReqVersion()
    {
        return reqVersion;
    }

    public void setReqVersion(byte reqVersion)
    {
        this.reqVersion = reqVersion;
    }

    public byte getMsgType()
    {
        return msgType;
    }

    public void setMsgType(byte msgType)
    {
        this.msgType = msgType;
    }

    public byte getReserved1()
    {
        return reserved1;
    }

    public void setReserved1(byte reserved1)
    {
        this.reserved1 = reserved1;
    }

    public byte getReserved2()
    {
        return reserved2;
    }

    public void setReserved2(byte reserved2)
    {
        this.reserved2 = reserved2;
    }

    public byte getReserved3()
    {
        return reserved3;
    }

    public void setReserved3(byte reserved3)
    {
        this.reserved3 = reserved3;
    }

    public int getMsgId()
    {
        return msgId;
    }

    public void setMsgId(int msgId)
    {
        this.msgId = msgId;
    }

    public int getContentLength()
    {
        return contentLength;
    }

    public void setContentLength(int contentLength)
    {
        this.contentLength = contentLength;
    }
}

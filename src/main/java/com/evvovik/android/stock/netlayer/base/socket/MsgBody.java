package com.evvovik.android.stock.netlayer.base.socket;

/**
 * 消息体: the raw content bytes of a message.
 */
public class MsgBody
{
    private byte[] content;

    public MsgBody()
    {
    }

    public MsgBody(byte[] content)
    {
        this.content = content;
    }

    public byte[] getContent()
    {
        return content;
    }

    public void setContent(byte[] content)
    {
        this.content = content;
    }
}

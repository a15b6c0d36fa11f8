package com.evvovik.android.stock.hsapi;

/**
 * What H5DataCenter posts to a page's Handler (msg.obj; msg.what is the function id): the decoded
 * answer and the caller's extra object.
 */
public class DataCenterMessage {
    private final Object mData;
    private final Object mExtra;

    public DataCenterMessage(Object data, Object extra) {
        mData = data;
        mExtra = extra;
    }

    /**
     * The answer, typed as the caller's variable; the argument is only there to give the type.
     */
    @SuppressWarnings("unchecked")
    public <T> T getMessageData(T type) {
        return (T) mData;
    }

    public Object getExtra() {
        return mExtra;
    }
}

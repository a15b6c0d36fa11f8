/*
 * Adds String entries to a Message's data Bundle through chained put calls, then hands back the
 * same Message from msg().
 */
package com.evvovik.android.stock.runtime;

import android.os.Bundle;
import android.os.Message;

public class MsgWrapper {
    Message msg;

    private MsgWrapper(Message msg) {
        this.msg = msg;
    }

    public static MsgWrapper wrap(Message msg) {
        return new MsgWrapper(msg);
    }

    public MsgWrapper put(String key, String value) {
        // A null msg makes put do nothing; otherwise the value goes into the existing Bundle or a
        // new one set on the message.
        if (msg != null) {
            if (msg.getData() != null) {
                msg.getData().putString(key, value);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(key, value);
                msg.setData(bundle);
            }
        }
        return this;
    }

    public Message msg() {
        return msg;
    }
}

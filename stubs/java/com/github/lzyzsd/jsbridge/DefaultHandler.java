// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): takes calls that name no registered handler, answers empty.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack("");
    }
}

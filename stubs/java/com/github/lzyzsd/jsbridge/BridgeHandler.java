// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a named handler that page script calls.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}

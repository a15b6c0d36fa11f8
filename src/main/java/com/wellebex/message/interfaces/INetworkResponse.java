package com.wellebex.message.interfaces;

import com.wellebex.message.HsCommMessage;

/**
 * Answer (or timeout) of one request.
 */
public interface INetworkResponse {
    void handleMessage(IH5Session.MessageErrors errors, HsCommMessage message);
}

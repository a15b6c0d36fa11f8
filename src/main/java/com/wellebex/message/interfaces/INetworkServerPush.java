package com.wellebex.message.interfaces;

import com.wellebex.message.HsCommMessage;

/**
 * Messages the server pushes (package type 4).
 */
public interface INetworkServerPush {
    void handleMessage(IH5Session.MessageErrors errors, HsCommMessage message, IH5Session session);
}

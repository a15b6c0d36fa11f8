package com.wellebex.message.interfaces;

import com.wellebex.message.net.SessionEvents;

/**
 * Session life-cycle events (connected, templates synced, logged in, kicked off, ...).
 */
public interface IOnSessionEvent {
    void onEvent(SessionEvents event, Object data, IH5Session session);
}

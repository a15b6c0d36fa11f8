/*
 * Keeps one process-wide map from session id to IH5Session. createSession hands back the existing
 * session for a known id, or builds, registers and returns a new HsH5Session. removeSession only
 * forgets the mapping.
 */
package com.wellebex.message.net;

import com.wellebex.message.HsSessionException;
import com.wellebex.message.interfaces.IH5Session;

import java.util.HashMap;

/**
 * 会话管理器
 */
public class HsSessionManager {

    private static HashMap<String, IH5Session> sSessionMap;

    static {
        sSessionMap = new HashMap<>();
    }

    /**
     * @param identifier session id,唯一标识
     * @return H5 会话.
     * @throws HsSessionException 标识为空
     */
    public static IH5Session createSession(String identifier) throws HsSessionException {
        if (identifier == null || identifier.isEmpty()) {
            // Null and empty ids are both refused with HsSessionException.
            throw new HsSessionException("session id can't null.");
        }
        // Calling createSession again with the same id returns the same session object and does
        // not create a new one.
        if (sSessionMap.containsKey(identifier)) {
            return sSessionMap.get(identifier);
        }
        HsH5Session session = new HsH5Session();
        session.setSessionId(identifier);

        sSessionMap.put(identifier, session);

        return session;
    }

    /**
     * @param identifier session id,唯一标识
     */
    public static void removeSession(String identifier) {
        if (identifier == null || identifier.isEmpty()) {
            return;
        }
        if (sSessionMap.containsKey(identifier)) {
            sSessionMap.remove(identifier);
        }
    }
}

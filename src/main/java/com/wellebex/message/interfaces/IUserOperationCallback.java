package com.wellebex.message.interfaces;

/**
 * Result of a user operation (login, register, update user info).
 */
public interface IUserOperationCallback {
    void onResult(IH5Session.SessionErrors error, String info);
}

/*
 * Drives one quote session through connect, template sync and login. initiate tries the configured
 * addresses in turn, starting from the current index, and on success sends the local template's
 * version and CRC. processSync stores any template that came back, clears the cached templates,
 * checks that a header template is available and then logs in with the stored credentials. The
 * login answer saves the server session id and heartbeat time and marks the session initiated.
 * Each step reports its outcome through the session event listener, and user info changes send
 * their answers to the caller's callback.
 */
package com.wellebex.message.net;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.HsProtoHeader;
import com.wellebex.message.HsSdkMessage;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;
import com.wellebex.message.interfaces.INetworkServerPush;
import com.wellebex.message.interfaces.IOnSessionEvent;
import com.wellebex.message.interfaces.IUserOperationCallback;
import com.wellebex.message.utils.ByteUtils;
import com.wellebex.message.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * The quote session: connects over TCP to the address in the settings (trying the next address
 * when one fails), syncs the protocol template, logs in (1001) and then keeps alive with the
 * base class's heartbeat (1003).
 * <p>
 * Template sync uses 'S' frames (message id 1). The client sends "version,crc" of its template
 * file (0,0 when it has none); the server answers with its 4-byte version, followed by the
 * zlib-compressed template when the client's copy differs. The file is kept at
 * templatePath + "h5_protocol_template" + sessionId, its version beside it under
 * TEMPLATE_VERSION + sessionId.
 */
public class HsH5Session extends HsH5SessionBase {
    /**
     * Message id of the template sync frame; processSync treats an answer with any other id as a
     * failed sync.
     */
    static final int SYNC_TEMPLATE = 1;

    /** Body fields of 1001 (login), 1007 (user info) and their answers. */
    static final int FIELD_USER_NAME = 30010;
    static final int FIELD_PASSWORD = 30011;
    static final int FIELD_APP_KEY = 30012;
    static final int FIELD_APP_SECRET = 30013;
    static final int FIELD_CLIENT_TYPE = 30014;
    static final int FIELD_OS_TYPE = 30015;
    static final int FIELD_APP_VERSION = 30016;
    static final int FIELD_AUTH_ID = 30017;
    static final int FIELD_USER_INFO_ID = 30018;
    static final int FIELD_SESSION_ID = 30020;
    static final int FIELD_HEARTBEAT = 30021;
    static final int FIELD_USER_INFO = 30030;
    static final int FIELD_INFO_KEY = 30031;
    static final int FIELD_INFO_VALUE = 30032;

    HsH5Session() {
        super();
    }

    /**
     * Connects and starts template sync, then login; the outcome arrives through the callback
     * (CONNECTED_SUCCESS / CONNECTED_FAIL, TEMPLATE_SYNC_SUCCESS / FAILED, LOGIN_SUCCESS / FAILED).
     * Does nothing while a connection is up or being set up.
     */
    @Override
    public synchronized void initiate(IOnSessionEvent callback) {
        // The base setup runs before any status check, so it happens even when this call returns
        // early below.
        super.initiate(callback);
        // A destroyed session never reconnects.
        if (mStatus == SessionStatus.DESTROY) {
            return;
        }
        // Returns only when a live connection exists; an INITIATING or INITIATED status with a
        // dropped connection goes on to reconnect.
        if ((mStatus == SessionStatus.INITIATING || mStatus == SessionStatus.INITIATED)
                && mConnection != null && mConnection.isConnected()) {
            return;
        }
        mStatus = SessionStatus.INITIATING;
        int count = mSettings.getNetworkAddrList().size();
        // An index left past the end of a shorter address list falls back to the default address
        // index.
        if (mCurrentNetworkAddressIndex >= count) {
            mCurrentNetworkAddressIndex = mSettings.getDefaultNetworkAddr();
        }
        TcpConnection connection = null;
        // Tries each address at most once, wrapping around: with 3 addresses and a start index of
        // 2, the order is 2, 0, 1.
        for (int i = 0; i < count; i++) {
            NetworkAddr addr = mSettings.getNetworkAddr(mCurrentNetworkAddressIndex);
            connection = new TcpConnection(this);
            connection.setHandler(mRecvCallback);
            connection.setAddress(new InetSocketAddress(addr.getServerIP(), addr.getServerPort()));
            // The first successful connect ends the loop, with the index still pointing at that
            // address so later calls start there.
            if (connection.connect()) {
                break;
            }
            // Cleared so that a failure on the last try leaves connection null for the check
            // below.
            connection = null;
            mCurrentNetworkAddressIndex = (mCurrentNetworkAddressIndex + 1) % count;
        }
        if (connection == null) {
            System.out.println(LogUtils.getInstance().getNowTimer() + "connect failed: " + getHostAndPort());
            // All addresses failed: the status returns to NEW so a later initiate can try again,
            // and CONNECTED_FAIL is reported.
            mStatus = SessionStatus.NEW;
            fireEvent(SessionEvents.CONNECTED_FAIL, null);
            return;
        }
        // The field is replaced only after a successful connect, so a failed attempt leaves any
        // earlier mConnection in place.
        mConnection = connection;
        mRecvCallback.handleConnected();
        fireEvent(SessionEvents.CONNECTED_SUCCESS, getHostAndPort());
        // Template sync goes out right after connecting; login waits until its answer arrives in
        // processSync.
        sendTemplateSync();
    }

    private void fireEvent(SessionEvents event, Object data) {
        // With no listener set, events are dropped.
        if (mSessionReadyListener != null) {
            mSessionReadyListener.onEvent(event, data, this);
        }
    }

    private String getTemplatePathName() {
        return mSettings.getTemplatePath() + H5_PROTOCOL_TEMPLATE + mSessionId;
    }

    private File getVersionFile() {
        // Built by plain string concatenation, so templatePath must end with a path separator for
        // the files to land inside that folder.
        return new File(mSettings.getTemplatePath() + TEMPLATE_VERSION + mSessionId);
    }

    private void sendTemplateSync() {
        // Version 0 and CRC 0 stay in place when either file is missing.
        int version = 0;
        long crc = 0;
        File template = new File(getTemplatePathName());
        // Both files must exist; a template without its version file counts as none.
        if (template.exists() && getVersionFile().exists()) {
            try {
                // The version file holds the number as text, so trim() tolerates surrounding
                // whitespace; non-numeric content throws and falls back to 0,0.
                version = Integer.parseInt(new String(readAll(getVersionFile()), StandardCharsets.UTF_8).trim());
                CRC32 crc32 = new CRC32();
                crc32.update(readAll(template));
                crc = crc32.getValue();
            } catch (Exception e) {
                version = 0;
                crc = 0;
            }
        }
        // The body is text such as "12,3456789": the version in decimal, then the CRC32 value, an
        // unsigned number from 0 to 4294967295.
        byte[] body = (version + "," + crc).getBytes(StandardCharsets.UTF_8);
        HsProtoHeader header = createHeader(HsSdkMessage.SDK_SYN, SYNC_TEMPLATE, body);
        HsSdkMessage sdkMessage = createSdkMessage(body, header);
        // Sent straight on the connection with no response callback registered here; the answer is
        // handled in processSync.
        mConnection.send(sdkMessage.serialize());
    }

    /**
     * Reads the whole file into an array sized from its length, looping because one read may
     * return fewer bytes than asked, and stopping early at end of stream.
     */
    private static byte[] readAll(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return data;
        } finally {
            // Closed in finally so the file handle is released even when a read throws.
            in.close();
        }
    }

    /**
     * The template sync answer: stores a new template when one came, reloads the templates and
     * logs in.
     */
    @Override
    protected void processSync(HsSdkMessage theMessage) {
        byte[] body = theMessage.getMessage();
        // Any other message id means this is not a sync answer, and fewer than 4 bytes cannot hold
        // the version; both count as a failed sync.
        if (theMessage.getHeader().getMessageId() != SYNC_TEMPLATE || body == null || body.length < 4) {
            fireEvent(SessionEvents.TEMPLATE_SYNC_FAILED, null);
            return;
        }
        // The first 4 bytes carry the server's template version.
        int version = ByteUtils.bytesToInt(body, 0);
        // Exactly 4 bytes means no new template came, so both files stay untouched and only the
        // reload below happens.
        if (body.length > 4) {
            try {
                FileOutputStream out = new FileOutputStream(getTemplatePathName());
                try {
                    // Only the bytes after the version are written, so the file holds the template
                    // exactly as it arrived.
                    out.write(body, 4, body.length - 4);
                } finally {
                    out.close();
                }
                // Written second, so the version file changes only after the template write
                // finished.
                out = new FileOutputStream(getVersionFile());
                try {
                    out.write(String.valueOf(version).getBytes(StandardCharsets.UTF_8));
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                fireEvent(SessionEvents.TEMPLATE_SYNC_FAILED, null);
                return;
            }
        }
        // templates are (re)read from the file on the next lookup
        mBizs = null;
        // A null header template counts as a failed sync, and login is not attempted.
        if (getHeaderTemplate() == null) {
            fireEvent(SessionEvents.TEMPLATE_SYNC_FAILED, null);
            return;
        }
        // The success event carries the server's version number.
        fireEvent(SessionEvents.TEMPLATE_SYNC_SUCCESS, version);
        // Login uses the user name and password held in the settings, with no auth id and no
        // callback.
        login(mSettings.getUserName(), mSettings.getUserPassword(), null, null);
    }

    /**
     * Builds the login body, leaving out every null or empty value, and sends it with the
     * configured timeout. The answer updates the session state whichever caller started the login,
     * then reaches the optional callback.
     */
    private void login(String userName, String password, String authId, final IUserOperationCallback callback) {
        HsCommMessage message = createMessage(3, H5SDK_MSG_LOGIN, 0);
        HsCommRecord body = message.getBodyRecord();
        putText(body, FIELD_USER_NAME, userName);
        putText(body, FIELD_PASSWORD, password);
        putText(body, FIELD_AUTH_ID, authId);
        putText(body, FIELD_APP_KEY, mSettings.getAppKey());
        putText(body, FIELD_APP_SECRET, mSettings.getAppSecret());
        putText(body, FIELD_CLIENT_TYPE, mSettings.getClientType());
        putText(body, FIELD_OS_TYPE, mSettings.getOSType());
        putText(body, FIELD_APP_VERSION, mSettings.getAppVersion());
        sendMessage(message, new INetworkResponse() {
            @Override
            public void handleMessage(MessageErrors errors, HsCommMessage response) {
                // Success needs both a success code and a response. The server session id is kept
                // as raw bytes, and a heartbeat value, when present, replaces the one in the
                // settings.
                if (errors == MessageErrors.MSG_SUCCESS && response != null) {
                    mServerSessionId = response.getBodyRecord().getRawdataValue(FIELD_SESSION_ID);
                    if (response.getBodyRecord().isFieldExist(FIELD_HEARTBEAT)) {
                        mSettings.setHeartbeatTime(response.getBodyRecord().getIntValue(FIELD_HEARTBEAT));
                    }
                    // The session becomes INITIATED only here, after a successful login answer,
                    // not on connect.
                    mStatus = SessionStatus.INITIATED;
                    fireEvent(SessionEvents.LOGIN_SUCCESS, null);
                    if (callback != null) {
                        callback.onResult(SessionErrors.SUCCESS, null);
                    }
                } else {
                    // Without a response, the error code's name becomes the info text.
                    String info = response == null ? errors.toString() : response.getErrorInfo();
                    // A failed login on an already initiated session keeps it INITIATED; otherwise
                    // the status falls back to NEW.
                    if (mStatus != SessionStatus.INITIATED) {
                        mStatus = SessionStatus.NEW;
                    }
                    fireEvent(SessionEvents.LOGIN_FAILED, info);
                    if (callback != null) {
                        callback.onResult(SessionErrors.LOGIN_FAILED, info);
                    }
                }
            }
        }, null, mSettings.getTimeout(), 1);
    }

    /**
     * A null or empty value is skipped, so the field is left out rather than sent empty; text goes
     * out as UTF-8 bytes.
     */
    private static void putText(HsCommRecord record, int fieldId, String value) {
        if (value != null && !value.isEmpty()) {
            record.setFieldValue(fieldId, value.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Override
    public void loginByUser(String username, String password, IUserOperationCallback callback) {
        // The credentials are stored before sending, so the automatic login after a later template
        // sync reuses them even if this login fails.
        mSettings.setUserName(username);
        mSettings.setUserPassword(password);
        login(username, password, null, callback);
    }

    @Override
    public void loginByAuthId(String authId, String password, IUserOperationCallback callback) {
        // The stored credentials are neither used nor changed, and the user name field is left
        // out.
        login(null, password, authId, callback);
    }

    @Override
    public void registerUser(String userInfoId, String userName, HashMap<String, String> args, IUserOperationCallback callback) {
        sendUserInfo(userInfoId, userName, args, callback);
    }

    @Override
    public void updateUserInfo(HashMap<String, String> args, IUserOperationCallback callback) {
        // Sends the stored user name and no user info id.
        sendUserInfo(null, mSettings.getUserName(), args, callback);
    }

    private void sendUserInfo(String userInfoId, String userName, HashMap<String, String> args, final IUserOperationCallback callback) {
        HsCommMessage message = createMessage(3, H5SDK_MSG_CHANGE_USER_INFO, 0);
        HsCommRecord body = message.getBodyRecord();
        putText(body, FIELD_USER_INFO_ID, userInfoId);
        putText(body, FIELD_USER_NAME, userName);
        // Each map entry becomes one record holding its key and value inside a sequence field; a
        // null or empty map adds no sequence.
        if (args != null && !args.isEmpty()) {
            HsCommSequenceItem infos = body.newSequenceField(FIELD_USER_INFO);
            for (Map.Entry<String, String> entry : args.entrySet()) {
                HsCommRecord record = infos.newRecord();
                putText(record, FIELD_INFO_KEY, entry.getKey());
                putText(record, FIELD_INFO_VALUE, entry.getValue());
            }
        }
        sendMessage(message, new INetworkResponse() {
            @Override
            public void handleMessage(MessageErrors errors, HsCommMessage response) {
                // Without a callback the answer is dropped.
                if (callback == null) {
                    return;
                }
                if (errors == MessageErrors.MSG_SUCCESS) {
                    callback.onResult(SessionErrors.SUCCESS, null);
                } else {
                    // Every failure is reported as LOGIN_FAILED, with the server's error text when
                    // a response came, otherwise the error code's name.
                    callback.onResult(SessionErrors.LOGIN_FAILED, response == null ? errors.toString() : response.getErrorInfo());
                }
            }
        });
    }

    /** Pushes delivered to a plain response listener. */
    @Override
    public boolean setPushCallback(final INetworkResponse callback) {
        // Wraps the plain listener so the session argument is dropped; a null listener is passed
        // on as null.
        return setPushCallback(callback == null ? null : new INetworkServerPush() {
            @Override
            public void handleMessage(MessageErrors errors, HsCommMessage message, IH5Session session) {
                callback.handleMessage(errors, message);
            }
        });
    }

    @Override
    public void printSessionId() {
        // The server session id is printed as UTF-8 text, or as null before the first successful
        // login.
        System.out.println(LogUtils.getInstance().getNowTimer() + "session " + mSessionId + ", server session "
                + (mServerSessionId == null ? null : new String(mServerSessionId, StandardCharsets.UTF_8)));
    }
}

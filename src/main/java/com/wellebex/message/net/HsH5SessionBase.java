/*
 * Abstract base for an H5 network session: it queues and sends messages over a NetworkConnection,
 * routes replies back to per-message or push callbacks, sends heartbeats and reconnects after the
 * link drops. A non-blocking send goes to the thread pool, which builds an HsSdkMessage, writes it
 * and queues it under the mQueue lock. Incoming messages reach mRecvCallback, move to the
 * dispatcher thread, get matched to their queued original and are passed to dispatchMessage. The
 * constructor registers the session with HsSessionTimer, whose onTimer checks timeouts and
 * heartbeats while INITIATED. mStatus, mConnection and mHsThreadPool are read and replaced from
 * several threads. destroy undoes what the constructor set up.
 */
package com.wellebex.message.net;

import com.wellebex.message.HSMessageFoctory;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsProtoHeader;
import com.wellebex.message.HsSdkMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.IH5SessionSettings;
import com.wellebex.message.interfaces.INetworkResponse;
import com.wellebex.message.interfaces.INetworkServerPush;
import com.wellebex.message.interfaces.IOnSessionEvent;
import com.wellebex.message.template.TemplateParser;
import com.wellebex.message.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * h5 网络通信的基础类
 *      1、加载模板
 *      2、实现自动重连，超时机制
 *      3、实现心跳机制
 *      4、通知该函数的返回结果
 *
 */

abstract class HsH5SessionBase
        extends HSMessageFoctory
        implements IH5Session, HsSessionTimer.ITimerCallback {
    /*--------------------申明、定义成员Field--------------------*/
    /**
     * SDK内部消息-请求包
     */
    public static final int H5SDK_MSG_PACKAGE_REQUEST = 0;
    /**
     * SDK内部消息-应答包
     */
    public static final int H5SDK_MSG_PACKAGE_ANSWER = 1;

    /**
     * Package type that dispatchMessage hands to the push listener instead of the sending
     * message's callback.
     */
    public static final int H5SDK_MSG_PACKAGE_PUSH = 4;
    /**
     * SDK内部消息-登录
     */
    public static final int H5SDK_MSG_LOGIN = 1001;

    /**
     * The first three digits of this id and of the other internal ids here are "100", so
     * sendMessage lets it out before the session reaches INITIATED.
     */
    public static final int H5SDK_MSG_LOGOUT = 1002;
    /**
     * SDK内部消息-心跳
     */
    public static final int H5SDK_MSG_HEARTBEAT = 1003;
    /**
     * SDK内部消息-修改用户信息
     */
    public static final int H5SDK_MSG_CHANGE_USER_INFO = 1007;
    /**
     * SDK内部消息-用户被踢下线
     **/
    public static final int H5SDK_MSG_USER_KICK_OFF = 1008;
    /**
     * SDK内部消息-推送鉴权信息
     **/
    public static final int H5SDK_MSG_PUSH_USER_AUTH = 1009;

    protected static final String TEMPLATE_VERSION = "template_version_";
    protected static final String TEMPLATE_CRC = "template_crc_";

    /**
     * getTemplateFilePath builds the template path from the template directory, this base name and
     * the session id, so "/tpl/" with id "A" gives "/tpl/h5_protocol_templateA".
     */
    public static final String H5_PROTOCOL_TEMPLATE = "h5_protocol_template";

    /**
     * 当前会话的状态
     */
    protected IH5Session.SessionStatus mStatus;
    /**
     * 通信的链接管理器
     */
    protected NetworkConnection mConnection;
    /**
     * 当前会话的主IP地址 和 备用IP地址的索引
     */
    protected int mCurrentNetworkAddressIndex;
    /**
     * 当前会话的参数设置
     */
    protected SessionSettings mSettings;
    /**
     * 会话的命令字编号
     */
    protected int functionId;
    /**
     * 需要发送的消息的队列
     */
    protected final HsSdkMessageQueue mQueue;
    /**
     * 当前会话的SessionID
     */
    protected String mSessionId;
    /**
     * 是否正在重连
     */
    protected boolean isReconnect;
    /**
     * 服务Session
     */
    protected byte[] mServerSessionId;
    /**
     * 上一次发送心跳包到服务器的时间
     */
    protected long mLastHeartbeatSendedTime;
    /**
     * 线程池
     */
    protected HsThreadPool mHsThreadPool;
    /**
     * 发送消息的线程
     */
    protected HsMessageThread mSenderHandler;
    /**
     * 分发消息的线程
     */
    protected HsMessageThread mDispatchHandler;
    /**
     * 服务端推送消息的回调对象，使用该回调必须调用 {@link #setPushCallback(INetworkServerPush)}
     */
    protected INetworkServerPush mPushCallbackListener;

    /**
     * Set by initiate. It receives USER_KICK_OFF, PUSH_USER_AUTH and CONNECTED_FAIL events, and
     * every use checks it for null first.
     */
    protected IOnSessionEvent mSessionReadyListener;

    /**
     * 网络连接的接收回调，负责分发收到的消息和断线重连
     */
    protected NetworkConnection.IConnectResponse mRecvCallback;

    /**
     * Used both as the limit on reconnect attempts in handleConnectClosed and as the default
     * maxSendTimes for the shorter sendMessage overloads.
     */
    protected static final int RESEND_TIMES = 3;
    /*-------------------------构造方法-Structure------------------------*/
    protected HsH5SessionBase() {
        // sendHeartbeatMessage treats -1 as "send now", and pause resets the value to -1, so the
        // first heartbeat after a reconnect goes out on the next timer tick.
        mLastHeartbeatSendedTime = -1;  // 如果是用默认的值不能区分是否是当状态变化，所以要设置一个对立的值。
        // The anonymous callback reads the outer fields when it is called, not when it is built.
        // mTryCount counts closes since the last successful connect.
        mRecvCallback = new NetworkConnection.IConnectResponse() {
            private int mTryCount = 0;

            @Override
            public void handleMessage(HsSdkMessage message) {
                // After stopThreads clears the dispatcher, incoming messages are dropped, and no
                // kick-off or auth events fire for them.
                if (mDispatchHandler == null) {
                    return;
                }
                // The message is queued for the dispatcher before the events below fire, so a
                // listener may run before or while the reply callback runs.
                mDispatchHandler.sendMessage(message);
                if (message.getCommMessage() != null) {
                    // functionId keeps the last received function id until another message
                    // arrives. handleConnectClosed and sendHeartbeatMessage read it to skip
                    // reconnecting after a kick-off.
                    functionId = message.getCommMessage().getFuncId();
                    if ((functionId == H5SDK_MSG_USER_KICK_OFF) && mSessionReadyListener != null) {
                        mSessionReadyListener.onEvent(SessionEvents.USER_KICK_OFF, null, HsH5SessionBase.this);
                    }
                    if ((functionId == H5SDK_MSG_PUSH_USER_AUTH) && mSessionReadyListener != null) {
                        mSessionReadyListener.onEvent(SessionEvents.PUSH_USER_AUTH, null, HsH5SessionBase.this);
                    }
                }
            }

            @Override
            public void handleTimeout(HsSdkMessage message) {

            }

            @Override
            public void handleConnectClosed() {
                System.out.println(LogUtils.getInstance().getNowTimer() + " HsH5Session handleConnectClosed  " + mStatus);
                if (mStatus == SessionStatus.DESTROY) {
                    //若此时是终止状态，则不再继续重连。
                    return;
                }
                // With RESEND_TIMES = 3, the first three closes each pause and then resume. A
                // fourth close with no handleConnected in between reports CONNECTED_FAIL. Every
                // later close does the same until a connect resets the count.
                if (mTryCount < RESEND_TIMES) {
                    ++mTryCount;
                    // isReconnect stays true through pause and resume, and is cleared by
                    // handleConnected or the failure branch.
                    isReconnect = true;
                    pause();
                    if (functionId == H5SDK_MSG_USER_KICK_OFF) {
                        //如果是被踢下线则不用继续
                        if (mSessionReadyListener != null) {
                            mSessionReadyListener.onEvent(SessionEvents.USER_KICK_OFF, null, HsH5SessionBase.this);
                        }
                    } else {
                        System.out.println(LogUtils.getInstance().getNowTimer() + "Connect Resume；");
                        resume();
                    }
                } else if (mTryCount >= RESEND_TIMES) {
                    isReconnect = false;
                    pause();
                    if (mSessionReadyListener != null) {
                        mSessionReadyListener.onEvent(SessionEvents.CONNECTED_FAIL, null, HsH5SessionBase.this);
                    }
                }
            }

            @Override
            public void handleConnected() {
                // Resetting here gives the next drop a fresh set of RESEND_TIMES attempts.
                mTryCount = 0;
                isReconnect = false;
            }
        };

        // A NEW session sends only ids starting with "100" and queues nothing, until its status
        // becomes INITIATED.
        mStatus = IH5Session.SessionStatus.NEW;
        mSettings = new SessionSettings();
        // The queue must exist before the timer registration, because onTimer reads mQueue. The
        // send and dispatch callbacks are field initializers, so they are already set when
        // startThreads passes them on.
        mQueue = new HsSdkMessageQueue(this);
        HsSessionTimer.regester(this);
        this.startThreads();
    }

    public String getNowTimer() {
        Date nowDate = new Date();
        // Gives month/day, a non-breaking space, then time with milliseconds, followed by a
        // trailing space.
        SimpleDateFormat simpleFormatter = new SimpleDateFormat("MM/dd\u00a0HH:mm:ss.SSS");
        return simpleFormatter.format(nowDate) + " ";
    }

    @Override
    public void init() {
        // The path includes mSessionId, so setSessionId should run first; if it has not, string
        // concatenation appends "null".
        mBizs = new TemplateParser(this.getTemplateFilePath()).getBizs();
    }

    @Override
    public IH5SessionSettings getSessionSettings() {
        return this.mSettings;
    }

    @Override
    public void initiate(IOnSessionEvent callback) {
        // Only stores the callback. resume and sendMessage call initiate to re-establish the link,
        // so an override decides what reconnecting does.
        this.mSessionReadyListener = callback;
    }

    /***
     * 初始化开启通信的工作线程
     */
    private void startThreads() {
        // Builds a fresh pool and two named worker threads. Each thread feeds its messages to the
        // matching callback field.
        mHsThreadPool = new HsThreadPool();
        mSenderHandler = new HsMessageThread("sender", mSendMessageCallback);
        mSenderHandler.start();
        mDispatchHandler = new HsMessageThread("Dispatcher", mDispatchMessageCallback);
        mDispatchHandler.start();
    }

    /***
     * 停止所有的工作线程
     */
    protected synchronized void stopThreads() {
        // Nulling each field makes later sends return without effect (the pool is null) and makes
        // incoming messages drop (the dispatcher is null).
        if (mHsThreadPool != null) {
            mHsThreadPool.shutdownNow();
            mHsThreadPool = null;
        }
        if (mSenderHandler != null) {
            mSenderHandler.stop();
            mSenderHandler = null;
        }
        if (mDispatchHandler != null) {
            mDispatchHandler.stop();
            mDispatchHandler = null;
        }
    }


    /***
     * 断开网络连接
     */
    public SessionErrors pause() {

        System.out.println(LogUtils.getInstance().getNowTimer() + "断开网络和停止心跳发送");
        // Setting NEW blocks ordinary sends, and onTimer clears the queue on its next tick.
        this.mStatus = IH5Session.SessionStatus.NEW;
        if (this.mConnection != null) {
            this.mConnection.shutdown();
            this.mConnection = null;
        }
        if (mHsThreadPool != null) {
            // Shutting the pool down drops send tasks still pending. Nulling it lets resume build
            // a new one.
            this.mHsThreadPool.getThreadPoolInstance().shutdownNow();
            mHsThreadPool = null;
        }
        this.mLastHeartbeatSendedTime = -1;
        return IH5Session.SessionErrors.SUCCESS;
    }

    public SessionErrors resume() {
        System.out.println(LogUtils.getInstance().getNowTimer() + "恢复网络链接和心跳发送");
        // Status goes back to NEW, and the session sends only "100"-prefixed ids until it is
        // INITIATED again.
        this.mStatus = SessionStatus.NEW;
        if (mHsThreadPool == null) {
            mHsThreadPool = new HsThreadPool();
        }
        try {
            System.out.println(LogUtils.getInstance().getNowTimer() + "resume and initiate begin");
            // Any exception from initiate is printed and reported as CONNECT_FAILED instead of
            // being thrown.
            initiate(mSessionReadyListener);
        } catch (Exception e) {
            e.printStackTrace();
            return SessionErrors.CONNECT_FAILED;
        }
        return SessionErrors.SUCCESS;
    }

    /***
     * 销毁两方的所有session记录
     */
    @Override
    public SessionErrors destroy() {
        // A destroy during INITIATING tears nothing down and returns null, not a SessionErrors
        // value, so callers must handle null.
        if (this.mStatus == SessionStatus.INITIATING) {
            return null;
        }
        // Teardown runs in this order: stop the workers, close the link, unregister from the timer
        // so onTimer stops, mark DESTROY (which handleConnectClosed checks to stop reconnecting),
        // then drop the session from the manager by its id.
        this.stopThreads();
        if (this.mConnection != null) {
            this.mConnection.shutdown();
            this.mConnection = null;
        }
        HsSessionTimer.remove(this);
        this.mStatus = IH5Session.SessionStatus.DESTROY;
        HsSessionManager.removeSession(mSessionId);
        return SessionErrors.SUCCESS;
    }

    /**
     * data must not be null, because its length becomes the body length. The message id is the
     * function id when called from createSdkMessage(HsCommMessage).
     */
    protected HsProtoHeader createHeader(byte type, int msgId, byte[] data) {
        HsProtoHeader header = new HsProtoHeader();
        header.setProtoFlag(type);
        header.setmBodyLength(data.length);
        header.setMessageAttr((short) 1);
        header.setMessageId(msgId);
        return header;
    }

    protected HsSdkMessage createSdkMessage(byte[] data, HsProtoHeader header) {
        HsSdkMessage temp = new HsSdkMessage(this);
        temp.setHeader(header);
        temp.setMessage(data);
        return temp;
    }

    private HsSdkMessage createSdkMessage(HsCommMessage message) {
        HsSdkMessage temp = new HsSdkMessage(this);
        // The message is serialized here only to size the header. The unserialized message is kept
        // as the payload, and send serializes the whole HsSdkMessage later.
        temp.setHeader(createHeader(HsSdkMessage.SDK_MSG,
                message.getFuncId(),
                message.serialize()));
        temp.setMessage(message);
        return temp;
    }

    protected void dispatchMessage(HsSdkMessage theMessage, HsSdkMessage originalSdkMessage) {
        try {
            HsCommMessage commMsg = theMessage.getCommMessage();
            if (commMsg == null) {
                return;
            }
            int type = commMsg.getPackageType();
            long errno = commMsg.getErrorNo();
            // Integer.MIN_VALUE means "no error", so any other errno, 0 included, is reported as
            // MSG_PARSE_FAIL together with the message.
            if (errno != Integer.MIN_VALUE) {
                String errorMsg = String.format(" ErrorNo: %d  , ErrorInfo: %s", errno, commMsg.getErrorInfo());
                System.out.println(LogUtils.getInstance().getNowTimer() + errorMsg);
                // Push packages go to the session-wide push listener. Every other package type
                // goes to the callback stored on the queued request.
                if (H5SDK_MSG_PACKAGE_PUSH == type) {
                    if (mPushCallbackListener != null) {
                        mPushCallbackListener.handleMessage(MessageErrors.MSG_PARSE_FAIL, commMsg, this);
                    }
                } else {
                    if ((originalSdkMessage != null)
                            && (originalSdkMessage.callback != null)) {
                        originalSdkMessage.callback.handleMessage(MessageErrors.MSG_PARSE_FAIL, commMsg);
                    }
                }
            } else {
                // The dispatcher passes only a non-null original, which these reads depend on.
                long seqNo = originalSdkMessage.getSequenceNo();
                int msgId = originalSdkMessage.getHeader().getMessageId();
                if (H5SDK_MSG_PACKAGE_PUSH == type) {

                    if (mPushCallbackListener != null) {
                        mPushCallbackListener.handleMessage(MessageErrors.MSG_SUCCESS,
                                commMsg,
                                this);
                    }
                } else {

                    if ((originalSdkMessage != null)
                            && (originalSdkMessage.callback != null)) {
                        originalSdkMessage.callback.handleMessage(MessageErrors.MSG_SUCCESS, commMsg);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions from user callbacks are printed and swallowed, so one failing callback
            // does not stop the dispatcher thread.
            e.printStackTrace();
        }
    }

    /***
     * 消息发送队列里对应消息移除掉
     */
    protected HsSdkMessage removeSdkMessageFromQueue(HsSdkMessage theMessage) {
        // How a reply is matched to a queued request is up to HsSdkMessageQueue. An unmatched
        // reply is returned as its own original, so a non-null input never gives null.
        if (theMessage == null)
            return null;

        HsSdkMessage temp = null;

        // This is the same lock sendMessage holds while it sends and queues, so a fast reply
        // cannot be looked up before its request is queued.
        synchronized (mQueue) {
            HsSdkMessage theOriginalSdkMessage = mQueue.removeMessage(theMessage);
            if (theOriginalSdkMessage != null) {
                temp = theOriginalSdkMessage;
            } else {
                temp = theMessage; //没有从消息队列中移除，将当时接收到的消息包返回
            }
        }

        return temp;
    }

    //非阻塞式发送
    @Override
    public void sendMessage(final HsCommMessage msg, final INetworkResponse resp) {
        sendMessage(msg, resp, null);
    }

    //非阻塞式发送
    @Override
    public void sendMessage(final HsCommMessage msg, final INetworkResponse resp, final Object userinfo) {
        // The pool is read once into a local, because pause or stopThreads may null the field at
        // the same time. With no pool, the message is dropped and its callback is never called.
        HsThreadPool pool = mHsThreadPool;
        if (pool != null) {
            try {
                pool.getThreadPoolInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the settings timeout (in seconds) and RESEND_TIMES as the limit on
                        // sends.
                        HsH5SessionBase.this.sendMessage(msg, resp, userinfo, mSettings.getTimeout(), RESEND_TIMES);
                    }
                });
            } catch (RejectedExecutionException e) {
                // The pool was shut down between the read and the submit. The message is dropped
                // without calling its callback.
                e.printStackTrace();
            }
        }
    }


    /***
     * 非阻塞式发送
     * @param message 数据包
     * @param callback 回调
     * @param extra 用户的自定义内容，会在回调时间返回
     * @param timeoutSeconds 超时时间
     * @param maxSendTimes 最多有多少次重试
     */
    @Override
    public void sendMessage(final HsCommMessage message,
                            final INetworkResponse callback,
                            final Object extra,
                            final int timeoutSeconds, final int maxSendTimes) {
        //如果未初始化且非登录类消息，不允许发送
        try {
            // Takes the first three digits of the function id: 1003 gives "100" and passes before
            // INITIATED, and so does 10012. An id under 100 has fewer than three characters, so
            // substring throws, and the catch below drops the message.
            String funcStr = String.valueOf(message.getFuncId()).substring(0, 3);
            if ((mStatus != SessionStatus.INITIATED) && !funcStr.equals("100")) {
                return;
            }
            //设置服务端的SessionID
            message.getHeaderRecord().setFieldValue(8, this.mServerSessionId);
            HsSdkMessage temp = this.createSdkMessage(message);
            temp.extra = extra;
            temp.maxSendTimes = maxSendTimes;
            // For example, 60 s becomes 60000 ms.
            temp.timeout = timeoutSeconds * 1000; // 换成毫秒
            temp.callback = callback;
            int id = temp.getHeader().getMessageId();
            long seqNo = temp.getSequenceNo();

            if (this.mConnection == null || !this.mConnection.isConnected()) {
                System.out.println(LogUtils.getInstance().getNowTimer() + "send and initiate begin");
                // A dropped link is re-established inline before the message is written.
                initiate(mSessionReadyListener);
            }
            // The message is sent and queued under the queue's lock, so a quick answer finds it
            // queued. If the connection is still down, send() does nothing, but the message is
            // still queued when the status allows, so the timeout check can report it.
            synchronized (mQueue) {
                this.send(temp);
                // Messages sent while NEW are not queued, so no timeout is ever reported for them
                // and a reply finds no queued original.
                if (this.mStatus == SessionStatus.NEW
                        || this.mStatus == SessionStatus.DESTROY) {
                    //当前状态是新建或是销毁时，不加入缓存消息队列
                    return;
                }
                if (this.mQueue != null) {
                    this.mQueue.addSdkMessage(temp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void send(HsSdkMessage theMessage) {
        // When the link is down, nothing is written and sendedTimes does not grow.
        if ((mConnection == null) || (!mConnection.isConnected())) {
            return;
        }

        this.mConnection.send(theMessage.serialize());
        // The send time and count are recorded after the write, giving the queue's timeout check
        // its reference point.
        theMessage.setSendTime(System.currentTimeMillis());
        theMessage.sendedTimes++;
    }

    /***
     * 阻塞式发送， 直到等到结果返回， 或是达到最大超时时间；
     * @param message    消息包
     * @param extra      用户的自定义内容，会在回调时间返回
     * @param timeoutSeconds 超时时间
     * @param maxSendTimes   最多有多少次重试
     * @return 发送的结果
     */
    public HsSyncMessage sendMessagesync(
            final HsCommMessage message,
            final Object extra,
            final int timeoutSeconds,
            final int maxSendTimes) {
        final HsSyncMessage result = new HsSyncMessage();
        this.sendMessage(message, new INetworkResponse() {
            @Override
            public void handleMessage(MessageErrors errors, HsCommMessage message) {
                // The answer is stored and notified under the result's monitor, which the waiting
                // thread also holds while it checks and waits.
                synchronized (result) {
                    result.setErrors(errors);
                    result.setMessage(message);
                    result.notify();
                }
            }
        }, extra, timeoutSeconds, maxSendTimes);
        try {
            synchronized (result) {
                // An answer that arrives before this wait begins is kept, and the wait is
                // skipped. A timeoutSeconds of 0 makes wait block until notified.
                if (result.getErrors() == null) {
                    // For example, timeoutSeconds = 5 waits up to 5000 ms. If no answer arrives,
                    // the result becomes MSG_TIMEOUT and carries the request message.
                    result.wait(timeoutSeconds * 1000);
                }
                if (result.getErrors() == null) {
                    result.setErrors(MessageErrors.MSG_TIMEOUT);
                    result.setMessage(message);
                }
            }
        } catch (InterruptedException e) {

            // After an interrupt, the result is returned as it stands, and its errors may still be
            // null.
            e.printStackTrace();
        }
        return result;
    }


    /***
     * 再次发送消息
     */
    protected void reSendMessage(HsSdkMessage theMessage) {

        // Resends go through the sender thread. After stopThreads they are dropped.
        if (mSenderHandler != null) {
            mSenderHandler.sendMessage(theMessage);
        }
    }

    @Override
    public IH5Session.SessionStatus getStatus() {
        return mStatus;
    }

    /**
     * 发送消息的线程中执行的回调函数<br>
     * 此类为内部类，类中的方法均在线程中执行
     */
    private final HsMessageThread.Callback mSendMessageCallback = new HsMessageThread.Callback() {
        @Override
        public boolean handleMessage(HsSdkMessage mMessage) {
            // Runs on the sender thread. A null message returns false. Any other message returns
            // true, even when the link is down and nothing is written.
            if (mMessage == null) {
                return false;
            }
            if (mConnection != null && mConnection.isConnected()) {
                send(mMessage);
            }
            return true;
        }
    };
    /**
     * 分发消息的线程
     */
    private final HsMessageThread.Callback mDispatchMessageCallback = new HsMessageThread.Callback() {
        @Override
        public boolean handleMessage(HsSdkMessage theMessage) {
            if (theMessage == null)
                return false;

            // The original is removed from the queue before routing, so a matched request cannot
            // also time out later.
            HsSdkMessage theOriginalSdkMessage = removeSdkMessageFromQueue(theMessage);

            // Data messages go to dispatchMessage, sync messages go to processSync (empty here),
            // and other kinds are only removed from the queue.
            if (theMessage.isMessage()) {
                if (theOriginalSdkMessage == null) {
                    return true;
                }

                dispatchMessage(theMessage, theOriginalSdkMessage);
            } else if (theMessage.isSyn()) {
                processSync(theMessage);
            }
            return true;
        }
    };

    /**
     * 设置服务端推送消息的回调监听对象
     *
     * @return 总是返回true
     */
    @Override
    public boolean setPushCallback(INetworkServerPush pushCB) {
        this.mPushCallbackListener = pushCB;
        return true;
    }

    /**
     * 定时器回调函数<br>
     *
     * @see HsSessionTimer.ITimerCallback
     */
    @Override
    public void onTimer() {
        // In NEW, for example after pause, leftover queued messages are cleared. In INITIATED,
        // timeouts are checked and then a heartbeat is sent if one is due. Other statuses do
        // nothing on a tick.
        if (mStatus == IH5Session.SessionStatus.NEW) {
            if (!mQueue.isEmpty()) {
                //会话在断开的情况下，又有新消息进来，那么就直接先清除掉消息内容
                mQueue.cleanSdkMessageInfo();
            }
        }

        if (mStatus == IH5Session.SessionStatus.INITIATED) {
            this.mQueue.checkMessageTimeout();
            sendHeartbeatMessage(false);
        }
    }

    /**
     * 消息超时后的处理方法
     *
     * @param theMessage 消息包
     */
    void onMessageTimeout(HsSdkMessage theMessage) {
        // Only the message's own callback is told. The push listener never receives timeouts.
        if ((theMessage != null) && (theMessage.callback != null)) {
            //超时时把超时错误回调给用户
            theMessage.callback.handleMessage(MessageErrors.MSG_TIMEOUT, theMessage.getCommMessage());
        }
    }

    /**
     * 阻塞式消息的超时处理
     */
    void onSyncTimeout(HsSdkMessage theMessage) {

        long seqNo = theMessage.getSequenceNo();
        int state = 1;
        if (seqNo < 2) {
            state = -1;
        } else if (seqNo == 2) {
            state = 0;
        }
    }

    /**
     * 子类需要继承的方法<br>
     * 处理阻塞式的返回消息.
     */
    protected void processSync(HsSdkMessage theMessage) {

    }

    /***
     * 获取当前服务器的IP和端口拼接成的字符串.
     *
     * @return 索引超出地址列表时返回空字符串
     */
    protected String getHostAndPort() {
        // IP and port are joined with no separator between them.
        int size = mSettings.getNetworkAddrList().size();
        if (size > mCurrentNetworkAddressIndex) {
            NetworkAddr addr = mSettings.getNetworkAddr(mCurrentNetworkAddressIndex);
            return addr.getServerIP() + addr.getServerPort();
        }
        return "";
    }

    /**
     * 获取主机的IP地址
     *
     * @return 索引超出地址列表时返回空字符串
     */
    protected String getHostAddr() {
        int size = mSettings.getNetworkAddrList().size();
        if (size <= mCurrentNetworkAddressIndex) {
            //当前索引值超过列表内容的长度时，返回为空
            return "";
        }
        return mSettings.getNetworkAddr(mCurrentNetworkAddressIndex).getServerIP();
    }

    private String getTemplateFilePath() {
        // Returns null only when mSettings is null. The constructor sets it, so that happens only
        // if it is later cleared.
        if (mSettings != null) {
            return mSettings.getTemplatePath() + H5_PROTOCOL_TEMPLATE + this.mSessionId;
        }
        return null;
    }


    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    /***
     * 发送心跳包.<br>
     * @param flag   false时，会判断上次发送的时间和当前的时间值差，判断是否超过了服务器规定的间隔时间，如是则发送
     * .true时，则是强制发送
     */
    public void sendHeartbeatMessage(boolean flag) {
        // Nothing happens while the link is down. getHeartbeatTime() is compared directly with a
        // millisecond span.
        if ((mConnection != null) &&
                mConnection.isConnected()) {
            long currentTime = System.currentTimeMillis();
            long span = currentTime - mLastHeartbeatSendedTime;

            //如果超过了间隔时间, 则发送心跳包.
            if ((mLastHeartbeatSendedTime == -1) || ((this.mSettings != null) && (this.mSettings.getHeartbeatTime() <= span) && (span <= 60 * 1000)) || flag) {
                INetworkResponse callback = new INetworkResponse() {
                    @Override
                    public void handleMessage(MessageErrors errors, HsCommMessage response) {
                        // The time is stamped when a successful reply arrives, not when the request
                        // goes out. So the span measures time since the last answered heartbeat, and
                        // 60 s without an answer leads to pause() and resume().
                        if (errors == MessageErrors.MSG_SUCCESS) {
                            mLastHeartbeatSendedTime = System.currentTimeMillis();
                        }
                    }
                };
                HsCommMessage message = this.createMessage(3, H5SDK_MSG_HEARTBEAT, 0);
                // Uses a 60-second timeout with a single send.
                this.sendMessage(message, callback, null, 60, 1);
            } else if (this.mLastHeartbeatSendedTime != -1 && span > 60 * 1000) {
                System.out.println(LogUtils.getInstance().getNowTimer() + " sendHeartbeatMessage,heart beat timeout!");
                this.pause();
                if (functionId == H5SDK_MSG_USER_KICK_OFF) {   //如果是被踢下线则不用继续
                    if (mSessionReadyListener != null) {
                        mSessionReadyListener.onEvent(SessionEvents.USER_KICK_OFF, null, HsH5SessionBase.this);
                    }
                } else {
                    this.resume();
                }
            }
        }
    }

    public static boolean isOsNameLiux() {
        Properties props = System.getProperties();
        String osName = props.getProperty("os.name");
        boolean isLinux = false;
        // Only an exact "Linux" counts. Every other OS gets the Windows-style ping syntax.
        if (osName.equals("Linux")) {
            isLinux = true;
        }
        return isLinux;
    }

    @Override
    public boolean isPingSuccess(String ip, int pingTimes, int timeout) {
        Runtime run = Runtime.getRuntime();
        Process proc;
        String pingCmd;
        if (isOsNameLiux()) {
            // ping -c 3 -w 100  中   -c  是指ping的次数  3是指ping 3次    -w  100  以秒为单位指定超时间隔，是指超时时间为100秒
            pingCmd = "ping -c " + pingTimes + " -w " + timeout + " " + ip;
        } else {
            // ping ip -n 次数 -w 毫秒
            pingCmd = "ping " + ip + " -n " + pingTimes + " -w " + timeout;
        }
        BufferedReader successReader = null;
        try {
            proc = run.exec(pingCmd);
            if (proc == null) {
                return false;
            }
            String line;
            successReader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            int connectedCount = 0;
            // Reading until end of stream waits for ping to finish. Each output line that looks
            // like a reply adds one.
            while ((line = successReader.readLine()) != null) {
                connectedCount += getCheckResult(line);
            }
            System.out.println(LogUtils.getInstance().getNowTimer() + "connectedCount is " + connectedCount);
            //如果出现类似=23ms TTL=62字样，表示已经连通
            return connectedCount > 0;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (successReader != null) {
                try {
                    successReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    private static int getCheckResult(String line) {

        // Matches "<digits>ms", whitespace, then "TTL=<digits>", or "TTL=<digits>", whitespace,
        // then "time=<decimal> ms". Case-insensitive, so "ttl=" counts too.
        Pattern pattern = Pattern.compile("(\\d+ms)(\\s+)(TTL=\\d+)|(TTL=\\d+)(\\s+)(time=\\d+(\\.\\d+)?\\s*ms)", Pattern.CASE_INSENSITIVE);

        Matcher matcher = pattern.matcher(line);

        // The loop returns on the first match, so each line adds at most 1. For example,
        // "time=23ms TTL=62" matches through "23ms TTL=62", and "ttl=64 time=0.045 ms" matches the
        // second alternative.
        while (matcher.find()) {

            return 1;

        }

        return 0;

    }

    public boolean isConnect(String ipAddress) {

        Runtime run = Runtime.getRuntime();

        final String pingCmd = "ping ";

        boolean isConnect = false;

        try {

            // On Linux a count of 4, the Windows default, is given so ping exits; otherwise the
            // ping's own defaults apply.
            String command = pingCmd + (isOsNameLiux() ? "-c 4 " : "") + ipAddress;

            System.out.println(LogUtils.getInstance().getNowTimer() + "exec pingCmd " + command);

            Process proc = run.exec(command);

            InputStream inputStream = proc.getInputStream();

            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String line = null;

            while ((line = bufferedReader.readLine()) != null) {

                // indexOf must be greater than 0, so "TTL" at the very start of a line does not
                // count. The first line that passes ends the read.
                if (!"".equals(line) && (line.indexOf("TTL") > 0 || line.indexOf("ttl") > 0)) {

                    isConnect = true;

                    System.out.println(LogUtils.getInstance().getNowTimer() + "返回值：" + line);

                    break;

                }

            }

            inputStream.close();

            inputStreamReader.close();

            bufferedReader.close();

        } catch (IOException e) {

            e.printStackTrace();

        }

        return isConnect;

    }

    static class TempCls {
        public HsCommMessage message;
    }
}

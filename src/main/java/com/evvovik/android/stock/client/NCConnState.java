/*
 * Keeps a single process-wide instance that, when an application Context is stored in RtEnv under
 * KEY_THE_APP, registers a connectivity broadcast receiver and forwards changes to one optional
 * NCConnStateListener as connLost or connOK. init creates the instance once under the class lock
 * and starts the H5DataCenter session on every call; getInstance just calls init. destory
 * unregisters the receiver and clears the instance, so the next init registers afresh. In airplane
 * mode a disconnect shows a dialog offering to switch it off instead of notifying the listener.
 */
package com.evvovik.android.stock.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.evvovik.android.stock.hsapi.H5DataCenter;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.util.AppUtil;

/**
 * <p>
 *     (联网/断网）状态管理
 * </p>
 */
public class NCConnState {
    /**
     * Created by init and cleared by destory.
     */
    private static NCConnState instance;

    /**
     * Without a stored Context nothing is registered, and no connectivity events ever reach the
     * listener of this instance.
     */
    private NCConnState() {
        if (null != RtEnv.getData("KEY_THE_APP")) {
            final Context app = (Context) RtEnv.getData("KEY_THE_APP");
            mConnectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A no-connectivity broadcast reports connLost(null) first; handling then
                    // continues, so the network info below may notify the listener a second time.
                    if (intent != null && intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                        if (null != ncConnStateListener) {
                            ncConnStateListener.connLost(null);
                        }
                    }
                    // The network info decides the callback: connected gives connOK, DISCONNECTED
                    // goes to the airplane-mode check, and any other state, such as CONNECTING,
                    // gives connLost.
                    NetworkInfo networkInfo = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
                    String msg;
                    if (networkInfo != null) {
                        if (networkInfo.isConnected()) {
                            msg = networkInfo.getTypeName() + " {isConnected = " + networkInfo.isConnected() + "}";
                            if (null != ncConnStateListener) {
                                ncConnStateListener.connOK(networkInfo);
                            }
                        } else if (networkInfo.getState() == NetworkInfo.State.DISCONNECTED) {
                            // In airplane mode the listener is not told. The confirm button turns
                            // airplane mode off through AppUtil and closes the dialog, and cancel
                            // only closes it.
                            if(AppUtil.getAirplaneMode(app)){
                                // 飞行模式下提示关闭
                                showErrTipDlgWithCancelBtn("当前处在飞行模式，如需继续浏览，请关闭飞行模式"
                                        , new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                AppUtil.setAirplaneModeOn(app, false);
                                                hideErrTipDlg();
                                            }
                                        }
                                        , new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                hideErrTipDlg();
                                            }
                                        });
                            } else{
                                msg = networkInfo.getTypeName() + " {state = " + networkInfo.getState() + "}";
                                if (null != ncConnStateListener) {
                                    ncConnStateListener.connLost(networkInfo);
                                }
                            }
                        } else {
                            msg = networkInfo.getTypeName() + " {state = " + networkInfo.getState() + "}";
                            if (null != ncConnStateListener) {
                                ncConnStateListener.connLost(networkInfo);
                            }
                        }
                    }
                }
            };
            mIntenFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // The receiver is registered with the stored application Context, and release must
            // unregister it from that same Context.
            app.registerReceiver(broadcastReceiver, mIntenFilter);
        }
    }

    private void release() {
        if (null != RtEnv.getData("KEY_THE_APP")) {
            ((Context) RtEnv.getData("KEY_THE_APP")).unregisterReceiver(broadcastReceiver);
        }
    }
    private void showToast(String msg) {
        RtEnv.showToast(msg);
    }

    private void showErrTipDlgWithCancelBtn(String msg, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        RtEnv.showTipDlgWithCancelBtn(msg, confirmListener, cancelListener);
    }
    private void hideErrTipDlg() {
        RtEnv.hideErrTipDlg();
    }

    /**
     * The listener set on the old instance is not carried over; callers must set it again on the
     * instance the next init creates.
     */
    public static void destory() {
        if (null != instance) {
            instance.release();
            instance = null;
        }
    }

    /**
     * The class lock covers only the creation check; the session start below runs on every call,
     * outside the null check.
     */
    public synchronized static NCConnState init() {
        // 只入口阶段做有限制的单例（线程防护）
        // 其它处理逻辑都从单例上访问，在单例方法上不要加限制
        if (instance == null) {
            instance = new NCConnState();
        }
        // the quote session starts with the app (each start), not only when the network comes back
        if (null != RtEnv.getData("KEY_THE_APP")) {
            H5DataCenter.getInstance().initSession((Context) RtEnv.getData("KEY_THE_APP"), 0);
        }
        return instance;
    }

    /**
     * Because this goes through init, each call also restarts the quote session.
     */
    public static NCConnState getInstance(){
        return init();
    }

    BroadcastReceiver broadcastReceiver = null;
    IntentFilter mIntenFilter = null;

    ConnectivityManager mConnectivityManager = null;

    /**
     * Package-private, so only code in this package can implement it. A receiver registered
     * without a handler runs onReceive on the main thread, so these callbacks run there too.
     */
    interface NCConnStateListener{
        /**
         * 连接丢失
         * @param netinfo
         */
        void connLost(NetworkInfo netinfo);

        /**
         * 连接正常
         * @param netinfo
         */
        void connOK(NetworkInfo netinfo);
    }

    NCConnStateListener ncConnStateListener = null;

    public NCConnStateListener getNcConnStateListener() {
        return ncConnStateListener;
    }

    /**
     * Only one listener is kept: setting one replaces the previous, and null drops further events.
     */
    public void setNcConnStateListener(NCConnStateListener ncConnStateListener) {
        this.ncConnStateListener = ncConnStateListener;
    }
}

/*
 * Sends a local auto-reply greeting into a one-to-one chat, plus a static on/off switch for
 * auto-reply. autoReplyMessage requests a remote endpoint with today's date appended, then picks
 * one of two greetings from the response body and the current time of day via isValidTime. The
 * chosen text is written only to the local message store through insertLocalMessage, not sent over
 * the network.
 */
package com.netease.nim.uikit.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.http.NimHttpClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MessageUtil {

    /**
     * Process-wide switch, written only by enableAutoReply and disableAutoReply and read by
     * isAutoReply.
     */
    private static boolean mAutoReply;

    private static void setAutoReply(boolean autoReply) {
        mAutoReply = autoReply;

    }

    public static boolean isAutoReply(){
        return mAutoReply;
    }

    public static void disableAutoReply() {
        setAutoReply(false);
    }

    public static void enableAutoReply(){
        setAutoReply(true);
    }

    /**
     * Returns true when the current time of day lies strictly between 08:29:59 and 18:00:00, so
     * 08:30:00 through 17:59:59 count and 18:00:00 does not.
     */
    private static boolean isValidTime(){
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");//设置日期格式
        String start = "08:29:59";// 开始时间
        String end = "18:00:00";// 结束时间
        boolean isValidTime = false;
        try {
            // Formatting and re-parsing drops the calendar date, so all three values sit on the
            // same base day and compare by time of day only.
            Date current = df.parse(df.format(new Date()));// 当前时间
            Date starts = df.parse(start);
            Date ends = df.parse(end);
            Calendar calc = Calendar.getInstance();
            calc.setTime(current);
            Calendar beigns = Calendar.getInstance();
            beigns.setTime(starts);
            Calendar endes = Calendar.getInstance();
            endes.setTime(ends);

            if (calc.after(beigns) && calc.before(endes)) {
                isValidTime = true;
            } else {
                isValidTime = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValidTime;
    }

    /**
     * The callback runs asynchronously, so the local message appears after the HTTP request
     * completes rather than when this method returns.
     */
    public static void autoReplyMessage(final Context context, final String talker){
        // The date is appended as yyyyMMdd, for example 20240105 giving a query ending in
        // d=20240105.
        String url = "http://tool.bitefu.net/jiari/?d=";
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");//设置日期格式
        String date = sdf.format(new Date());
        url += date;
        NimHttpClient.getInstance().init(context);
        NimHttpClient.getInstance().execute(url, null, null, false, new NimHttpClient.NimHttpCallback() {
            @Override
            public void onResponse(String response, int code, Throwable exception) {
                // A non-200 code with no exception does nothing, so no message is inserted and no
                // toast is shown.
                if(code == 200 && !TextUtils.isEmpty(response)){
                    String messageContent = "";

                    // The first greeting is used only when the body is exactly "0" and the time is
                    // inside the window; a body of "0" at 19:00 gives the second.
                    boolean isHoilday = "0".equals(response) && isValidTime();
                    if (isHoilday) {
                        messageContent = "尊敬的用户，您好，终于等到您啦！我是您的专属客服，很高兴为您服务，欢迎咨询产品！有任何问题请留言，稍后给您回复或拨打电话。";
                    }else {
                        messageContent = "尊敬的用户，您好，欢迎咨询产品！我是您的专属客服，很高兴为您服务！非常抱歉，现在是非工作时间，有问题记得留言噢！上班后第一时间给您回复。";
                    }

                    insertLocalMessage(talker, messageContent);
                }
                // Checked separately from the code test, so a network error shows a toast.
                if(exception != null){
                    ToastHelper.showToast(context, "网络异常，请检查网络连接！");
                    exception.printStackTrace();
                }
            }
        });
    }

    private static void insertLocalMessage(String to, String content){
        // 以单聊类型为例
        IMMessage message = MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, content);
        // All three callbacks only log, and nothing here refreshes the UI.
        NIMClient.getService(MsgService.class).insertLocalMessage(message, to)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // 本地消息保存成功，可刷新界面
                        System.out.println("insertLocalMessage success");
                    }

                    @Override
                    public void onFailed(int code) {
                        //本地消息保存失败，查看具体失败原因
                        System.out.println("insertLocalMessage failed ,code = " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        //本地消息保存出现异常
                        System.out.println("insertLocalMessage exception = " + exception.getMessage());
                    }
                });

    }
}

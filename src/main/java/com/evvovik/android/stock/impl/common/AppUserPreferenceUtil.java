/*
 * Persists per-user and display settings as key-value pairs, each exposed through a static getter
 * and setter that pass the application from RtEnv.getApp() to the inherited setString/getString,
 * setInt/getInt and setBoolean/getBoolean helpers. Getters supply a fixed default when nothing is
 * stored yet, so callers get that default rather than a missing value. Values that are not
 * primitives or strings go through putObject and getObject. These Java-serialize the object,
 * Base64-encode it and keep it in a separate preferences file named by KEY_OBJECT. The permission
 * list travels this way as a JSON string built by fastjson. Every method except
 * getBlueUid(Application) depends on whatever RtEnv.getApp() returns at call time.
 */
package com.evvovik.android.stock.impl.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.evvovik.android.stock.netlayer.api.UserLoginResponse;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.util.AppPreferenceUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

/**
 * 保存用户相关的数据
 */
public class AppUserPreferenceUtil extends AppPreferenceUtil {

    /**
     * 当前用户id
     */
    public static final String KEY_USERID = "KEY_USERID";
    /**
     * 当前用户clientId
     */
    public static final String KEY_CLIENT_ID = "KEY_CLIENT_ID";

    /**
     * The string values of these key constants, not their names, are what gets persisted, so
     * changing a value makes data saved under the old string unreachable.
     */
    public static final String KEY_SESSIONID = "KEY_SESSIONID";

    /**
     * 当前用户下的accountId
     */
    public static final String KEY_ACCOUNT_INFO = "KEY_ACCOUNT_INFO";

    /**
     * 当前用户的名字 desc ：昵称 可能为空
     */
    public static final String KEY_USERNAME_DESC = "KEY_USERNAME_DESC";

    /**
     * 当前用户的手机号码
     */
    public static final String KEY_MOBILE = "mobile";

    /**
     * 首页搜索历史
     */
    public static final String KEY_HOME_SEARCH_HISTORY = "KEY_HOME_SEARCH_HISTORY";

    /**
     * 当前用户登陆信息
     */
    public static final String KEY_LOGIN_INFO = "KEY_LOGIN_INFO";


    public static final String LOGIN_DATE = "LOGIN_DATE";

    public static final String LIMIT_TIME = "LIMIT_TIME";

    public static final String PROTOCOL_TYPE = "PROTOCOL_TYPE";

    public static final String KEY_PRODUCT_TYPE = "0";

    public static final String KEY_PERMISSION_LIST = "KEY_PERMISSION_LIST";

    /**
     * Stores the protocol type string; getProtocolType returns "0" until this has been called.
     */
    public static void setProtocolType(String type) {
        setString(RtEnv.getApp(), PROTOCOL_TYPE, type);
    }


    public static String getProtocolType() {
        return getString(RtEnv.getApp(), PROTOCOL_TYPE, "0");
    }

    public static final String OPEN_BS = "OPEN_BS";

    /**
     * Stored as a string under OPEN_BS; the getter returns an empty string while unset.
     */
    public static void setOpenBs(String type) {
        setString(RtEnv.getApp(), OPEN_BS, type);
    }


    public static String getOpenBs() {
        return getString(RtEnv.getApp(), OPEN_BS, "");
    }

    private static String KEY_LOGIN_TYPE = "key_login_type";

    /*
     * 当前用户账户类型
     */
    public static String getKeyLoginType() {
        return getString(RtEnv.getApp(), KEY_LOGIN_TYPE, "");
    }

    public static void setKeyLoginType(String loginType) {
        setString(RtEnv.getApp(), KEY_LOGIN_TYPE, loginType);
    }


    public static final String KEY_REHABILITATIONS = "KEY_REHABILITATIONS";

    /*
     * 复权模式 "b""f"/""
     * a 不复权
     * b 后复权 默认值
     * f 前复权
     */
    public static void setKeyRehabilitationModes(String loginType) {
        setString(RtEnv.getApp(), KEY_REHABILITATIONS, loginType);
    }

    /**
     * Returns "b" when unset. This string mode is kept apart from the int mode under
     * KEY_REHABILITATION, so setting one never changes the other.
     */
    public static String getKeyRehabilitationModes() {
        return getString(RtEnv.getApp(), KEY_REHABILITATIONS, "b");
    }


    public static final String KEY_REHABILITATION = "KEY_REHABILITATION";

    /*
     * 复权模式
     * 0 不复权 默认值
     * 1 前复权
     * 2 后复权
     */
    public static void setKeyRehabilitationMode(int loginType) {
        setInt(RtEnv.getApp(), KEY_REHABILITATION, loginType);
    }

    /**
     * Returns 0 when unset; KEY_REHABILITATION and KEY_REHABILITATIONS are separate entries with
     * different value encodings.
     */
    public static int getKeyRehabilitationMode() {
        return getInt(RtEnv.getApp(), KEY_REHABILITATION, 0);

    }

    /**
     * Eight indexed int keys, each with its own setter and getter; the getters fall back to 5, 10,
     * 20, 30, 40, 40, 50 and 60 for indexes 1 through 8.
     */
    public static final String AVGLINECOUNT1 = "AVGLINECOUNT1";

    public static final String AVGLINECOUNT2 = "AVGLINECOUNT2";

    public static final String AVGLINECOUNT3 = "AVGLINECOUNT3";

    public static final String AVGLINECOUNT4 = "AVGLINECOUNT4";

    public static final String AVGLINECOUNT5 = "AVGLINECOUNT5";

    public static final String AVGLINECOUNT6 = "AVGLINECOUNT6";

    public static final String AVGLINECOUNT7 = "AVGLINECOUNT7";


    public static final String AVGLINECOUNT8 = "AVGLINECOUNT8";


    public static void setAvglinecount1(int loginType) {
        setInt(RtEnv.getApp(), AVGLINECOUNT1, loginType);
    }

    /**
     * Example: before any setAvglinecount1 call this returns 5; after setAvglinecount1(7) it
     * returns 7 until overwritten.
     */
    public static int getAvglinecount1() {
        return getInt(RtEnv.getApp(), AVGLINECOUNT1, 5);

    }


    public static void setAvglinecount2(int loginType) {
        setInt(RtEnv.getApp(), AVGLINECOUNT2, loginType);
    }

    public static int getAvglinecount2() {
        return getInt(RtEnv.getApp(), AVGLINECOUNT2, 10);

    }

    public static void setAvglinecount3(int loginType) {
        setInt(RtEnv.getApp(), AVGLINECOUNT3, loginType);
    }

    public static int getAvglinecount3() {
        return getInt(RtEnv.getApp(), AVGLINECOUNT3, 20);

    }


    public static void setAvglinecount4(int loginType) {
        setInt(RtEnv.getApp(), AVGLINECOUNT4, loginType);
    }

    public static int getAvglinecount4() {
        return getInt(RtEnv.getApp(), AVGLINECOUNT4, 30);
    }

    public static void setAvglinecount5(int loginType) {
        setInt(RtEnv.getApp(), AVGLINECOUNT5, loginType);
    }

    public static void setAvglinecount6(int loginType) {
        setInt(RtEnv.getApp(), AVGLINECOUNT6, loginType);
    }

    public static void setAvglinecount7(int loginType) {
        setInt(RtEnv.getApp(), AVGLINECOUNT7, loginType);
    }

    public static void setAvglinecount8(int loginType) {
        setInt(RtEnv.getApp(), AVGLINECOUNT8, loginType);
    }


    /**
     * Indexes 5 and 6 share the default of 40, so while both are unset they read back equal.
     */
    public static int getAvglinecount5() {
        return getInt(RtEnv.getApp(), AVGLINECOUNT5, 40);

    }

    public static int getAvglinecount6() {
        return getInt(RtEnv.getApp(), AVGLINECOUNT6, 40);

    }

    public static int getAvglinecount7() {
        return getInt(RtEnv.getApp(), AVGLINECOUNT7, 50);

    }

    public static int getAvglinecount8() {
        return getInt(RtEnv.getApp(), AVGLINECOUNT8, 60);

    }


    /**
     * Eight boolean flags; when unset, flags 1 to 4 read as true and flags 5 to 8 read as false.
     */
    public static final String ISSHOW1 = "ISSHOW1";

    public static final String ISSHOW2 = "ISSHOW2";

    public static final String ISSHOW3 = "ISSHOW3";

    public static final String ISSHOW4 = "ISSHOW4";

    public static final String ISSHOW5 = "ISSHOW5";

    public static final String ISSHOW6 = "ISSHOW6";

    public static final String ISSHOW7 = "ISSHOW7";
    public static final String ISSHOW8 = "ISSHOW8";


    public static boolean getIsShow1() {
        return getBoolean(RtEnv.getApp(), ISSHOW1, true);
    }

    public static void setIsShow1(boolean isShow) {
        setBoolean(RtEnv.getApp(), ISSHOW1, isShow);
    }

    public static boolean getIsShow2() {
        return getBoolean(RtEnv.getApp(), ISSHOW2, true);
    }

    public static void setIsShow2(boolean isShow) {
        setBoolean(RtEnv.getApp(), ISSHOW2, isShow);
    }


    public static boolean getIsShow3() {
        return getBoolean(RtEnv.getApp(), ISSHOW3, true);
    }

    public static void setIsShow3(boolean isShow) {
        setBoolean(RtEnv.getApp(), ISSHOW3, isShow);
    }

    public static boolean getIsShow4() {
        return getBoolean(RtEnv.getApp(), ISSHOW4, true);
    }

    public static void setIsShow4(boolean isShow) {
        setBoolean(RtEnv.getApp(), ISSHOW4, isShow);
    }

    /**
     * First of the flags whose unset value is false, unlike flags 1 to 4.
     */
    public static boolean getIsShow5() {
        return getBoolean(RtEnv.getApp(), ISSHOW5, false);
    }

    public static void setIsShow5(boolean isShow) {
        setBoolean(RtEnv.getApp(), ISSHOW5, isShow);
    }


    public static boolean getIsShow6() {
        return getBoolean(RtEnv.getApp(), ISSHOW6, false);
    }

    public static boolean getIsShow7() {
        return getBoolean(RtEnv.getApp(), ISSHOW7, false);
    }


    public static boolean getIsShow8() {
        return getBoolean(RtEnv.getApp(), ISSHOW8, false);
    }


    public static void setIsShow6(boolean isShow) {
        setBoolean(RtEnv.getApp(), ISSHOW6, isShow);
    }

    public static void setIsShow7(boolean isShow) {
        setBoolean(RtEnv.getApp(), ISSHOW7, isShow);
    }


    public static void setIsShow8(boolean isShow) {
        setBoolean(RtEnv.getApp(), ISSHOW8, isShow);
    }

    /**
     * Token kept as a plain string preference; the getter returns an empty string until set.
     */
    public static final String DATA_TOKEN = "DATA_TOKEN";


    public static void setDataToken(String loginType) {
        setString(RtEnv.getApp(), DATA_TOKEN, loginType);
    }

    public static String getDataToken() {
        return getString(RtEnv.getApp(), DATA_TOKEN, "");
    }


    public static final String BLUE_ZHI = "BLUE_ZHI";

    public static final String BLUE_DU = "BLUE_DU";

    /**
     * The persisted key string is "BULE_UID", which differs from the constant name; saved values
     * live under that exact string.
     */
    public static final String BLUE_UID = "BULE_UID";

    public static final String BLUE_LIVE = "BLUE_LIVE";

    public static final String BLUE_INVEST = "BLUE_INVEST";

    public static final String BLUE_LING = "0";

    public static final String BLUE_WARN = "BLUE_WARN";

    public static final String BlUETOOTH_CHI = "BlUETOOTH_CHI";


    /**
     * Uses the literal key "ISZB" rather than a constant, so the setter and getIsZB must keep the
     * same literal; the flag reads as true while unset.
     */
    public static void setIsZb(boolean isShow) {
        setBoolean(RtEnv.getApp(), "ISZB", isShow);
    }

    public static boolean getIsZB() {
        return getBoolean(RtEnv.getApp(), "ISZB", true);
    }

    public static void setBlueZhi(String loginType) {
        setString(RtEnv.getApp(), BLUE_ZHI, loginType);
    }

    public static String getBlueZhi() {
        return getString(RtEnv.getApp(), BLUE_ZHI, "");
    }

    public static void setBlueDu(String loginType) {
        setString(RtEnv.getApp(), BLUE_DU, loginType);
    }

    public static String getBlueDu() {
        return getString(RtEnv.getApp(), BLUE_DU, "");
    }

    public static void setBlueLive(String loginType) {
        setString(RtEnv.getApp(), BLUE_LIVE, loginType);
    }

    public static String getBlueLive() {
        return getString(RtEnv.getApp(), BLUE_LIVE, "");
    }

    public static void setBlueInvest(String loginType) {
        setString(RtEnv.getApp(), BLUE_INVEST, loginType);
    }

    public static String getBlueInvest() {
        return getString(RtEnv.getApp(), BLUE_INVEST, "");
    }

    /**
     * BLUE_LING's key string is "0"; like the other BLUE values it defaults to an empty string.
     */
    public static void setBlueLing(String loginType) {
        setString(RtEnv.getApp(), BLUE_LING, loginType);
    }

    public static String getBlueLing() {
        return getString(RtEnv.getApp(), BLUE_LING, "");
    }

    public static void setBlueWarn(String loginType) {
        setString(RtEnv.getApp(), BLUE_WARN, loginType);
    }

    public static String getBlueWarn() {
        return getString(RtEnv.getApp(), BLUE_WARN, "");
    }

    public static void setBlueUid(String loginType) {
        setString(RtEnv.getApp(), BLUE_UID, loginType);
    }

    public static String getBlueUid() {
        return getString(RtEnv.getApp(), BLUE_UID, "");
    }

    /**
     * Same lookup as getBlueUid() but through the given Application instead of RtEnv.getApp().
     */
    public static String getBlueUid(Application app) {
        return getString(app, BLUE_UID, "");
    }


    /**
     * Session id is stored under KEY_SESSIONID; getKeySessionid returns an empty string until this
     * is called.
     */
    public static void setKeySessionid(String loginType) {
        setString(RtEnv.getApp(), KEY_SESSIONID, loginType);
    }

    public static String getKeySessionid() {
        return getString(RtEnv.getApp(), KEY_SESSIONID, "");
    }


    /**
     * Writes the client id under KEY_CLIENT_ID.
     */
    public static void setKeyClinetid(String loginType) {
        setString(RtEnv.getApp(), KEY_CLIENT_ID, loginType);
    }

    public static String getKeyClinetid() {
        return getString(RtEnv.getApp(), KEY_CLIENT_ID, "");
    }


    /**
     * The account id is saved under KEY_ACCOUNT_INFO, not a key named after the account id.
     */
    public static void setAccountId(String accountId) {
        setString(RtEnv.getApp(), KEY_ACCOUNT_INFO, accountId);
    }

    public static String getAccountId() {
        return getString(RtEnv.getApp(), KEY_ACCOUNT_INFO, "");
    }

    public static void setUserId(String userId) {
        setString(RtEnv.getApp(), KEY_USERID, userId);
    }


    public static String getUserId() {
        return getString(RtEnv.getApp(), KEY_USERID, "");
    }

    /**
     * Stored as a string; no parsing or time checks happen here, and the getter returns an empty
     * string when unset.
     */
    public static void setLimitTime(String userId) {
        setString(RtEnv.getApp(), LIMIT_TIME, userId);
    }


    public static String getLimitTime() {
        return getString(RtEnv.getApp(), LIMIT_TIME, "");
    }

    public static void setUserName(String userName) {
        setString(RtEnv.getApp(), KEY_USERNAME_DESC, userName);
    }

    public static String getUserName() {
        return getString(RtEnv.getApp(), KEY_USERNAME_DESC, "");
    }


    public static void setMobile(String mobile) {
        setString(RtEnv.getApp(), KEY_MOBILE, mobile);
    }

    public static String getMobile() {
        return getString(RtEnv.getApp(), KEY_MOBILE, "");
    }

    /**
     * The whole search history is stored as one string, so each call replaces the previous value
     * completely.
     */
    public static void setHistory(String history) {
        setString(RtEnv.getApp(), KEY_HOME_SEARCH_HISTORY, history);
    }

    public static String getHistory() {
        return getString(RtEnv.getApp(), KEY_HOME_SEARCH_HISTORY, "");
    }


    /**
     * Converts the list to JSON text with fastjson and stores that String through putObject. A
     * null list stores an empty string instead, so getPermissionList then returns "" rather than
     * null.
     */
    public static void setPermissionList(List<UserLoginResponse> userLoginResponseList) {
        if (userLoginResponseList == null) {
            putObject(KEY_PERMISSION_LIST, "");
        } else {
            putObject(KEY_PERMISSION_LIST, JSONObject.toJSONString(userLoginResponseList));
        }
    }

    /**
     * Returns the JSON text stored by setPermissionList, or null if nothing was ever stored or
     * reading it back failed.
     */
    public static String getPermissionList() {
        return getObject(KEY_PERMISSION_LIST, String.class);
    }


    /**
     * Name of the SharedPreferences file that putObject and getObject read and write.
     */
    public static final String KEY_OBJECT = "KEY_OBJECT";

    /**
     * 存放Object对象
     */
    public static void putObject(String key, Object object) {
        // Opens the KEY_OBJECT file in private mode on each call.
        SharedPreferences shared = RtEnv.getApp().getSharedPreferences(KEY_OBJECT, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = shared.edit();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            // writeObject needs a Serializable value; otherwise NotSerializableException, an
            // IOException, is caught below and nothing is written.
            oos.writeObject(object);
            // Base64 turns the binary serialized form into text that a String preference can hold.
            // DEFAULT mode inserts line breaks, which Base64.decode in getObject accepts.
            String objectValue = new String(Base64.encode(baos.toByteArray(),
                    Base64.DEFAULT));
            edit.putString(key, objectValue);
            // commit() writes synchronously and blocks until done, so the value is persisted when
            // putObject returns; its boolean result is ignored.
            edit.commit();
        } catch (IOException e) {
            // Failures are only printed: the caller gets no signal, and since nothing was
            // committed the previous value stays.
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取存放的数据
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        SharedPreferences sharedPreferences = RtEnv.getApp().getSharedPreferences(KEY_OBJECT, Context.MODE_PRIVATE);
        sharedPreferences.edit();
        // A missing key skips decoding and falls through to return null.
        if (sharedPreferences.contains(key)) {
            String objectVal = sharedPreferences.getString(key, null);
            // Reverses putObject by turning Base64 text back into serialized bytes. Text that is
            // not valid Base64 makes Base64.decode throw IllegalArgumentException, which the catch
            // blocks here do not handle.
            byte[] buffer = Base64.decode(objectVal, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                // Because of erasure the cast is unchecked and clazz is never consulted. A stored
                // object of another type fails with ClassCastException where the caller uses the
                // result, not here.
                return (T) ois.readObject();
            } catch (StreamCorruptedException streamCorruptedException) {
                streamCorruptedException.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}

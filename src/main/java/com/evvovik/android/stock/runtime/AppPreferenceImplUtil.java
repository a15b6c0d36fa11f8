/*
 * Static helpers that persist user and session values in Android SharedPreferences. Three storage
 * paths exist: saveLoginInfo and getLoginInfo read and write the "LoginInfo" preference file
 * through a caller-supplied Context; putObject and getObject store Java-serialized objects as
 * Base64 strings in the "keyObject" file; and the remaining getters and setters delegate to the
 * inherited setString, getString, setBoolean and getBoolean helpers. Every method except the
 * LoginInfo pair takes its Context from RtEnv.getApp(), so the application must be set there
 * before they are called. Unset string values read back as the empty string.
 */
package com.evvovik.android.stock.runtime;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Base64;

import com.evvovik.android.stock.util.AppPreferenceUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class AppPreferenceImplUtil extends AppPreferenceUtil {


	private static String KEY_USERID = "userId";
	private static String KEY_NIKENAME = "nikeName";
	private static String KEY_MOBILE = "mobile";
	private static String KEY_PHOTOPATH = "photoPath";
	private static String KEY_ISSHOW_GUIDANCE = "key_isshow_guidance";
	private static String KEY_SESSION_ID = "key_session_id";
	private static String KEY_LOGOUT_MESSAGE = "key_logout_message";
	private static String KEY_USERNAME = "userName";
	private static String KEY_PASSWORD = "passWord";
	private static String KEY_LOGININFO = "LoginInfo";
	/**
	 * Used as a key in the LoginInfo file by saveLoginInfo/getLoginInfo and also passed to the
	 * inherited helpers by setProductType/getProductType, so the product type is written through
	 * two separate paths.
	 */
	private static String KEY_PRODUCT_TYPE = "key_product_type";
	private static String KEY_LOGIN_TYPE = "key_login_type";
	/**
	 * Name of the preference file used by putObject and getObject, not a key inside it.
	 */
	private static String KEY_OBJECT = "keyObject";
	private static String KEY_LAST_PEOPLE = "key_last_people";
	
	/**
	 * 保存登陆的信息
	 */
	public static void saveLoginInfo(Context context,LoginInfo loginInfo) {
		SharedPreferences preferences = context.getSharedPreferences(KEY_LOGININFO, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// putString with a null value removes the key, so a null field here reads back as "" from
		// getLoginInfo.
		editor.putString(KEY_USERNAME, loginInfo.userName);
		editor.putString(KEY_PASSWORD, loginInfo.passWord);
		// Read back by getLoginInfo along with the user name and password.
		editor.putString(KEY_PRODUCT_TYPE, loginInfo.productType);
		// commit writes to disk before returning, unlike apply.
		editor.commit();
	}
	
	/**
	 * 查询保存的登陆成功的信息
	 */
	public static LoginInfo getLoginInfo(Context context ) {
		SharedPreferences preferences = context.getSharedPreferences(KEY_LOGININFO, Context.MODE_PRIVATE);
		// A fresh LoginInfo is built on every call, with "" for each field that was never saved,
		// so its fields are never null.
		LoginInfo loginInfo = new LoginInfo();
		loginInfo.userName = preferences.getString(KEY_USERNAME, "");
		loginInfo.passWord = preferences.getString(KEY_PASSWORD, "");
		loginInfo.productType = preferences.getString(KEY_PRODUCT_TYPE, "");
		return loginInfo;
	}
	
	
	/**
	 * 保存Object到sp中（序列化后Base64编码）
	 * @param key
	 * @param object
	 */
	public static void putObject(String key ,Object object) {
        // Every object key lives in the keyObject file, separate from the LoginInfo file.
        SharedPreferences sp = RtEnv.getApp().getSharedPreferences(KEY_OBJECT, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        ObjectOutputStream oos = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            oos = new ObjectOutputStream(baos);
            // The object and everything it references must implement Serializable; otherwise
            // writeObject throws NotSerializableException, an IOException caught below, and
            // nothing is stored, leaving any earlier value under the key unchanged.
            oos.writeObject(object);
            // Base64.DEFAULT inserts line breaks into long output; getObject decodes with the same
            // flag, which accepts them.
            String objBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            editor.putString(key, objBase64);
            editor.commit();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                baos.close();
                if (oos != null)
                     oos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

	
	/**
	 * 从sp中读取object,clazz
	 * @param key
	 */
	public static <T> T getObject(String key,Class<T> clazz) {
        SharedPreferences sp = RtEnv.getApp().getSharedPreferences(KEY_OBJECT, Context.MODE_PRIVATE);
        sp.edit();
        // An absent key returns null straight away without touching the decoder.
        if(sp.contains(key)) {
            String objBase64 = sp.getString(key,null);
            byte[] base64Byte = Base64.decode(objBase64, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Byte);
            ObjectInputStream ois = null;
            Object result = null;
            // Any deserialization failure, including a stored class no longer on the classpath, is
            // printed and leaves result null, so a failure returns the same null as a stored null
            // object.
            try {
                ois = new ObjectInputStream(bais);
                result = ois.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null)
                         ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // clazz only fixes the type parameter and is never checked, so a stored object of
            // another type passes this unchecked cast and fails with ClassCastException where the
            // caller assigns it.
            return (T) result;
        }
        return null;
    }
	
	/**
	 * 保存上一次登陆的人
	 */
	public static  void setKeyLastPeople(String key) {
		setString(RtEnv.getApp(), KEY_LAST_PEOPLE, key);
	}
	/**
	 * 查询上一次登陆的人
	 */
	public static  String getKeyLastPeople() {
		return getString(RtEnv.getApp(), KEY_LAST_PEOPLE, "");
	}
	/**
	 * 设置是否显示 引导界面
	 */
	public static  void setKeyIsshowGuidance(String key) {
		setString(RtEnv.getApp(), KEY_ISSHOW_GUIDANCE, key);
	}
	/**
	 * 查询是否显示 引导界面
	 */
	public static  String getKeyIsshowGuidance() {
		// The flag is stored as a string, so callers compare against the exact text they passed to
		// setKeyIsshowGuidance; "" means it was never set.
		return getString(RtEnv.getApp(), KEY_ISSHOW_GUIDANCE, "");
	}
	
	/**
	 * 设置session id
	 */
	public static  void setSessionId(String sessionId) {
		setString(RtEnv.getApp(), KEY_SESSION_ID, sessionId);
	}
	/**
	 * 查询session id
	 */
	public static  String getSessionId() {
		// Returns "" when no session id has been saved, so callers test for empty rather than
		// null.
		return getString(RtEnv.getApp(), KEY_SESSION_ID, "");
	}
	/**
	 * 设置退出消息
	 */
	public static  void setLogoutMessage(String msg) {
		setString(RtEnv.getApp(), KEY_LOGOUT_MESSAGE, msg);
	}
	/**
	 * 查询退出消息
	 */
	public static  String getLogoutMessage() {
		return getString(RtEnv.getApp(), KEY_LOGOUT_MESSAGE, "");
	}
	/**
	 * 查询昵称
	 */
	public static  String getNikeName() {
		return getString(RtEnv.getApp(), KEY_NIKENAME, "");
	}
	/**
	 * 存储昵称
	 */
	public static  void setNikeName(String key) {
		setString(RtEnv.getApp(), KEY_NIKENAME, key);
	}
	/**
	 * 查询头像路径
	 */
	public static  String getPhotopath() {
		return getString(RtEnv.getApp(), KEY_PHOTOPATH, "");
	}
	/**
	 * 存储头像路径
	 */
	public static  void setPhotopath(String key) {
		setString(RtEnv.getApp(), KEY_PHOTOPATH, key);
	}
	/**
	 * 查询用户id
	 */
	public static  String getUserId() {
		return getString(RtEnv.getApp(), KEY_USERID, "");
	}
	/**
	 * 存储用户id
	 */
	public static  void setUserId(String key) {
		setString(RtEnv.getApp(), KEY_USERID, key);
	}
	
	public static  void setMobile(String key) {
		setString(RtEnv.getApp(), KEY_MOBILE, key);
	}

	/**
	 * 设置会话服务ID
	 */
	public static  void setServiceId(String value) {
		// Uses literal keys rather than the constants above; the getter must use the identical
		// string to read the value back.
		setString(RtEnv.getApp(), "ChatServiceId", value);
	}

	public static  String getServiceId() {
		return getString(RtEnv.getApp(), "ChatServiceId", "");
	}
	/**
	 * 设置会话服务Mobile
	 */
	public static  void setServiceMobile(String value) {
		setString(RtEnv.getApp(), "ChatServiceMobile", value);
	}

	public static  String getServiceMobile() {
		return getString(RtEnv.getApp(), "ChatServiceMobile", "");
	}

	/**
	 * 设置UserName
	 */
	public static  void setUserName(String value) {
		// Key "UserName" differs from KEY_USERNAME ("userName") only by case, and
		// SharedPreferences keys are case-sensitive, so the two values are stored separately.
		setString(RtEnv.getApp(), "UserName", value);
	}

	public static  String getUserName() {
		return getString(RtEnv.getApp(), "UserName", "");
	}

	/**
	 * 设置UserInfoId
	 */
	public static  void setUserInfoId(String value) {
		setString(RtEnv.getApp(), "UserInfoId", value);
	}

	public static  String getUserInfoId() {
		return getString(RtEnv.getApp(), "UserInfoId", "");
	}

	/**
	 * 设置LiveChecked
	 */
	public static  void setLiveChecked(boolean value) {
		setBoolean(RtEnv.getApp(), "LiveChecked", value);
	}

	public static  boolean getLiveChecked() {
		// Defaults to true, so a user who never changed the setting reads as checked.
		return getBoolean(RtEnv.getApp(), "LiveChecked", true);
	}

	public static  String getMobile() {
		return getString(RtEnv.getApp(), KEY_MOBILE, "");
	}
	
	/**
	 * 存储产品类型
	 * 
	 * @param type
	 */
	public static  void setProductType(String type) {
		setString(RtEnv.getApp(), KEY_PRODUCT_TYPE, type);
	}
	/**
	 * 查询产品类型
	 * @return 产品类型
	 */
	public static  String getProductType() {
		return getString(RtEnv.getApp(), KEY_PRODUCT_TYPE, "");
	}
	
	/**
	 * 存储登录的类型
	 * 
	 * @param type
	 */
	public static  void setLoginType(String type) {
		setString(RtEnv.getApp(), KEY_LOGIN_TYPE, type);
	}
	/**
	 * 查询登录类型
	 * @return 登录类型
	 */
	public static  String getLoginType() {
		return getString(RtEnv.getApp(), KEY_LOGIN_TYPE, "");
	}

	
	/**
	 * 设置是否注册网易云信平台成功
	 * @param wyyxRegister
	 */
	public static  void wyyxRegister(boolean wyyxRegister) {
		setBoolean(RtEnv.getApp(), "wyyxRegister", wyyxRegister);
	}

	/**
	 * 获取是否注册网易云信平台
	 * @return 是否注册
	 */
	public static  boolean getWyyxRegister() {
		// Defaults to false until wyyxRegister(true) has been called.
		return getBoolean(RtEnv.getApp(), "wyyxRegister", false);
	}

	public static  String getUcId() {
		return getString(RtEnv.getApp(), "ucId", "");
	}

	/**
	 * 设置ucId
	 * @param ucId
	 */
	public static  void setUcId(String ucId) {
		setString(RtEnv.getApp(), "ucId", ucId);
	}


}

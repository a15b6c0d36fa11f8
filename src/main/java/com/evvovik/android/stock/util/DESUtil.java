/*
 * Converts strings to and from Base64-encoded DES ciphertext through the standard JCA Cipher and
 * SecretKeyFactory APIs. The public overloads turn text into bytes, delegate to the private
 * byte-level methods and Base64-encode or decode at the edges; the one-argument forms supply the
 * class's fixed key constant. Each private call builds a new key, factory and Cipher, so no state
 * is shared between calls.
 */
package com.evvovik.android.stock.util;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * [DES加密解密工具类]
 */
public class DESUtil {
    /**
     * [加密/解密算法名称]
     */
    private static final String DES = "DES";
    /**
     * [默认Key]
     */
    private static final String KEY = "DES_KEY";

    /***
     * [使用默认key加密]
     */
    public static String encrypt(String data) throws Exception{
        return encrypt(data, KEY);
    }

    /***
     * [使用指定key加密，Base64]
     */
    public static String encrypt(String data, String key) throws Exception{
        // Text and key become bytes in the platform default charset; a null data or key throws
        // NullPointerException here.
        byte[] bt = encrypt(data.getBytes(), key.getBytes());
        // Base64.DEFAULT inserts line breaks in long output, and decrypt's Base64.DEFAULT decoding
        // accepts them.
        return Base64.encodeToString(bt, Base64.DEFAULT);
    }

    /***
     * [使用默认key解密]
     */
    public static String decrypt(String data) throws Exception{
        return decrypt(data, KEY);
    }

    /***
     * [使用指定key解密，Base64]
     */
    public static String decrypt(String data, String key) throws Exception{
        // Null input returns null before the key is touched.
        if(data == null) return null;
        byte[] buf = Base64.decode(data.getBytes(), Base64.DEFAULT);
        byte[] bt = decrypt(buf, key.getBytes());
        // Uses the default charset, which matches the getBytes call used when encrypting.
        return new String(bt);
    }

    /**
     * [根据键值进行加密]
     * @param key 加密键byte数组
     */
    private static byte[] encrypt(byte[] data, byte[] key) throws Exception{
        // 生成一个可信任的随机数源
        SecureRandom sr = new SecureRandom();

        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(Arrays.copyOf(key, Math.max(key.length, DESKeySpec.DES_KEY_LEN)));

        // 创建一个密钥工厂，然后用它把DESKeySpec转换成SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        // DESKeySpec throws InvalidKeyException for fewer than 8 key bytes, so the copyOf above
        // pads short keys with zeros; e.g. a 5-byte key gets 3 zero bytes, while longer keys keep
        // only their first 8 bytes in use.
        SecretKey securekey = keyFactory.generateSecret(dks);

        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance(DES);

        // 用密钥初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);

        return cipher.doFinal(data);
    }

    /**
     * [根据键值进行解密]
     * @param key 加密键byte数组
     */
    private static  byte[] decrypt(byte[] data, byte[] key) throws Exception{
        // 生成一个可信任的随机数源
        SecureRandom sr = new SecureRandom();

        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(Arrays.copyOf(key, Math.max(key.length, DESKeySpec.DES_KEY_LEN)));

        // 创建一个密钥工厂，然后用它把DESKeySpec转换成SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        SecretKey securekey = keyFactory.generateSecret(dks);

        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance(DES);

        // 用密钥初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);

        // Round trips work only because the key bytes are padded and turned into a SecretKey
        // exactly as in encrypt.
        return cipher.doFinal(data);
    }
}

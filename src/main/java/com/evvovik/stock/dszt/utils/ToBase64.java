/*
 * Two byte helpers: one joins a whole array with the front part of a second, and the other
 * Base64-decodes a string into a file.
 */
package com.evvovik.stock.dszt.utils;

import android.util.Base64;

import java.io.FileOutputStream;

public class ToBase64 {

    /**
     * 合并数组
     */

    public static byte[] byteMerger(byte[] bt1, byte[] bt2, int bt2_leng){
        // Only the first bt2_leng bytes of bt2 are copied, so 3 bytes of bt1 plus bt2_leng 2 give
        // 5 bytes. A bt2_leng above bt2.length makes arraycopy throw.
        byte[] bt3 = new byte[bt1.length+bt2_leng];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2_leng);
        return bt3;
    }

    /* B64-解码成文件
    * @param base64Code
    * @param targetPath
    * @throws Exception
    */

    public static void decoderBase64File(String base64Code,String targetPath) throws Exception {
        // Input is decoded before the file is opened, so input that decode rejects throws before
        // the target file is created or truncated.
        byte[] buffer = Base64.decode(base64Code,Base64.DEFAULT);
        FileOutputStream out = new FileOutputStream(targetPath);
        try {
            out.write(buffer);
        } finally {
            // The stream is closed even when write throws.
            out.close();
        }
    }
}

/*
 * Lets page JavaScript start and stop audio recording and show or hide a dialog, all through
 * objects passed in by the caller. Each bridge method casts the WebView's context to Activity and
 * posts its work with runOnUiThread, because JavaScript-interface calls arrive off the UI thread.
 * The WebView must therefore be built with an Activity context. Recording starts only after the
 * storage-write and record permissions are both held; otherwise a permission request is issued and
 * the call does nothing more.
 */
package com.evvovik.stock.dszt.base.js;

import android.app.Activity;
import android.os.Environment;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.stock.dszt.utils.AudioUtil;
import com.evvovik.stock.dszt.utils.PermissionUtil;

import java.io.File;
import java.io.IOException;

public class AudioJs {
    WebView webView;
    AlertDialog alertDialog;
    BasePage basePage;
    AudioUtil audioUtil;
    public AudioJs(BasePage basePage, WebView webView, AudioUtil audioUtil, AlertDialog alertDialog) {
        this.basePage = basePage;
        this.audioUtil = audioUtil;
        this.webView = webView;
        this.alertDialog = alertDialog;
    }

    @JavascriptInterface
    public void start() {
        // When a permission is missing, checkPermission has already fired the system request. The
        // page must call start again once the user has answered.
        if(!checkPermission()){
            Toast.makeText(webView.getContext(), "无权限", Toast.LENGTH_SHORT).show();
            return;
        }
        ((Activity)webView.getContext()).runOnUiThread(new Runnable(){
            @Override
            public void run() {
                audioUtil.start();
                basePage.toast("start");
            }
        });
    }

    @JavascriptInterface
    public void stop(){
        ((Activity)webView.getContext()).runOnUiThread(new Runnable(){
            @Override
            public void run() {
                audioUtil.stop();
                basePage.toast("stop");
            }
        });
    }

    @JavascriptInterface
    public void dialogShow(){
        ((Activity)webView.getContext()).runOnUiThread(new Runnable(){
            @Override
            public void run() {
                alertDialog.show();
            }
        });
    }

    @JavascriptInterface
    public void dialogHide(){
        ((Activity)webView.getContext()).runOnUiThread(new Runnable(){
            @Override
            public void run() {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Creates the directory "AudioRecord" under the external storage root if it is absent, then
     * tries to create the named file inside it. It returns the File only when the file did not
     * exist beforehand and createNewFile threw no IOException. An existing file, or a failed
     * creation, yields null.
     */
    private File createFile(String name) {
        String path = Environment.getExternalStorageDirectory().getPath()+"/AudioRecord/";
        File file = new File(path);
        if(!file.exists()) file.mkdirs();
        path+=name;
        file = new File(path);
        if(!file.exists()){
            try {
                file.createNewFile();
                return file;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Checks storage-write before record permission and requests at most one per call. A first
     * start may ask for storage; after that is granted, a second start asks for record; a third
     * start finally records.
     */
    private boolean checkPermission(){
        if(!PermissionUtil.isHasSDCardWritePermission(basePage)){
            PermissionUtil.requestSDCardWrite(basePage);
            return false;
        }
        if(!PermissionUtil.isHasRecordPermission(basePage)){
            PermissionUtil.requestRecordPermission(basePage);
            return false;
        }
        return true;
    }
}

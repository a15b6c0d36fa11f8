package com.evvovik.stock.dszt.wxapi;

import android.app.Activity;

import com.evvovik.android.stock.umeng.UMShareDialog;
import com.evvovik.stock.dszt.R;
import com.umeng.socialize.media.UMImage;

/**
 * Opens the share panel for a page: its link, title and module name (shown as description).
 */
public class JShareCom {
    public static void openShare(Activity activity, String shareId, String url, String title, String modelName) {
        new UMShareDialog.Builder(activity, title, url, modelName,
                new UMImage(activity, R.mipmap.ic_launcher), null, null).create().show();
    }
}

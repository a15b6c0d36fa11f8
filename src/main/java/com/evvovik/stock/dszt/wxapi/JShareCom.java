package com.evvovik.stock.dszt.wxapi;

import android.app.Activity;
import android.content.Intent;

import com.evvovik.stock.dszt.R;

/**
 * Opens the share page (ShareAtv) for a web page shared from the H5 pages.
 */
public class JShareCom {

    public static void openShare(Activity activity, String id, String url, String title, String type) {
        Intent intent = new Intent(activity, ShareAtv.class);
        intent.putExtra("ncId", id);
        intent.putExtra("share", url);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("shareType", ShareAtv.SHARE_WEB);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
    }
}

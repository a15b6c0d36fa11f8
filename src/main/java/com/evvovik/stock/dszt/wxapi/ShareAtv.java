package com.evvovik.stock.dszt.wxapi;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.evvovik.android.stock.umeng.UMShareDialog;
import com.evvovik.stock.dszt.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

/**
 * Share page: shows the share choices (UMShareDialog) for a web page (shareType 3: extras share,
 * title, type) or a saved image (shareType 2: extra imagePath), and closes with the dialog.
 */
public class ShareAtv extends Activity {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEB = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int shareType = getIntent().getIntExtra("shareType", SHARE_WEB);
        String url = getIntent().getStringExtra("share");
        if (shareType == SHARE_IMAGE) {
            url = Uri.fromFile(new File(getIntent().getStringExtra("imagePath"))).toString();
        }
        UMShareDialog dialog = new UMShareDialog.Builder(this, getIntent().getStringExtra("title"), url,
                getIntent().getStringExtra("type"), new UMImage(this, R.mipmap.ic_launcher), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                toastAndFinish("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                toastAndFinish("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                toastAndFinish("分享取消");
            }
        }, null).create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                finish();
            }
        });
        dialog.show();
    }

    private void toastAndFinish(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
    }
}

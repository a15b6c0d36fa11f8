package com.evvovik.stock.dszt.wxapi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.umeng.UMShareDialog;
import com.evvovik.stock.dszt.R;
import com.umeng.socialize.media.UMImage;

/**
 * Share page opened by the H5 bridge (XyyJs.share): shareType 3 shares the link "share" with
 * its title, 2 shares the picture saved at "imagePath". Closes with the share panel.
 */
public class ShareAtv extends BasePage {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String url = intent.getStringExtra("share");
        UMImage image = new UMImage(this, R.mipmap.ic_launcher);
        if (intent.getIntExtra("shareType", 3) == 2) {
            image = new UMImage(this, new File(intent.getStringExtra("imagePath")));
        }
        UMShareDialog dialog = new UMShareDialog.Builder(this, intent.getStringExtra("type"), url,
                intent.getStringExtra("title"), image, null, null).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                finish();
            }
        });
        dialog.show();
    }
}

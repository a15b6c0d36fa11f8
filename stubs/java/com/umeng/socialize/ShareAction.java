// Stand-in for UMeng share (com.umeng.socialize): no share service or platform app here, so a share ends in
// onError on the main thread.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * The media are dropped here; UMeng's ShareAction passes them on to the platform.
     */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onStart(platform);
                callback.onError(platform, new UnsupportedOperationException("sharing is not available"));
            }
        });
    }
}

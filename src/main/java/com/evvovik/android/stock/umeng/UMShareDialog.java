/*
 * Builds a share dialog pinned to the bottom of the screen. Builder takes the page title, link,
 * description, thumbnail image, result listener and target platforms, and create() lays out one
 * equal-width text button per platform in a single horizontal row. Tapping a button builds a
 * ShareAction for that platform and attaches either a UMWeb page or, when the link is null, the
 * bare image. It then sends the share with the listener as callback and dismisses the dialog.
 * create() returns the dialog without showing it.
 */
package com.evvovik.android.stock.umeng;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovik.android.stock.util.UiUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Bottom dialog that shares a web page (or, with no link, the picture) to the chosen platform.
 */
public class UMShareDialog extends Dialog {

    public UMShareDialog(Activity activity) {
        super(activity);
    }

    /**
     * Holds every share input. Only platforms is non-final, because create() replaces a null array
     * with the default list.
     */
    public static class Builder {
        private final Activity activity;
        private final String title;
        private final String url;
        private final String desc;
        private final UMImage image;
        private final UMShareListener listener;
        private SHARE_MEDIA[] platforms;

        public Builder(Activity activity, String title, String url, String desc, UMImage image,
                       UMShareListener listener, SHARE_MEDIA[] platforms) {
            this.activity = activity;
            this.title = title;
            this.url = url;
            this.desc = desc;
            this.image = image;
            this.listener = listener;
            this.platforms = platforms;
        }

        public UMShareDialog create() {
            // A null array becomes WEIXIN, WEIXIN_CIRCLE, QQ, in that order. An empty array is
            // kept as it is and gives a dialog with no buttons.
            if (platforms == null) {
                platforms = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
            }
            final UMShareDialog dialog = new UMShareDialog(activity);
            LinearLayout root = new LinearLayout(activity);
            root.setBackgroundColor(Color.WHITE);
            // 16 dp converted once and reused on all four sides of every button. For example, at
            // density 2.0 this is 32 px.
            int pad = UiUtil.dipTopx(activity, 16);
            for (final SHARE_MEDIA media : platforms) {
                TextView item = new TextView(activity);
                // The label is chosen by comparing against WEIXIN and WEIXIN_CIRCLE; every other
                // platform gets the QQ text.
                item.setText(media == SHARE_MEDIA.WEIXIN ? "微信" : media == SHARE_MEDIA.WEIXIN_CIRCLE ? "朋友圈" : "QQ");
                item.setGravity(Gravity.CENTER);
                item.setPadding(pad, pad, pad, pad);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Title, description and thumbnail reach the share only when url is
                        // non-null, because the other branch sends the image alone.
                        UMWeb web = new UMWeb(url);
                        web.setTitle(title);
                        web.setDescription(desc);
                        web.setThumb(image);
                        ShareAction action = new ShareAction(activity).setPlatform(media);
                        if (url == null) action.withMedia(image); // a picture with no link is shared as the picture
                        else action.withMedia(web);
                        // dismiss() runs straight after share(), so the dialog closes without
                        // waiting for the listener's result.
                        action.setCallback(listener).share();
                        dialog.dismiss();
                    }
                });
                // Width 0 with weight 1 splits the row equally; with the three default platforms
                // each button takes a third.
                root.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            dialog.setContentView(root);
            // Anchors the window at the bottom at full screen width, skipped when the dialog has
            // no window.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }
    }
}

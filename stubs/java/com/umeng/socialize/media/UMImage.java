// Stand-in for UMeng share (com.umeng.socialize.media): an image to share, from a resource or a file.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, File file) {
        this.resId = 0;
    }

    public int getResId() {
        return resId;
    }
}

/*
 * Lets the user crop a chosen image and upload the crop as the new avatar. On create it reads the
 * image path passed by the previous page and shows a half-size copy in the crop view. It also adds
 * a cancel action and a confirm action to the title bar. Confirm crops the image, encodes it as
 * JPEG and then Base64 on a background executor, and sends it through userPresenter. userView
 * closes the page on success or shows the error message.
 */
package com.evvovik.stock.dszt.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIUserHeader;
import com.evvovik.android.stock.runtime.ExecuterSvr;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.BASE64;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.user.view.ClipImageLayout;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 裁剪头像
 */
public class PageClipHead extends BasePage {
    /**
     * Bundle key under which the previous page passes a single image file path.
     */
    public static final String KEY_IMG_PATH = "KEY_IMG_PATH";

    @BindView(R.id.id_clipImageLayout)
    ClipImageLayout idClipImageLayout;
    private Bitmap resizeBitmap;
    private UserPresenter userPresenter;

    @Nullable
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_cliphead);
        ButterKnife.bind(this);
        init();
        refreshUI();
    }

    private void init() {
        userPresenter = new UserPresenter(this, userView);

        UITitleBar mTitleBar = initTitle(getString(R.string.cilpAvatar));
        mTitleBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public String getText() {
                return getString(R.string.cancel);
            }
            @Override
            public void performAction(View view) {
                onTitleBack();
            }
            @Override
            public int getDrawable() {
                return 0;
            }
        });
        mTitleBar.addAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                click();
            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public String getText() {
                return "确定";
            }
        });
    }

    public void refreshUI(){
        String sCachePathName = "";
        if (getAheadData() != null && getAheadData().getString(KEY_IMG_PATH) != null) {
            sCachePathName = getAheadData().getString(KEY_IMG_PATH);
        }
        // A non-null KEY_SELECTE_RESULT list overrides KEY_IMG_PATH with its first entry. An empty
        // list throws from get(0).
        if (getAheadData() != null && getAheadData().getStringArrayList("KEY_SELECTE_RESULT") != null) {
            sCachePathName = "" + String.valueOf(getAheadData().getStringArrayList("KEY_SELECTE_RESULT").get(0));
        }
        Bitmap bitmap = BitmapFactory.decodeFile(sCachePathName);
        // If no path was passed or the file cannot be decoded, the crop view is left without an
        // image.
        if (bitmap == null) {
            return;
        }
        Matrix m = new Matrix();
        // Halves each side, so a 4000x3000 photo becomes 2000x1500 (a quarter of the pixels)
        // before it reaches the crop view.
        m.postScale((float) 0.5, (float) 0.5);
        this.resizeBitmap = Bitmap.createBitmap(bitmap,
                0, 0,
                bitmap.getWidth(), bitmap.getHeight(), m,
                false);
        idClipImageLayout.getZoomImageView().setImageBitmap(resizeBitmap);
        // Only the full-size bitmap is recycled. The scaled copy stays referenced by resizeBitmap
        // and the image view.
        bitmap.recycle();
    }

    /**
     * 点击
     */

    public void click()
    {
        // Cropping, compression and encoding run on ExecuterSvr's executor rather than the calling
        // thread, and the presenter call is made from there too.
        ExecuterSvr.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = idClipImageLayout.clip();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Quality 100 is the highest JPEG quality setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] bytes = baos.toByteArray();
                    baos.close();
                    // The whole image is sent as one Base64 string under the "imgs" key.
                    String imgs = BASE64.encode(bytes).toString();
                    userPresenter.uploadUserImage(
                            StringMapper.newMap("imgs", imgs)
                                    .toString()
                    );

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    UserView userView = new UserView() {
        @Override
        public void onUpdateImageSuccess(UIUserHeader uiUserHeader) {
            toast("图片上传成功");
            PageClipHead.this.onTitleBack();
        }

        @Override
        public void onUpdateImageError(String result) {
            toast(result);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userPresenter != null) {
            userPresenter.detachView();
        }
    }
}

/*
 * Shows one image tile in a RecyclerView list. The constructor inflates the tile and binds its
 * image and clear views. showImg loads a file at half size, and callers attach click handlers to
 * the image and the clear button or hide that button.
 */
package com.evvovik.stock.dszt.user.viewholder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.stock.dszt.R;

public class ImgItemViewHolder extends RecyclerView.ViewHolder {

    BasePage ownerPage;
    @BindView(R.id.imgShow)
    ImageView imgShow;
    @BindView(R.id.imgClear)
    ImageView imgClear;

    private Bitmap resizeBitmap; //针对图片，将其进行缩放

    public ImgItemViewHolder(BasePage ownerPage, ViewGroup parent) {
        super(LayoutInflater.from(ownerPage).inflate(R.layout.img_item, parent, false));
        this.ownerPage = ownerPage;
        ButterKnife.bind(this, itemView);
        // Tagging the image with its holder lets one shared click listener find the holder from
        // the clicked view.
        imgShow.setTag(this);
    }

    public void showImg(String filePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        // Returns without changes if the file cannot be decoded, so the tile keeps its previous
        // image.
        if (bitmap == null)
            return;
        Matrix matrix = new Matrix();
        // Halving both sides turns a 1200 x 800 image into 600 x 400. The scaled copy is a new
        // bitmap, so the full-size one is recycled right after.
        matrix.postScale(0.5f, 0.5f);
        resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, false);
        bitmap.recycle();
        imgShow.setImageBitmap(resizeBitmap);
    }

    public void setNoClearBtn() {
        imgClear.setVisibility(View.GONE);
    }

    public void setOnImgClickListener(View.OnClickListener onClickListener) {
        imgShow.setOnClickListener(onClickListener);
    }

    public void setOnClearBtnClickListener(View.OnClickListener onClickListener, Object tag) {
        imgClear.setTag(tag);
        imgClear.setOnClickListener(onClickListener);
    }
}

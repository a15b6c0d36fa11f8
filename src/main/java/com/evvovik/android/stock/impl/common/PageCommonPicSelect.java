/*
 * Shows the device's MediaStore images in a three-column grid, newest first and only those under 1
 * MB, and returns the chosen file paths as a string list under KEY_SELECTE_RESULT. onCreate binds
 * the views and makes sure storage permission is held before init builds the adapter from
 * getSystemPhotoList and reads the single-select flag from the previous page's bundle. In
 * single-select mode a tap returns one path at once, either to the page named by
 * KEY_RESULT_TRANSFER or through onTitleBack. In multi-select mode taps toggle entries in
 * picChecked and update selectCount until the title button sends the checked paths back.
 */
package com.evvovik.android.stock.impl.common;

import android.Manifest;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvovik.android.stock.impl.R;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.style.view.SquareImageView;
import com.evvovik.android.stock.util.UiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.OnPermissionListener;

/**
 * 公用页面：
 * 选择本机的图片
 */
public class PageCommonPicSelect extends BasePage {
    TextView titleTxt;//标题
    LinearLayout titleRight;//右侧按钮容器
    TextView titleRightTxt;//右侧按钮
    RecyclerView rcvPic;

    /**
     * Bundle key for the selected paths, stored as an ArrayList of absolute file paths in both
     * modes.
     */
    public static final String KEY_SELECTE_RESULT = "KEY_SELECTE_RESULT";
    /**
     * 是否单选
     *      true:单选，点击某选项时直接跳转到上一页面，且要将上一页面的路由跳转链接放在该页面中
     *      false ：多选，点击某选项时会更新右方的确定按钮上显示的已选择的数量
     */
    public static final String KEY_SELECTE_SINGLE = "KEY_SELECTE_SINGLE";//是否单选
    /**
     * Optional route in the previous page's bundle; when present in single-select mode, this page
     * finishes and opens that route with the result instead of going back.
     */
    public static final String KEY_RESULT_TRANSFER ="KEY_RESULT_TRANSFER";//传输选择结果的接收页面



    /**
     * Created only by init, so it stays null until permission is granted.
     */
    private PicAdapter adapter;
    private int selectCount = 0;//已选择的图片数量
    /**
     * Parallel to the adapter's path list: index i says whether path i is checked; the PicAdapter
     * constructor rebuilds it.
     */
    private List<Boolean> picChecked;//每张图片是否已被选择
    private boolean selecteSingle = false;//是否单选

    @Nullable
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_pic_select);

        titleTxt = findViewById(R.id.title_txt);
        titleRight = findViewById(R.id.title_right);
        titleRightTxt = findViewById(R.id.title_right_txt);
        rcvPic = findViewById(R.id.rcv_pic);

        // Confirm button for multi-select; it does nothing before init has built the adapter.
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The cast holds because getSelectPic builds an ArrayList.
                bundle.putStringArrayList(KEY_SELECTE_RESULT, (ArrayList<String>) adapter.getSelectPic());
                onTitleBack(bundle);
            }
        });


        titleTxt.setText(getString(R.string.selectPic));

        // init runs either right away or from the grant callback, so the grid is only filled once
        // both storage permissions are held; on denial the page stays empty.
        if (!EasyPermissions.hasPermissions(getAct()
                , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            reqPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            setOnPermissionListener(new OnPermissionListener() {
                @Override
                public void onGranted() {
                    init();
                }

                @Override
                public void onDenied() {

                }
            });
        } else {
            init();

        }

    }

    private void init() {

        adapter = new PicAdapter(getSystemPhotoList());
        rcvPic.setAdapter(adapter);
        rcvPic.setLayoutManager(new GridLayoutManager(getAct(), 3));
        // Spacing for the three columns: position 0 mod 3 is the left column (2dp right, 3dp
        // bottom), 1 mod 3 the middle (1dp each side), 2 mod 3 the right (2dp left). For example,
        // position 4 gives (4+2)%3 == 0, so it is treated as a middle cell.
        rcvPic.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int position, @NonNull RecyclerView parent) {
                if (position % 3 == 0) {
                    outRect.set(0, 0, UiUtil.dipTopx(getAct(), 2), UiUtil.dipTopx(getAct(), 3));
                } else if ((position + 2) % 3 == 0) {
                    outRect.set(UiUtil.dipTopx(getAct(), 1), 0, UiUtil.dipTopx(getAct(), 1), 0);
                } else if ((position + 1) % 3 == 0) {
                    outRect.set(UiUtil.dipTopx(getAct(), 2), 0, 0, 0);
                }

            }
        });
        // Single-select mode comes only from the previous page's bundle; without a bundle or the
        // key it stays multi-select.
        Bundle bundle = getAheadData();

        if (bundle != null) {
            selecteSingle = bundle.getBoolean(KEY_SELECTE_SINGLE, false);
        }
        // Single-select returns on tap, so the confirm button is hidden.
        if (selecteSingle) {//单选
            titleRight.setVisibility(View.GONE);
        }


    }

    /**
     * 获取手机本地所有图片，且大小在1MB之内
     */
    public List<String> getSystemPhotoList() {
        // Returns null rather than an empty list when the query yields no cursor or no rows;
        // PicAdapter treats null as zero items.
        List<String> result = new ArrayList<String>();


        // 得到一个ContentResolver对象，引用内容提供者组件
        Uri uploadImgPath = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        //Uri：唯一标识 定位内容提供者提供的数据(uploadImgPath)
        ContentResolver cr = getAct().getContentResolver();//无视图片格式查询,降序排列
        // A null projection returns every column; sorting by DATE_ADDED DESC puts the newest
        // images first.
        Cursor cursor = cr.query(uploadImgPath, null, null
                , null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        //使用Cursor的时候小心点，因为Cursor使用之后没close掉就会有内存泄漏。
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // 拿到ImgPath
                // INDEX(索引) 返回获取当前指针所指向的资源的存储地址 ="_data"、
                String realPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));

                //只取文件小于1MB的图片
                File file = new File(realPath);
                // Paths whose file no longer exists are dropped, as are files of 1048576 bytes (1
                // MB) or more.
                if (file.exists() && file.length() < 1048576) {
                    result.add(realPath);

                }

            }
            cursor.close();

        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }


        return result;
    }


    /**
     * Each holder keeps its own Glide target, so a rebind loads the new image into the same
     * target.
     */
    private class PicViewHolder extends RecyclerView.ViewHolder {
        private SquareImageView ivPic;
        private ImageView ivSelect;

        public PicViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            ivSelect = itemView.findViewById(R.id.iv_select);

        }

        private CustomTarget target = new CustomTarget<Bitmap>() {


            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<?
                    super Bitmap> transition) {
                ivPic.setImageBitmap(resource);

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                ivPic.setImageDrawable(placeholder);
            }
        };

        /**
         * Called on every bind; reads selecteSingle, picChecked and selectCount from the outer
         * page, so it must run after the adapter constructor has filled picChecked.
         */
        public void refreshUI(final String path, final int positon) {


            // In single mode only the image has a click listener and the check mark is hidden.
            if (selecteSingle) {//单选，选中其中一张图片后自动跳转页面，自动继续操作 

                ivSelect.setVisibility(View.GONE);
                ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> lista=new ArrayList<>();
                        lista.add(path);
                        // Only the previous page's bundle decides between forwarding to a route
                        // and plain back navigation.
                        if (getAheadData()
                                .get(KEY_RESULT_TRANSFER)!=null){

                            String transferUrl=""+getAheadData().get(KEY_RESULT_TRANSFER);

                            Bundle bundle=new Bundle();
                            bundle.putStringArrayList(KEY_SELECTE_RESULT,lista);

                            // This page is finished before the target page opens, so it does not
                            // stay in the back stack.
                            finish();
                            gotoPage(transferUrl,bundle);


                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList(KEY_SELECTE_RESULT, lista);

                            onTitleBack(bundle);
                        }

                    }
                });

            } else {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                // Restores the check mark from picChecked, because a recycled holder may still
                // show an earlier item's state.
                if (picChecked.get(positon)) {
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.fol_select_p));
                } else {
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.fol_select_n));
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Caps the selection at nine: with 9 checked, tapping an unchecked image
                        // gives 10 > 9 and is refused, while tapping a checked one still unchecks
                        // it.
                        if ((selectCount + 1 > 9) && (!picChecked.get(positon))) {//如果添加后超过9张照片
                            toast("最多选择9张图片");
                            return;
                        }

                        // Flips the flag first; the new value then decides whether the count goes
                        // up or down, which keeps selectCount equal to the number of true entries.
                        picChecked.set(positon, !picChecked.get(positon));
                        if (picChecked.get(positon)) {
                            selectCount++;
                            ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.fol_select_p));
                        } else {
                            selectCount--;
                            ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.fol_select_n));
                        }

                        // The confirm button shows the current count, for example 确定(3) after
                        // three taps on unchecked images.
                        titleRightTxt.setText("确定(" + selectCount + ")");

                    }
                });
            }


            // MediaStore DATA holds an absolute path, so the file scheme turns it into a URI that
            // Glide can load.
            String uriStr = "file://" + path;

            Glide.with(PageCommonPicSelect.this).asBitmap().load(uriStr)
                    .error(R.drawable.bg_defaultpic)
                    .placeholder(R.drawable.bg_defaultpic)
                    .into(target);
        }

        /**
         * Called from onDestroy for each holder still attached to the grid.
         */
        public void recycle() {
            ivPic.recycle();

        }
    }

    /**
     * Owns the path list; its constructor replaces the page-level picChecked with one false per
     * path, so each new adapter starts with nothing checked.
     */
    private class PicAdapter extends RecyclerView.Adapter<PicViewHolder> {
        private List<String> picList;

        public PicAdapter(List<String> picList) {
            this.picList = picList;
            picChecked = new ArrayList<>();
            if (picList != null) {
                for (int i = 0; i < picList.size(); i++) {
                    picChecked.add(false);
                }
            }
        }

        /**
         * Collects the paths whose flags are true, in grid order, which is the newest-first order
         * of the query.
         */
        public List<String> getSelectPic() {
            List<String> selectList = new ArrayList<>();
            for (int i = 0; i < picChecked.size(); i++) {
                if (picChecked.get(i)) {
                    selectList.add(picList.get(i));
                }
            }
            return selectList;
        }

        @Override
        public PicViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated without a parent, so the item's root layout parameters from XML are not
            // applied.
            View itemView = LayoutInflater.from(getAct()).inflate(R.layout.pic_item, null);
            return new PicViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(PicViewHolder holder, int position) {
            holder.refreshUI(picList.get(position), position);
        }

        @Override
        public int getItemCount() {
            // A null list, from an empty or failed query, shows as an empty grid.
            return picList == null ? 0 : picList.size();
        }
    }

    /**
     * Recycles only the holders attached as children at the time; holders that are cached but not
     * attached are not visited.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < rcvPic.getChildCount(); i++) {
            ((PicViewHolder) rcvPic.getChildViewHolder(rcvPic.getChildAt(i))).recycle();

        }
    }
}

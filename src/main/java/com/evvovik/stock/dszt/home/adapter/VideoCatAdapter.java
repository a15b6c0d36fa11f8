/*
 * Fills RecyclerView rows from a raw list of IndexVideoBean items, showing each title and picture.
 * A row tap sends a play-count request, logs the tap through PointReportHelper and opens an H5
 * page through AppAction.skipAction. The request runs on a new thread and reports back on the main
 * thread. Its result is unused, and the page opens without waiting for it.
 */
package com.evvovik.stock.dszt.home.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.IndexVideoBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.bean.AppAction;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.evvovik.strategy.libmvp.mvp.model.service.HomeService;
import com.evvovik.strategy.libmvp.utils.RetrofitUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoCatAdapter extends BaseQuickAdapter {

    public VideoCatAdapter(@Nullable List data) {
        super(R.layout.item_recycler_cat, data);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast selects the base class's BaseViewHolder overload, so any other holder type
        // would throw ClassCastException.
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list is raw-typed, so an item of any other type throws ClassCastException here.
        IndexVideoBean videoBean = (IndexVideoBean) item;
        LinearLayout linearLayout = helper.itemView.findViewById(R.id.item_cat_video_ll);
        TextView catTv = helper.itemView.findViewById(R.id.item_cat_tv);
        // A null or empty title clears the text view, so a recycled row does not keep the
        // text it already showed.
        if (!TextUtils.isEmpty(videoBean.getTitle())) {
            catTv.setText(videoBean.getTitle());
        } else {
            catTv.setText("");
        }

        // The launcher icon shows as a placeholder while pic_url loads.
        Glide.with(mContext).load(videoBean.getPic_url()).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.item_cat_img_iv));
        // A new listener is set on each bind and captures this item, so a recycled row acts on the
        // item it now shows.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPlayNumber(videoBean);
                PointReportHelper.getInstance().updateLog("道破天机", "首页", "", "点击", "道破天机", videoBean.getTitle(), videoBean.getTeacher(), "", "");
                // Only the teacher is Uri-encoded, so "A B" becomes "A%20B", while id and type go
                // in as they are. The empty name matches none of skipAction's named cases.
                AppAction.skipAction(mContext, AppAction.Action_H5, "http://203.0.113.10/ClassRoom/dptj?id=" + videoBean.getId() + "&teacher=" + Uri.encode(videoBean.getTeacher()) + "&type=" + videoBean.getType(), "");
            }
        });
    }

    public void addPlayNumber(IndexVideoBean videoBean) {
        // The body carries the id as a string, so 42 becomes "42", under a JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), StringMapper.newMap("id", String.valueOf(videoBean.getId())).toString());
        RetrofitUtils.getRetrofit("http://203.0.113.20/").create(HomeService.class).addListenNum(AppUserPreferenceUtil.getKeySessionid(), requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request is only printed; nothing retries or tells the user.
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                    }
                });
    }
}

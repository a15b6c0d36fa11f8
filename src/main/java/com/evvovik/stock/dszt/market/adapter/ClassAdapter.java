/*
 * Shows classroom video rows with cover, title, lecturer, time and view count, hiding the top
 * divider on the first row. A tap first checks login state: when a session exists and the login
 * type is "0", it starts the login flow and stops. Otherwise, if the video has a URL, it sends a
 * play-count request, bumps the local count when the request succeeds, and opens an H5 page for
 * the video. The type passed to the constructor picks the label written to the tracking log.
 */
package com.evvovik.stock.dszt.market.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.mltcode.blecorelib.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ClassVideoBean;
import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.bean.AppAction;
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.stock.dszt.home.bean.LoginAuthCallBack;
import com.evvovik.stock.dszt.utils.GlideUtil;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.evvovik.stock.dszt.widget.ShapeImageView;
import com.evvovik.strategy.libmvp.mvp.model.service.HomeService;
import com.evvovik.strategy.libmvp.utils.RetrofitUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassAdapter extends BaseQuickAdapter<ClassVideoBean, BaseViewHolder> {


    /**
     * "1" and "2" map to log labels in skipToPage. Any other value logs an empty label, and a null
     * type makes the switch throw.
     */
    private String type;

    public ClassAdapter(@Nullable List<ClassVideoBean> data, String type) {
        super(R.layout.item_child_fragment_classroom, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassVideoBean item) {
        // Only the row at adapter position 0 hides the divider above it.
        helper.setGone(R.id.view_top_divider, helper.getAdapterPosition() == 0);
        GlideUtil.loadShapeImage((ShapeImageView) helper.getView(R.id.iv_icon), item.getVideo_banner_url());
        helper.setText(R.id.tv_title, item.getVideo_title());
        helper.setText(R.id.tv_name, item.getLecturer_name());
        helper.setText(R.id.tv_time, item.getShow_time());
        helper.setText(R.id.tv_watch_people_count, String.valueOf(item.getVisited_num()));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both conditions must hold: a non-empty session and login type "0".
                // getKeyLoginType must not be null. The login callbacks are empty, so a successful
                // login does not resume this tap.
                if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid())&&AppUserPreferenceUtil.getKeyLoginType().equals("0")){
                    showLoginDialog();
                    return;
                }
                // A video without a URL only shows a toast. No count is sent and no page is
                // opened.
                if (TextUtils.isEmpty(item.getVideo_url())) {
                    ToastUtils.showShort(mContext, "视频未上传，请等待");
                    return;
                }
                // The count request runs asynchronously, so the page opens without waiting for it.
                addPlayNumber(item, helper.getLayoutPosition());
                skipToPage(item);
            }
        });
    }

    private void showLoginDialog() {

        LoginAuth loginAuth = new LoginAuth(mContext, new LoginAuthCallBack() {
            @Override
            public void onLoginSuccess(ResponseEntity<LTLoginBean> response) {

            }

            @Override
            public void onLoginFailed(String errorMsg) {

            }

        });
        loginAuth.login();

    }

    //添加播放次数
    public void addPlayNumber(ClassVideoBean itemEntity, int layoutPosition) {

        // A service is built on every call. The request runs on a new thread and its result is
        // delivered on the main thread, which lets onNext touch the adapter.
        HomeService homeService = RetrofitUtils.getRetrofit("http://203.0.113.10/").create(HomeService.class);
        Observable<ResponseEntity> observable = homeService.addPlayNum(AppUserPreferenceUtil.getKeySessionid(), itemEntity.getId());
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only printed, and the local count stays as it was.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseEntity response) {
                        // Adds one to the local count and redraws the row at the position captured
                        // when the row was tapped.
                        itemEntity.setVisited_num(itemEntity.getVisited_num() + 1);
                        notifyItemChanged(layoutPosition);
                    }
                });

    }


    private void skipToPage(ClassVideoBean item) {

        String classType = "";
        switch (type) {
            case "1":
                classType = "智投讲堂";
                break;
            case "2":
                classType = "生财有道";
                break;
        }
        // Logs a replay event with the type label, video title and lecturer.
        PointReportHelper.getInstance().updateLog("课堂", "功能页", "列表", "回看", classType, item.getVideo_title(), item.getLecturer_name(), "", "");

        // The page URL carries the video id, video type and current session token as query values.
        AppAction.skipAction(mContext, "h5", "http://203.0.113.20//ClassRoom/classRoomList?id=" + item.getId() + "&type=" + item.getVideo_type()+"&edition=zt&token="+ AppUserPreferenceUtil.getKeySessionid(), "");
    }


}

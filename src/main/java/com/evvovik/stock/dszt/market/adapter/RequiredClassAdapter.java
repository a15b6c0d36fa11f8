/*
 * Binds classroom video rows showing banner, title, lecturer, time and view count, and handles
 * taps on them. A tap either opens the login flow or counts the play, logs it and opens the replay
 * page. Both network calls run on a new thread and report back on the main thread, and errors are
 * only printed. A successful play count increments the local visited_num and redraws that row, so
 * the count updates without reloading the list.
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
import com.evvovik.android.stock.netlayer.api.StringMapper;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RequiredClassAdapter extends BaseQuickAdapter<ClassVideoBean, BaseViewHolder> {

    public RequiredClassAdapter(@Nullable List<ClassVideoBean> data) {
        super(R.layout.item_child_fragment_classroom, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final ClassVideoBean item) {


        // Only the first row shows the top divider; visibility is set on every bind, so recycled
        // holders hide it again.
        helper.setVisible(R.id.view_top_divider, helper.getAdapterPosition() == 0);

        GlideUtil.loadShapeImage((ShapeImageView) helper.getView(R.id.iv_icon), item.getVideo_banner_url());

        helper.setText(R.id.tv_title, item.getVideo_title());
        helper.setText(R.id.tv_name, item.getLecturer_name());
        helper.setText(R.id.tv_time, item.getShow_time());
        helper.setText(R.id.tv_watch_people_count, String.valueOf(item.getVisited_num()));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A non-empty session id with login type "0" opens the login flow instead of
                // playing. Any other state, including having no session at all, counts the play,
                // logs it and opens the page. The two requests are not awaited, so the page opens
                // at once.
                if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid()) && AppUserPreferenceUtil.getKeyLoginType().equals("0")) {

                    showLoginDialog();
                } else {
                    addPlayNumber(item, helper.getLayoutPosition());
                    playVideoLog(item);
                    skipToPage(item);
                }

            }
        });
    }

    /**
     * An empty video url only shows a toast. Otherwise the H5 page url carries the item id, video
     * type and the session id as token, and a point log is reported with fixed labels plus the
     * title and lecturer.
     */
    private void skipToPage(ClassVideoBean item) {

        if (TextUtils.isEmpty(item.getVideo_url())) {
            ToastUtils.showShort(mContext, "暂无回放");
        } else {
            AppAction.skipAction(mContext, "h5",
                    "http://203.0.113.1//ClassRoom/classRoomList?id=" + item.getId() + "&type=" + item.getVideo_type() + "&edition=zt&token=" + AppUserPreferenceUtil.getKeySessionid(),
                    "");
            PointReportHelper.getInstance().updateLog("课堂", "功能页", "列表", "回看", "生财有道", item.getVideo_title(), item.getLecturer_name(), "", "");
        }

    }

    /**
     * Sends the item id as a JSON body, built by StringMapper, with the session id. Its response
     * is ignored.
     */
    private void playVideoLog(ClassVideoBean item) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), StringMapper.newMap("id", item.getId()).toString());
        RetrofitUtils
                .getRetrofit("http://203.0.113.2/")
                .create(HomeService.class)
                .playVideoLog(AppUserPreferenceUtil.getKeySessionid(), body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {

                    }
                });
    }

    /**
     * Both callbacks are empty, so a login result does nothing further in this adapter.
     */
    private void showLoginDialog() {


        new LoginAuth(mContext, new LoginAuthCallBack() {
            @Override
            public void onLoginFailed(String s) {
            }

            @Override
            public void onLoginSuccess(ResponseEntity<LTLoginBean> responseEntity) {
            }
        }).login();
    }


    /**
     * The layout position is captured at tap time and reused when the response arrives. Each
     * successful response adds exactly one to visited_num before the row is redrawn.
     */
    public void addPlayNumber(final ClassVideoBean itemEntity, final int layoutPosition) {
        RetrofitUtils
                .getRetrofit("http://203.0.113.2/")
                .create(HomeService.class)
                .addPlayNum(AppUserPreferenceUtil.getKeySessionid(), itemEntity.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        itemEntity.setVisited_num(itemEntity.getVisited_num() + 1);
                        notifyItemChanged(layoutPosition);
                    }
                });
    }
}

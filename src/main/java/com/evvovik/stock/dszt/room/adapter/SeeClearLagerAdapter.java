/*
 * A banner adapter that shows each SeeClearlyBean as a large card: title, introduction, created
 * time with "更新" appended, and the large picture loaded by Glide with a default image. Tapping the
 * picture builds a detail URL from the item id, opens it in the in-app browser page through
 * RtEnv.gotoPage, and records a view event through PointReportHelper. The private updateLog would
 * instead send a log through the UserPresenter, but only when the stored login type is "1".
 */
package com.evvovik.stock.dszt.room.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.SeeClearlyBean;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class SeeClearLagerAdapter extends BannerAdapter<SeeClearlyBean, SeeClearLagerAdapter.BannerViewHolder> {
    private Context context;
    private UserPresenter userPresenter;

    public SeeClearLagerAdapter(List<SeeClearlyBean> datas, Context context) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
        this.context = context;
    }


    //创建ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_see_clearly_lager, parent, false);
        return new BannerViewHolder(view);
    }

    //绑定
    @Override
    public void onBindView(BannerViewHolder holder, final SeeClearlyBean data, int position, int size) {
        // A new presenter is built on every bind and replaces the field, so updateLog uses the one
        // from the latest bind.
        userPresenter = new UserPresenter(context, userView);
        holder.tv_title.setText(data.getTitle());
        holder.tv_content.setText(data.getIntroduction());
        holder.tv_time.setText(data.getCreated_time() + "更新");
        // The placeholder is shown until the picture loads. It also stays when the URL gives
        // nothing.
        Glide.with(context).load(data.getMax_pic()).placeholder(R.mipmap.default_see_clearly).into(holder.iv_bg);
        holder.iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                // The item id is appended to the detail path. "source" tells the browser page
                // where it was opened from.
                bundle.putString("url", "http://203.0.113.10/djnc/djncDetails?ncId=" + data.getId());
                bundle.putString("source", "首页更多");

                // The target page is named by its class name string, so renaming that class breaks
                // this navigation without a compile error.
                RtEnv.gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);

                // The event carries the item title and created time, plus empty strings for the
                // unused fields.
                PointReportHelper.getInstance().updateLog("洞察", "首页", "列表", "查看",
                        data.getTitle(), data.getCreated_time(), "", "", "首页下方更多");

            }
        });
    }

    private void updateLog(String producttype, String source, String localtion, String module1, String module2,
                           String opt, String globel1, String globel2, String globel3, String globel4, String globel5, String globel6) {
        // Any other login type sends nothing.
        if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
            // The globel1 to globel6 arguments go out under the keys global1 to global6, and
            // StringMapper serialises the whole map into one string.
            userPresenter.updateLog(StringMapper
                    .newMap("productType", producttype)
                    .put("source", source)
                    .put("localtion", localtion)
                    .put("module1", module1)
                    .put("module2", module2)
                    .put("opt", opt)
                    .put("global1", globel1)
                    .put("global2", globel2)
                    .put("global3", globel3)
                    .put("global4", globel4)
                    .put("global5", globel5)
                    .put("global6", globel6)
                    .toString());
        }
    }


    /**
     * A plain UserView given to each presenter built in onBindView.
     */
    UserView userView = new UserView();


    /**
     * Looks up the four child views once per holder so binding only sets their content.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_content;
        ImageView iv_bg;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_bg = itemView.findViewById(R.id.iv_bg);
        }
    }
}

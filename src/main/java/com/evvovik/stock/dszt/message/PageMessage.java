/*
 * Lists message groups, each with an icon, title, time, preview text and an unread badge. Every
 * onResume requests the groups with an empty "{}" body and rebuilds the adapter. The success
 * callback stores the returned list in mesTypeBeans and gives that same list to the adapter. A row
 * tap reads mesTypeBeans at the tapped position and opens PageAttenList with that group's title,
 * type, icon URL and unread count. Two fixed rows open PageAttenList with only a "status" extra.
 */
package com.evvovik.stock.dszt.message;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UIMesGroupListBean;
import com.evvovik.android.stock.netlayer.api.UIMesTypeBean;
import com.evvovik.stock.dszt.R;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.evvovik.strategy.libmvp.utils.GlideCircleTransform;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.QBadgeView;

/**
 * 消息系统
 */
public class PageMessage extends BasePage{

    @BindView(R.id.tv_system_time)TextView tv_system_time;
    @BindView(R.id.tv_system_content)TextView tv_system_content;
    @BindView(R.id.tv_atten_message)TextView tv_atten_message;
    @BindView(R.id.tv_message_time)TextView tv_message_time;

    @BindView(R.id.iv_message_header)ImageView iv_message_header;
    @BindView(R.id.iv_message_system)ImageView iv_message_system;

    @BindView(R.id.rl_att_layout)RelativeLayout rl_att_layout;
    @BindView(R.id.rv_message_system)RelativeLayout rv_message_system;

    @BindView(R.id.ay_mine_recycler_rv) RecyclerView mRecyclerRv;

    private UserPresenter userPresenter;
    private BaseQuickAdapter mesAdapter;

    private List<UIMesGroupListBean> mesTypeBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_message);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Must be created before onResume, which sends a request through it every time.
        userPresenter = new UserPresenter(this, userView);
        init();
    }

    private void UIRefresh(List<UIMesGroupListBean> uiMesGroupListBeans){

        if (mesAdapter!=null){
            mesAdapter.notifyDataSetChanged();
        }

    }

    private void init(){

        initTitle(getString(R.string.message_system));

    }

    UserView userView = new UserView(){
        @Override
        public void onQueryMesTypeSuccess(ResponseEntity<List<UIMesTypeBean>> entity) {
            super.onQueryMesTypeSuccess(entity);

        }

        @Override
        public void onQueryMesTypeError(String msg) {
            super.onQueryMesTypeError(msg);

            toast(msg);

        }

        @Override
        public void onMessageListSuccess(ResponseEntity<List<UIMesGroupListBean>> entity) {
            super.onMessageListSuccess(entity);

            // Kept because the row click handler reads it by position. It is the same list the
            // adapter shows, so positions line up.
            mesTypeBeans = entity.getData();
            mesAdapter.setNewData(entity.getData());

        }

        @Override
        public void onMessageListError(String msg) {
            super.onMessageListError(msg);

            toast(msg);

        }

    };

    @OnClick({R.id.rl_att_layout,R.id.rv_message_system})
    public void onClick(View v){

        switch (v.getId()){
            case R.id.rv_message_system:

                Bundle bundle_sys = new Bundle();
                bundle_sys.putString("status","system");

                gotoPage("com.evvovik.stock.dszt.message.PageAttenList",bundle_sys);
                break;
            case R.id.rl_att_layout:

                Bundle bundle_att = new Bundle();
                bundle_att.putString("status","concern");

                gotoPage("com.evvovik.stock.dszt.message.PageAttenList",bundle_att);
                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The request is sent, then the adapter is rebuilt; the new adapter has no rows until
        // setNewData runs in the success callback.
        userPresenter.userMessageList("{}");

        initAdapter();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initAdapter(){

        configRecycleView(mRecyclerRv,new LinearLayoutManager(this));
        // Each row uses item_page_message and binds one UIMesGroupListBean.
        mesAdapter = new BaseQuickAdapter<UIMesGroupListBean,BaseViewHolder>(R.layout.item_page_message) {


            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }

            @Override
            protected void convert(BaseViewHolder helper, UIMesGroupListBean item) {

                ImageView item_mes_img_iv = helper.getView(R.id.item_mes_img_iv);
                TextView item_mes_title_tv = helper.getView(R.id.item_mes_title_tv);
                TextView item_mes_time_tv = helper.getView(R.id.item_mes_time_tv);
                TextView item_mes_content_tv = helper.getView(R.id.item_mes_content_tv);
                TextView item_mes_num_tv = helper.getView(R.id.item_mes_num_tv);

                // Unlike PageAttenList, each row loads its own item icon URL, cropped to a circle,
                // with the avatar drawable as placeholder and fallback.
                Glide.with(PageMessage.this)
                        .load(item.getIcon_url())
                        .placeholder(R.drawable.ava)
                        .error(R.drawable.ava)
                        .transform(new GlideCircleTransform(PageMessage.this))
                        .into(item_mes_img_iv);

                item_mes_title_tv.setText(item.getTitle());
                item_mes_content_tv.setText(item.getContent());
                item_mes_time_tv.setText(item.getTime());

                // A badge is created and bound to item_mes_num_tv once per row view and reused on later binds.
                QBadgeView badge = (QBadgeView) item_mes_num_tv.getTag(R.id.item_mes_num_tv);
                if (badge == null) {
                    badge = new QBadgeView(mContext);
                    badge.bindTarget(item_mes_num_tv);
                    item_mes_num_tv.setTag(R.id.item_mes_num_tv, badge);
                }
                // Badge styling is reapplied on every bind, because the view may be recycled from
                // another row.
                badge.setBadgeGravity(Gravity.START|Gravity.TOP);
                badge.setBadgeTextSize(11,true);
                badge.setShowShadow(false);
                // nums is parsed as an integer, so a non-numeric string throws
                // NumberFormatException here.
                badge.setBadgeNumber(Integer.valueOf(item.getNums()));

                // The comparison is on the raw string: "3" shows a badge reading 3, while "0"
                // hides it.
                if (!item.getNums().equals("0")){

                    badge.setVisibility(View.VISIBLE);

                }else {

                    badge.setVisibility(View.GONE);

                }

            }

        };
        mesAdapter.bindToRecyclerView(mRecyclerRv);

        mesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // These extras are exactly the keys PageAttenList.init reads. num carries the
                // unread count, which decides whether that page sends a status update.
                bundle.putString("title",mesTypeBeans.get(position).getTitle());
                bundle.putString("mesType",mesTypeBeans.get(position).getMsgtype());
                bundle.putString("img_url",mesTypeBeans.get(position).getIcon_url());

                bundle.putString("num",mesTypeBeans.get(position).getNums());

                gotoPage("com.evvovik.stock.dszt.message.PageAttenList",bundle);


            }
        });
    }

}

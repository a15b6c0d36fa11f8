/*
 * Shows a notice list fetched over HTTP with Retrofit and Gson. A tap on a notice opens
 * PageNoticeContent, passing the notice text in a Bundle. A message-list path also exists:
 * queryMessage loads messages with the session id, and a title-bar "clear" action asks
 * UserPresenter to empty them. Both paths build a fresh CommonAdapter into the shared adapter
 * field and install it on msgList, so the clear callback notifies whichever adapter was built
 * last. onCreate sets up the layout manager, Retrofit and the presenter before the notice request
 * is queued.
 */
package com.evvovik.stock.dszt.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UIMessageList;
import com.evvovik.android.stock.netlayer.api.UINoticeList;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PageMessageCenter extends BasePage {
    @BindView(R.id.msg_list)
    RecyclerView msgList;
    private CommonAdapter adapter;
    /**
     * Lists as last returned by the server; they are replaced on each load, not merged.
     */
    private List<UINoticeList.SuccessBean> noticeList;
    private List<UIMessageList.SuccessBean> messageList;
    /**
     * Scratch fields overwritten by each convert call with the row currently being bound.
     */
    private UINoticeList.SuccessBean notice;
    private UIMessageList.SuccessBean message;
    private Retrofit retrofit;
    private UserPresenter userPresenter;
    private UITitleBar titleBar;
    /**
     * Bundle key under which the tapped notice's content is handed to the detail page.
     */
    public static final String NOTICE_CONTENT = "NOTICE_CONTENT";
    UITitleBar.Action action = new UITitleBar.Action() {
        @Override
        public String getText() {
            return getString(R.string.clear);
        }

        @Override
        public void performAction(View view) {
            // No request is sent while messages have not loaded (null) or when there is nothing to
            // clear.
            if (messageList == null || messageList.size() == 0) {
                return;
            }
            // The clear request sends an empty JSON object as its body.
            userPresenter.clearMessageList("{}");
        }

        @Override
        public int getDrawable() {
            return 0;
        }
    };
    UserView userView = new UserView() {
        @Override
        public void onClearMessageListSuccess(ResponseEntity response) {
            // Empties the current list in place, then notifies the adapter so the rows disappear.
            messageList.clear();
            adapter.notifyDataSetChanged();
            toast("消息已清空");
        }
        @Override
        public void onClearMessageListError(String error) {
            toast(error);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_message_center);
        ButterKnife.bind(this);

        titleBar = initTitle("通知公告");
        msgList.setLayoutManager(new LinearLayoutManager(this));
        // Gson converts response bodies into UINoticeList and UIMessageList. Retrofit requires the
        // base URL to end with "/" so that relative service paths resolve under it.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        userPresenter = new UserPresenter(this, userView);
        // Only notices are requested on startup.
        queryNotice();
    }
    private void queryMessage() {
        // enqueue runs the call off the main thread; on Android, Retrofit delivers onResponse and
        // onFailure back on the main thread, so touching views there is allowed.
        retrofit.create(OpinionService.class).getMessage(AppUserPreferenceUtil.getKeySessionid()).enqueue(new Callback<UIMessageList>(){
            @Override
            public void onResponse(Call<UIMessageList> call, Response<UIMessageList> response) {
                // Takes the server's success list as the new messageList, then rebuilds the
                // adapter around it.
                messageList = response.body().getSuccess();
                initMessageList();
            }

            @Override
            public void onFailure(Call<UIMessageList> call, Throwable t) {
                toast(t.getMessage());
            }
        });
    }
    private void initMessageList() {
        // Message rows reuse the notice row layout. The adapter is raw, so convert receives Object
        // and casts it.
        adapter = new CommonAdapter(this, R.layout.item_msg_notice, messageList) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                message  = (UIMessageList.SuccessBean) o;
                ImageView imageView = holder.getView(R.id.notice_img);
                // Every message row shows the same fixed icon.
                imageView.setImageResource(R.mipmap.xx01);
                holder.setText(R.id.notice_type,message.getTittle());
                holder.setText(R.id.notice_time,message.getTime());
                holder.setText(R.id.notice_title,message.getContent());
            }
        };
        msgList.setAdapter(adapter);
    }
    private void queryNotice() {
        retrofit.create(OpinionService.class).getNotice().enqueue(new Callback<UINoticeList>(){
            @Override
            public void onResponse(Call<UINoticeList> call, Response<UINoticeList> response) {
                // A non-2xx status or an empty body shows the HTTP reason phrase and leaves the
                // current list and adapter untouched.
                if (!response.isSuccessful() || response.body() == null) {
                    toast(response.message());
                    return;
                }
                noticeList = response.body().getSuccess();
                initNoticeList();
            }

            @Override
            public void onFailure(Call<UINoticeList> call, Throwable t) {
                toast(t.getMessage());
            }
        });
    }

    private void initNoticeList() {
        // Notice rows show type text, creation time and title, and make the notice_xq view
        // visible.
        adapter = new CommonAdapter(this, R.layout.item_msg_notice, noticeList) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                notice  = (UINoticeList.SuccessBean) o;
                holder.setText(R.id.notice_type,notice.getStrType());
                holder.setText(R.id.notice_time,notice.getCreatetime());
                holder.setText(R.id.notice_title,notice.getTitle());
                holder.setVisible(R.id.notice_xq,true);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                Bundle bundle = new Bundle();
                // The tap position indexes noticeList, the same list this adapter was built from,
                // so rows and entries line up. Only the content string is passed on.
                bundle.putString(NOTICE_CONTENT,noticeList.get(position).getContent());
                // The target page is named by a fully qualified class-name string, so renaming or
                // moving that class will not be caught at compile time.
                gotoPage("com.evvovik.stock.dszt.user.PageNoticeContent",bundle);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        msgList.setAdapter(adapter);
    }


}

/*
 * Fetches the user's feedback history over Retrofit using the session and user ids, then lists
 * each record's time, type, text, reply, status and satisfaction. On a processed record the user
 * can mark the reply as satisfactory or not; that sends addIssatisfy with "1" or "0" for the id
 * stored in recordId just before the call. The adapter is built only after a response with a
 * non-null list arrives, and Retrofit on Android delivers callbacks on the main thread, so views
 * can be touched there.
 */
package com.evvovik.stock.dszt.user;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.UIBaseMsg;
import com.evvovik.android.stock.netlayer.api.UIOpinionRecord;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PageOpinionRecord extends BasePage {

    @BindView(R.id.rs_att_list)
    RecyclerView recyclerView;

    /**
     * Created once in onCreate; request, requestYes and requestNo each build their service from
     * it.
     */
    private Retrofit retrofit;

    /**
     * Written by a button click right before requestYes or requestNo, which read it to name the
     * record being rated.
     */
    private int recordId;

    /**
     * Overwritten on every bind, so after binding it holds the last row bound, not the row that
     * was tapped.
     */
    private UIOpinionRecord.SuccessBean opinionRecord;

    private List<UIOpinionRecord.SuccessBean> dataMap;

    CommonAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_opinion_record);
        ButterKnife.bind(this);

        // Uses Gson to turn JSON response bodies into UIOpinionRecord and UIBaseMsg.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        init();
    }

    private void init() {
        initTitle("历史提交记录");
        request();
    }

    public void request() {
        retrofit.create(OpinionService.class)
                .getPostCall(AppPreferenceImplUtil.getSessionId(), AppPreferenceImplUtil.getUserId())
                .enqueue(new Callback<UIOpinionRecord>() {
                    @Override
                    public void onResponse(Call<UIOpinionRecord> call, Response<UIOpinionRecord> response) {
                        UIOpinionRecord body = response.body();
                        // A missing body or list leaves the screen without an adapter, and no
                        // message is shown.
                        dataMap = body != null ? body.getSuccess() : null;
                        if (dataMap != null) {
                            initList();
                        }
                    }

                    @Override
                    public void onFailure(Call<UIOpinionRecord> call, Throwable t) {
                        toast(t.getMessage());
                    }
                });
    }

    private void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CommonAdapter(PageOpinionRecord.this, R.layout.item_opinion_record, dataMap) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                // Each bind writes the shared field; the click handlers below read the item from o
                // instead.
                opinionRecord = (UIOpinionRecord.SuccessBean) o;

                holder.setText(R.id.opinion_time, opinionRecord.getSubtime());
                holder.setText(R.id.opinion_type, opinionRecord.getStrType());
                holder.setText(R.id.opinion_opinion, opinionRecord.getDescription());

                // The literal text "null" from the server is shown as an empty reply.
                if (!opinionRecord.getResult().equals("null")) {
                    holder.setText(R.id.opinion_result, opinionRecord.getResult());
                } else {
                    holder.setText(R.id.opinion_result, "");
                }
                if (!TextUtils.isEmpty(opinionRecord.getReplaytime())) {
                    holder.setText(R.id.opinion_replay_time, opinionRecord.getReplaytime());
                } else {
                    holder.setText(R.id.opinion_replay_time, "");
                }

                TextView tvStatus = holder.getView(R.id.opinion_status);
                Button btYes = holder.getView(R.id.opinion_yes);
                Button btNo = holder.getView(R.id.opinion_no);
                TextView tvSatisfy = holder.getView(R.id.opinion_satisfy);
                TextView tvTime = holder.getView(R.id.opinion_replay_time);
                // The first time a status view is bound, its original colours are saved in its
                // tag. After a recycled view was turned red, status 1 can then restore the default
                // colour.
                if (tvStatus.getTag() == null) {
                    tvStatus.setTag(tvStatus.getTextColors());
                }
                // Re-enabled on every bind because a click disables it and views are reused for
                // other records.
                btNo.setEnabled(true);


                // Only status 1 enables the yes button. Status 0 and 2 disable it and show red
                // text. Any other status leaves the button and text as the reused view had them.
                switch (opinionRecord.getStatus()) {
                    case 0:
                        btYes.setEnabled(false);
                        tvStatus.setText("未处理");
                        tvStatus.setTextColor(getResources().getColor(R.color.red));
                        break;
                    case 1:
                        btYes.setEnabled(true);
                        tvStatus.setText("已处理");
                        tvStatus.setTextColor((ColorStateList) tvStatus.getTag());
                        break;
                    case 2:
                        btYes.setEnabled(false);
                        tvStatus.setText("处理中");
                        tvStatus.setTextColor(getResources().getColor(R.color.red));
                        break;
                }

                // 0 shows the not-satisfied label and 1 the satisfied label; any other value hides
                // it.
                switch (opinionRecord.getIssatisfy()) {
                    case 0:
                        tvSatisfy.setText("不满意");
                        tvSatisfy.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tvSatisfy.setText("满意");
                        tvSatisfy.setVisibility(View.VISIBLE);
                        break;
                    default:
                        tvSatisfy.setVisibility(View.GONE);
                        break;
                }


                btYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The record id comes from the item bound with this listener, so the
                        // rating goes to the tapped row.
                        recordId = ((UIOpinionRecord.SuccessBean) o).getId();
                        requestYes();
                        // Both buttons are disabled right away, before the server answers, so one
                        // tap sends one request whether or not it succeeds.
                        btYes.setBackgroundResource(R.drawable.bg_opinion_yes2);
                        btNo.setEnabled(false);
                        btYes.setEnabled(false);
                    }
                });

                btNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recordId = ((UIOpinionRecord.SuccessBean) o).getId();
                        requestNo();
                        btNo.setTextColor(getResources().getColor(R.color.colorLoginAccent));
                        btNo.setEnabled(false);
                        btYes.setEnabled(false);
                    }
                });
            }
        };


        recyclerView.setAdapter(adapter);
    }


    /**
     * Sends rating "1" for recordId. A toast reports whether the HTTP response was successful; a
     * failed call shows the exception message.
     */
    private void requestYes() {
        retrofit.create(OpinionService.class)
                .addIssatisfy(recordId, "1")
                .enqueue(new Callback<UIBaseMsg>() {
                    @Override
                    public void onResponse(Call<UIBaseMsg> call, Response<UIBaseMsg> response) {
                        if (response.isSuccessful()) {
                            toast("提交成功");
                        } else {
                            toast("提交失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<UIBaseMsg> call, Throwable t) {
                        toast(t.getMessage());
                    }
                });
    }

    /**
     * Same as requestYes but sends rating "0".
     */
    private void requestNo() {
        retrofit.create(OpinionService.class)
                .addIssatisfy(recordId, "0")
                .enqueue(new Callback<UIBaseMsg>() {
                    @Override
                    public void onResponse(Call<UIBaseMsg> call, Response<UIBaseMsg> response) {
                        if (response.isSuccessful()) {
                            toast("提交成功");
                        } else {
                            toast("提交失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<UIBaseMsg> call, Throwable t) {
                        toast(t.getMessage());
                    }
                });
    }
}

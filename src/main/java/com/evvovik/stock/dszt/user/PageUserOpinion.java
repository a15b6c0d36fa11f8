/*
 * Shows a feedback form with a spinner of issue types fetched from the server, a text field and a
 * submit button. onCreate builds the Retrofit client and then calls init, which starts the type
 * request and registers the spinner listener. When types arrive, initSpinner fills the spinner
 * with each type name plus a trailing prompt entry that Myadapter hides from the dropdown but that
 * starts out selected. The listener keeps typeStr and its server id typeNum in step with the
 * selection. onClick submits through requestAddOpinion only when text is entered and a real type
 * is chosen, and a successful submit leaves the page.
 */
package com.evvovik.stock.dszt.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.UIBaseMsg;
import com.evvovik.android.stock.netlayer.api.UIOpinionType;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PageUserOpinion extends BasePage {

    @BindView(R.id.ll_opinion_record)
    LinearLayout llOpinionRecord;

    @BindView(R.id.edit_opinion)
    EditText editOpinion;
    @BindView(R.id.btn_add_opinion)
    Button btnAddOpinion;
    @BindView(R.id.opinion_spinner)
    Spinner opinionSpinner;
    /**
     * Shared by both requests; it must be built before init runs, because getOpinionType uses it
     * straight away.
     */
    private Retrofit retrofit;
    /**
     * Assigned only in the type response callback, so it stays null until the spinner has been
     * populated.
     */
    private List<UIOpinionType.SuccessBean> typeList;
    /**
     * typeStr is the selected display name, checked by onClick; typeNum is the matching server id
     * as a string, sent by requestAddOpinion.
     */
    private String typeStr;
    private String typeNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_user_opinion);
        ButterKnife.bind(this);
        // Built before init() because init immediately enqueues the type request on this client.
        retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10/").addConverterFactory(GsonConverterFactory.create()).build();
        init();
    }

    private void init() {
        initTitle("意见反馈");
        getOpinionType();

        // Registered before any adapter exists; it first fires once initSpinner sets the adapter
        // and selection, by which time typeList is already assigned.
        opinionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                typeStr =  (String)opinionSpinner.getSelectedItem();
                // Scans every entry, so with duplicate names the last match wins; for the prompt
                // entry nothing matches and typeNum keeps its earlier value, while onClick still
                // blocks submission through typeStr.
                for (UIOpinionType.SuccessBean entity : typeList) {
                    if (typeStr.equals(entity.getType())){
                        typeNum = String.valueOf(entity.getId());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getOpinionType() {
        OpinionService service = retrofit.create(OpinionService.class);
        Call<UIOpinionType> call = service.getOpinionType(AppPreferenceImplUtil.getSessionId());
        call.enqueue(new Callback<UIOpinionType>() {
            @Override
            public void onResponse(Call<UIOpinionType> call, Response<UIOpinionType> response) {
                // A null body or null list leaves the spinner empty and typeStr null, so
                // submitting keeps showing the choose-a-type toast.
                if (response.body() != null && response.body().getSuccess() != null) {
                    typeList = response.body().getSuccess();
                    initSpinner();
                }
            }

            @Override
            public void onFailure(Call<UIOpinionType> call, Throwable t) {
                toast(t.getMessage());
            }
        });
    }

    private void initSpinner() {
        List<String> mItems = new ArrayList<>();
        for (UIOpinionType.SuccessBean entity : typeList) {
            mItems.add(entity.getType());
        }
        // The prompt is appended last so that Myadapter's shortened count hides it from the
        // dropdown.
        mItems.add("请选择问题类型");

        Myadapter adapter = new Myadapter<String>(this,
                R.layout.support_simple_spinner_dropdown_item, mItems);
        opinionSpinner.setAdapter(adapter);
        // Example: with three types mItems has four entries; index 3 (the prompt) is shown as the
        // current choice while the dropdown lists only indices 0 to 2.
        opinionSpinner.setSelection(mItems.size() - 1, true);
    }

    /** 实现一个adpter将VIew最后一项设置为不可见 */
    class Myadapter<T> extends ArrayAdapter {
        public Myadapter (@NonNull Context context, int resource, @NonNull List<T> objects) {
            super(context, resource, objects);
        }

        /**
         * Reports one fewer item than the list holds so the last entry is never offered; an empty
         * list stays at 0 rather than going negative.
         */
        @Override
        public int getCount() {
            int count = super.getCount();
            return count > 0 ? count - 1 : count;
        }
    }

    /**
     * Clicks on the text field are bound too, but that case does nothing.
     */
    @OnClick({R.id.edit_opinion,R.id.btn_add_opinion,R.id.ll_opinion_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_opinion:
                break;
            case R.id.ll_opinion_record:
                gotoPage("com.evvovik.stock.dszt.user.PageOpinionRecord");
                break;
            case R.id.btn_add_opinion:
                // Empty text is reported before a missing type, so the user fixes one problem at a
                // time.
                if(editOpinion.getText().toString().equals("") || editOpinion.getText() == null) {
                    toast("您还没有填写意见");
                } else if (typeStr == null || typeStr.equals("请选择问题类型")){
                    toast("请选择问题类型");
                }else {
                    requestAddOpinion();
                }
                break;
        }
    }

    private void requestAddOpinion() {
        OpinionService service = retrofit.create(OpinionService.class);
        // Session, user id and nickname come from stored preferences; the type goes as its id
        // string and the text exactly as typed.
        Call<UIBaseMsg> call1 = service.addOpinionCall(AppPreferenceImplUtil.getSessionId(),AppPreferenceImplUtil.getUserId(),AppPreferenceImplUtil.getNikeName(),typeNum,editOpinion.getText().toString());
        call1.enqueue(new Callback<UIBaseMsg>() {
            @Override
            public void onResponse(Call<UIBaseMsg> call, Response<UIBaseMsg> response) {
                // Counts as success only with an HTTP success code, a body and a non-null success
                // field; anything else shows the failure toast and stays on the page.
                if (response.isSuccessful() && response.body() != null && response.body().getSuccess() != null) {
                    toast("提交成功");
                    onTitleBack();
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

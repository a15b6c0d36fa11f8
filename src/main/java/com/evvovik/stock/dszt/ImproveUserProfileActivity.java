/*
 * Lets the signed-in user edit nickname, gender, stock age and avatar, then submits them through
 * MyPresenter. initView builds the title bar and spinner. It also creates a presenter whose MyView
 * callbacks fill the form from the fetched client info and keep the avatar list. When an update
 * succeeds, the presenter posts MODIFY_USER_PROFILE_SUCCESS over EventBus and closes the screen.
 * Tapping the avatar opens a three-column dialog of the fetched head images, and picking one sets
 * the preview and headImgUrl. The save action reads the form, checks nickname length and sends
 * everything together with headImgUrl.
 */
package com.evvovik.stock.dszt;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.mvp.bean.BaseBean;
import com.evvovik.stock.dszt.mvp.bean.ClientInfoBean;
import com.evvovik.stock.dszt.mvp.bean.HeadImageListBean;
import com.evvovik.stock.dszt.mvp.presenter.MyPresenter;
import com.evvovik.stock.dszt.mvp.view.MyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImproveUserProfileActivity extends BasePage {


    @BindView(R.id.civ_user_avator)
    ImageView mUserAvator;
    @BindView(R.id.tv_add_avatar)
    TextView mAddAvatar;
    @BindView(R.id.et_input_nick_name)
    EditText mInputNickName;
    @BindView(R.id.rb_male)
    RadioButton mMaleRadioButton;
    @BindView(R.id.rb_female)
    RadioButton mFemaleRadioButton;
    @BindView(R.id.rg_gender)
    RadioGroup mGenderRadioGroup;
    @BindView(R.id.sp_stock_age)
    Spinner mStockAgeSpinner;


    /**
     * Posted on EventBus as a plain String after a successful update, so subscribers match on this
     * constant.
     */
    public static final String MODIFY_USER_PROFILE_SUCCESS = "MODIFY_USER_PROFILE_SUCCESS";


    /**
     * Spinner position as a decimal string, e.g. the fourth entry gives "3". It stays null until
     * the selection listener first fires, and it is sent unchanged as the stock age.
     */
    private String mStockAge;


    MyPresenter myPresenter;
    /**
     * Head image choices from the presenter. It is null until getHeadImageListSuccess runs, which
     * is why getItemCount checks it.
     */
    List<HeadImageListBean.DataBean> dataBeanList;
    /**
     * Adapter of the most recently opened avatar dialog, kept so a late list arrival can refresh
     * it. It is null before the dialog is first opened.
     */
    RecyclerView.Adapter dialogAdapter;


    /**
     * Avatar path sent on save. It changes only when an image is picked in the dialog, so
     * otherwise the initial value goes out.
     */
    String headImgUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve_user_profile);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        UITitleBar titleBar = initTitle("用户资料");


        UITitleBar.Action back = new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                onTitleBack();
            }

            @Override
            public int getDrawable() {
                return R.mipmap.im_w_fh;
            }

            @Override
            public String getText() {
                return null;
            }
        };
        titleBar.addLeftAction(back);
        UITitleBar.Action action = new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                saveUserProfile();
            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public String getText() {
                return "保存";
            }
        };
        titleBar.addAction(action);

        // The save action is drawn as text, so its view is cast to TextView to restyle it. A null
        // result means the bar returned no view for the action.
        TextView view = (TextView) titleBar.getViewByAction(action);
        if (view != null) {
            view.setTextSize(13);
            view.setTextColor(Color.parseColor("#386EF1"));
        }


        //init ui
        mAddAvatar.setVisibility(hasAvatar() ? View.GONE : View.VISIBLE);

        // Entries come from the stock_age array, and their positions are the values stored in
        // mStockAge and restored from the server.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.stock_age));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mStockAgeSpinner.setAdapter(adapter);

        mStockAgeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mStockAge = i + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The presenter reports back through this MyView, and each callback writes straight into
        // the form or the dialog state.
        myPresenter = new MyPresenter(new MyView() {
            @Override
            public void getClientInfoSuccess(ClientInfoBean clientInfoBean) {
                ClientInfoBean.DataBean dataBean = clientInfoBean.getData();
                mInputNickName.setText(dataBean.getNickName());

                // Sex code 1 checks male and 2 checks female. Any other value leaves both
                // unchecked, which matches the 0 that saveUserProfile sends when neither is
                // checked.
                if (dataBean.getSex() == 1) {
                    mMaleRadioButton.setChecked(true);
                } else if (dataBean.getSex() == 2) {
                    mFemaleRadioButton.setChecked(true);
                }

                // Restores the spinner position from the stored stock age, which also fires the
                // selection listener and so updates mStockAge.
                mStockAgeSpinner.setSelection(dataBean.getStockAge(), true);
                // Only a non-empty headPic replaces the preview and hides the hint. headImgUrl is
                // not set here, so saving without picking an image sends its current value.
                if (!TextUtils.isEmpty(dataBean.getHeadPic())) {
                    Glide.with(getAct()).load(dataBean.getHeadPic()).into(mUserAvator);
                    mAddAvatar.setVisibility(View.GONE);

                }
            }


            @Override
            public void updateClientInfoSuccess(BaseBean<String> stringBaseBean) {

                // Notifies first and then closes, so listeners can refresh while this screen goes
                // away.
                EventBus.getDefault().post(MODIFY_USER_PROFILE_SUCCESS);
                finish();

            }

            @Override
            public void getHeadImageListSuccess(HeadImageListBean headImageListBean) {
                dataBeanList = headImageListBean.getData();
                // If the dialog was never opened there is nothing to refresh, because an adapter
                // built later reads dataBeanList directly.
                if (dialogAdapter != null) {
                    dialogAdapter.notifyDataSetChanged();
                }

            }
        });

        // Both requests use the same session id and run independently, so the avatar list may
        // arrive before or after the profile.
        myPresenter.getClientInfo(AppUserPreferenceUtil.getKeySessionid());
        myPresenter.getHeadImageList(AppUserPreferenceUtil.getKeySessionid());


    }

    /**
     * Reads the form and hands it to commitUserProfile. It returns early with a toast when the
     * trimmed nickname is over ten characters, e.g. eleven letters are rejected, while an empty
     * name passes.
     */
    private void saveUserProfile() {
        String nickName = mInputNickName.getText().toString().trim();

        if (!TextUtils.isEmpty(nickName) && nickName.length() > 10) {
            Toast.makeText(getAct(), "昵称不能超过10个字符", Toast.LENGTH_SHORT).show();
            return;
        }

        // gender
        int sex;
        // Maps the radio state to the code: 1 for male, 2 for female, 0 for neither.
        if (mMaleRadioButton.isChecked()) {
            sex = 1;
        } else if (mFemaleRadioButton.isChecked()) {
            sex = 2;
        } else {
            sex = 0;
        }

        commitUserProfile(nickName, sex, mStockAge);

    }

    private void commitUserProfile(String nickName, int sex, String stockAge) {
        // Sends the session id, nickname, headImgUrl, stock age and sex. The outcome comes back in
        // updateClientInfoSuccess.
        myPresenter.updateClientInfo(AppUserPreferenceUtil.getKeySessionid(), nickName, headImgUrl, stockAge, sex);

    }


    @OnClick(R.id.civ_user_avator)
    public void onViewClicked() {

        addAvatar();

    }

    /**
     * Builds a fresh dialog on each tap and replaces dialogAdapter with one bound to this dialog's
     * grid.
     */
    private void addAvatar() {

        AlertDialog.Builder dBuilder = new AlertDialog.Builder(this);


        View dialogView = getLayoutInflater().inflate(R.layout.head_photo_list_sto, null);


        dBuilder.setView(dialogView);

        // The dialog is created before the adapter so the item click listeners can capture it and
        // dismiss it.
        AlertDialog alertDialog = dBuilder.create();

        RecyclerView rcy = dialogView.findViewById(R.id.rcy);

        rcy.setLayoutManager(new GridLayoutManager(this, 3));
        dialogAdapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                View head_item = getLayoutInflater().inflate(R.layout.head_item, null);
                RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(head_item) {
                };
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

                ImageView imageView = holder.itemView.findViewById(R.id.img);

                HeadImageListBean.DataBean dataBean = dataBeanList.get(position);


                Glide.with(getAct()).load(dataBean.getIcon_path()).into(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the drawable Glide already loaded into this cell instead of
                        // loading the path again.
                        mUserAvator.setImageDrawable(imageView.getDrawable());

                        mAddAvatar.setVisibility(View.GONE);
                        // This path, not the drawable, is what saveUserProfile later sends.
                        headImgUrl = dataBean.getIcon_path();
                        alertDialog.dismiss();
                    }
                });

            }

            @Override
            public int getItemCount() {
                return dataBeanList == null ? 0 : dataBeanList.size();
            }
        };

        rcy.setAdapter(dialogAdapter);

        alertDialog.show();


    }

    /**
     * Returns false, so initView starts with the add-avatar hint shown. The hint is hidden only
     * after a server avatar loads or an image is picked.
     */
    private boolean hasAvatar() {


        return false;
    }

}

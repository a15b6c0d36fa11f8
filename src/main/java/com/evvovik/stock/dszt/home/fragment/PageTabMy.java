/*
 * Runs the "my" tab page. It shows either a login prompt or the signed-in user's header, fills a
 * VIP product list through MyPresenter, and sends taps to other pages by class name. Each step
 * reads isLogin() again and switches the prompt views against the user-info views, through
 * getUserInfo, updateUserInfo or clearContext. EventBus delivers logout, unread-count and
 * profile-change events on the main thread; the page registers in onCreateView and unregisters in
 * onDestroy. Both presenters are created in onActivityCreated, so anything that reaches
 * refreshHeadImg or wyyxRegister depends on that having run.
 */
package com.evvovik.stock.dszt.home.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.impl.common.EventLogout;
import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.util.AppUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.adapter.VIPItemAdapter;
import com.evvovik.stock.dszt.entity.VIPItemEntity;
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.stock.dszt.home.bean.LoginAuthCallBack;
import com.evvovik.stock.dszt.message.model.MessageArrivedEvent;
import com.evvovik.stock.dszt.message.model.SystemMessage;
import com.evvovik.stock.dszt.mvp.bean.BaseBean;
import com.evvovik.stock.dszt.mvp.bean.ClientInfoBean;
import com.evvovik.stock.dszt.mvp.bean.HeadImageListBean;
import com.evvovik.stock.dszt.mvp.bean.ServiceBean;
import com.evvovik.stock.dszt.mvp.presenter.HomePresenter;
import com.evvovik.stock.dszt.mvp.presenter.MyPresenter;
import com.evvovik.stock.dszt.mvp.utils.Tools;
import com.evvovik.stock.dszt.mvp.view.HomeView;
import com.evvovik.stock.dszt.mvp.view.MyView;
import com.evvovik.stock.dszt.update.Utils;
import com.evvovik.stock.dszt.utils.NimLoginUtil;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.OnPermissionListener;

public class PageTabMy extends BaseSubPage
{
    @BindView(R.id.ay_set_blue_ll)
    LinearLayout                    mBlueLl;
    @BindView(R.id.ll_about_me)
    LinearLayout                    ll_about_me;
    @BindView(R.id.ll_login_go)
    LinearLayout                    ll_login_go;
    @BindView(R.id.tv_login_befer)
    TextView                        tv_login_befer;
    @BindView(R.id.ll_user_sign)
    LinearLayout                    ll_user_sign;
    @BindView(R.id.ll_user_infos)
    LinearLayout                    ll_user_infos;
    @BindView(R.id.iv_user_header)
    ImageView                       iv_user_header;
    @BindView(R.id.ll_appreciation_service)
    LinearLayout                    ll_appreciation_service;
    @BindView(R.id.tv_user_name)
    TextView                        tv_user_name;
    @BindView(R.id.tv_user_describe)
    TextView                        tv_user_describe;
    @BindView(R.id.tv_message_count)
    TextView                        tv_message_count;
    @BindView(R.id.ll_user_remaining)
    LinearLayout                    ll_user_remaining;
    @BindView(R.id.ll_user_opinion)
    LinearLayout                    ll_user_opinion;
    @BindView(R.id.ll_me_notice)
    LinearLayout                    llMeNotice;
    @BindView(R.id.ll_me_setting)
    LinearLayout                    ll_me_setting;
    @BindView(R.id.ll_user_vip)
    LinearLayout                            llUserVip;
    @BindView(R.id.ll_spmn)
    LinearLayout                            llSpmn;
    @BindView(R.id.time_limit)
    TextView                                mLimitTime;
    @BindView(R.id.tv_improve_user_profile)
    TextView                                mImproveUserProfile;
    @BindView(R.id.ll_me_message)
    LinearLayout                            ll_me_message;
    @BindView(R.id.ll_me_notes)
    LinearLayout                            mNotesLl;
    @BindView(R.id.ll_user_machine)
    LinearLayout                            ll_user_machine;

    @BindView(R.id.vip_recycler_view)
    RecyclerView                            mVIPRecyclerView;
    /**
     * Backing list shared with mVIPItemAdapter. Responses clear and refill it in place and then
     * notify the adapter, so the adapter and the click handler keep seeing the same instance.
     */
    private List<VIPItemEntity.DataBean>    mVIPItemList;
    private VIPItemAdapter                  mVIPItemAdapter;
    /**
     * Placeholder that takes the list's place whenever the VIP response has a null or empty data
     * list.
     */
    @BindView(R.id.v_vip_empty)
    View                                    v_vip_empty;

    private static final String             LOGIN_CODE           = "login_code";
    private static final String             LOGIN_CONTENT        = "login_content";
    private static final String             LOGIN_OPERATOR       = "login_operator";
    private static final int                LOGIN_CODE_UNSET     = -1562;

    /**
     * Its results come back through the anonymous MyView built in onActivityCreated;
     * refreshHeadImg is the caller shown here.
     */
    MyPresenter                             myPresenter;
    /**
     * Used only by wyyxRegister; its getServiceSuccess callback stores the returned service and
     * user-info ids in app preferences.
     */
    HomePresenter                           myHomePresenter;

    /**
     * Kept as a field so onHiddenChanged can reapply the dark status bar font each time the tab is
     * shown again.
     */
    private ImmersionBar                    immersionBar;
    private View                            view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        immersionBar = ImmersionBar.with(this);
        // White status bar with dark font, so the system icons stay readable against the light
        // header.
        immersionBar.fitsSystemWindows(true) .statusBarColor(R.color.white_a).statusBarDarkFont(true).init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The view is bound before EventBus registration. Sticky SystemMessage and
        // MessageArrivedEvent events are delivered during register(), and their handlers write to
        // tv_message_count, which must already be bound by then.
        view = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        // Label text comes straight from user preferences, with no formatting applied here.
        mLimitTime.setText(AppUserPreferenceUtil.getLimitTime());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        myPresenter = new MyPresenter(new MyView()
        {
            @Override
            public void getClientInfoSuccess(ClientInfoBean clientInfoBean) {

                // The callbacks assume getData() is present and go straight to reading its fields.
                ClientInfoBean.DataBean data = clientInfoBean.getData();

                // A non-empty head picture URL is loaded with Glide, with the launcher icon as
                // placeholder and error image. The URL is also saved to preferences, so the next
                // onActivityCreated loads it directly without calling the server.
                if (!TextUtils.isEmpty(data.getHeadPic())) {
                    Glide.with(getAct()).load(data.getHeadPic()).error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).into(iv_user_header);
                    AppPreferenceImplUtil.setPhotopath(data.getHeadPic());

                } else {
                    iv_user_header.setImageResource(R.mipmap.ic_launcher);
                }

                // The nickname replaces the name only when non-empty; otherwise the masked mobile
                // or default text set by getUserInfo stays.
                if (!TextUtils.isEmpty(data.getNickName())) {
                    tv_user_name.setText(data.getNickName());
                }

            }

            @Override
            public void updateClientInfoSuccess(BaseBean<String> upBean) {

            }

            @Override
            public void getHeadImageListSuccess(HeadImageListBean homeLoopBean) {

            }

            @Override
            public void getVIPIconListSuccess(VIPItemEntity baseBean) {
                // The list is cleared and notified before the response is checked, so old items
                // disappear even when the new data is null. Example: 3 items shown and a null
                // response leaves 0 items, hides the list and shows v_vip_empty.
                mVIPItemList.clear();
                mVIPItemAdapter.notifyDataSetChanged();
                if(baseBean.getData() != null){
                    if(baseBean.getData().size() > 0){
                        mVIPItemList.addAll(baseBean.getData());
                        mVIPItemAdapter.notifyDataSetChanged();
                        mVIPRecyclerView.setVisibility(View.VISIBLE);
                        v_vip_empty.setVisibility(View.GONE);
                    }else{
                        mVIPRecyclerView.setVisibility(View.GONE);
                        v_vip_empty.setVisibility(View.VISIBLE);
                    }
                }else{
                    mVIPRecyclerView.setVisibility(View.GONE);
                    v_vip_empty.setVisibility(View.VISIBLE);
                }

            }
        });

        try
        {
            // Appends the installed version name to the login prompt. If the package lookup
            // throws, the prompt keeps its layout text.
            tv_login_befer.setText("点击登录享受更多精彩v" + Utils.getVersionName(getContext()));
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // Must follow the creation of myPresenter: initRecyclerView calls
        // updateImproveUserProfileState, which calls refreshHeadImg when logged in, and
        // refreshHeadImg uses myPresenter.
        initRecyclerView();

        // 初始化 客户id
        myHomePresenter = new HomePresenter(new HomeView() {
            @Override
            public void success(String userId, String userName, String inquisitionUserId) {

            }

            @Override
            public void wyyxLoginSuccess(String s) {
                AppPreferenceImplUtil.wyyxRegister(true);
            }

            @Override
            public void getServiceSuccess(ServiceBean serviceBean) {
                if (serviceBean != null) {
                    AppPreferenceImplUtil.setServiceId(serviceBean.getData().getServiceId());
                    AppPreferenceImplUtil.setUserInfoId(serviceBean.getData().getUserInfoId());
                    AppPreferenceImplUtil.setUserName(serviceBean.getData().getUserName());
                }
            }
        });

        // Runs after myHomePresenter is assigned, because wyyxRegister calls it whenever a uc id
        // is stored.
        wyyxRegister();

        updateImproveUserProfileState(isLogin());

        String appVersion = "智投 v" + AppUtil.getVersion(getContext());

        tv_user_describe.setVisibility(View.VISIBLE);
        tv_user_describe.setText(appVersion);
        // A cached photo path is shown at once; without one the image is requested from the
        // server, and only when logged in.
        if (!TextUtils.isEmpty(AppPreferenceImplUtil.getPhotopath())) {
            Glide.with(getAct()).load(AppPreferenceImplUtil.getPhotopath()).error(R.mipmap.ic_launcher).into(iv_user_header);
        }else{
            refreshHeadImg();
        }
    }

    /**
     * Asks the server for client info using the stored session id; the answer lands in
     * getClientInfoSuccess, which sets the head image and nickname. It does nothing when logged
     * out.
     */
    private void refreshHeadImg() {
        if(isLogin()){
            String keySessionid = AppUserPreferenceUtil.getKeySessionid();
            myPresenter.getClientInfo(keySessionid);
        }
    }

    /**
     * Nested scrolling is turned off so the list scrolls with its parent. The list starts hidden
     * until getVIPIconListSuccess reports at least one item. The click listener passed to the
     * adapter's constructor is empty; item taps are handled by the OnItemClickListener set below.
     */
    private void initRecyclerView() {
        updateImproveUserProfileState(isLogin());
        mVIPItemList = new ArrayList<>();
        mVIPRecyclerView.setNestedScrollingEnabled(false);
        mVIPRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mVIPItemAdapter = new VIPItemAdapter(getContext(), mVIPItemList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mVIPRecyclerView.setAdapter(mVIPItemAdapter);
        mVIPRecyclerView.setVisibility(View.GONE);
        mVIPItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                VIPItemEntity.DataBean dataBean = mVIPItemList.get(position);
                // Only the exact string "1" counts as bought. A bought item jumps straight to its
                // product via Tools.jump; anything else opens the purchase page with product
                // details.
                if("1".equals(dataBean.getIsbuy())){
                    Tools.jump((BasePage) getAct(),dataBean.getProductCode(),dataBean.getJump_url());
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("pcode",dataBean.getProductCode());
                    bundle.putString("url",dataBean.getIntroduce_url());
                    bundle.putString("title",dataBean.getNAME());
                    bundle.putString("jump_url",dataBean.getJump_url());
                    // The last entry of the package list supplies the default price, discount,
                    // days and combo number; with 3 packages, index 2 is used. The whole list also
                    // goes in as JSON under payList. An empty or null list sends none of these
                    // keys.
                    if(dataBean.getList() != null && dataBean.getList().size() > 0){
                        VIPItemEntity.DataBean.ListBean listBean = dataBean.getList().get(dataBean.getList().size() -1);
                        bundle.putDouble("price",listBean.getPrice());
                        bundle.putDouble("discountPrice",listBean.getDiscountPrice());
                        bundle.putInt("day",listBean.getService_peroid());
                        bundle.putString("comboNo",listBean.getComboNo());
                        bundle.putString("payList", JSON.toJSONString(dataBean.getList()));
                    }
                    gotoPage("com.evvovik.stock.dszt.user.PageTrendTurn",bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initVIPItemList() {
        mVIPItemList = new ArrayList<>();
    }

    /**
     * Fetches service info only when a uc id is stored, passing nickname, mobile and the constant
     * 2 unchanged to the presenter.
     */
    void wyyxRegister() {
        if (TextUtils.isEmpty(AppPreferenceImplUtil.getUcId())) {
            return;
        }
        myHomePresenter.getService(AppPreferenceImplUtil.getUcId(), AppPreferenceImplUtil.getNikeName(), AppPreferenceImplUtil.getMobile(), 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(EventLogout event) {
        // The unread badge is hidden first. The user section is then rebuilt if isLogin() still
        // reports a session, or reset to the logged-out look if it does not.
        tv_message_count.setVisibility(View.GONE);
        if (isLogin()) {
            getUserInfo();
        } else {
            clearContext();
        }
    }

    /**
     * 通知*条未读消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSystemMessageEvent(SystemMessage event)
    {
        // The null check keeps a delivered event from touching the badge when the view is not
        // bound. A count of 0 or below hides the badge; a count of 5 shows "5".
        if (null != tv_message_count)
        {
            if(event.getMessageCount() > 0){
                tv_message_count.setVisibility(View.VISIBLE);
                tv_message_count.setText(event.getMessageCount() + "");
            }else{
                tv_message_count.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        if (!hidden)
        {
            // Each time the tab becomes visible, the status bar font is reapplied and the profile
            // entry refreshed. When logged in, the refresh also re-requests the head image.
            immersionBar.statusBarDarkFont(true).init();
            updateImproveUserProfileState(isLogin());
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with the register call in onCreateView so the page stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void clearContext()
    {
        // Restores the logged-out look: default icon, login prompt and version line visible, user
        // sections hidden, profile entry reduced to its arrow. The name text is left as it was.
        iv_user_header.setImageResource(R.mipmap.ic_launcher);
        ll_login_go.setVisibility(View.VISIBLE);
        tv_login_befer.setVisibility(View.VISIBLE);
        ll_user_sign.setVisibility(View.GONE);
        ll_user_infos.setVisibility(View.GONE);
        updateImproveUserProfileState(false);
    }

    private void updateImproveUserProfileState(boolean isLogin)
    {
        // Drawables passed to setCompoundDrawables need bounds set first or they are not drawn.
        // Each one uses its intrinsic width and minimum height.
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.my_arrow);
        rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getMinimumHeight());

        if (isLogin)
        {
            mImproveUserProfile.setText("完善资料");
            Drawable leftDrawable = getResources().getDrawable(R.mipmap.my_bianji);
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getMinimumHeight());
            mImproveUserProfile.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
            // Every logged-in call ends in refreshHeadImg, so each call issues a fresh client-info
            // request.
            refreshHeadImg();
        }
        else
        {
            mImproveUserProfile.setText("");
            mImproveUserProfile.setCompoundDrawables(null, null, rightDrawable, null);
        }
    }

    /**
     * 查询用户
     */
    private void queryUserInfo()
    {
        // Reached from doHandleMessage when the sub page is shown; logged out, it shows the prompt
        // views without changing the header icon.
        if (isLogin())
        {
            getUserInfo();
        }
        else
        {
            ll_login_go.setVisibility(View.VISIBLE);
            tv_login_befer.setVisibility(View.VISIBLE);
            ll_user_sign.setVisibility(View.GONE);
            ll_user_infos.setVisibility(View.GONE);
        }
    }

    /**
     * 用户信息查询
     */
    private void getUserInfo()
    {
        if (isLogin())
        {
            ll_login_go.setVisibility(View.GONE);
            tv_login_befer.setVisibility(View.GONE);
            ll_user_sign.setVisibility(View.VISIBLE);
            ll_user_infos.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(AppUserPreferenceUtil.getMobile()))
            {
                // A stored literal "null" is treated like a missing number. The regex masks the
                // middle four digits of an 11-digit run, so "12345678901" becomes "123****8901";
                // shorter strings match nothing and pass through unchanged.
                if (!"null".equals(AppUserPreferenceUtil.getMobile()))
                {
                    tv_user_name.setText(AppUserPreferenceUtil.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                }
                else
                {
                    tv_user_name.setText(getString(R.string.default_str));
                }
            }
            else
            {
                tv_user_name.setText(getString(R.string.default_str));
            }

            updateImproveUserProfileState(isLogin());
        }
    }

    /**
     * Taps on every view bound here reach the switch below by view id; an id with no matching case
     * falls through the switch and does nothing.
     */
    @OnClick({2131298184, 2131298167, 2131298176, 2131298240, 2131298173, 2131298099, 2131298091, 2131298236,
            2131298235, 2131298237, 2131298238, 2131298175, 2131298242, 2131296670, 2131298174, 2131297210, 2131297209,
            2131298214, 2131299356, 2131296873})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ll_spmn:
            {
                Bundle bundle = new Bundle();
                // The user id is appended as a query parameter and the page opens in the in-app
                // browser with a fixed title.
                bundle.putString("url", "http://203.0.113.10:8080/RMS/jumploginsj?bry_id=" + AppPreferenceImplUtil.getUserId());
                bundle.putString("title", "实盘模拟");
                gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser",bundle);
                break;
            }
            case R.id.ft_me_complain_ll:
                gotoPage("com.evvovik.stock.dszt.user.PageUserOpinion");
                break;

            case R.id.ay_set_blue_ll:
                gotoPage("com.evvovik.stock.dszt.user.PageBluetoothSet");
                break;
            case R.id.ll_user_machine:
            {
                // Entries that need an account call login() when logged out, instead of opening
                // their page.
                if(isLogin()){
                    gotoPage("com.evvovik.stock.dszt.user.PageUserMachine");
                }else{
                    login();
                }
            }
            break;
            // Two ids share one case: when logged in, a click point is logged and then the chat
            // login runs through NimLoginUtil.
            case R.id.btn_zixun:
            case R.id.ll_my_service:
            {
                if(isLogin()){
                    PointReportHelper.getInstance().updateLog("客服", "首页", "", "点击", "客服", "", "", "", "我的");
                    NimLoginUtil.login(getAct(),false);
                }else{
                    login();
                }
            }
                break;
            case R.id.ll_appreciation_service:
            {
                // This entry and the next only prompt for login; a logged-in tap does nothing
                // here.
                if(!isLogin()){
                    login();
                }
            }
            break;
            case R.id.ll_user_remaining:
            {
                if(!isLogin()){
                    login();
                }
            }
            break;
            case R.id.ll_me_notice:
            {
                gotoPage("com.evvovik.stock.dszt.user.PageMessageCenter");
            }
            break;
            case R.id.tv_improve_user_profile:
            {
                PointReportHelper.getInstance().updateLog("完善资料","首页","","点击","","","","","");
                if (isLogin())
                {
                    gotoPage("com.evvovik.stock.dszt.ImproveUserProfileActivity");
                }
                else
                {
                    login();
                }
            }
            break;
            case R.id.ll_me_setting:
            {
                PointReportHelper.getInstance().updateLog("用户设置", "首页", "", "点击", "", "", "", "", "");
                if (isLogin())
                {
                    gotoPage("com.evvovik.stock.dszt.user.PageUserSetting");
                }
                else
                {
                    login();
                }
            }
            break;
            case R.id.ll_login_go:
                login();
                break;
            case R.id.ll_user_vip:
                gotoPage("com.evvovik.stock.dszt.user.PageUserVip");
                break;
            case R.id.ll_me_message:
            {
                PointReportHelper.getInstance().updateLog("消息","首页","","点击","","","","","我的");
                gotoPage("com.evvovik.stock.dszt.message.PageMessage");
            }
            break;
            case R.id.ll_user_opinion:
            {
                PointReportHelper.getInstance().updateLog("关于我们","首页","","点击","","","","","");
                Bundle bundle =new Bundle();
                bundle.putString("title", "关于我们");
                bundle.putString("url","http://203.0.113.20/h5/userHelpZt");
                gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser",bundle);
            }
            break;

            case R.id.ft_my_call_ll:
            {
                callPhone();
            }
            break;
            case R.id.ll_me_notes:
                  {
                      Bundle bundle = new Bundle();
                      // The session id goes into the URL as its token parameter. This case opens
                      // the page through RtEnv.gotoPage rather than the page's own gotoPage, and
                      // sets no title.
                      bundle.putString("url","http://203.0.113.20//h5/note?token=" + AppPreferenceImplUtil.getSessionId());
                      RtEnv.gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser",bundle);
                  }
                  break;

            case R.id.ll_user_help:
            {
                PointReportHelper.getInstance().updateLog("用户帮助","首页","","点击","","","","","");
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://203.0.113.20//helpPage/ztIndex");
                RtEnv.gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);

            }
            break;
        }
    }

    public void callPhone() {
        // The dialog asks for confirmation first. On confirm, if either permission is missing,
        // both are requested and a listener is attached that dials the service number once access
        // is granted; denial does nothing. Cancel only hides the dialog.
        tipDlg(getString(R.string.is_call_phone), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipDlg();
                if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)) {
                    ((BasePage) getContext()).reqPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE); // 申请权限
                    OnPermissionListener onPermissionListener = new OnPermissionListener() {
                        @Override
                        public void onGranted() {
                            AppUtil.callPhone(getContext(), getString(R.string.service_phone));
                        }

                        @Override
                        public void onDenied() {
                        }
                    };

                    ((BasePage) getContext()).setOnPermissionListener(onPermissionListener);

                } else {
                    AppUtil.callPhone(getContext(), getString(R.string.service_phone));
                }

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipDlg();
            }
        });

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageMyEvent(MessageArrivedEvent messageArrivedEvent)
    {
        if (null != messageArrivedEvent)
        {
            String messageContent = messageArrivedEvent.getMessageArrive();
            // The count arrives as text and is parsed with Integer.parseInt, which throws
            // NumberFormatException on null or non-numeric content. "3" shows a badge of 3 and "0"
            // hides it.
            int messageCount = Integer.parseInt(messageContent);
            if (null != tv_message_count)
            {
                if(messageCount > 0){
                    tv_message_count.setVisibility(View.VISIBLE);
                    tv_message_count.setText(messageCount + "");
                }else{
                    tv_message_count.setVisibility(View.GONE);
                }
            }

            Logger.d(getClass().getName(),messageCount+"");
        }
    }

    @Override
    public boolean doHandleMessage(Message msg)
    {
        // Only MSG_SUB_PAGE_SHOW triggers a user-info query, yet every message returns true and so
        // is reported as handled.
        if (msg.what == MSG_SUB_PAGE_SHOW)
        {
            queryUserInfo();
        }
        return true;
    }

    /**
     * Same display as getUserInfo, but the mobile comes from the login response instead of
     * preferences. If isLogin() is false by the time the result arrives, the page is reset with
     * clearContext.
     */
    private void updateUserInfo(ResponseEntity<LTLoginBean> responseEntity)
    {
        if (isLogin())
        {
            ll_login_go.setVisibility(View.GONE);
            tv_login_befer.setVisibility(View.GONE);
            ll_user_sign.setVisibility(View.VISIBLE);
            ll_user_infos.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(responseEntity.getMobile()))
            {
                if (!"null".equals(responseEntity.getMobile()))
                {
                    tv_user_name.setText(responseEntity.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                }
                else
                {
                    tv_user_name.setText(getString(R.string.default_str));
                }
            }
            else
            {
                tv_user_name.setText(getString(R.string.default_str));
            }
            updateImproveUserProfileState(true);
        }
        else
        {
            clearContext();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

 @Override
    protected void login()
    {
        // The base login runs first, and then the LoginAuth flow starts. Only success updates the
        // page, through updateUserInfo; a failure leaves the page as it was.
        super.login();
        LoginAuth mLoginAuth = new LoginAuth(getAct(), new LoginAuthCallBack()
        {
            @Override
            public void onLoginSuccess(ResponseEntity<LTLoginBean> result)
            {
                updateUserInfo(result);
            }

            @Override
            public void onLoginFailed(String result) {

            }
        });

        mLoginAuth.login();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyUserProfileSuccess(String eventCode) {
        // Every String posted on the bus reaches this subscriber; only this exact code triggers a
        // head-image refresh, and any other string is ignored.
        if("MODIFY_USER_PROFILE_SUCCESS".equals(eventCode)){
            refreshHeadImg();
        }
    }
}

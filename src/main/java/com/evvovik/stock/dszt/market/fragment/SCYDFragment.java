/*
 * Shows the newest class from a class-list request as a headline card above two tabbed child
 * lists, and routes taps on the card's status controls. initView builds the presenter, both child
 * fragments and the tabs, then sets a pull-to-refresh listener that calls loadData and triggers it
 * once with autoRefresh. loadData stores the first returned class in classVideoBean, fills the
 * card through refreshData, and shows one status control through refreshPlayStatus; onViewClicked
 * later reads that same field. EventBus registration in onCreateView is undone in onDestroyView,
 * which also cancels a pending list request, and a logout event reruns the refresh.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.mltcode.blecorelib.utils.ToastUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.impl.common.EventLogout;
import com.evvovik.android.stock.netlayer.api.ClassVideoBean;
import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.util.MD5Util;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.SCYD_RequiredCourseMoreListActivity;
import com.evvovik.stock.dszt.SCYD_ReviewedCourseMoreListActivity;
import com.evvovik.stock.dszt.home.bean.AppAction;
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.stock.dszt.home.bean.LoginAuthCallBack;
import com.evvovik.stock.dszt.utils.GlideUtil;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.evvovik.stock.dszt.widget.ShapeImageView;
import com.evvovik.stock.dszt.widget.WrapHeightAndScrollableViewPager;
import com.evvovik.strategy.libmvp.mvp.model.service.HomeService;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.evvovik.strategy.libmvp.utils.RetrofitUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 生财有道
 */
public class SCYDFragment extends BaseSubPage {

    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewpager)
    WrapHeightAndScrollableViewPager mViewpager;
    @BindView(R.id.tv_show_all)
    TextView mShowAllTextView;
    @BindView(R.id.iv_player)
    ShapeImageView mPlayImageView;
    @BindView(R.id.tv_watch_people_count)
    TextView tvWatchPeopleCount;
    @BindView(R.id.btn_not_start)
    QMUIRoundButton btnNotStart;
    @BindView(R.id.iv_look_back)
    QMUIRoundButton ivLookBack;
    @BindView(R.id.btn_end)
    QMUIRoundButton btnEnd;
    @BindView(R.id.ll_starting)
    LinearLayout llStarting;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.ttdata)
    TextView ttdata;

    /**
     * Used only by updateLog, and created in initView, so it is null before onActivityCreated.
     */
    private UserPresenter userPresenter;

    /**
     * Parallel lists: title i labels fragment i, and positions 0 and 1 must match the branches in
     * showAllList.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    private SCYD_RequiredCourseFragment requiredCourseFragment;
    private SCYD_ReviewedCourseFragment reviewedCourseFragment;

    /**
     * First item of the latest non-empty response. It stays null until one arrives and keeps its
     * old value when a later response is empty.
     */
    private ClassVideoBean classVideoBean;

    /**
     * Turned false when the first list request completes or fails. Until then a refresh does not
     * ask the child tabs to reload.
     */
    private boolean isFirstLoad = true;

    /**
     * Replaced on every loadData call, so only the most recent request can be cancelled in
     * onDestroyView.
     */
    private Subscription classListSubscription;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding here means every bound field is set before onActivityCreated runs initView.
        View view = inflater.inflate(R.layout.fragment_classroom_tab, container, false);
        ButterKnife.bind(this, view);
        // Must be paired with the unregister in onDestroyView. EventBus refuses a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views and the EventBus registration already exist.
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        userPresenter = new UserPresenter(getContext(), new UserView());
        // An empty address is passed before any class is known. refreshData passes the banner URL
        // once data arrives.
        GlideUtil.loadShapeImage(mPlayImageView, "");
        // The second argument is the page index each child occupies in the pager, 0 and 1.
        requiredCourseFragment = new SCYD_RequiredCourseFragment(mViewpager, 0);
        reviewedCourseFragment = new SCYD_ReviewedCourseFragment(mViewpager, 1);

        // Clearing first keeps two entries if initView runs again for a recreated view, instead of
        // four.
        mFragmentList.clear();
        mTitleList.clear();
        mFragmentList.add(requiredCourseFragment);
        mFragmentList.add(reviewedCourseFragment);

        mTitleList.add("必修课");
        mTitleList.add("往期课程");

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops any refresh animation still running, so a swipe to the other tab does not
                // leave it spinning.
                refreshLayout.closeHeaderOrFooter();
                // Asks the pager to fit the newly selected page's height.
                mViewpager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With the two fragments added above, the size is 2, so the indicator width is 22. A
        // single tab would hide it with 0.
        mSlidingTabLayout.setIndicatorWidth(mFragmentList.size() > 1 ? 22 : 0);
        mSlidingTabLayout.setViewPagerWithTitleAndFragmentList(mViewpager, mTitleList, mFragmentList, getChildFragmentManager());

        // Every pull, and every autoRefresh call, runs this listener.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
                // On the first autoRefresh the request above is still running on another thread,
                // so the flag is still true and only the headline card is fetched.
                if (!isFirstLoad) {
                    requiredCourseFragment.loadData();
                    reviewedCourseFragment.loadData();
                }
            }
        });
        // Starts the first load by firing the refresh listener, instead of calling loadData
        // directly.
        refreshLayout.autoRefresh();
    }

    //查看全部
    @OnClick({R.id.tv_show_all, R.id.iv_player})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_show_all:
                showAllList();
                break;
        }
    }

    /**
     * Opens the full list for the visible tab: position 0 opens the required-course list and 1
     * opens the past-course list. Any other position does nothing.
     */
    private void showAllList() {
        switch (mViewpager.getCurrentItem()) {
            case 0:
                startActivity(new Intent(getAct(), SCYD_RequiredCourseMoreListActivity.class));
                break;
            case 1:
                startActivity(new Intent(getAct(), SCYD_ReviewedCourseMoreListActivity.class));
                break;
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Asks for page 0 with a page size of 1, so at most one class comes back for the headline
        // card.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                StringMapper.newMap("type", "2")
                        .put("pageIndex", 0)
                        .put("pageSize", 1)
                        .put("fileType", 1)
                        .toString());
        // The request runs on a new thread and its callbacks are delivered on the main thread,
        // where they can update views.
        classListSubscription = RetrofitUtils.getRetrofit("http://203.0.113.10/")
                .create(HomeService.class
                ).getClassList(AppUserPreferenceUtil.getKeySessionid(),
                        body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<List<ClassVideoBean>>>() {
                    @Override
                    public void onCompleted() {
                        // A successful call ends with onCompleted after onNext, so the flag flips
                        // only after the card is filled.
                        isFirstLoad = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        isFirstLoad = false;
                        // Ends the refresh animation on failure as well, otherwise the header
                        // would keep spinning.
                        refreshLayout.finishRefreshWithNoMoreData();
                    }

                    @Override
                    public void onNext(ResponseEntity<List<ClassVideoBean>> listResponseEntity) {
                        List<ClassVideoBean> data = listResponseEntity.getData();
                        // A non-empty list shows the card and fills it from item 0. An empty list
                        // hides the whole scroll area.
                        if (!data.isEmpty()) {
                            nestedScrollView.setVisibility(View.VISIBLE);
                            classVideoBean = data.get(0);
                            refreshData(data.get(0));
                            refreshPlayStatus(data.get(0));
                        } else {
                            nestedScrollView.setVisibility(View.GONE);
                        }
                        // Ends the refresh in the no-more-data state after each response.
                        refreshLayout.finishRefreshWithNoMoreData();
                    }
                });
    }

    /**
     * 刷新状态
     */
    private void refreshPlayStatus(ClassVideoBean data) {
        // Exactly one control is made visible for each of the four known states: not started,
        // live, live ended and replay. Any other timetype leaves the visibilities from the
        // previous load unchanged.
        switch (data.getTimetype()) {
            case "未开始":
                btnNotStart.setVisibility(View.VISIBLE);
                btnEnd.setVisibility(View.GONE);
                llStarting.setVisibility(View.GONE);
                ivLookBack.setVisibility(View.GONE);
                break;
            case "直播中":
                btnNotStart.setVisibility(View.GONE);
                btnEnd.setVisibility(View.GONE);
                llStarting.setVisibility(View.VISIBLE);
                ivLookBack.setVisibility(View.GONE);
                break;
            case "直播结束":
                btnNotStart.setVisibility(View.GONE);
                btnEnd.setVisibility(View.VISIBLE);
                llStarting.setVisibility(View.GONE);
                ivLookBack.setVisibility(View.GONE);
                break;
            case "回看":
                // A replay whose video URL is empty shows the ended button, so a tap gives the
                // "video not uploaded" toast instead of opening playback.
                if (TextUtils.isEmpty(data.getVideo_url())) {
                    btnNotStart.setVisibility(View.GONE);
                    btnEnd.setVisibility(View.VISIBLE);
                    llStarting.setVisibility(View.GONE);
                    ivLookBack.setVisibility(View.GONE);
                } else {
                    btnNotStart.setVisibility(View.GONE);
                    btnEnd.setVisibility(View.GONE);
                    llStarting.setVisibility(View.GONE);
                    ivLookBack.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Copies the display fields of one class onto the card. It is called only with the first item
     * of a non-empty response.
     */
    private void refreshData(ClassVideoBean data) {
        tvTitle.setText(data.getVideo_title());
        String time = data.getShow_time();
        ttdata.setText(time);
        tvName.setText(data.getLecturer_name());
        // String.valueOf turns the count into text. An int passed straight to setText would be
        // read as a string resource id.
        tvWatchPeopleCount.setText(String.valueOf(data.getVisited_num()));
        GlideUtil.loadShapeImage(mPlayImageView, data.getVideo_banner_url());
    }

    /**
     * Handles taps on the four status controls. Each control is only visible in its matching
     * state, so the id tells which state the class was in when tapped.
     */
    @OnClick({R.id.iv_look_back, R.id.btn_not_start, R.id.btn_end, R.id.ll_starting})
    public void onViewClicked(View view) {

        // A user who is not logged in gets the login flow and nothing else. Both callbacks are
        // empty, so the user must tap again after logging in.
        if (!isLogin()) {
            new LoginAuth(getContext(), new LoginAuthCallBack() {
                @Override
                public void onLoginSuccess(ResponseEntity<LTLoginBean> loginBean) {


                }

                @Override
                public void onLoginFailed(String message) {
                }
            }).login();

        } else {

            switch (view.getId()) {
                case R.id.iv_look_back:
                    // The null check guards a tap made before any class has loaded. The play
                    // count, the log entry and the page opening all use the same stored class.
                    if (classVideoBean != null) {
                        addPlayNumber(classVideoBean.getId());
                        PointReportHelper.getInstance().updateLog("课堂", "功能页", "列表", "回看", "生财有道", classVideoBean.getVideo_title(), classVideoBean.getLecturer_name(), "", "");

                        AppAction.skipAction(getContext(), "h5",
                                "http://203.0.113.20//ClassRoom/classRoomList?id=" + classVideoBean.getId() + "&type=" + classVideoBean.getVideo_type() + "&edition=zt&token=" + AppUserPreferenceUtil.getKeySessionid(), "");
                    }
                    break;
                case R.id.btn_not_start:
                    // Shows the toast "live has not started, please wait".
                    ToastUtils.showShort(getContext(), "直播未开始，请等待");
                    break;
                case R.id.btn_end:
                    // Shows the toast "video not uploaded, please wait". Replays without a video
                    // URL also land here.
                    ToastUtils.showShort(getContext(), "视频未上传，请等待");
                    break;
                case R.id.ll_starting:
                    // The timestamp is in seconds: a getTime() of 1234567 ms gives "1234".
                    String timeInterval = String.valueOf(new Date().getTime() / 1000);

                    // Encodes the stored mobile number's bytes (platform default charset) as
                    // Base64 for the query string.
                    String phone = EncodeUtils.base64Encode2String(AppUserPreferenceUtil.getMobile().getBytes());
                    // The same timeInterval string feeds both the hash and the timestamp
                    // parameter, so the two must be built from one value.
                    String token = MD5Util.getMD5("TOKEN_SALT_PLACEHOLDER" + timeInterval);
                    // Parameters are joined with "&", so live_url is expected to already carry a
                    // query string.
                    String url = classVideoBean.getLive_url() + "&phone=" + phone + "&timestamp=" + timeInterval + "&token=" + token;
                    PointReportHelper.getInstance().updateLog("课堂", "功能页", "列表", "直播", "生财有道", classVideoBean.getVideo_title(), classVideoBean.getLecturer_name(), "", "");


                    AppAction.skipAction(getContext(), "h5", url, "");
                    break;
            }
        }
    }

    /**
     * Builds a twelve-key map, with keys spelled exactly as listed, and sends it through the
     * presenter. It does this only when the stored login type equals "1"; otherwise nothing is
     * logged.
     */
    private void updateLog(
            String productType,
            String source,
            String localtion,
            String module1,
            String module2,
            String opt,
            String global1,
            String global2,
            String global3,
            String global4,
            String global5,
            String global6
    ) {

        if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
            userPresenter.updateLog(
                    StringMapper.newMap("productType", productType)
                            .put("source", source)
                            .put("localtion", localtion)
                            .put("module1", module1)
                            .put("module2", module2)
                            .put("opt", opt)
                            .put("global1", global1)
                            .put("global2", global2)
                            .put("global3", global3)
                            .put("global4", global4)
                            .put("global5", global5)
                            .put("global6", global6)
                            .toString()
            );
        }
    }

    /**
     * Reports one play of the given class id. The response is ignored, and an error is only
     * printed, so a failure does not affect the page the user is opening.
     */
    public void addPlayNumber(String id) {

        RetrofitUtils.getRetrofit("http://203.0.113.10/")
                .create(HomeService.class)
                .addPlayNum(AppUserPreferenceUtil.getKeySessionid(), id)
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
                    public void onNext(ResponseEntity response) {

                    }
                });
    }


    /**
     * Runs on the main thread and reruns the refresh. After the first load the flag is false, so
     * both child tabs reload too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(EventLogout event) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops the list callbacks from touching views that belong to the destroyed
        // view hierarchy.
        if (classListSubscription != null && !classListSubscription.isUnsubscribed()) {
            classListSubscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }
}

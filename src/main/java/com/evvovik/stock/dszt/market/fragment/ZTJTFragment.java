/*
 * Shows the newest class video as a card at the top of a classroom tab, with a single "past
 * videos" page in a tab strip below it, and supports pull to refresh. onCreateView inflates and
 * binds the views and registers for EventBus. initView then builds the one-page pager and starts
 * an automatic refresh. Each refresh runs loadData, which asks for one item and, on the main
 * thread, fills the card, picks the visible action control and stores the item in classVideoBean
 * for the click handlers. Clicks require login, then show a toast or open an H5 page for the live
 * stream or replay. A logout event refreshes again, and onDestroyView cancels the pending load and
 * unregisters.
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

import cn.baymax.android.keyboard.Utils;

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
import com.evvovik.stock.dszt.LTJT_ReviewedVideoMoreListActivity;
import com.evvovik.stock.dszt.R;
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

public class ZTJTFragment extends BaseSubPage {
    @BindView(R.id.viewpager)
    WrapHeightAndScrollableViewPager mViewpager;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.tv_show_all)
    TextView mShowAllTextView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_watch_people_count)
    TextView tvWatchPeopleCount;
    @BindView(R.id.ttdata)
    TextView ttdata;
    @BindView(R.id.btn_not_start)
    QMUIRoundButton btnNotStart;
    @BindView(R.id.btn_end)
    QMUIRoundButton btnEnd;
    @BindView(R.id.ll_starting)
    LinearLayout llStarting;
    @BindView(R.id.iv_look_back)
    QMUIRoundButton ivLookBack;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.iv_player)
    ShapeImageView mPlayImageView;
    /**
     * Parallel lists: the title at index i labels the page at index i, and both are handed
     * together to the tab layout.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Kept as a field so the refresh listener can reload this page directly, not only through the
     * pager.
     */
    private ZTJT_ReviewedVideoFragment reviewedVideoFragment;
    private UserPresenter userPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_classroom_tab, container, false);
        ButterKnife.bind(this, inflate);
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice without unregistering between.
        EventBus.getDefault().register(this);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView configures the bound views, so it must run after onCreateView has bound them.
        initView();
    }

    private void initView() {
        userPresenter = new UserPresenter(getContext(), new UserView());
        reviewedVideoFragment = new ZTJT_ReviewedVideoFragment(mViewpager, 0);
        // Clearing first keeps one entry in each list even if initView runs again for a recreated
        // view.
        mFragmentList.clear();
        mTitleList.clear();
        mFragmentList.add(reviewedVideoFragment);
        mTitleList.add("往期视频");
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On a page change, any open refresh header or footer is closed and the pager
                // resizes to the selected page's height.
                refreshLayout.closeHeaderOrFooter();
                mViewpager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The indicator is 22 wide only when there is more than one page; with the single page
        // added above it is 0, so no indicator shows.
        mSlidingTabLayout.setIndicatorWidth(mFragmentList.size() > 1 ? 22 : 0);
        mSlidingTabLayout.setTextSelectedSize(20);
        mSlidingTabLayout.setTextUnSelectedSize(20);
        // The cast assumes the parent layout supplies MarginLayoutParams; 3 dp is converted to
        // pixels for the left margin.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mSlidingTabLayout.getLayoutParams();
        marginLayoutParams.leftMargin = Utils.dipToPx(getAct(), 3);
        mSlidingTabLayout.setLayoutParams(marginLayoutParams);
        // The child fragment manager is passed so the pages are nested inside this fragment and
        // follow its lifecycle.
        mSlidingTabLayout.setViewPagerWithTitleAndFragmentList(mViewpager, mTitleList, mFragmentList, getChildFragmentManager());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData();
                // On the first refresh isFirstLoad is still true, so only the card is loaded. Once
                // loadData's first request has completed or failed, later refreshes also reload
                // the past-videos page.
                if (!isFirstLoad) {
                    reviewedVideoFragment.loadData();
                }

            }
        });

        // autoRefresh fires onRefresh, so the first load follows the same path as a
        // pull-to-refresh.
        refreshLayout.autoRefresh();
    }

    /**
     * 更多点击事件
     */
    @OnClick({R.id.tv_show_all})
    public void onClick(View v) {
        // tv_show_all is the only id bound to this handler, so the switch has a single case.
        switch (v.getId()) {
            case R.id.tv_show_all:
                showAllList();
                break;
        }
    }

    /**
     * 查看更多
     */
    private void showAllList() {
        Intent intent = new Intent(getAct(), LTJT_ReviewedVideoMoreListActivity.class);
        startActivity(intent);
    }

    /**
     * isFirstLoad is set to false in loadData's onCompleted or onError and is never set back to
     * true.
     */
    private boolean isFirstLoad = true;
    /**
     * Holds only the latest load request. Each loadData call overwrites it, so onDestroyView
     * cancels just the newest one.
     */
    private Subscription mLoadSubscription;

    private void loadData() {
        // The JSON body asks for type "1", page 0 with pageSize 1 and fileType 1, which is a
        // single item for the card.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                StringMapper.newMap("type", "1")
                        .put("pageIndex", 0).put("pageSize", 1).put("fileType", 1)
                        .toString());
        // The request runs on a new thread, and results come back on the main thread because every
        // callback touches views.
        mLoadSubscription = RetrofitUtils.getRetrofit("http://203.0.113.10/").create(HomeService.class)
                .getClassList(AppUserPreferenceUtil.getKeySessionid(), body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<List<ClassVideoBean>>>() {

                    @Override
                    public void onNext(ResponseEntity<List<ClassVideoBean>> entity) {
                        List<ClassVideoBean> data = entity.getData();
                        // A non-empty list shows the card and uses element 0. An empty list hides
                        // the whole scroll view, card and past videos included.
                        if (!data.isEmpty()) {
                            nestedScrollView.setVisibility(View.VISIBLE);
                            classVideoBean = data.get(0);
                            refreshData(data.get(0));
                            refreshPlayStatus(data.get(0));
                        } else {
                            nestedScrollView.setVisibility(View.GONE);
                        }
                        // Ends the refresh animation and marks the list as having no more data.
                        // The error path below does the same, so the header never stays open.
                        refreshLayout.finishRefreshWithNoMoreData();
                    }

                    @Override
                    public void onCompleted() {
                        // Reached only after a successful onNext, so isFirstLoad flips on both the
                        // success path and the error path.
                        isFirstLoad = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        isFirstLoad = false;
                        refreshLayout.finishRefreshWithNoMoreData();
                    }
                });
    }

    /**
     * Makes exactly one of four controls visible for each known timetype value. An unmatched value
     * leaves all four as they were. For example, "回看" with an empty video_url shows btnEnd, the
     * same as "已结束".
     */
    private void refreshPlayStatus(ClassVideoBean videoBean) {
        switch (videoBean.getTimetype()) {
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
            case "已结束":
                btnNotStart.setVisibility(View.GONE);
                btnEnd.setVisibility(View.VISIBLE);
                llStarting.setVisibility(View.GONE);
                ivLookBack.setVisibility(View.GONE);
                break;
            case "回看":
                // TextUtils.isEmpty is true for both null and "", so a missing replay URL falls
                // back to the ended state.
                if (TextUtils.isEmpty(videoBean.getVideo_url())) {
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
     * Copies title, show time, lecturer and visit count into the card and loads the banner image
     * into the shaped image view.
     */
    private void refreshData(ClassVideoBean videoBean) {
        tvTitle.setText(videoBean.getVideo_title());
        String date = videoBean.getShow_time();
        ttdata.setText(date);
        tvName.setText(videoBean.getLecturer_name());
        tvWatchPeopleCount.setText(String.valueOf(videoBean.getVisited_num()));
        GlideUtil.loadShapeImage(mPlayImageView, videoBean.getVideo_banner_url());
    }

    @OnClick({R.id.btn_not_start, R.id.ll_starting, R.id.iv_look_back, R.id.btn_end})
    public void onViewClicked(View view) {
        // When the user is not logged in, the login flow starts and the click is dropped. The
        // empty callbacks mean the action is not retried after a successful login.
        if (!isLogin()) {
            LoginAuth loginAuth = new LoginAuth(getContext(), new LoginAuthCallBack() {
                @Override
                public void onLoginSuccess(ResponseEntity<LTLoginBean> user) {

                }

                @Override
                public void onLoginFailed(String msg) {

                }
            });
            loginAuth.login();
            return;
        }
        switch (view.getId()) {
            case R.id.btn_not_start:
                ToastUtils.showShort(getContext(), "直播未开始，请等待");
                break;
            case R.id.ll_starting:
                // The timestamp is in whole seconds, e.g. 1700000000123 ms / 1000 gives
                // "1700000000".
                long now = new Date().getTime();
                String timestamp = String.valueOf(now / 1000L);
                // The phone number's bytes, in the platform default charset, are Base64-encoded
                // before being added to the URL.
                String mobile = com.blankj.utilcode.util.EncodeUtils.base64Encode2String(AppUserPreferenceUtil.getMobile().getBytes());
                // The token is the MD5 of a fixed prefix plus the same timestamp string that is
                // sent alongside it.
                String md5 = MD5Util.getMD5("<LIVE_TOKEN_SALT>" + timestamp);
                // Parameters are appended with "&", so live_url must already contain a query
                // string.
                String url = classVideoBean.getLive_url() +
                        "&phone=" + mobile
                        +
                        "&timestamp=" + timestamp
                        +
                        "&token=" + md5;

                // Logs a "live" click event carrying the video title and lecturer before the page
                // opens.
                PointReportHelper.getInstance().updateLog(
                        "课堂",
                        "功能页",
                        "列表",
                        "直播", "智投讲堂",
                        classVideoBean.getVideo_title(), classVideoBean.getLecturer_name(),
                        "", "");
                AppAction.skipAction(getContext(), "h5",
                        url,
                        "");
                break;
            case R.id.iv_look_back:
                // The replay only acts once loadData has stored an item.
                if (classVideoBean != null) {
                    PointReportHelper.getInstance().updateLog(
                            "课堂",
                            "功能页",
                            "列表",
                            "回看", "智投讲堂",
                            classVideoBean.getVideo_title(), classVideoBean.getLecturer_name(),
                            "", "");
                    // Sends the play-count increment first; it is asynchronous and does not delay
                    // opening the page.
                    addPlayNumber(classVideoBean.getId());
                    AppAction.skipAction(getContext(), "h5",
                            "http://203.0.113.20//ClassRoom/classRoomList?id=" + classVideoBean.getId() + "&type=" + classVideoBean.getVideo_type() + "&edition=zt&token=" + AppUserPreferenceUtil.getKeySessionid()
                            ,
                            "");
                }
                break;
            case R.id.btn_end:
                ToastUtils.showShort(getContext(), "视频未上传，请等待");
                break;
        }

    }

    private void updateLog(String productType, String source, String localtion, String m1, String m2, String opt,
                           String global1, String global2, String global3, String global4, String global5, String global6) {
        if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
            userPresenter.updateLog(StringMapper.newMap("productType", productType)
                    .put("source", source).put("localtion", localtion).put("module1", m1).put("module2", m2)
                    .put("opt", opt).put("global1", global1).put("global2", global2).put("global3", global3)
                    .put("global4", global4).put("global5", global5).put("global6", global6)
                    .toString());

        }
    }

    /**
     * Set in loadData's onNext to the shown item and read by onViewClicked for URLs and log
     * fields.
     */
    private ClassVideoBean classVideoBean;

    /**
     * 视频播放统计
     */
    public void addPlayNumber(String type) {
        // The response is ignored, and a failure is only printed to the log.
        RetrofitUtils.getRetrofit("http://203.0.113.10/").create(HomeService.class)
                .addPlayNum(AppUserPreferenceUtil.getKeySessionid(), type)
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

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(EventLogout event) {
        // A logout triggers a fresh load of the card and the past videos.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before any loadData call has run.
        if (mLoadSubscription != null) {
            mLoadSubscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Builds the home tab as one vertical RecyclerView whose DelegateAdapter stacks four sections:
 * banner, icon pager, index cards and video row. loadData starts the banner, icon and video
 * requests through HomePresenter and the index request through Retrofit, plus the unread count
 * through UserPresenter when logged in. The presenters answer through homeView and userView, which
 * fill the shared lists and notify the adapters. Pull-to-refresh reruns loadData and is ended by
 * the banner answer, success or error. The index cards also reload when the tab is shown again,
 * and a 401 from the index server asks for a new data token, whose success loads them once more.
 */
package com.evvovik.stock.dszt.home.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.IndexVideoBean;
import com.evvovik.android.stock.netlayer.api.LTHomeIconBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.TLHomeBannerBean;
import com.evvovik.android.stock.netlayer.api.UIMarketIndexBean;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.adapter.IconListAdapter;
import com.evvovik.stock.dszt.home.adapter.MainAdapter;
import com.evvovik.stock.dszt.home.adapter.StocksIndexAdapter;
import com.evvovik.stock.dszt.home.adapter.VLayoutBaseAdapter;
import com.evvovik.stock.dszt.home.adapter.VideoCatAdapter;
import com.evvovik.stock.dszt.home.bean.AppAction;
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.stock.dszt.message.model.SystemMessage;
import com.evvovik.stock.dszt.utils.NimLoginUtil;
import com.evvovik.stock.dszt.widget.UIHomeBannerView;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.evvovik.strategy.libmvp.mvp.presenter.HomePresenter;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.HomeView;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Home tab: banner, icon pages, the three index cards and the 道破天机 videos, one vlayout list
 * with pull-to-refresh; the title bar opens search, messages and customer service.
 */
public class PageTabHome extends BaseSubPage {
    @BindView(R.id.rv_home_list)
    RecyclerView rv_home_list;
    @BindView(R.id.pv_home_refresh)
    SmartRefreshLayout pv_home_refresh;
    @BindView(R.id.titleBar)
    ConstraintLayout titleBar;
    @BindView(R.id.iv_servicebtn)
    View iv_servicebtn;
    @BindView(R.id.iv_message)
    ImageView mMesIv;
    @BindView(R.id.iv_mes_count)
    TextView ivMesCount;

    /**
     * Sent as one comma-separated parameter in a single request; the three codes give the three
     * index cards.
     */
    private static final String INDEX_CODES = "000001.SH,399001.SZ,399006.SZ";
    private View view;
    private HomePresenter homePresenter;
    private UserPresenter userPresenter;
    /**
     * Owned by the fragment and handed to the banner view on every bind, so a banner answer only
     * has to refill this list and notify.
     */
    private final List<TLHomeBannerBean> bannerList = new ArrayList<>();
    /**
     * Shared by reference with videoCatAdapter, so what this list holds after clearing and
     * refilling is what the video row shows.
     */
    private final List<IndexVideoBean> videoList = new ArrayList<>();
    private IconListAdapter iconListAdapter;
    private StocksIndexAdapter stocksIndexAdapter;
    private VideoCatAdapter videoCatAdapter;
    private DelegateAdapter delegateAdapter;

    private final HomeView homeView = new HomeView() {
        @Override
        public void onGetLTHomeBannerSuccess(ResponseEntity<List<TLHomeBannerBean>> response) {
            // Clearing first means an answer with null data leaves the banner empty rather than
            // showing the old banners.
            bannerList.clear();
            if (response.getData() != null) {
                bannerList.addAll(response.getData());
            }
            // The whole delegate adapter is notified so that the banner section rebinds and passes
            // the new list to its view.
            delegateAdapter.notifyDataSetChanged();
            // Only the banner answer, success or error, ends the refresh spinner; the other
            // answers leave it alone.
            pv_home_refresh.finishRefresh();
        }

        @Override
        public void onGetLTHomeBannerError(String e) {
            pv_home_refresh.finishRefresh();
            toast(e);
        }

        @Override
        public void onGetLTHomeIconSuccess(ResponseEntity<List<LTHomeIconBean>> response) {
            // The icon list is handed over exactly as returned; the delegate adapter is notified
            // as well so that the pager section rebinds.
            iconListAdapter.setIconList(response.getData());
            iconListAdapter.notifyDataSetChanged();
            delegateAdapter.notifyDataSetChanged();
        }

        @Override
        public void onQueryIndexVideoSuccess(ResponseEntity<List<IndexVideoBean>> response) {
            videoList.clear();
            if (response.getData() != null) {
                videoList.addAll(response.getData());
            }
            // Only the video adapter is notified; the row section in the outer list keeps its
            // single item.
            videoCatAdapter.notifyDataSetChanged();
        }
    };

    private final UserView userView = new UserView() {
        @Override
        public void onMesNumSuccess(ResponseEntity response) {
            // The count arrives untyped and is read through its string form: "3" or 3.0 both give
            // 3, and a value that is not a number leaves 0.
            int count = 0;
            if (response.getData() != null) {
                try {
                    count = (int) Double.parseDouble(String.valueOf(response.getData()));
                } catch (NumberFormatException ignored) {
                }
            }
            // The badge is hidden at zero or below, but its text is still set.
            ivMesCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            ivMesCount.setText(String.valueOf(count));
            // Posted sticky so that a subscriber registering later still receives the latest
            // count.
            EventBus.getDefault().postSticky(new SystemMessage(count));
        }

        @Override
        public void onGetDataTokenSuccess(ResponseEntity response) {
            // A new data token has arrived after a 401 from the index server, so the index request
            // is repeated with it.
            loadMarketIndex();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // Presenters are created before initList and loadData because loadData calls them at once,
        // and their answers need the adapters that initList creates.
        homePresenter = new HomePresenter(getContext(), homeView);
        userPresenter = new UserPresenter(getContext(), userView);
        initList();
        pv_home_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // First load on view creation; later loads come from pull-to-refresh, and the index cards
        // and unread count also reload on showing the tab again.
        loadData();
        return view;
    }

    private void initList() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        rv_home_list.setLayoutManager(layoutManager);
        // One pool is shared by the outer list and the icon adapter, so their view holders can be
        // reused between them.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv_home_list.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, false);

        VirtualLayoutManager.LayoutParams bannerParams = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Banner section with a single item; each bind gives the banner view the current
        // bannerList and a click handler that opens a non-empty banner URL as an H5 page.
        delegateAdapter.addAdapter(new MainAdapter(getContext(), new SingleLayoutHelper(), 1, bannerParams) {
            @Override
            public void onBindViewHolder(BannerViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                UIHomeBannerView bannerView = holder.itemView.findViewById(R.id.home_banner);
                bannerView.setData(bannerList);
                bannerView.setSliderClick(new UIHomeBannerView.ISliderClick() {
                    @Override
                    public void click(TLHomeBannerBean banner) {
                        if (!TextUtils.isEmpty(banner.getUrl())) {
                            AppAction.skipAction(getAct(), AppAction.Action_H5, banner.getUrl(), "");
                        }
                    }
                });
            }
        });

        // IconListAdapter receives the shared pool and the search text colour together with this
        // zero-item adapter; the icons themselves arrive later through setIconList.
        iconListAdapter = new IconListAdapter(getContext(), new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_home_icon_page, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        }, viewPool, ContextCompat.getColor(getContext(), R.color.search_textcolor));
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getContext(), new SingleLayoutHelper(), 1, R.layout.item_home_icons) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                ViewPager pager = holder.itemView.findViewById(R.id.vp_home_icon);
                // The adapter is set only when the pager holds a different one, so rebinding after
                // a notify does not set it again.
                if (pager.getAdapter() != iconListAdapter) {
                    pager.setAdapter(iconListAdapter);
                }
            }
        });

        stocksIndexAdapter = new StocksIndexAdapter(getContext());
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getContext(), new SingleLayoutHelper(), 1, R.layout.item_home_index) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                RecyclerView rv = holder.itemView.findViewById(R.id.rv_home_index);
                // The inner list gets its horizontal layout and adapter only on the first bind of
                // a new holder; later binds keep them.
                if (rv.getAdapter() == null) {
                    rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    rv.setAdapter(stocksIndexAdapter);
                }
            }
        });

        videoCatAdapter = new VideoCatAdapter(videoList);
        // This section uses LinearLayoutHelper, unlike the others, but it still holds one item:
        // the horizontal video row.
        delegateAdapter.addAdapter(new VLayoutBaseAdapter(getContext(), new LinearLayoutHelper(), 1, R.layout.item_home_video) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                RecyclerView rv = holder.itemView.findViewById(R.id.rv_home_video);
                if (rv.getAdapter() == null) {
                    rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    rv.setAdapter(videoCatAdapter);
                }
            }
        });
        rv_home_list.setAdapter(delegateAdapter);
    }

    private void loadData() {
        // Each request takes its parameters as a string map: type "0" for banner and icons, "1"
        // for the videos.
        homePresenter.getLTHomeBanner(StringMapper.newMap("type", "0").toString());
        homePresenter.getLTHomeIcon(StringMapper.newMap("type", "0").toString());
        homePresenter.queryIndexVideo(StringMapper.newMap("type", "1").toString());
        loadMarketIndex();
        // The unread count is requested only when logged in; otherwise the badge is left as it is.
        if (isLogin()) {
            userPresenter.userMessageNum(new StringMapper().toString());
        }
    }

    /** The three index cards, from the market-data server as the market tab loads them. */
    private void loadMarketIndex() {
        // A new Retrofit client is built on every call, whether it comes from loading, showing the
        // tab or a token renewal.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.11:8246/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        retrofit.create(OpinionService.class).indexMarket(AppUserPreferenceUtil.getDataToken(), "index", INDEX_CODES)
                .enqueue(new Callback<UIMarketIndexBean>() {
                    @Override
                    public void onResponse(Call<UIMarketIndexBean> call, Response<UIMarketIndexBean> response) {
                        // Only a 200 with a body updates the cards; a 401 asks for a new data
                        // token, whose success calls this method again, and other codes or
                        // failures leave the cards unchanged.
                        if (response.code() == 200 && response.body() != null) {
                            stocksIndexAdapter.setStockRealTime(response.body().getData());
                            stocksIndexAdapter.notifyDataSetChanged();
                        } else if (response.code() == 401) {
                            userPresenter.getDataToken();
                        }
                    }

                    @Override
                    public void onFailure(Call<UIMarketIndexBean> call, Throwable t) {
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab after it was hidden reloads only the index cards; the unread count is
        // refreshed through doHandleMessage.
        if (!hidden) {
            loadMarketIndex();
        }
    }

    @OnClick({R.id.iv_message, R.id.ll_search, R.id.iv_service})
    public void onViewClicked(View v) {
        // Messages and customer service both need a login and start LoginAuth without one; search
        // opens PageHomeSearch with type "1".
        switch (v.getId()) {
            case R.id.iv_message:
                if (isLogin()) {
                    gotoPage("com.evvovik.stock.dszt.message.PageMessage");
                } else {
                    new LoginAuth(getAct(), null).login();
                }
                break;
            case R.id.ll_search:
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch", bundle);
                break;
            case R.id.iv_service:
                if (isLogin()) {
                    NimLoginUtil.login(getAct(), false);
                } else {
                    new LoginAuth(getAct(), null).login();
                }
                break;
            default:
                break;
        }
    }

    /** The unread count again when the tab shows again and on return from another page (messages). */
    @Override
    public boolean doHandleMessage(Message msg) {
        // userPresenter is null until onCreateView has run, hence the check; true is returned for
        // every message.
        if (msg.what == MSG_SUB_PAGE_SHOW && userPresenter != null && isLogin()) {
            userPresenter.userMessageNum(new StringMapper().toString());
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        // Presenters are detached along with the view so that late answers no longer touch views
        // that are gone.
        super.onDestroyView();
        homePresenter.detachView();
        userPresenter.detachView();
    }
}

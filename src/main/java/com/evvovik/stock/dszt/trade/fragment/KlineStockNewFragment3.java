/*
 * Shows a K-line page fragment whose view tree comes from fragment_stock_kline and is kept across
 * view re-creation. onCreate builds a Retrofit client with a Gson converter once per fragment
 * instance. onCreateView inflates and binds the layout only on its first call. Later calls return
 * the same cached view after detaching it from any previous parent. The @BindView fields are
 * filled by ButterKnife.bind in that first onCreateView, so they point into the cached view for
 * the fragment's lifetime.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.style.chartview.bean.StockUserInfo;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.bean.KLineSettingModel;
import com.evvovik.stock.dszt.trade.fragment.bean.StockIndex;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.kline.StockKline;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class KlineStockNewFragment3 extends BaseSubPage {
    private View view;
    @BindView(R.id.v_left)
    View vLeft;
    @BindView(R.id.v_right)
    View vRight;
    @BindView(R.id.tv_avg1)
    TextView tvAvg1;
    @BindView(R.id.tv_avg2)
    TextView tvAvg2;
    @BindView(R.id.tv_avg3)
    TextView tvAvg3;
    @BindView(R.id.tv_avg4)
    TextView tvAvg4;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_controller)
    LinearLayout llController;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.ll_content_data)
    LinearLayout ll_content_data;
    @BindView(R.id.tv_left_klinedata)
    TextView tv_left_klinedata;//开始时间
    @BindView(R.id.tv_kline_ma5)
    TextView tv_kline_ma5;//ma5值
    @BindView(R.id.tv_kline_ma10)
    TextView tv_kline_ma10;//ma10值
    @BindView(R.id.tv_right_klinedata)
    TextView tv_right_klinedata;//右侧结束时间
    @BindView(R.id.ft_kline_open_iv)
    ImageView mOpenIv;
    @BindView(R.id.ft_kline_open_ll)
    LinearLayout mOpenLl;
    /**
     * Marked nullable because the binding looks rv_feature_index up optionally; layouts without
     * that id leave this null.
     */
    @Nullable
    @BindView(R.id.rv_feature_index)
    RecyclerView rvFeatureIndex;

    private boolean isFund = false; //基金
    private Stock stock;
    private Realtime realtime;
    private float preClosePrice;
    /**
     * Public constant, so other classes can read the count without an instance.
     */
    public static final int KLINE_DATA_COUNT = 400;  // k线上面显示的个数
    private KLineSettingModel kLineSettingModel = new KLineSettingModel();
    private UserPresenter userPresenter;
    private boolean isRefresh = true; //重新获取数据 还是只是刷新图

    private boolean isAddQuery = false; //添加是弹出框还是+
    private boolean isGetAllData = false; //是否获取全部数据
    private StockUserInfo stockUserInfo;
    private boolean isLeftMovePressed = false, isRightMovePressed = false;
    private Retrofit retrofit;
    private List<StockIndex> mFeatureMoreList; //功能
    private BaseQuickAdapter baseQuickAdapter;
    private boolean isTouch = false; //加载k线数据。是标准 还是 其他 k线数据
    private ArrayList<StockKline.Item> klineItems = null;
    private boolean isLand = false;

    private int period; //日k，月k等
    private int selectPosition = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate rather than onCreateView, so one client with a fixed base URL and JSON
        // conversion serves the whole fragment instance, not each view creation.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.15:8246/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Caching the inflated view means returning to this fragment reuses the same tree and
        // state instead of inflating and binding again.
        if (null == view) {
            //避免重复绘制
            view = inflater.inflate(R.layout.fragment_stock_kline, container, false);
            // Binding runs only here, once, so the bound fields always refer to the cached view.
            ButterKnife.bind(this, view);
        } else {
            // A view can have only one parent; Android throws IllegalStateException when adding a
            // child that still has one, so the cached view is first removed from its old
            // container.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null)
                viewGroup.removeView(view);
        }
        return view;
    }

    public void setCandleKline() {

    }

    public void setStock(Stock stock) {
    }

    public void setRealtime(Realtime realtime) {
    }

    private int klineHeight;
    private String isMore = "8";

    private boolean isDrawKSH = false;
    private String isHistory;

    public void setRefreshKLine() {
    }

    public void setFsStockLine(int height) {
    }

    private String questtime = "";

    private int decimalUnit;

    private KlineStockFragment.OnTouchKlineListener onTouchKlineListener;

    public void setOnTouchKlineListener(KlineStockFragment.OnTouchKlineListener onTouchKlineListener) {
    }

    public void setOpenBs() {
    }

}

/*
 * A sub-page that shows the turnover time-trend chart for one stock and keeps it fresh by polling
 * every 3 seconds while the page is resumed. onResume posts refreshTrendLine, which sends
 * Msg_Refresh_Plate_OK; doHandleMessage then asks PlatePresenter for the time line and re-posts
 * the runnable, so the loop runs until onPause removes both. Results come back through plateView,
 * which hands the previous close and the points to the chart. The chart's load and slide callbacks
 * then fill the time, price and ratio header. setStock must be called before a refresh can request
 * anything.
 */
package com.evvovik.stock.dszt.room;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.hsapi.model.UITrendTimeLineList;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.chartview.TrendOfTurnChartView;
import com.evvovik.android.stock.style.view.SuccinctProgress;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;
import com.evvovik.strategy.libmvp.mvp.presenter.PlatePresenter;
import com.evvovik.strategy.libmvp.mvp.view.PlateView;
import com.wellebex.quotewidget.item.Stock;

public class TimeTrendTurnFragment extends BaseSubPage {

    /**
     * One code is used both to send the refresh message and to remove it in onPause, so the two
     * must stay the same constant.
     */
    private static final int Msg_Refresh_Plate_OK = RtEnv.makeMsgID();
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.trend_chart_view)
    TrendOfTurnChartView trendChartView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_ratio)
    TextView tvPriceRatio;
    private Stock stock;

    private float preClosePrice;
    /**
     * True means each finished chart load writes its default point into the header. It starts true
     * so the first load fills the header, and it is false while a finger is on the line.
     */
    private boolean isTouchLine = true;

    private View rootView;
    private PlatePresenter platePresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreations. On reuse it is only detached from its
        // old parent, because a View with a parent cannot be added to another container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_time_trend, container, false);
            ButterKnife.bind(this, rootView);
            // The progress is shown only on first inflate; onLoadComplete or either presenter
            // callback dismisses it.
            SuccinctProgress.showSuccinctProgress(getActivity(), false, true);
            init(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * The stock is read on every refresh tick. A null stock or an empty code makes
     * requesPlateTimeLine skip the request.
     */
    public void setStock(Stock stock) {
        this.stock = stock;
    }


    private void init(View rootView) {
        platePresenter = new PlatePresenter(getContext(), plateView);
        trendChartView.setSubViewAtViewPager((ViewGroup) rootView);
        trendChartView.setOnSlideListener(new TrendOfTurnChartView.OnSlideListener() {
            @Override
            public void onSlide(int action, int k_index, TrendOfTurnChartView.TrendData trendData, boolean slideOver) {

                if (trendData != null) {
                    // ACTION_DOWN and ACTION_MOVE update the header only while the slide is not
                    // over, and they stop it from following new loads. ACTION_UP updates it only
                    // once the slide is over and turns following back on.
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE: {
                            if (!slideOver) {
                                // slideOver is false here, so isTouchLine turns false and later
                                // loads leave the header on the touched point.
                                isTouchLine = slideOver;
                                setTouchData(trendData);
                            }
                        }
                        break;
                        case MotionEvent.ACTION_UP: {
                            if (slideOver) {
                                // slideOver is true here, so isTouchLine turns true again and the
                                // next load shows the default point.
                                isTouchLine = slideOver;
                                setTouchData(trendData);
                            }
                        }
                        break;
                        default:
                    }
                }
            }
        });
        trendChartView.setOnLoadComplete(new TrendOfTurnChartView.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(TrendOfTurnChartView.TrendData defData) {
                // The first finished load ends the spinner started in onCreateView.
                if (SuccinctProgress.isShowing()) {
                    SuccinctProgress.dismiss();
                }
                if (isTouchLine) {
                    // 默认显示最新一个数据
                    setTouchData(defData);

                }
            }
        });
    }

    /**
     * 设置点击对应数据
     */
    private void setTouchData(TrendOfTurnChartView.TrendData defData) {
        Logger.d(getClass().getName(), defData.time + "---");
        tvTime.setText(defData.time);
        // The sign of the ratio picks the colour: below zero is green_a, exactly zero is blk_a,
        // above zero is red_a.
        if (defData.priceChangeRatio < 0)
            tvPrice.setTextColor(getResources().getColor(R.color.green_a));
        else if (defData.priceChangeRatio == 0)
            tvPrice.setTextColor(getResources().getColor(R.color.blk_a));
        else
            tvPrice.setTextColor(getResources().getColor(R.color.red_a));

        // The ratio label follows the same rule as the price label, so both always share one
        // colour.
        if (defData.priceChangeRatio < 0)
            tvPriceRatio.setTextColor(getResources().getColor(R.color.green_a));
        else if (defData.priceChangeRatio == 0)
            tvPriceRatio.setTextColor(getResources().getColor(R.color.blk_a));
        else
            tvPriceRatio.setTextColor(getResources().getColor(R.color.red_a));

        // Both values are rounded to two decimals, e.g. price 10.5 and ratio -1.234 show as
        // "价格:10.50" and "-1.23%" in green.
        tvPrice.setText(String.format("价格:%.2f", defData.price));
        tvPriceRatio.setText(String.format("%.2f%%", defData.priceChangeRatio));


    }

    @Override
    public boolean doHandleMessage(Message msg) {
        if (msg.what == Msg_Refresh_Plate_OK) {
            requesPlateTimeLine();
            // 每3秒重新请求一次分时数据
            mHandler.postDelayed(refreshTrendLine, 3000);
        }
        return true;
    }

    /**
     * The presenter's callbacks. Both paths dismiss the progress so it cannot stay on screen after
     * a failed request.
     */
    PlateView plateView = new PlateView() {

        @Override
        public void onRequestTrendTimeLineSuccess(UITrendTimeLineList result) {
            SuccinctProgress.dismiss();
            Log.e("info", "onRequestTrendTimeLineSuccess: " + (result != null ? result.getM_lPrevClose() : null));
            // A null result or an empty list leaves the chart as it was.
            if (result != null && result.getDataEx() != null && result.getDataEx().size() > 0) {
                if (!TextUtils.isEmpty(result.getM_lPrevClose())) {
                    // The previous close is only replaced when the string is non-empty, so
                    // otherwise the chart keeps the last value it was given.
                    preClosePrice = Float.parseFloat(result.getM_lPrevClose());
                    trendChartView.setPreClosePrice(preClosePrice);
                }
                trendChartView.setTrendData(result.getDataEx());
            }
        }

        @Override
        public void onRequestPlateTimeLineError(String msg) {
            SuccinctProgress.dismiss();
            toast(msg);
        }
    };

    private void requesPlateTimeLine() {
        // The request string holds the stock code under m_ciCode and "0" under m_lDate.
        if (stock != null && !TextUtils.isEmpty(stock.getStockcode()))
            platePresenter.requestTrendTurnTimeLine(StringMapper.newMap("m_ciCode", stock.getStockcode()).put("m_lDate", "0").toString());
    }

    private Runnable refreshTrendLine = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(Msg_Refresh_Plate_OK);
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Posting without delay makes the first request run as soon as the page resumes.
        mHandler.post(refreshTrendLine);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This removes the pending runnable and any refresh message already in the queue.
        mHandler.removeCallbacks(refreshTrendLine);
        mHandler.removeMessages(Msg_Refresh_Plate_OK);
        // The chart's bitmap cache is dropped while the page is paused. recycle in onDestroy is
        // the final release.
        trendChartView.clearBitmapCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        trendChartView.recycle();
        // The presenter exists only if onCreateView ran init, hence the null check.
        if (platePresenter != null) {
            platePresenter.detachView();
        }
    }

}

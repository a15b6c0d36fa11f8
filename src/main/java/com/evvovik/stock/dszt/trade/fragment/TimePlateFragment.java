/*
 * Shows an intraday time-line chart for one plate stock and refreshes it every three seconds while
 * the fragment is resumed. onResume posts refreshTrendLine, which sends Msg_Refresh_Plate_OK.
 * doHandleMessage then asks PlatePresenter for the time line and schedules the runnable again, and
 * onPause removes both the runnable and any queued message to end the loop. Results arrive in
 * plateView, which hands the previous close and the points to the chart. The chart's load-complete
 * and slide callbacks then write time, price and change ratio into the header labels.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.hsapi.model.UIPlateTimeLine;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.chartview.TrendPlateChartView;
import com.evvovik.android.stock.style.view.SuccinctProgress;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;
import com.evvovik.strategy.libmvp.mvp.presenter.PlatePresenter;
import com.evvovik.strategy.libmvp.mvp.view.PlateView;
import com.wellebex.quotewidget.item.Stock;

import java.util.List;

public class TimePlateFragment extends BaseSubPage {

    private Stock stock;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.trend_chart_view)
    TrendPlateChartView trendChartView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_ratio)
    TextView tvPriceRatio;


    private PlatePresenter platePresenter;
    private View rootView;
    private float preClosePrice;
    /**
     * True while the header follows freshly loaded data. Slide events set it false while a touched
     * point is shown, and a final slide event sets it back.
     */
    private boolean isTouchLine = true;
    private static final int Msg_Refresh_Plate_OK = RtEnv.makeMsgID();

    public TimePlateFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The root view is built once and reused when the view is recreated. On reuse it is first
        // detached from its old parent, since a View that still has a parent cannot be added to
        // another container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_time_plate, container, false);
            ButterKnife.bind(this, rootView);
            // Progress is shown only on first creation. It is dismissed on load complete or on the
            // presenter's success or error.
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

    public void setStock(Stock curStock) {
        stock = curStock;
    }

    private void init(View rootView) {
        platePresenter = new PlatePresenter(getContext(), plateView);
        trendChartView.setSubViewAtViewPager((ViewGroup) rootView);
        trendChartView.setOnSlideListener(new TrendPlateChartView.OnSlideListener() {
            @Override
            public void onSlide(int index, int hasPreSlideCount, TrendPlateChartView.TrendData trendData, boolean isEnd) {
                if (trendData != null) {
                    // Indices 0 and 2, while still sliding, show the touched point and freeze the
                    // header. Index 1 with isEnd true shows its data and lets load-complete
                    // updates through again. Other indices change nothing.
                    switch (index) {
                        case 0:
                        case 2:
                            if (!isEnd) {
                                isTouchLine = isEnd;
                                setTouchData(trendData);
                            }
                            break;
                        case 1:
                            if (isEnd) {
                                isTouchLine = isEnd;
                                setTouchData(trendData);
                            }
                            break;
                    }
                }
            }
        });
        trendChartView.setOnLoadComplete(new TrendPlateChartView.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(TrendPlateChartView.TrendData trendData, boolean isShowWhat) {
                if (SuccinctProgress.isShowing()) {
                    SuccinctProgress.dismiss();
                }
                // Skipped during a touch, so a three-second refresh does not replace the point
                // being inspected.
                if (isTouchLine) {
                    setTouchData(trendData);
                }
            }
        });

    }

    private void setTouchData(TrendPlateChartView.TrendData trendData) {
        Logger.d(this.getClass().getName(), trendData.time + "---");
        tvTime.setText(trendData.time);
        // The sign of the ratio picks the colour: negative is green, zero is black, positive is
        // red. For example, a ratio of -0.0123 is shown in green as "-1.23%", and a price of 12.3
        // as "价格:12.30".
        if (trendData.priceChangeRatio < 0) {
            tvPrice.setTextColor(getResources().getColor(R.color.green_a));
            tvPriceRatio.setTextColor(getResources().getColor(R.color.green_a));
        } else if (trendData.priceChangeRatio == 0) {
            tvPrice.setTextColor(getResources().getColor(R.color.blk_a));
            tvPriceRatio.setTextColor(getResources().getColor(R.color.blk_a));
        } else {
            tvPrice.setTextColor(getResources().getColor(R.color.red_a));
            tvPriceRatio.setTextColor(getResources().getColor(R.color.red_a));
        }
        tvPrice.setText(String.format("价格:%.2f",trendData.price));
        tvPriceRatio.setText(String.format("%.2f%%", trendData.priceChangeRatio * 100));
    }

    @Override
    public boolean doHandleMessage(Message msg) {
        // Each tick requests data and then reschedules itself 3000 ms later, so ticks are spaced
        // from when each request is sent, not from when its result arrives. Every message returns
        // true.
        if (msg.what == Msg_Refresh_Plate_OK) {
            requesPlateTimeLine();
            mHandler.postDelayed(refreshTrendLine, 3000);
        }
        return true;
    }

    private Runnable refreshTrendLine = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(Msg_Refresh_Plate_OK);
        }
    };

    private void requesPlateTimeLine() {
        // Skipped when no stock is set or its code is empty, but the loop keeps running. The
        // request body is a map keyed "classiCode".
        if (stock != null && !TextUtils.isEmpty(stock.getStockcode())) {
            platePresenter.requesPlateTimeLine(StringMapper.newMap("classiCode",
                    stock.getStockcode()).toString());
        }
    }

    PlateView plateView = new PlateView() {
        @Override
        public void onRequestPlateTimeLineSuccess(List<UIPlateTimeLine> data) {
            SuccinctProgress.dismiss();
            // A null or empty list leaves the chart unchanged. The previous close comes from the
            // first entry and is set before the points; an empty value keeps the last one.
            if (data != null && data.size() > 0) {
                UIPlateTimeLine uiStockTredLine = data.get(0);
                if (uiStockTredLine != null && !TextUtils.isEmpty(uiStockTredLine.getPreClose())) {
                    preClosePrice = Float.parseFloat(uiStockTredLine.getPreClose());
                    trendChartView.setPreClosePrice(preClosePrice);
                }
                trendChartView.setTrendData(data);

            }

        }

        @Override
        public void onRequestPlateTimeLineError(String errMsg) {
            // After an error the message is toasted and polling continues.
            SuccinctProgress.dismiss();
            toast(errMsg);
        }


    };


    @Override
    public void onResume() {
        super.onResume();
        // Starts the loop immediately on every resume.
        mHandler.post(refreshTrendLine);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both removals are needed: the runnable may still be waiting out its delay, or its
        // message may already be queued, and either would restart the loop.
        mHandler.removeCallbacks(refreshTrendLine);
        mHandler.removeMessages(Msg_Refresh_Plate_OK);
        trendChartView.clearBitmapCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Chart recycling and presenter detaching happen only on destroy, since rootView and its
        // chart outlive view recreation.
        trendChartView.recycle();
        if (platePresenter != null) {
            platePresenter.detachView();
        }
    }
}

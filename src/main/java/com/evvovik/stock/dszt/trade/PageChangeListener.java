/*
 * Keeps the landscape chip-distribution toggle and the portrait chart height in step with
 * whichever chart page the pager shows. On each page selection it writes straight into the shared
 * PageStockNewDetail: it resets its touch flag, re-applies realtime, then either restyles btn_chip
 * and rebinds its click handler (landscape) or resizes vw_stock_content (portrait). Pages 1 to 5
 * map to the day, week, month, year and sixty kline fragments, and page 0 has no chip view. The
 * button's tag string "on"/"off" carries the toggle state between onPageSelected and the click
 * handler.
 */
package com.evvovik.stock.dszt.trade;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Host page whose views, fragments and flags are read and mutated directly; the listener keeps
     * no state of its own.
     */
    final PageStockNewDetail detail;

    PageChangeListener(PageStockNewDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Called by the ViewPager after the selected page changes; the final position is captured by
     * the click lambda installed below.
     */
    @Override
    public void onPageSelected(final int position) {
        // Runs on every selection before any orientation-specific work, so both orientations start
        // from the same reset state.
        detail.isTouch = false;
        detail.setRealtime(detail.realtime);
        if (detail.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Page 0 cannot show chips, so only pages 1 to 5 enable the button and get a fresh
            // click handler.
            if (position != 0) {
                detail.btn_chip.setEnabled(true);
                // Mirrors the current fragment's chip visibility onto the button: GONE gives the
                // grey "off" style, and any other visibility gives the white "on" style.
                switch (position) {
                    case 1:
                        if (detail.mKlineDayStockFragment.getChipVis() == View.GONE) {
                            detail.btn_chip.setTextColor(ContextCompat.getColor(detail.getAct(), R.color.c_AEB7CC));
                            detail.btn_chip.setBackgroundResource(R.drawable.select_stock_ship);
                            detail.btn_chip.setTag("off");
                        } else {
                            detail.btn_chip.setTextColor(Color.WHITE);
                            detail.btn_chip.setBackgroundResource(R.drawable.select_stock_ship_opt);
                            detail.btn_chip.setTag("on");
                        }
                        break;
                    case 2:
                        if (detail.mKlineWeekStockFragment.getChipVis() == View.GONE) {
                            detail.btn_chip.setTextColor(ContextCompat.getColor(detail.getAct(), R.color.c_AEB7CC));
                            detail.btn_chip.setBackgroundResource(R.drawable.select_stock_ship);
                            detail.btn_chip.setTag("off");
                        } else {
                            detail.btn_chip.setTextColor(Color.WHITE);
                            detail.btn_chip.setBackgroundResource(R.drawable.select_stock_ship_opt);
                            detail.btn_chip.setTag("on");
                        }
                        break;
                    case 3:
                        if (detail.mKlineMonthStockFragment.getChipVis() == View.GONE) {
                            detail.btn_chip.setTextColor(ContextCompat.getColor(detail.getAct(), R.color.c_AEB7CC));
                            detail.btn_chip.setBackgroundResource(R.drawable.select_stock_ship);
                            detail.btn_chip.setTag("off");
                        } else {
                            detail.btn_chip.setTextColor(Color.WHITE);
                            detail.btn_chip.setBackgroundResource(R.drawable.select_stock_ship_opt);
                            detail.btn_chip.setTag("on");
                        }
                        break;
                    case 4:
                        if (detail.mKlineYearStockFragment.getChipVis() == View.GONE) {
                            detail.btn_chip.setTextColor(ContextCompat.getColor(detail.getAct(), R.color.c_AEB7CC));
                            detail.btn_chip.setBackgroundResource(R.drawable.select_stock_ship);
                            detail.btn_chip.setTag("off");
                        } else {
                            detail.btn_chip.setTextColor(Color.WHITE);
                            detail.btn_chip.setBackgroundResource(R.drawable.select_stock_ship_opt);
                            detail.btn_chip.setTag("on");
                        }
                        break;
                    case 5:
                        // On page 5 with the "1分" title the button is forced to "off" without
                        // asking the sixty fragment; setEnabled(true) above has already run.
                        if ("1分".equals(detail.selectTitle)){
                            detail.btn_chip.setTag("off");
                            detail.btn_chip.setTextColor(ContextCompat.getColor(detail.getAct(), R.color.c_AEB7CC));
                            detail.btn_chip.setBackgroundResource(R.drawable.select_stock_ship);
                        }else{
                            detail.btn_chip.setEnabled(true);
                            if (detail.mKlineSixtyStockFragment.getChipVis() == View.GONE) {
                                detail.btn_chip.setTextColor(ContextCompat.getColor(detail.getAct(), R.color.c_AEB7CC));
                                detail.btn_chip.setBackgroundResource(R.drawable.select_stock_ship);
                                detail.btn_chip.setTag("off");
                            } else {
                                detail.btn_chip.setTextColor(Color.WHITE);
                                detail.btn_chip.setBackgroundResource(R.drawable.select_stock_ship_opt);
                                detail.btn_chip.setTag("on");
                            }
                        }
                        break;
                }
                // A new listener replaces the old one on every landscape selection of pages 1 to
                // 5. The switch inside uses the captured position, while the guards read the
                // pager's live current item.
                detail.btn_chip.setOnClickListener((v) -> {
                    if (detail.vw_stock_content.getCurrentItem() == 0) {
                        detail.toast("分时没有筹码分布");
                        return;
                    }
                    // Re-checks the title at click time, because selectTitle can change after this
                    // handler was installed.
                    if (detail.vw_stock_content.getCurrentItem() == 5 && "1分".equals(detail.selectTitle)) {
                        detail.toast("1分没有筹码分布");
                        return;
                    }
                    // The tag is the toggle state, so "off" flips to "on" and tells the page's
                    // fragment to show chips; the style change happens before the fragment call.
                    if ("off".equals(detail.btn_chip.getTag())) {
                        detail.btn_chip.setTag("on");
                        detail.btn_chip.setTextColor(Color.WHITE);
                        detail.btn_chip.setBackgroundResource(R.drawable.select_stock_ship_opt);
                        switch (position) {
                            case 1:
                                detail.mKlineDayStockFragment.chip(true);
                                break;
                            case 2:
                                detail.mKlineWeekStockFragment.chip(true);
                                break;
                            case 3:
                                detail.mKlineMonthStockFragment.chip(true);
                                break;
                            case 4:
                                detail.mKlineYearStockFragment.chip(true);
                                break;
                            case 5:
                                // Same "1分" exclusion as the guard above, so the sixty fragment is
                                // only told to show chips for other titles.
                                if (!"1分".equals(detail.selectTitle)){
                                    detail.mKlineSixtyStockFragment.chip(true);
                                }
                                break;
                        }
                    } else {
                        // Any tag other than "off", including null, is treated as "on" and turned
                        // off.
                        detail.btn_chip.setTag("off");
                        detail.btn_chip.setTextColor(ContextCompat.getColor(detail.getAct(), R.color.c_AEB7CC));
                        detail.btn_chip.setBackgroundResource(R.drawable.select_stock_ship);
                        switch (position) {
                            case 1:
                                detail.mKlineDayStockFragment.chip(false);
                                break;
                            case 2:
                                detail.mKlineWeekStockFragment.chip(false);
                                break;
                            case 3:
                                detail.mKlineMonthStockFragment.chip(false);
                                break;
                            case 4:
                                detail.mKlineYearStockFragment.chip(false);
                                break;
                            case 5:
                                detail.mKlineSixtyStockFragment.chip(false);
                                break;
                        }
                    }
                });
            } else {
                // Page 0 only gets the "off" look; the button's enabled state and the click
                // listener from an earlier page stay as they were, and that listener's
                // current-item guard answers with a toast.
                detail.btn_chip.setTag("off");
                detail.btn_chip.setTextColor(ContextCompat.getColor(detail.getAct(), R.color.c_AEB7CC));
                detail.btn_chip.setBackgroundResource(R.drawable.select_stock_ship);
            }
        } else {
            // Portrait path: the pager height depends on the stored "kNum" preference, which
            // defaults to 2 when it has never been written.
            int kNum = AppPreferenceImplUtil.getInt(detail.getAct(), "kNum", 2);
            if (position == 0) {
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dipTopx(detail.getAct(), 330));
                detail.vw_stock_content.setLayoutParams(p);
            } else {
                // Height grows by 110 dip for each kNum above 1: with the default 2 it is 110 +
                // 355 = 465 dip, and with 3 it is 575 dip, against the fixed 330 dip for page 0.
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dipTopx(detail.getAct(), (kNum - 1) * 110 + 355));
                detail.vw_stock_content.setLayoutParams(p);
            }
        }
        // Runs in both orientations after the layout or button work; page 0 has no fragment here
        // and is skipped.
        switch (position) {
            case 1:
                detail.mKlineDayStockFragment.setOpenBs();
                break;
            case 2:
                detail.mKlineWeekStockFragment.setOpenBs();
                break;
            case 3:
                detail.mKlineMonthStockFragment.setOpenBs();
                break;
            case 4:
                detail.mKlineYearStockFragment.setOpenBs();
                break;
            case 5:
                detail.mKlineSixtyStockFragment.setOpenBs();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

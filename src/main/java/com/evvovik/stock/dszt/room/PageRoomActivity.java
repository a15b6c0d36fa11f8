/*
 * Shows a paged list of classroom items with a banner, and plays audio items inline through one
 * shared media player with a small player bar. HomePresenter fetches the data and calls back into
 * homeView. refreshRadioUI then replaces or appends adapter data, depending on isRefresh. Row
 * clicks, the bar's play button and its close button all go through itemClick, which moves the
 * clicked item's playStatus among 0 (idle), 1 (playing) and 2 (paused). chosenPosition and the tag
 * on mLogLl remember which row the bar controls. The player is created lazily and released in
 * onDestroy.
 */
package com.evvovik.stock.dszt.room;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.TLHomeBannerBean;
import com.evvovik.android.stock.netlayer.api.TLHomeRadioBean;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.bean.PageSizeEntity;
import com.evvovik.stock.dszt.widget.CustomMediaPlayer;
import com.evvovik.stock.dszt.widget.UIHomeBannerView;
import com.evvovik.strategy.libmvp.mvp.presenter.HomePresenter;
import com.evvovik.strategy.libmvp.mvp.view.HomeView;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class PageRoomActivity extends BasePage {
    @BindView(R.id.ay_room_banner_bv)
    UIHomeBannerView ayRoomBannerBv;
    @BindView(R.id.ay_room_recycler_rv)
    RecyclerView ayRoomRecyclerRv;
    @BindView(R.id.ay_room_refresh_rv)
    SmartRefreshLayout ayRoomRefreshRv;
    @BindView(R.id.ay_room_gif_iv)
    ImageView ayRoomGifIv;
    @BindView(R.id.ay_room_play_iv)
    ImageView ayRoomPlayIv;
    @BindView(R.id.ay_room_close_iv)
    ImageView ayRoomCloseIv;
    @BindView(R.id.ay_room_log_ll)
    LinearLayout mLogLl;

    private BaseQuickAdapter baseQuickAdapter;
    private HomePresenter homePresenter;
    private List<TLHomeBannerBean> bannerBeans;
    /**
     * Mirrors the adapter data. itemClick and the review branch index into it by
     * adapter position.
     */
    private List<TLHomeRadioBean> list;
    private PageSizeEntity pageSizeEntity;
    /**
     * True for the first load and for pull-to-refresh, false once a load-more starts; it decides
     * whether a response replaces or appends data and whether an error counts as a load-more
     * failure.
     */
    private boolean isRefresh = true;
    /**
     * Set when a load-more request fails, so that the next load-more asks for the same page again
     * instead of advancing.
     */
    private boolean loadMoreFailed;
    private int totalTime;
    private CustomMediaPlayer mediaPlayer;
    /**
     * URL last handed to the player, after any encoding by transition.
     */
    private String media_url = "";
    /**
     * Last type "3" row the user clicked.
     */
    private TLHomeRadioBean tlHomeRadioBean;
    /**
     * Each message 1 reposts itself after 1000 ms while mediaPlayer is non-null, so nulling the
     * player in onDestroy ends the chain.
     */
    Handler meidaPlayHandler;
    /**
     * Adapter position of the last type "3" row clicked, 0 until one is. The play and close
     * buttons act on this row, and convert resets every other row's status to 0.
     */
    private int chosenPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_room);
        ButterKnife.bind(this);
        // Reports the playback position once a second while playing
        meidaPlayHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (mediaPlayer != null) {
                    mediaPlayer.onPlayPress(mediaPlayer.getCurrentPosition());
                    sendEmptyMessageDelayed(1, 1000);
                }
            }
        };
        // The presenter reports back through homeView, so that field must be set before this call,
        // which its declaration as an initialised field ensures.
        homePresenter = new HomePresenter(this, homeView);
        initView();
    }

    /**
     * A page shorter than the requested size marks the end of the list; with page size 10, a
     * 7-item reply ends load-more, while 10 items leave it open for the next page.
     */
    private void refreshRadioUI(ResponseEntity<List<TLHomeRadioBean>> data) {
        int pageSize = 0;
        if (data.getData() == null) {
            pageSize = 0;
        } else {
            pageSize = data.getData().size();
        }

        if (isRefresh) {
            // New data invalidates the row position saved by itemClick, so it is cleared before
            // the list is replaced.
            mLogLl.setTag(null);
            baseQuickAdapter.setNewData(data.getData());
        } else {
            if (pageSize > 0) {
                baseQuickAdapter.addData(data.getData());
            }
        }

        if (pageSize < pageSizeEntity.getPageSize()) {
            baseQuickAdapter.loadMoreEnd(isRefresh);
            baseQuickAdapter.loadMoreEnd();
            baseQuickAdapter.loadMoreComplete();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
    }

    HomeView homeView = new HomeView() {
        @Override
        public void onGetLTHomeBannerError(String msg) {
            super.onGetLTHomeBannerError(msg);
        }

        @Override
        public void onGetLTHomeBannerSuccess(ResponseEntity<List<TLHomeBannerBean>> banner) {
            bannerBeans = banner.getData();
            bannerUI();
        }

        @Override
        public void onRadioShowSuccess(ResponseEntity<List<TLHomeRadioBean>> data) {
            refreshRadioUI(data);
            // Re-read after every page so that list covers appended rows as well, and positions
            // from the adapter index into it correctly.
            list = baseQuickAdapter.getData();
        }

        @Override
        public void onRadioShowError(String msg) {
            super.onRadioShowError(msg);
            // Only load-more failures are flagged; a failed refresh leaves the existing rows
            // shown.
            if (!isRefresh) {
                loadMoreFailed = true;
                baseQuickAdapter.loadMoreFail();
            }
        }
    };

    private void bannerUI() {
        // A null or empty banner reply leaves the banner view unchanged.
        if (bannerBeans == null || bannerBeans.size() <= 0) return;
        ayRoomBannerBv.setData(bannerBeans);
        ayRoomBannerBv.setSliderClick(new UIHomeBannerView.ISliderClick() {
            @Override
            public void click(TLHomeBannerBean banner) {

            }
        });
    }

    private void initAdapter() {
        configRecycleView(ayRoomRecyclerRv, new LinearLayoutManager(this));
        baseQuickAdapter = new BaseQuickAdapter(R.layout.item_room_list) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // Type "1" and "2" show fixed icons; every other type shows the radio icon, and
                // only a playing row (status 1) gets the animated GIF.
                TLHomeRadioBean tlHomeRadioBean = (TLHomeRadioBean) item;
                RelativeLayout iclRl = helper.itemView.findViewById(R.id.item_room_check_rl);
                TextView titleTv = helper.itemView.findViewById(R.id.item_room_title_tv);
                TextView timeTv = helper.itemView.findViewById(R.id.item_room_time_tv);
                ImageView typeIv = helper.itemView.findViewById(R.id.item_room_type_iv);
                ImageView picIv = helper.itemView.findViewById(R.id.item_room_img_iv);
                ImageView gifIv = helper.itemView.findViewById(R.id.item_room_gif_iv);

                titleTv.setText(tlHomeRadioBean.getTitle());
                timeTv.setText(tlHomeRadioBean.getPlay_date());
                if (tlHomeRadioBean.getType().equals("1")) {
                    typeIv.setImageResource(R.mipmap.room_live);
                    gifIv.setImageResource(R.mipmap.room_play);
                } else if (tlHomeRadioBean.getType().equals("2")) {
                    typeIv.setImageResource(R.mipmap.room_ka);
                    gifIv.setImageResource(R.mipmap.room_play);
                } else {
                    typeIv.setImageResource(R.mipmap.room_radio);
                    if (tlHomeRadioBean.getPlayStatus() == 1) {
                        Glide.with(getAct()).load(R.mipmap.room_paly_gif).diskCacheStrategy(DiskCacheStrategy.ALL).into(gifIv);
                    } else {
                        gifIv.setImageResource(R.mipmap.room_gif);
                    }
                }

                // The status of any row bound at a position other than chosenPosition is reset to
                // 0, so rebinding clears play state on rows the bar no longer controls.
                if (helper.getAdapterPosition() != chosenPosition) {
                    tlHomeRadioBean.setPlayStatus(0);
                }

                Glide.with(getAct()).load(tlHomeRadioBean.getPic_url()).placeholder(R.drawable.bg_defaultpic).error(R.drawable.bg_defaultpic).into(picIv);

                iclRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type "3" rows play in place and show the player bar. Other types pause
                        // any current playback, mark the row saved in the tag as paused (2) and
                        // open the item's url in the inner browser page.
                        if (tlHomeRadioBean.getType().equals("3")) {
                            PageRoomActivity.this.tlHomeRadioBean = tlHomeRadioBean;
                            chosenPosition = helper.getAdapterPosition();
                            itemClick(chosenPosition);
                            mLogLl.setVisibility(View.VISIBLE);
                        } else {
                            if (mediaPlayer != null) {
                                mediaPlayer.pause();
                                Object tag = mLogLl.getTag();
                                if (tag != null) {
                                    int position = (int) tag;
                                    TLHomeRadioBean beanItem = list.get(position);
                                    beanItem.setPlayStatus(2);
                                }
                                ayRoomPlayIv.setImageResource(R.mipmap.room_w_play);
                                baseQuickAdapter.notifyDataSetChanged();
                            }
                            //回顾
                            Bundle bundle = new Bundle();
                            bundle.putString("url", tlHomeRadioBean.getUrl());
                            bundle.putString("title", tlHomeRadioBean.getAudio_name());
                            gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);
                        }
                    }
                });
            }
        };
        baseQuickAdapter.bindToRecyclerView(ayRoomRecyclerRv);
    }

    private void initView() {
        initTitle("课堂").addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                onBackPressed();
            }

            @Override
            public int getDrawable() {
                return R.mipmap.im_w_fh;
            }

            @Override
            public String getText() {
                return null;
            }
        });
        pageSizeEntity = new PageSizeEntity();
        initAdapter();
        queryData();
        // Each load-more advances the page, except a retry after a failed one, and reuses the page
        // size from pageSizeEntity. type ""
        // requests every kind.
        baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                if (!loadMoreFailed) {
                    pageSizeEntity.nextPage();
                }
                loadMoreFailed = false;
                homePresenter.getLTHomeRadio(StringMapper.newMap("type", "")
                        .put("pageIndex", pageSizeEntity.getCount())
                        .put("pageSize", pageSizeEntity.getPageSize()).toString());
            }
        }, ayRoomRecyclerRv);

        ayRoomRefreshRv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                pageSizeEntity.resetNextPage();
                loadMoreFailed = false;
                queryData();
                // The refresh header closes after 600 ms whether or not the response has arrived.
                refreshLayout.finishRefresh(600);
            }
        });

        //关闭
        RxView.clicks(ayRoomCloseIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Pauses the remembered row when it is playing, then resets the icon and
                        // hides the player bar.
                        if (list != null && list.size() > 0 && list.get(chosenPosition).getPlayStatus() == 1) {
                            itemClick(chosenPosition);
                        }
                        ayRoomPlayIv.setImageResource(R.mipmap.room_w_play);
                        mLogLl.setVisibility(View.GONE);
                    }
                });
        //播放点击事件
        RxView.clicks(ayRoomPlayIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        itemClick(chosenPosition);
                    }
                });
    }

    private void queryData() {
        // The banner request uses type "1", and the list request asks for whatever page
        // pageSizeEntity currently holds.
        homePresenter.getLTHomeBanner(StringMapper.newMap("type", "1").toString());
        homePresenter.getLTHomeRadio(StringMapper.newMap("type", "")
                .put("pageIndex", pageSizeEntity.getCount())
                .put("pageSize", pageSizeEntity.getPageSize()).toString());
    }

    /**
     * Sends a broadcast on the action named after this package plus ".cmd_pagetabhome" with extra
     * cmd = 2, for whatever receiver listens on it.
     */
    private void pauseMusic() {
        Intent it = new Intent();
        it.setAction(getAct().getPackageName() + ".cmd_pagetabhome");
        it.putExtra("cmd", 2);
        sendBroadcast(it);
    }

    /**
     * Toggles by the row's current status: 1 pauses (becomes 2), 2 resumes (becomes 1), anything
     * else loads the item's URL afresh. Without a player, the first two branches leave status at
     * -1.
     */
    void itemClick(int position) {
        if (list == null || list.size() <= 0) return;
        final TLHomeRadioBean item = list.get(position);
        if (item.getUrl() == null) {
            toast("音频格式错误");
            return;
        }
        int status = -1;
        // Any pending position tick is dropped first, so only the one started by onPrepared is
        // running.
        meidaPlayHandler.removeMessages(1);
        if (item.getPlayStatus() == 1) {
            //暂停
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                ayRoomPlayIv.setImageResource(R.mipmap.room_w_play);
                status = 2;
            }
        } else if (item.getPlayStatus() == 2) {
            //开始
            if (mediaPlayer != null) {
                mediaPlayer.start();
                ayRoomPlayIv.setImageResource(R.mipmap.room_susp);
                status = 1;
            }
        } else {
            //准备
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                mediaPlayer.reset();
            } else {
                mediaPlayer = new CustomMediaPlayer() {
                    @Override
                    public void onPlayPress(int CurrentPosition) {

                    }
                };
            }
            mediaPlayer.setLooping(false);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    ayRoomPlayIv.setImageResource(R.mipmap.room_susp);
                    totalTime = mp.getDuration();
                    mp.start();

                    // The position ticks start only once playback has begun.
                    meidaPlayHandler.sendEmptyMessageDelayed(1, 1000);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    item.setPlayStatus(0);
                    baseQuickAdapter.notifyDataSetChanged();
                    ayRoomPlayIv.setImageResource(R.mipmap.room_w_play);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer player, int what, int extra) {
                    System.out.println("Play online sound onError: " + what + ", " + extra);
                    item.setPlayStatus(0);
                    baseQuickAdapter.notifyDataSetChanged();
                    // Returning false makes MediaPlayer also call the completion listener, which
                    // again resets the row and restores the play icon.
                    return false;
                }
            });
            // URLs containing Chinese characters are percent-encoded before playback
            String audioFullPath = item.getUrl();
            if (Pattern.compile("[\u4e00-\u9fa5]").matcher(audioFullPath).find()) {
                media_url = transition(audioFullPath);
            } else {
                media_url = audioFullPath;
            }

            // The row is marked playing before preparation finishes, so the list shows it as
            // active while the audio loads.
            status = 1;
            mediaPlayer.onPlayPress(0);
            try {
                mediaPlayer.setDataSource(media_url);
                // prepareAsync returns at once; playback starts in onPrepared. An IOException from
                // setDataSource is only printed, and the row keeps status 1.
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        item.setPlayStatus(status);
        // Saves the row position so a later click on a non-audio row can mark this one paused.
        mLogLl.setTag(position);
        baseQuickAdapter.notifyDataSetChanged();
    }

    public String transition(String str) {
        try {

            str = URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        str = str.replace("%3A", ":").replace("%2F", "/").replace("%3F", "?").replace("%3D", "=")
                .replace("%26", "&").replace("+", "%20");
        return str;
    }

    /**
     * The argument is used as milliseconds since the epoch, so 75000 formats as "01:15" in a time
     * zone whose offset is a whole number of hours.
     */
    private String formatime(int second) {
        Date date = new Date(second);
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");//可以方便地修改日期格式
        return sdf.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and set to null, which also stops the tick handler from
        // reposting.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}

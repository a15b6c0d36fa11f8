/*
 * Shows a paged list of audio items fetched over Retrofit and plays them one at a time through a
 * single reused CustomMediaPlayer. requestHotQuestion fetches a page, refreshUI gives it to the
 * list adapter, and item taps and the previous, play and next buttons all end in itemClick, which
 * pauses, resumes or prepares a new track. Shared state ties these together: optNum is the index
 * of the selected item, each item's play status decides how its row is drawn, and a Handler polls
 * the player every second to update the elapsed time. When a track finishes, optNum advances and
 * the next item plays automatically if one exists.
 */
package com.evvovik.stock.dszt.user;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.AudioBean;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.user.datasets.PageSizeEntity;
import com.evvovik.stock.dszt.widget.CustomMediaPlayer;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PageThreeMin extends BasePage {

    private BaseQuickAdapter baseQuickAdapter;

    @BindView(R.id.ay_min_time_tv)
    TextView ayMinTimeTv;
    @BindView(R.id.ay_min_on_iv)
    ImageView ayMinOnIv;//上一个
    @BindView(R.id.ay_min_star_iv)
    ImageView ayMinStarIv;//播放
    @BindView(R.id.ay_min_next_iv)
    ImageView ayMinNextIv;//下一个
    @BindView(R.id.ay_min_scroll_rv)
    RecyclerView ayMinScrollRv;

    @BindView(R.id.ay_min_refresh_rl)
    SmartRefreshLayout ayMinRefreshRl;
    @BindView(R.id.ay_min_begin_tv)
    TextView ayMinBeginTv;
    @BindView(R.id.ay_min_total_tv)
    TextView ayMinTotalTv;

    @BindView(R.id.ay_min_name_tv)
    TextView ayMinNameTv;//老师名字
    @BindView(R.id.ay_min_number_tv)
    TextView ayMinNumberTv;//期数
    @BindView(R.id.tv_loading)
    TextView tv_loading;

    private PageSizeEntity pageSizeEntity;
    private Retrofit retrofit;
    private int page;
    /**
     * True only for the first load; the load-more listener sets it to false, and with
     * pull-to-refresh disabled nothing sets it back.
     */
    private boolean isRefresh = true;
    /**
     * Holds only the first page's response; itemClick and OnClick index into its data list.
     */
    private AudioBean audioBean;
    /**
     * Index of the selected item, or -1 before anything is chosen; itemClick stores the played
     * position here, and rows at other positions are drawn as stopped.
     */
    int optNum = -1;
    private int totalTime;
    /**
     * Created on the first new-track tap and reused afterwards; onDestroy sets it back to null,
     * which also ends the progress ticker.
     */
    private CustomMediaPlayer mediaPlayer;
    private String media_url = "";
    /**
     * Progress ticker: message 1 reads the player position, passes it to onPlayPress and posts
     * itself again one second later for as long as the player exists.
     */
    Handler meidaPlayHandler;
    private String isNext = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_min);
        ButterKnife.bind(this);
        // Created before anything else because itemClick and the player callbacks post to it.
        meidaPlayHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int currentPosition = 0;
                // Once onDestroy has nulled the player, the pending message does not post itself
                // again, so the loop ends.
                if (mediaPlayer != null) {
                    currentPosition = mediaPlayer.getCurrentPosition();
                    mediaPlayer.onPlayPress(currentPosition);
                    sendEmptyMessageDelayed(1, 1000);
                }
            }
        };
        initStyle();
        pageSizeEntity = new PageSizeEntity();
        // Retrofit delivers callbacks on the main thread, so onResponse may touch the adapter and
        // views directly.
        retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        // The request is asynchronous, so initAdapter on the next line still runs before the
        // response reaches refreshUI, which needs the adapter.
        requestHotQuestion();
        initAdapter();
        // Loading more marks the next response as an append, advances the page and requests again;
        // the listener is tied to the RecyclerView so the adapter can follow its scrolling.
        baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                pageSizeEntity.nextPage();
                requestHotQuestion();
            }
        }, ayMinScrollRv);

        // Pull-to-refresh stays off, so the list only grows through load-more.
        ayMinRefreshRl.setEnableRefresh(false);
        ayMinScrollRv.setOnLongClickListener(null);
    }

    /**
     * 分页请求音频列表
     */
    private void requestHotQuestion() {
        // The offset is the page index times the page size, e.g. page 2 with size 10 asks for
        // items from offset 20; a page index of 0 or less sends 0.
        if (pageSizeEntity.getCurrPage() > 0) {
            page = pageSizeEntity.getCurrPage() * pageSizeEntity.getPageSize();
        } else {
            page = 0;
        }
        retrofit.create(OpinionService.class).getAudio(String.valueOf(pageSizeEntity.getPageSize()),
                String.valueOf(page), AppUserPreferenceUtil.getKeySessionid()).enqueue(new Callback<AudioBean>() {
            @Override
            public void onResponse(Call<AudioBean> call, Response<AudioBean> response) {
                // A response with no body or a non-zero code, like a failure below, changes
                // nothing, so the list keeps what it already shows.
                if (response.body() != null && response.body().getCode() == 0) {
                    if (isRefresh) {
                        audioBean = response.body();
                        refreshUI(audioBean);
                    } else {
                        AudioBean audioBeanMore = response.body();
                        refreshUI(audioBeanMore);
                    }
                }
            }

            @Override
            public void onFailure(Call<AudioBean> call, Throwable t) {

            }
        });
    }

    private void refreshUI(AudioBean body) {
        int size;
        if (body.getData() == null)
            size = 0;
        else
            size = body.getData().size();

        // The first page replaces the adapter data; later pages are appended only when they are
        // not empty.
        if (isRefresh) {
            baseQuickAdapter.setNewData(body.getData());
        } else {
            if (size > 0) {
                baseQuickAdapter.addData(body.getData());
            }
        }
        // A short page means nothing more is available, e.g. page size 10 with 7 items returned
        // ends loading, passing isRefresh; a full page asks pageSizeEntity.hasMore whether loading
        // should continue.
        if (size < pageSizeEntity.getPageSize()) {
            baseQuickAdapter.loadMoreEnd(isRefresh);
        } else {
            if (pageSizeEntity.hasMore(body.getData().size())) {
                baseQuickAdapter.loadMoreComplete();
            } else {
                baseQuickAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        configRecycleView(ayMinScrollRv, new LinearLayoutManager(this));
        baseQuickAdapter = new BaseQuickAdapter<AudioBean.DataBean, BaseViewHolder>(R.layout.item_three_min) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, AudioBean.DataBean dataBean) {

                TextView tvTime = baseViewHolder.getView(R.id.item_min_time_tv);
                View ivBg = baseViewHolder.getView(R.id.item_min_bg_ll);
                TextView tvM = baseViewHolder.getView(R.id.item_min_min_tv);
                ImageView ivStar = baseViewHolder.getView(R.id.item_min_star_iv);

                tvTime.setText(dataBean.getArtist());
                tvM.setText(dataBean.getPlay_date() + "\t" + dataBean.getJtime());

                // Only the row at optNum may keep a non-zero status, so redrawing after the
                // selection changes resets the old row to stopped.
                if (baseViewHolder.getAdapterPosition() != optNum) {
                    dataBean.setPlayStatus(0);
                }

                // Rows with flag "1" use red text and their own play and pause icons; any other
                // flag uses dark text with the min_star and min_stop icons; in both cases status 1
                // gets the highlighted background.
                if (dataBean.getFlag().equals("1")) {//文字红色
                    tvTime.setTextColor(getResources().getColor(R.color.red_5a));
                    tvM.setTextColor(getResources().getColor(R.color.red_5a));
                    if (dataBean.getPlayStatus() == 1) {
                        ivStar.setImageResource(R.mipmap.suspend);
                        ivBg.setBackgroundColor(getResources().getColor(R.color.video_bg_color));
                    } else {
                        ivStar.setImageResource(R.mipmap.play);
                        ivBg.setBackgroundColor(getResources().getColor(R.color.white_a));
                    }
                } else { // 文字黑色
                    tvTime.setTextColor(getResources().getColor(R.color.blk_a));
                    tvM.setTextColor(getResources().getColor(R.color.stock_a3));
                    if (dataBean.getPlayStatus() == 1) {
                        ivStar.setImageResource(R.mipmap.min_stop);
                        ivBg.setBackgroundColor(getResources().getColor(R.color.video_bg_color));
                    } else {
                        ivStar.setImageResource(R.mipmap.min_star);
                        ivBg.setBackgroundColor(getResources().getColor(R.color.white_a));
                    }
                }
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        baseQuickAdapter.bindToRecyclerView(ayMinScrollRv);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0)
                    return;
                itemClick(position);
            }
        });
    }

    /**
     * Acts on the item at position in audioBean's data: status 1 pauses it, status 2 resumes it,
     * and any other status (0 or -1) prepares it as a new track; afterwards position becomes
     * optNum and every row is redrawn.
     */
    void itemClick(int position) {
        if (audioBean == null || audioBean.getData() == null || audioBean.getData().size() < 1)
            return;
        if (audioBean.getData().size() >= 1) {
            AudioBean.DataBean dataBean = audioBean.getData().get(position);
            // Without an mp3 URL the tap shows a toast and returns before optNum or any status
            // changes.
            if (dataBean.getMp3() == null) {
                toast("音频格式错误");
                return;
            }
            // The ticker stops first; the branches below post it again only when playback resumes
            // or a track is prepared, so two loops never run at once.
            meidaPlayHandler.removeMessages(1);
            if (dataBean.getPlayStatus() == 1) {// 播放->暂停
                dataBean.setPlayStatus(2);
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    ayMinStarIv.setImageResource(R.mipmap.min_star);
                } else {
                    // Status -1 sends the next tap down the new-track path, since there is no
                    // player to pause.
                    dataBean.setPlayStatus(-1);
                }
            } else {
                if (dataBean.getPlayStatus() == 2) {//暂停->播放
                    dataBean.setPlayStatus(1);
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        meidaPlayHandler.sendEmptyMessageDelayed(1, 1000);
                        ayMinStarIv.setImageResource(R.mipmap.min_stop);
                    } else {
                        dataBean.setPlayStatus(-1);
                    }
                } else {// 未播放
                    // One player serves every track: an existing one is reset to drop the previous
                    // source, and the first use creates one whose onPlayPress writes the elapsed
                    // time, e.g. 65000 ms shows "01:05/".
                    if (mediaPlayer != null) {
                        // A track still preparing can't be paused; reset stops it in any state.
                        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
                        mediaPlayer.reset();
                    } else {
                        mediaPlayer = new CustomMediaPlayer() {
                            @Override
                            public void onPlayPress(int currentPosition) {
                                ayMinBeginTv.setText(formatime(currentPosition) + "/");
                            }
                        };
                    }
                    // The listeners are set again for each track because they capture that track's
                    // dataBean.
                    mediaPlayer.setLooping(false);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) { //准备好了   更新总时长
                            // Preparation is asynchronous; only here is the duration known, so
                            // this is where the loading label is hidden, playback starts and the
                            // ticker is posted.
                            tv_loading.setVisibility(View.GONE);
                            ayMinStarIv.setImageResource(R.mipmap.min_stop);
                            totalTime = mp.getDuration();
                            ayMinTotalTv.setText("" + formatime(totalTime));
                            mp.start();
                            meidaPlayHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) { //播放完成了
                            dataBean.setPlayStatus(0);
                            baseQuickAdapter.notifyDataSetChanged();
                            ayMinStarIv.setImageResource(R.mipmap.min_star);
                            // Advancing optNum after completion plays the next item; after the
                            // last item the index passes the end and playback stops, e.g. with 5
                            // items, finishing index 4 gives 5 and nothing starts.
                            optNum++;
                            if (optNum >= 0 && optNum < audioBean.getData().size()) {//自动播放
                                itemClick(optNum);
                            }
                        }
                    });
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            System.out.println("Play online sound onError: " + what + ", " + extra);
                            dataBean.setPlayStatus(0);
                            baseQuickAdapter.notifyDataSetChanged();
                            // Returning false reports the error as not handled, which for the
                            // platform MediaPlayer also calls the completion listener and so moves
                            // on to the next item.
                            return false;
                        }
                    });
                    try {
                        String url = dataBean.getMp3();
                        // A URL containing any character in the CJK range U+4E00 to U+9FA5 is
                        // percent-encoded first; any other URL is used unchanged.
                        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
                        Matcher m = p.matcher(url);
                        if (m.find()) { //证明有中文
                            media_url = transition(url);
                        } else {
                            media_url = url;
                        }
                        // Resets the elapsed label to "00:00/" before the new track loads.
                        mediaPlayer.onPlayPress(0);
                        mediaPlayer.setDataSource(media_url);
                        mediaPlayer.prepareAsync();
                        ayMinTotalTv.setText("00:00");
                        tv_loading.setVisibility(View.VISIBLE);
                        // Until onPrepared runs, the button shows the play icon and the loading
                        // label is visible, while the item is already marked as playing.
                        ayMinStarIv.setImageResource(R.mipmap.min_star);
                        dataBean.setPlayStatus(1);
                        ayMinTimeTv.setText(dataBean.getArtist());
                        ayMinNameTv.setText(dataBean.getTeacher());
                        ayMinNumberTv.setText(dataBean.getSerial_number());
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed setDataSource marks the item -1, so the next tap starts it from
                        // scratch; optNum still moves to it below.
                        dataBean.setPlayStatus(-1);
                    }
                }
            }
            this.optNum = position;
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    private void initStyle() {
        UITitleBar titleBar = initTitle(getString(R.string.min_three));
        titleBar.setBackgroundResource(R.mipmap.three_min_title);
        // Adds an icon-only back action (getText returns null) that calls onTitleBack.
        titleBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                onTitleBack();
            }

            @Override
            public int getDrawable() {
                return R.mipmap.white_back;
            }

            @Override
            public String getText() {
                return null;
            }
        });
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.white_a));
    }

    @Override
    protected void initImmersionBar() {
        // Styling is skipped when the immersion bar is null; otherwise it uses the vip_bar status
        // color with a non-dark status bar font.
        if (immersionBar != null) {
            immersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.vip_bar)
                    .statusBarDarkFont(false, 0.2f)
                    .init();
        }
    }

    @OnClick({R.id.ay_min_on_iv, R.id.ay_min_star_iv, R.id.ay_min_next_iv})
    public void OnClick(View view) {
        // All three buttons need a non-empty first page and end in itemClick, which then sets
        // optNum to the index that was played.
        switch (view.getId()) {
            case R.id.ay_min_on_iv://上一个
                if (audioBean == null || audioBean.getData() == null || audioBean.getData().size() < 1)
                    return;
                // Previous wraps to the last item: from optNum 0 or -1 the index goes negative and
                // the list's last position plays.
                optNum--;
                if (optNum >= 0) {
                    itemClick(optNum);
                } else {
                    itemClick(audioBean.getData().size() - 1);
                }
                break;
            case R.id.ay_min_star_iv://开始
                if (audioBean == null || audioBean.getData() == null || audioBean.getData().size() < 1)
                    return;
                // With no selection or an out-of-range index, play starts at item 0; otherwise
                // itemClick pauses or resumes the current item.
                if (optNum == -1 || optNum >= audioBean.getData().size()) {
                    itemClick(0);
                } else {
                    itemClick(optNum);
                }
                break;
            case R.id.ay_min_next_iv://下一个
                if (audioBean == null || audioBean.getData() == null || audioBean.getData().size() < 1)
                    return;
                // Next wraps to item 0 after the last one, e.g. with 5 items optNum 4 becomes 5
                // and index 0 plays.
                optNum++;
                if (optNum >= 0 && optNum < audioBean.getData().size()) {
                    itemClick(optNum);
                } else {
                    itemClick(0);
                }
                break;
        }
    }

    /**
     * Percent-encodes the whole URL as UTF-8, then restores the separators : / ? = & and turns the
     * encoder's + for spaces into %20, e.g. "a b/c.mp3" becomes "a+b%2Fc.mp3" and then
     * "a%20b/c.mp3".
     */
    public String transition(String url) {
        String encode = url;
        try {
            encode = URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        encode = encode.replace("%3A", ":").replace("%2F", "/").replace("%3F", "?").replace("%3D", "=")
                .replace("%26", "&").replace("+", "%20");
        return encode;
    }

    /**
     * 将毫秒值格式化成分钟
     */
    private String formatime(int milliseconds) {
        // Integer division drops leftover milliseconds and minutes have no cap, e.g. 125000 ms
        // gives "02:05" and 3725000 ms gives "62:05".
        int totalSeconds = milliseconds / 1000;
        return String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the player, then nulls it so the ticker's next message finds no
        // player and stops posting itself.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) is handled: in landscape it rotates to
        // portrait and stays, otherwise it leaves through onBackPressed; held repeats and other
        // keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 切换为竖屏
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                onBackPressed();
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}

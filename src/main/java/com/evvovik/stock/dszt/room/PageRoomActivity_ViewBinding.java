/*
 * Fills the seven @BindView fields of PageRoomActivity by looking up each view ID under a root
 * view and casting it to the field's type. ButterKnife.bind(this) in onCreate uses the
 * one-argument constructor, which takes the window's decor view as the root. unbind sets every
 * field back to null and may be called only once.
 */
package com.evvovik.stock.dszt.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.UIHomeBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PageRoomActivity_ViewBinding implements Unbinder {
    private PageRoomActivity target;

    @UiThread
    public PageRoomActivity_ViewBinding(PageRoomActivity target) {
        // The decor view is the root of the activity's whole window, so every view set by
        // setContentView can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageRoomActivity_ViewBinding(PageRoomActivity target, View source) {
        this.target = target;

        // Throws if the ID is missing or the view has another type; the quoted field name appears
        // in that error message.
        target.ayRoomBannerBv = Utils.findRequiredViewAsType(source, R.id.ay_room_banner_bv, "field 'ayRoomBannerBv'", UIHomeBannerView.class);
        target.ayRoomRecyclerRv = Utils.findRequiredViewAsType(source, R.id.ay_room_recycler_rv, "field 'ayRoomRecyclerRv'", RecyclerView.class);
        target.ayRoomRefreshRv = Utils.findRequiredViewAsType(source, R.id.ay_room_refresh_rv, "field 'ayRoomRefreshRv'", SmartRefreshLayout.class);
        target.ayRoomGifIv = Utils.findRequiredViewAsType(source, R.id.ay_room_gif_iv, "field 'ayRoomGifIv'", ImageView.class);
        target.ayRoomPlayIv = Utils.findRequiredViewAsType(source, R.id.ay_room_play_iv, "field 'ayRoomPlayIv'", ImageView.class);
        target.ayRoomCloseIv = Utils.findRequiredViewAsType(source, R.id.ay_room_close_iv, "field 'ayRoomCloseIv'", ImageView.class);
        target.mLogLl = Utils.findRequiredViewAsType(source, R.id.ay_room_log_ll, "field 'mLogLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageRoomActivity target = this.target;
        // A second call fails here because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ayRoomBannerBv = null;
        target.ayRoomRecyclerRv = null;
        target.ayRoomRefreshRv = null;
        target.ayRoomGifIv = null;
        target.ayRoomPlayIv = null;
        target.ayRoomCloseIv = null;
        target.mLogLl = null;
    }
}

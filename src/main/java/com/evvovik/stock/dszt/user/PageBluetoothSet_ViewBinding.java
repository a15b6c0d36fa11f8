/*
 * Binds the views of a Bluetooth settings screen into the fields of a PageBluetoothSet activity
 * and sends clicks on many of them to its single onClick(View) handler. unbind() later undoes all
 * of this. The constructor looks up each view by resource id under a source view, casts it to the
 * field's widget type and stores it on the target. For clickable views it also keeps the view in a
 * private field and attaches a debouncing listener that forwards to the target. unbind() uses
 * those kept views to detach the listeners, so it must come after construction and run only once.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.NoScrollListView;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind() when
 * its views go away. Construction does the whole binding in one pass.
 */
public class PageBluetoothSet_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() treats null here as the sign that the
     * bindings were already cleared.
     */
    private PageBluetoothSet target;

    /**
     * Each of these keeps a view that got a click listener, so unbind() can still remove the
     * listener after the target's own fields are nulled. phonesLlClickView has no matching field
     * on the target.
     */
    private View zhiSwClickView;
    private View duSwClickView;
    private View liveSwClickView;
    private View investSwClickView;
    private View lingSwClickView;
    private View warnSwClickView;
    private View clockSwClickView;
    private View againSwClickView;
    private View disturbSwClickView;
    private View updateSwClickView;
    private View closeLlClickView;
    private View infoLlClickView;
    private View setLlClickView;
    private View synchronousTvClickView;
    private View phoneLlClickView;
    private View phoneSwClickView;
    private View smSwClickView;
    private View chatSwClickView;
    private View connectLlClickView;
    private View chaZhaoClickView;
    private View uiSwClickView;
    private View checkSwClickView;
    private View phonesLlClickView;

    /**
     * This form binds against the activity's window decor view, so every id below must already be
     * present in the content the activity has set. Calling it before the layout is in place makes
     * the required lookups throw.
     */
    @UiThread
    public PageBluetoothSet_ViewBinding(PageBluetoothSet target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is the root searched for every id. target is final so the anonymous
     * listeners can capture it and forward clicks to it.
     */
    @UiThread
    public PageBluetoothSet_ViewBinding(final PageBluetoothSet target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and casts it in one step. A missing id or a view
        // of another type makes ButterKnife throw IllegalStateException, and the quoted text names
        // the field in that message.
        target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_list_lv, "field 'mListLv'", NoScrollListView.class);
        target.mSendLl = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_send_ll, "field 'mSendLl'", LinearLayout.class);
        target.mSendTv = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_send_tv, "field 'mSendTv'", TextView.class);
        target.mSendIv = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_send_iv, "field 'mSendIv'", ImageView.class);
        // Clickable views are first looked up untyped because the same view fills two roles: the
        // typed field on the target and the kept reference used for unbinding. The message names
        // both the field and the handler, so a missing id reports both.
        View ay_bluetooth_zhi_sw = Utils.findRequiredView(source, R.id.ay_bluetooth_zhi_sw, "field 'mZhiSw' and method 'onClick'");
        // castView checks the found view against Switch and throws if the layout uses a different
        // widget for this id.
        target.mZhiSw = Utils.castView(ay_bluetooth_zhi_sw, R.id.ay_bluetooth_zhi_sw, "field 'mZhiSw'", Switch.class);
        // Stored before the listener is attached, so unbind() has the exact view that carries it.
        zhiSwClickView = ay_bluetooth_zhi_sw;
        // The debouncing listener drops a second click that arrives before ButterKnife re-enables
        // clicks after the first, so rapid taps reach onClick once. Every bound view shares
        // target.onClick, which must tell them apart by the view it is given, for example by its
        // id.
        ay_bluetooth_zhi_sw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, passed through unchanged so the target's handler can
                // branch on it.
                target.onClick(p0);
            }
        });
        View ay_bluetooth_du_sw = Utils.findRequiredView(source, R.id.ay_bluetooth_du_sw, "field 'mDuSw' and method 'onClick'");
        target.mDuSw = Utils.castView(ay_bluetooth_du_sw, R.id.ay_bluetooth_du_sw, "field 'mDuSw'", Switch.class);
        duSwClickView = ay_bluetooth_du_sw;
        ay_bluetooth_du_sw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View ay_bluetooth_live_sw = Utils.findRequiredView(source, R.id.ay_bluetooth_live_sw, "field 'mLiveSw' and method 'onClick'");
        target.mLiveSw = Utils.castView(ay_bluetooth_live_sw, R.id.ay_bluetooth_live_sw, "field 'mLiveSw'", Switch.class);
        liveSwClickView = ay_bluetooth_live_sw;
        ay_bluetooth_live_sw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View ay_bluetooth_invest_sw = Utils.findRequiredView(source, R.id.ay_bluetooth_invest_sw, "field 'mInvestSw' and method 'onClick'");
        target.mInvestSw = Utils.castView(ay_bluetooth_invest_sw, R.id.ay_bluetooth_invest_sw, "field 'mInvestSw'", Switch.class);
        investSwClickView = ay_bluetooth_invest_sw;
        ay_bluetooth_invest_sw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View ay_bluetooth_ling_sw = Utils.findRequiredView(source, R.id.ay_bluetooth_ling_sw, "field 'mLingSw' and method 'onClick'");
        target.mLingSw = Utils.castView(ay_bluetooth_ling_sw, R.id.ay_bluetooth_ling_sw, "field 'mLingSw'", Switch.class);
        lingSwClickView = ay_bluetooth_ling_sw;
        ay_bluetooth_ling_sw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View ay_bluetooth_warn_sw = Utils.findRequiredView(source, R.id.ay_bluetooth_warn_sw, "field 'mWarnSw' and method 'onClick'");
        target.mWarnSw = Utils.castView(ay_bluetooth_warn_sw, R.id.ay_bluetooth_warn_sw, "field 'mWarnSw'", Switch.class);
        warnSwClickView = ay_bluetooth_warn_sw;
        ay_bluetooth_warn_sw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views like these get no listener and are only assigned. unbind() clears
        // them along with the clickable ones.
        target.mFunctionTv = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_function_tv, "field 'mFunctionTv'", TextView.class);
        target.mFunctionIv = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_function_iv, "field 'mFunctionIv'", ImageView.class);
        View ay_bluetooth_clock_sw = Utils.findRequiredView(source, R.id.ay_bluetooth_clock_sw, "field 'mClockSw' and method 'onClick'");
        target.mClockSw = Utils.castView(ay_bluetooth_clock_sw, R.id.ay_bluetooth_clock_sw, "field 'mClockSw'", Switch.class);
        clockSwClickView = ay_bluetooth_clock_sw;
        ay_bluetooth_clock_sw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View ay_bluetooth_again_sw = Utils.findRequiredView(source, R.id.ay_bluetooth_again_sw, "field 'mAgainSw' and method 'onClick'");
        target.mAgainSw = Utils.castView(ay_bluetooth_again_sw, R.id.ay_bluetooth_again_sw, "field 'mAgainSw'", Switch.class);
        againSwClickView = ay_bluetooth_again_sw;
        ay_bluetooth_again_sw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This picker's id lacks the ay_bluetooth_ prefix, but it is searched under the same
        // source root. It must be in that tree, or the required lookup throws.
        target.mTimeTp = Utils.findRequiredViewAsType(source, R.id.tp_datetimepicker_time, "field 'mTimeTp'", TimePicker.class);
        View ay_bluetooth_disturb_sw = Utils.findRequiredView(source, R.id.ay_bluetooth_disturb_sw, "field 'mDisturbSw' and method 'onClick'");
        target.mDisturbSw = Utils.castView(ay_bluetooth_disturb_sw, R.id.ay_bluetooth_disturb_sw, "field 'mDisturbSw'", Switch.class);
        disturbSwClickView = ay_bluetooth_disturb_sw;
        ay_bluetooth_disturb_sw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The begin and end pickers are plain typed bindings. Reading or setting their times is
        // left to the target.
        target.mBeginTp = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_begin_tp, "field 'mBeginTp'", TimePicker.class);
        target.mEndTp = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_end_tp, "field 'mEndTp'", TimePicker.class);
        View ay_bluetooth_update_sw = Utils.findRequiredView(source, R.id.ay_bluetooth_update_sw, "field 'mUpdateSw' and method 'onClick'");
        target.mUpdateSw = Utils.castView(ay_bluetooth_update_sw, R.id.ay_bluetooth_update_sw, "field 'mUpdateSw'", Switch.class);
        updateSwClickView = ay_bluetooth_update_sw;
        ay_bluetooth_update_sw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_version_tv, "field 'mVersionTv'", TextView.class);
        target.mCloseTv = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_close_tv, "field 'mCloseTv'", TextView.class);
        target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_close_iv, "field 'mCloseIv'", ImageView.class);
        View ay_bluetooth_close_ll = Utils.findRequiredView(source, R.id.ay_bluetooth_close_ll, "field 'mCloseLl' and method 'onClick'");
        target.mCloseLl = Utils.castView(ay_bluetooth_close_ll, R.id.ay_bluetooth_close_ll, "field 'mCloseLl'", LinearLayout.class);
        closeLlClickView = ay_bluetooth_close_ll;
        ay_bluetooth_close_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View ay_bluetooth_info_ll = Utils.findRequiredView(source, R.id.ay_bluetooth_info_ll, "field 'mInfoLl' and method 'onClick'");
        target.mInfoLl = Utils.castView(ay_bluetooth_info_ll, R.id.ay_bluetooth_info_ll, "field 'mInfoLl'", LinearLayout.class);
        infoLlClickView = ay_bluetooth_info_ll;
        ay_bluetooth_info_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View ay_bluetooth_set_ll = Utils.findRequiredView(source, R.id.ay_bluetooth_set_ll, "field 'mSetLl' and method 'onClick'");
        target.mSetLl = Utils.castView(ay_bluetooth_set_ll, R.id.ay_bluetooth_set_ll, "field 'mSetLl'", LinearLayout.class);
        setLlClickView = ay_bluetooth_set_ll;
        ay_bluetooth_set_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These containers are bound without a listener, so any change to them goes through the
        // target's fields rather than through clicks routed here.
        target.mDisturbLl = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_disturb_ll, "field 'mDisturbLl'", LinearLayout.class);
        target.mUpdateLl = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_update_ll, "field 'mUpdateLl'", LinearLayout.class);
        target.mPushLl = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_push_ll, "field 'mPushLl'", LinearLayout.class);
        target.mAlarmLl = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_alarm_ll, "field 'mAlarmLl'", LinearLayout.class);
        target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_time_ll, "field 'mTimeLl'", LinearLayout.class);
        // Bound as a TextView like the other display fields. Its text is set by the target, not by
        // anything in this binder.
        target.updateResultText = Utils.findRequiredViewAsType(source, R.id.update_result_text, "field 'updateResultText'", TextView.class);
        View ay_bluetooth_synchronous_tv = Utils.findRequiredView(source, R.id.ay_bluetooth_synchronous_tv, "field 'mSynchronousTv' and method 'onClick'");
        target.mSynchronousTv = Utils.castView(ay_bluetooth_synchronous_tv, R.id.ay_bluetooth_synchronous_tv, "field 'mSynchronousTv'", TextView.class);
        synchronousTvClickView = ay_bluetooth_synchronous_tv;
        ay_bluetooth_synchronous_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View ay_bluetooth_phone_ll = Utils.findRequiredView(source, R.id.ay_bluetooth_phone_ll, "field 'mPhoneLl' and method 'onClick'");
        target.mPhoneLl = Utils.castView(ay_bluetooth_phone_ll, R.id.ay_bluetooth_phone_ll, "field 'mPhoneLl'", LinearLayout.class);
        phoneLlClickView = ay_bluetooth_phone_ll;
        ay_bluetooth_phone_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The icon and label of the phone row are bound separately from the row itself. Only the
        // row and its switch forward clicks.
        target.mPhoneIv = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_phone_iv, "field 'mPhoneIv'", ImageView.class);
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_phone_tv, "field 'mPhoneTv'", TextView.class);
        View ay_bluetooth_phone_sw = Utils.findRequiredView(source, R.id.ay_bluetooth_phone_sw, "field 'mPhoneSw' and method 'onClick'");
        target.mPhoneSw = Utils.castView(ay_bluetooth_phone_sw, R.id.ay_bluetooth_phone_sw, "field 'mPhoneSw'", Switch.class);
        phoneSwClickView = ay_bluetooth_phone_sw;
        ay_bluetooth_phone_sw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View ay_bluetooth_sm_sw = Utils.findRequiredView(source, R.id.ay_bluetooth_sm_sw, "field 'mSmSw' and method 'onClick'");
        target.mSmSw = Utils.castView(ay_bluetooth_sm_sw, R.id.ay_bluetooth_sm_sw, "field 'mSmSw'", Switch.class);
        smSwClickView = ay_bluetooth_sm_sw;
        ay_bluetooth_sm_sw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View ay_bluetooth_chat_sw = Utils.findRequiredView(source, R.id.ay_bluetooth_chat_sw, "field 'mChatSw' and method 'onClick'");
        target.mChatSw = Utils.castView(ay_bluetooth_chat_sw, R.id.ay_bluetooth_chat_sw, "field 'mChatSw'", Switch.class);
        chatSwClickView = ay_bluetooth_chat_sw;
        ay_bluetooth_chat_sw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mThirdLl = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_third_ll, "field 'mThirdLl'", LinearLayout.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_type_tv, "field 'mTypeTv'", TextView.class);
        View ay_bluetooth_connect_ll = Utils.findRequiredView(source, R.id.ay_bluetooth_connect_ll, "field 'mConnectLl' and method 'onClick'");
        // Unlike the other clickable rows, this one is cast to RelativeLayout, so the field type
        // and the layout element must both be RelativeLayout.
        target.mConnectLl = Utils.castView(ay_bluetooth_connect_ll, R.id.ay_bluetooth_connect_ll, "field 'mConnectLl'", RelativeLayout.class);
        connectLlClickView = ay_bluetooth_connect_ll;
        ay_bluetooth_connect_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a Button under an id without the ay_bluetooth_ prefix. Its click goes to the
        // same onClick as the switches and rows.
        View chazhao = Utils.findRequiredView(source, R.id.chazhao, "field 'chaZhao' and method 'onClick'");
        target.chaZhao = Utils.castView(chazhao, R.id.chazhao, "field 'chaZhao'", Button.class);
        chaZhaoClickView = chazhao;
        chazhao.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View ay_bluetooth_ui_sw = Utils.findRequiredView(source, R.id.ay_bluetooth_ui_sw, "field 'mUiSw' and method 'onClick'");
        target.mUiSw = Utils.castView(ay_bluetooth_ui_sw, R.id.ay_bluetooth_ui_sw, "field 'mUiSw'", Switch.class);
        uiSwClickView = ay_bluetooth_ui_sw;
        ay_bluetooth_ui_sw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mZhiRl = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_zhi_rl, "field 'mZhiRl'", RelativeLayout.class);
        target.mVoteRl = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_vote_rl, "field 'mVoteRl'", RelativeLayout.class);
        // These two use findRequiredView with no cast, so any widget type is accepted for them,
        // but the ids must still exist.
        target.mZhiVe = Utils.findRequiredView(source, R.id.ay_bluetooth_zhi_ve, "field 'mZhiVe'");
        target.mVoteVe = Utils.findRequiredView(source, R.id.ay_bluetooth_vote_ve, "field 'mVoteVe'");
        View ay_bluetooth_check_sw = Utils.findRequiredView(source, R.id.ay_bluetooth_check_sw, "field 'mCheckSw' and method 'onClick'");
        target.mCheckSw = Utils.castView(ay_bluetooth_check_sw, R.id.ay_bluetooth_check_sw, "field 'mCheckSw'", Switch.class);
        checkSwClickView = ay_bluetooth_check_sw;
        ay_bluetooth_check_sw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.bluetooth_img_iv, "field 'mImgIv'", ImageView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.ay_bluetooth_address_tv, "field 'mAddressTv'", TextView.class);
        // Only the click is bound here. The target has no field for this view, so the kept
        // reference is the only handle unbind() has for removing its listener.
        View ay_bluetooth_phones_ll = Utils.findRequiredView(source, R.id.ay_bluetooth_phones_ll, "method 'onClick'");
        phonesLlClickView = ay_bluetooth_phones_ll;
        ay_bluetooth_phones_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is nulled, so the rest of the method can still clear
        // the target's view fields.
        PageBluetoothSet target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated call fails at the check above instead of working on
        // already-nulled fields.
        this.target = null;

        // Nulling the target's view fields lets the views be released while the activity object is
        // still referenced. Any use of one of these fields after unbind() hits null.
        target.mListLv = null;
        target.mSendLl = null;
        target.mSendTv = null;
        target.mSendIv = null;
        target.mZhiSw = null;
        target.mDuSw = null;
        target.mLiveSw = null;
        target.mInvestSw = null;
        target.mLingSw = null;
        target.mWarnSw = null;
        target.mFunctionTv = null;
        target.mFunctionIv = null;
        target.mClockSw = null;
        target.mAgainSw = null;
        target.mTimeTp = null;
        target.mDisturbSw = null;
        target.mBeginTp = null;
        target.mEndTp = null;
        target.mUpdateSw = null;
        target.mVersionTv = null;
        target.mCloseTv = null;
        target.mCloseIv = null;
        target.mCloseLl = null;
        target.mInfoLl = null;
        target.mSetLl = null;
        target.mDisturbLl = null;
        target.mUpdateLl = null;
        target.mPushLl = null;
        target.mAlarmLl = null;
        target.mTimeLl = null;
        target.updateResultText = null;
        target.mSynchronousTv = null;
        target.mPhoneLl = null;
        target.mPhoneIv = null;
        target.mPhoneTv = null;
        target.mPhoneSw = null;
        target.mSmSw = null;
        target.mChatSw = null;
        target.mThirdLl = null;
        target.mTypeTv = null;
        target.mConnectLl = null;
        target.chaZhao = null;
        target.mUiSw = null;
        target.mZhiRl = null;
        target.mVoteRl = null;
        target.mZhiVe = null;
        target.mVoteVe = null;
        target.mCheckSw = null;
        target.mImgIv = null;
        target.mAddressTv = null;

        // Each listener is removed before its kept reference is dropped. The anonymous listeners
        // capture the target, so leaving them attached would keep the activity reachable from the
        // views.
        zhiSwClickView.setOnClickListener(null);
        zhiSwClickView = null;
        duSwClickView.setOnClickListener(null);
        duSwClickView = null;
        liveSwClickView.setOnClickListener(null);
        liveSwClickView = null;
        investSwClickView.setOnClickListener(null);
        investSwClickView = null;
        lingSwClickView.setOnClickListener(null);
        lingSwClickView = null;
        warnSwClickView.setOnClickListener(null);
        warnSwClickView = null;
        clockSwClickView.setOnClickListener(null);
        clockSwClickView = null;
        againSwClickView.setOnClickListener(null);
        againSwClickView = null;
        disturbSwClickView.setOnClickListener(null);
        disturbSwClickView = null;
        updateSwClickView.setOnClickListener(null);
        updateSwClickView = null;
        closeLlClickView.setOnClickListener(null);
        closeLlClickView = null;
        infoLlClickView.setOnClickListener(null);
        infoLlClickView = null;
        setLlClickView.setOnClickListener(null);
        setLlClickView = null;
        synchronousTvClickView.setOnClickListener(null);
        synchronousTvClickView = null;
        phoneLlClickView.setOnClickListener(null);
        phoneLlClickView = null;
        phoneSwClickView.setOnClickListener(null);
        phoneSwClickView = null;
        smSwClickView.setOnClickListener(null);
        smSwClickView = null;
        chatSwClickView.setOnClickListener(null);
        chatSwClickView = null;
        connectLlClickView.setOnClickListener(null);
        connectLlClickView = null;
        chaZhaoClickView.setOnClickListener(null);
        chaZhaoClickView = null;
        uiSwClickView.setOnClickListener(null);
        uiSwClickView = null;
        checkSwClickView.setOnClickListener(null);
        checkSwClickView = null;
        // The phones row is cleared the same way even though it never had a field on the target.
        phonesLlClickView.setOnClickListener(null);
        phonesLlClickView = null;
    }
}

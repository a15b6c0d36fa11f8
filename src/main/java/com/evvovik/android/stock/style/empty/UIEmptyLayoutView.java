/*
 * Shows exactly one of four states for a given content view: content, empty, loading or error. On
 * every state change, changeEmptyType first inflates default empty, loading and error layouts for
 * any slot that was not supplied. On the first change it also stacks those views in a
 * RelativeLayout overlay and adds the overlay to the content view's parent. After that it toggles
 * visibility and click listeners for the chosen state. The view setters, the empty and loading
 * messages, and the loading colors only shape what is built on that first change, so they must be
 * called before the first show call.
 */
package com.evvovik.android.stock.style.empty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovik.android.stock.style.R;

public class UIEmptyLayoutView {
    /**
     * These values select a branch in changeEmptyType; any other value passed to setEmptyType
     * still builds and attaches the overlay but changes no visibility.
     */
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_LOADING = 2;
    public static final int TYPE_ERROR = 3;
    public static final int TYPE_CONTENT = 4;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Set once the overlay has been attached, so that later state changes never add a second
     * overlay to the parent.
     */
    private boolean mViewsAdded;
    private RelativeLayout rlayViewLayout;
    private TextView tv_refresh;
    private TextView mErrorMessageView;
    private TextView mEmptyMessageView;
    private TextView mLoadingMessageView;
    private ImageView emptyImageView;
    private ImageView errorImageView;
    private View contentView;
    private View emptyView;
    private View errorView;
    private View loadingView;
    private int[] loadingColor;
    private UILoadingBar pbLoading;
    /**
     * Starts as loading, but nothing is displayed until one of the show methods or setEmptyType
     * calls changeEmptyType.
     */
    private int mEmptyType = TYPE_LOADING;
    /**
     * The empty and loading texts are written only when their default views are inflated. The
     * error view's text is rewritten on every error state, choosing between mErrorMessage and
     * mErrorNetworkMessage.
     */
    private String mErrorMessage = "\n获取内容失败，请重试！";
    private String mErrorNetworkMessage = "\n似乎没有网络连接...";
    private String mEmptyMessage = "\n没有获取到内容哦！";
    private String mLoadingMessage = "";
    private int emptyDrawableId = R.mipmap.im_k_small;
    private int errorDrawableId = R.mipmap.im_dw;
    private int errorNetworkDrawableId = R.mipmap.im_dw;
    private View.OnClickListener mErrorButtonClickListener;
    private View.OnClickListener mEmptyButtonClickListener;
    /**
     * Holds the flag from the last showError call; the error branch reads it to pick which message
     * to show.
     */
    private boolean hasNetWork;

    public UIEmptyLayoutView(Context context) {
        this.mContext = context;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public UIEmptyLayoutView(Context context, View contentView) {
        this.mContext = context;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = contentView;
    }

    public View getContentView() {
        return contentView;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public int getEmptyType() {
        return mEmptyType;
    }

    /**
     * Accepts any int and applies it immediately.
     */
    public void setEmptyType(int emptyType) {
        this.mEmptyType = emptyType;
        changeEmptyType();
    }

    public void setErrorMessage(String mErrorMessage) {
        this.mErrorMessage = mErrorMessage;
    }

    public void setEmptyMessage(String mEmptyMessage) {
        this.mEmptyMessage = mEmptyMessage;
    }

    public void setLoadingMessage(String message) {
        this.mLoadingMessage = message;
    }

    public void setErrorNetworkMessage(String errorNetworkMessage) {
        this.mErrorNetworkMessage = errorNetworkMessage;
    }

    public void setErrorNetworkDrawableId(int resId) {
        errorNetworkDrawableId = resId;
    }

    public View.OnClickListener getEmptyButtonClickListener() {
        return mEmptyButtonClickListener;
    }

    public void setEmptyButtonClickListener(View.OnClickListener listener) {
        this.mEmptyButtonClickListener = listener;
    }

    public View.OnClickListener getErrorButtonClickListener() {
        return mErrorButtonClickListener;
    }

    public void setErrorButtonClickListener(View.OnClickListener listener) {
        this.mErrorButtonClickListener = listener;
    }


    /**
     * Single place where a state becomes visible, and every show method funnels through it.
     */
    private void changeEmptyType() {
        // Inflate the default views where none were set
        setDefaultValues();
        // First call only: builds the overlay and adds it to contentView's parent. This requires
        // the content view to already be attached to a ViewGroup parent at that moment.
        if (!mViewsAdded) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            rlayViewLayout = new RelativeLayout(mContext);
            rlayViewLayout.setLayoutParams(layoutParams);
            if (emptyView != null) {
                // The empty view fills the overlay, loading wraps its content, and error spans the
                // full width at its own height, each one centered.
                RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                emptyParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                emptyParams.addRule(RelativeLayout.CENTER_VERTICAL);
                // Add Empty View to Layout
                rlayViewLayout.addView(emptyView, emptyParams);
            }
            if (loadingView != null) {
                RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                loadingParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                loadingParams.addRule(RelativeLayout.CENTER_VERTICAL);
                // Add Loading View to Layout
                rlayViewLayout.addView(loadingView, loadingParams);
            }
            if (errorView != null) {
                RelativeLayout.LayoutParams errorParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                errorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                errorParams.addRule(RelativeLayout.CENTER_VERTICAL);
                // Add Error View to Layout
                rlayViewLayout.addView(errorView, errorParams);
            }
            // Mark all views as added
            mViewsAdded = true;
            // Add layout to parent view
            ((ViewGroup) contentView.getParent()).addView(rlayViewLayout);
        }

        // With no content view set, the call still inflates views but leaves every visibility as
        // it was.
        if (contentView != null) {

            switch (mEmptyType) {
                // In the empty state the whole overlay becomes the click target, using the
                // empty-button listener.
                case TYPE_EMPTY:
                    showViewAnim(emptyView);
                    // Show empty view, hide others
                    contentView.setVisibility(View.GONE);
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    if (rlayViewLayout != null) {
                        rlayViewLayout.setVisibility(View.VISIBLE);
                        rlayViewLayout
                                .setOnClickListener(mEmptyButtonClickListener);
                    }
                    break;
                // The click listener is cleared so that taps during loading do nothing.
                case TYPE_LOADING:
                    showViewAnim(loadingView);
                    // Show loading view, hide others
                    contentView.setVisibility(View.GONE);
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    if (rlayViewLayout != null) {
                        rlayViewLayout.setVisibility(View.VISIBLE);
                        rlayViewLayout.setOnClickListener(null);
                    }

                    break;
                // Only the refresh text view is clickable here; the overlay's own listener is
                // cleared.
                case TYPE_ERROR:
                    showViewAnim(errorView);
                    // Show error view, hide others
                    contentView.setVisibility(View.GONE);
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    if (mErrorMessageView != null) {
                        // If hasNetWork is true, the generic failure text is shown; if false, the
                        // no-connection text is shown.
                        mErrorMessageView.setText(hasNetWork ? mErrorMessage : mErrorNetworkMessage);
                    }
                    if (rlayViewLayout != null) {
                        rlayViewLayout.setVisibility(View.VISIBLE);
                        rlayViewLayout.setOnClickListener(null);
                    }
                    if (tv_refresh != null) {
                        tv_refresh.setVisibility(View.VISIBLE);
                        tv_refresh
                                .setOnClickListener(mErrorButtonClickListener);
                    }
                    break;
                // The overlay is hidden as a whole, while its children are still reset so that the
                // next state starts from a clean set.
                case TYPE_CONTENT:
                    showViewAnim(contentView);
                    if (rlayViewLayout != null) {
                        rlayViewLayout.setVisibility(View.GONE);
                        rlayViewLayout.setOnClickListener(null);
                    }
                    // Show content view, hide others
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Makes the target visible and fades it in only when the loading view is visible at this
     * moment. showViewAnim is called before the other views are hidden, so going from loading to
     * content fades, while going from empty to error does not. The loading view itself always
     * fades, because it is made visible first.
     */
    private void showViewAnim(View view) {
        Animation myAnimation = AnimationUtils.loadAnimation(
                contentView.getContext(), R.anim.alpha_in);
        // This fixed duration overrides whatever duration the alpha_in resource declares.
        myAnimation.setDuration(400);
        myAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
            }
        });

        view.setVisibility(View.VISIBLE);
        // Only animate while the loading view is still showing
        if (loadingView.getVisibility() == View.VISIBLE) {
            view.setAnimation(myAnimation);
            myAnimation.start();
        }
    }

    /**
     * Fills each null slot with its default layout and keeps references to the default layout's
     * message, image, progress bar and refresh views. Views supplied through the setters skip
     * this, so their texts and colors are never touched here. A null inflate root means the XML
     * root's layout params are dropped, and changeEmptyType supplies its own.
     */
    private void setDefaultValues() {
        // Set empty view default values
        if (emptyView == null) {
            emptyView = (ViewGroup) mInflater.inflate(R.layout.view_empty, null);
            emptyImageView = emptyView.findViewById(R.id.iv_empty_image);
            mEmptyMessageView = emptyView.findViewById(R.id.textViewMessage);
            mEmptyMessageView.setText(mEmptyMessage);
        }
        // Set loading view default values
        if (loadingView == null) {
            loadingView = (ViewGroup) mInflater.inflate(R.layout.view_loading, null);
            mLoadingMessageView = loadingView.findViewById(R.id.textViewMessage);
            mLoadingMessageView.setText(mLoadingMessage);
            pbLoading = loadingView.findViewById(R.id.pbLoading);
            // The colors are copied in only at inflation, so a later setLoadingColor does not
            // recolor an existing bar.
            pbLoading.setColors(loadingColor);
        }
        // Set error view default values
        if (errorView == null) {
            errorView = (ViewGroup) mInflater.inflate(R.layout.view_error, null);
            mErrorMessageView = errorView.findViewById(R.id.textViewMessage);
            errorImageView = errorView.findViewById(R.id.iv_error_image);
            tv_refresh = errorView.findViewById(R.id.tv_refresh);
            mErrorMessageView.setText(mErrorMessage);
        }
    }

    public void showEmpty() {
        mEmptyType = TYPE_EMPTY;
        changeEmptyType();
    }

    public void showLoading() {
        mEmptyType = TYPE_LOADING;
        changeEmptyType();
    }

    /**
     * The flag is stored before changeEmptyType runs because the error branch reads it to pick the
     * message.
     */
    public void showError(boolean hasNetWork) {
        this.hasNetWork = hasNetWork;
        mEmptyType = TYPE_ERROR;
        changeEmptyType();
    }

    public void showContent() {
        mEmptyType = TYPE_CONTENT;
        changeEmptyType();;
    }


    public void setEmptyDrawableId(int emptyDrawableId) {
        this.emptyDrawableId = emptyDrawableId;
    }

    public void setErrorDrawableId(int errorDrawableId) {
        this.errorDrawableId = errorDrawableId;
    }

    /**
     * If called after the first show, the new view is not added to the overlay, yet later state
     * changes still toggle its visibility.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    /**
     * Inflated with no root, so the overlay's layout params apply once the view is added.
     */
    public void setEmptyView(int layoutId) {
        this.emptyView = mInflater.inflate(layoutId, null);
    }

    public void setErrorView(int layoutId) {
        this.errorView = mInflater.inflate(layoutId, null);
    }

    public void setLoadingView(int layoutId) {
        this.loadingView = mInflater.inflate(layoutId, null);
    }

    /**
     * Read only when the default loading view is first inflated.
     */
    public void setLoadingColor(int[] loadingColor) {
        this.loadingColor = loadingColor;
    }
}

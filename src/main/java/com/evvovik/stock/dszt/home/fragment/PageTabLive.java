/*
 * Hosts a live-broadcast web page in a WebView inside a pull-to-refresh layout, and keeps the
 * title bar, the refresh gesture and the screen orientation in step with the page being shown.
 * initView runs from onActivityCreated once the views are bound. It installs a WebViewClient and a
 * VideoWebChromeClient, exposes a script bridge named "xyy", and loads the live page with the
 * stored session id as its token. A one-shot liveUrl from the fragment arguments is loaded after a
 * page finishes, and onHiddenChanged reloads or switches pages each time the tab is shown again.
 * The IWebPageView callbacks let the chrome client move fullscreen video into a holder on the
 * window's decor view and switch between landscape and portrait.
 */
package com.evvovik.stock.dszt.home.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.base.js.XyyJs;
import com.evvovik.stock.dszt.browser.video.FullscreenHolder;
import com.evvovik.stock.dszt.browser.video.IVideoWebChromeClent;
import com.evvovik.stock.dszt.browser.video.IWebPageView;
import com.evvovik.stock.dszt.browser.video.VideoWebChromeClient;
import com.evvovik.stock.dszt.widget.CustomeWebView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;

/**
 * 直播界面
 */
public class PageTabLive extends BaseSubPage implements IWebPageView {
   /**
    * Bound only in onActivityCreated, so it is null before then; the null checks in the back
    * handlers and the IWebPageView callbacks rely on this.
    */
   @BindView(R.id.browse)
    CustomeWebView browse;
    /**
     * Set to "goto" in initView. While it is non-empty, a back press with no web history opens the
     * home page instead of popping this page.
     */
    private String KeyGoto = null;
    @BindView(R.id.container)
    LinearLayout container;
    private UITitleBar titleBar;

    /**
     * Shown and advanced by onProgressChanged, and hidden once progress reaches 100.
     */
    @BindView(R.id.webview_progress_bar) ProgressBar webviewProgressBar;
    @BindView(R.id.content)
    FrameLayout content;
    private boolean isLoadUrlError = false;
    /**
     * Back-arrow action that is added to the title bar only while the page title differs from the
     * live title.
     */
    private UITitleBar.Action leftAction ;
    /**
     * First bound from the layout, then replaced in fullViewAddView by a new FullscreenHolder
     * attached to the decor view; after that, showVideoFullView and hindVideoFullView act on the
     * holder, not on the layout's view.
     */
    @BindView(R.id.video_fullview)
    FrameLayout videoFullView;
    /**
     * Shared by onKeyDown and hideCustomView to ask whether fullscreen video is showing and to
     * leave it.
     */
    private VideoWebChromeClient mWebChromeClient;
    private ImmersionBar immersionBar;
    @BindView(R.id.pv_home_refresh)
    SmartRefreshLayout pv_home_refresh;

    /**
     * Path fragment that marks the main live page; refresh and onHiddenChanged test
     * browse.getUrl() against it to decide whether to rebuild the URL with a fresh session id.
     */
    String flagUrl="/h5/video/live?token=";
    /**
     * Applies the white status bar with dark icons before inflating; the views are bound later, in
     * onActivityCreated, not here.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white_a)
                .statusBarDarkFont(true)
                .init();
        return inflater.inflate(R.layout.fragment_live,container,false);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding has to come before initView, which dereferences the bound WebView, progress bar
        // and refresh layout.
        ButterKnife.bind(this, getView());
        initView();
    }
    boolean haveLeft;
    /**
     * Steps back through web history first and only then leaves the page; it returns true so the
     * caller treats the back press as handled.
     */
    @Override
    public boolean onTitleBack() {
        if (browse != null && browse.canGoBack()) {
           browse.goBack();
        } else {
            if(!TextUtils.isEmpty(KeyGoto)){
               gotoPage("com.evvovik.stock.dszt.home.PageHome",null);
            } else{
                RtEnv.goBack(null, R.anim.move_left_in, R.anim.move_right_out);
            }
        }
        return true;
    }
    /**
     * One-shot link shared by initView, onPageFinished and onHiddenChanged; onPageFinished empties
     * it after loading it once.
     */
    String liveUrl="";
    private void initView(){
        // getArguments() must not be null here, or this throws; a missing "liveUrl" yields null,
        // which the TextUtils.isEmpty checks treat as empty.
        liveUrl=getArguments().getString("liveUrl");
        haveLeft=getArguments().getBoolean("haveLeft",false);
        titleBar=initTitle("股市直播", getView());
        // Same decision chain as onTitleBack, used when the title bar's left arrow is tapped.
        leftAction= new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                if (browse != null && browse.canGoBack()) {
                    browse.goBack();
                } else {
                    if(!TextUtils.isEmpty(KeyGoto)){
                        gotoPage("com.evvovik.stock.dszt.home.PageHome",null);
                    } else{
                        RtEnv.goBack(null, R.anim.move_left_in, R.anim.move_right_out);
                    }
                }
            }
            @Override
            public int getDrawable() {
                return R.mipmap.im_w_fh;
            }
            @Override
            public String getText() {
                return null;
            }
        };
        KeyGoto="goto";
        browse.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if(url!=null){
                    // URLs containing "teacher_detail" or "column_detail" hide the native title
                    // bar; any other URL, and a null one, shows it.
                    if(url.contains("teacher_detail")||url.contains("column_detail")){
                        titleBar.setVisibility(View.GONE);

                    }else{
                        titleBar.setVisibility(View.VISIBLE);
                    }
                    // Pull-to-refresh is turned off for pages from the fixed video host and on for
                    // all others; a load error turns it back on.
                    if(url.contains("http://video.example/")){
                        pv_home_refresh.setEnableRefresh(false);
                    }else{
                        pv_home_refresh.setEnableRefresh(true);
                    }
                    // the session token is masked before printing
                    System.out.println("slyurl"+url.replaceAll("token=[^&]*", "token=***"));
                }
                else{
                    titleBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Re-enabling refresh after an error lets the user pull to retry, even on a page
                // where onPageStarted had turned it off.
                pv_home_refresh.setEnableRefresh(true);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); //证书有误时不继续加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-http schemes (anything not starting with "http", which still admits "https")
                // are reported as handled, so the WebView loads nothing for them.
                if (!url.startsWith("http")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // This overload hands every request to the default handling, without the scheme
                // check of the String overload.
                return super.shouldOverrideUrlLoading(view, request);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // liveUrl is loaded after the next page finishes, then cleared so that page's own
                // onPageFinished does not load it again. For example: the live page finishes, the
                // argument link loads, liveUrl becomes "", and the link's finish does nothing
                // more.
                if(!TextUtils.isEmpty(liveUrl)){
                    view.loadUrl(liveUrl);
                    liveUrl="";
                }


            }
        });
        // Passes this fragment as the IWebPageView that receives the fullscreen-video callbacks.
        mWebChromeClient = new VideoWebChromeClient(this, getActivity(), new IVideoWebChromeClent() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // An exact match with the live title hides the left arrow; any other title adds
                // the back action and shows it.
                if(title.equals("股市直播")){
                    titleBar.removeAction(leftAction);
                    titleBar.setLeftVisible(false);
                }
                else{
                    titleBar.addLeftAction(leftAction);
                    titleBar.setLeftVisible(true);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                try {
                    if (webviewProgressBar != null) {
                        // At 100 the bar is hidden. Below 100 it is made visible again if hidden,
                        // so a later load shows progress afresh.
                        if (newProgress >= 100) {
                            webviewProgressBar.setVisibility(View.GONE);
                        } else {
                            if (webviewProgressBar.getVisibility() == View.GONE) {
                                webviewProgressBar.setVisibility(View.VISIBLE);
                            }
                            webviewProgressBar.setProgress(newProgress);
                        }
                    }
                } catch (Exception e) {
                    // Any exception is only logged at debug level, so a progress update can never
                    // break page loading.
                    Logger.d(getClass().getName(), e.getMessage());
                }

            }
        });
        browse.setWebChromeClient(mWebChromeClient);
        // The left side stays hidden until a title other than the live title arrives.
        titleBar.setLeftVisible(false);
        // The activity must be a BasePage, or this cast throws ClassCastException.
        WeakReference<BasePage> parent = new WeakReference<>((BasePage) getActivity());
        // Registered under the name "xyy", so scripts in the loaded pages reach the bridge as the
        // global object xyy.
        browse.addJavascriptInterface(new XyyJs(parent.get(),browse), "xyy");
        // The session id is appended unencoded as the token value.
        browse.loadUrl("http://203.0.113.1//h5/video/live?token="+AppUserPreferenceUtil.getKeySessionid());
        pv_home_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

              // On the live page, refresh clears the cache and history, broadcasts the
              // token-update action and reloads after 1000 ms, reading the session id only when
              // the delayed task runs. Any other page just reloads.
              if(browse.getUrl()!=null&&browse.getUrl().contains(flagUrl)){
                  browse.setVisibility(View.VISIBLE);
                  browse.clearCache(true);
                  browse.clearHistory();
                  getActivity().sendBroadcast(new Intent("com.evvovik.stock.xyy.update_token"));
                  mHandler.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          browse.loadUrl("http://203.0.113.1//h5/video/live?token="+AppUserPreferenceUtil.getKeySessionid());
                      }
                  },1000);
              }
              else{
                  browse.reload();
              }
                // Ends the refresh animation after 600 ms, independent of how long the page load
                // takes.
                refreshLayout.finishRefresh(600);
            }
        });


    }
    @Override
    public void showWebView() {
        if (browse != null) {
            browse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE keeps the WebView's layout space while fullscreen video is shown, and the activity
     * is forced to landscape.
     */
    @Override
    public void hindWebView() {
        if (browse != null) {
            browse.setVisibility(View.INVISIBLE);
        }
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Requires the decor view to be a FrameLayout. Each call builds and attaches a new
     * FullscreenHolder wrapping the given view and stores it in videoFullView.
     */
    @Override
    public void fullViewAddView(View view) {
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        videoFullView = new FullscreenHolder(getContext());
        videoFullView.addView(view);
        decor.addView(videoFullView);

    }

    @Override
    public void showVideoFullView() {
        videoFullView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindVideoFullView() {
        // Hides the fullscreen holder and returns the activity to portrait.
        videoFullView.setVisibility(View.GONE);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public FrameLayout getVideoFullView() {
        return videoFullView;
    }

    public void hideCustomView() {
        // Asks the chrome client to leave fullscreen first, then forces portrait.
        mWebChromeClient.onHideCustomView();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Consumes the back key only while fullscreen video is showing; otherwise returns false so the
     * back press is handled elsewhere.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebChromeClient.inCustomView()) {
                hideCustomView();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps landscape if it was requested, such as during fullscreen video; any other
        // orientation is reset to portrait.
        if(getActivity().getRequestedOrientation()!= ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            // Reapplies dark status-bar icons each time the tab becomes visible again.
            immersionBar.statusBarDarkFont(true)
                    .init();
        }
        if(!hidden){
            // Takes the pending link and clears it in the arguments, so the same link is not acted
            // on again the next time the tab is shown.
            liveUrl=getArguments().getString("liveUrl");
            getArguments().putString("liveUrl","");
            System.out.println("sly"+liveUrl);
            // On the live page the URL is rebuilt with the current session id. liveUrl is not
            // loaded here but stays in the field, so onPageFinished of this reload loads it.
            if(browse.getUrl()!=null&&browse.getUrl().contains(flagUrl)){
               browse.loadUrl("http://203.0.113.1//h5/video/live?token="+AppUserPreferenceUtil.getKeySessionid());
            }
            else{
                if(!TextUtils.isEmpty(liveUrl)){
                    // Compares links only up to their last '&'. With liveUrl "p?id=5&t=1", res is
                    // "p?id=5". A current URL of "p?id=5&t=9" gives an old prefix containing res,
                    // so nothing loads; "p?id=6&t=9" loads the new link.
                    int indexs = liveUrl.lastIndexOf("&");
                    System.out.println("slysly"+indexs);
                    if(indexs!=-1){
                        String res = liveUrl.substring(0, indexs);
                        if(!TextUtils.isEmpty(browse.getUrl())){
                            //如果前缀不相同则加载最新链接
                           int  lastIndex = browse.getUrl().lastIndexOf("&");
                           if(lastIndex!=-1){
                               String oldUrl = browse.getUrl().substring(0, lastIndex);
                               if(!oldUrl.contains(res)){
                                   browse.loadUrl(liveUrl);
                               }
                           }
                           else{
                               browse.loadUrl(liveUrl);
                           }

                        }
                        else{
                            browse.loadUrl(liveUrl);
                        }
                    }
                    else{
                        // A link without '&' is loaded unless the current URL already contains it,
                        // or the current URL is null.
                        if(browse.getUrl()==null||!browse.getUrl().contains(liveUrl)){
                            browse.loadUrl(liveUrl);
                        }
                    }

                }
            }

        }
    }



}

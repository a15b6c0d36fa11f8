/*
 * Connects the home screen view to HomeModelImpl. Each public method turns the caller's params
 * string into a RequestBody with transitionRequest and hands it to the model together with an
 * anonymous ResponseObserver. That observer forwards the result to the matching success or error
 * callback on mvpView. The class adds no field besides the model, so requests can be started in
 * any order, and each result is routed only by the method that started it. The banner, icon and
 * index-video requests come in pairs: one overload reads a session id from stored preferences, the
 * other takes it from the caller.
 */
package com.evvovik.strategy.libmvp.mvp.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.IndexVideoBean;
import com.evvovik.android.stock.netlayer.api.LTHomeIconBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.TLHomeBannerBean;
import com.evvovik.android.stock.netlayer.api.TLHomeRadioBean;
import com.evvovik.android.stock.netlayer.api.UIAdvertsing;
import com.evvovik.android.stock.netlayer.api.UIFactorsInfo;
import com.evvovik.android.stock.netlayer.api.UIHomeBanner;
import com.evvovik.android.stock.netlayer.api.UIHomeIcon;
import com.evvovik.android.stock.netlayer.api.UILiveShow;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.strategy.libmvp.mvp.BasePresenter;
import com.evvovik.strategy.libmvp.mvp.model.HomeModelImpl;
import com.evvovik.strategy.libmvp.mvp.view.HomeView;
import com.evvovik.strategy.libmvp.observer.ResponseObserver;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Typed on HomeView, so the inherited mvpView exposes the success and error callbacks used below.
 */
public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * Created once in the constructor, shared by every request method and never reassigned.
     */
    private HomeModelImpl homeModelImpl;

    public HomePresenter(Context context) {
        // Passes a null view. Every callback below calls mvpView directly, so a view has to be in
        // place before any response is delivered.
        this(context, null);
    }

    public HomePresenter(Context context, HomeView homeView) {
        super(context, homeView);
        homeModelImpl = new HomeModelImpl();
    }

    /*****************************************************Home******************************************************/
    public void getHomeBanner(String params) {
        RequestBody requestBody = transitionRequest(params);
        // On success the whole ResponseEntity goes to the view, envelope included, so checking its
        // status is left to the view.
        homeModelImpl.getHomeBanner(requestBody, new ResponseObserver<ResponseEntity<List<UIHomeBanner>>>(context, this) {
            @Override
            public void onSuccess(ResponseEntity<List<UIHomeBanner>> homeIconResponseEntity) {
                mvpView.onGetHomeBannerSuccess(homeIconResponseEntity);
            }

            @Override
            public void onError(String error) {
                mvpView.onGetHomeBannerError(error);
            }
        });
    }


    public void getLTHomeBanner(String params) {
        RequestBody requestBody = transitionRequest(params);
        // Reads the session id from AppPreferenceImplUtil.getSessionId, whereas getLTHomeIcon and
        // queryIndexVideo read theirs from AppUserPreferenceUtil.getKeySessionid.
        homeModelImpl.getTLHomeBanner(AppPreferenceImplUtil.getSessionId(), requestBody, new ResponseObserver<ResponseEntity<List<TLHomeBannerBean>>>(context, this) {
            @Override
            public void onSuccess(ResponseEntity<List<TLHomeBannerBean>> responseEntity) {
                mvpView.onGetLTHomeBannerSuccess(responseEntity);
            }

            @Override
            public void onError(String error) {
                mvpView.onGetLTHomeBannerError(error);
            }
        });
    }


    /**
     * Sends the same request as the one-argument overload, but with the caller's session id, and
     * it also prints the outcome to standard output.
     */
    public void getLTHomeBanner(String sessionId, String params) {
        RequestBody requestBody = transitionRequest(params);
        homeModelImpl.getTLHomeBanner(sessionId, requestBody, new ResponseObserver<ResponseEntity<List<TLHomeBannerBean>>>(context, this) {
            @Override
            public void onSuccess(ResponseEntity<List<TLHomeBannerBean>> responseEntity) {
                // Serialises the whole response to JSON with fastjson on every success, so the
                // cost grows with the size of the banner list.
                System.out.println("debugtag获取banner成功" + JSON.toJSONString(responseEntity));
                mvpView.onGetLTHomeBannerSuccess(responseEntity);
            }

            @Override
            public void onError(String error) {
                // The view is notified before the failure is printed, so an exception thrown from
                // the view callback skips the print.
                mvpView.onGetLTHomeBannerError(error);
                System.out.println("debugtag获取banner失败" + error);
            }
        });
    }


    /**
     * Sends no session id. getLTHomeIcon instead queries the LT icon endpoint with one.
     */
    public void getHomeIcon(String params) {
        RequestBody requestBody = transitionRequest(params);
        homeModelImpl.getHomeIcon(requestBody, new ResponseObserver<ResponseEntity<List<UIHomeIcon>>>(context, this) {
            @Override
            public void onSuccess(ResponseEntity<List<UIHomeIcon>> homeIconResponseEntity) {
                mvpView.onGetHomeIconSuccess(homeIconResponseEntity);
            }

            @Override
            public void onError(String error) {
                mvpView.onGetHomeIconError(error);
            }
        });
    }


    public void getLTHomeIcon(String params) {
        RequestBody requestBody = transitionRequest(params);
        // Read from preferences at call time, so a changed session id applies from the next call
        // on.
        String sessionId = AppUserPreferenceUtil.getKeySessionid();
        homeModelImpl.getLTHomeIcon(sessionId, requestBody, new ResponseObserver<ResponseEntity<List<LTHomeIconBean>>>(context, this) {
            @Override
            public void onSuccess(ResponseEntity<List<LTHomeIconBean>> responseEntity) {
                mvpView.onGetLTHomeIconSuccess(responseEntity);
            }

            @Override
            public void onError(String error) {
                mvpView.onGetLTHomeIconError(error);
            }
        });
    }


    /**
     * Overload for callers that already hold a session id; the preference store is not read.
     */
    public void getLTHomeIcon(String sessionId, String params) {
        RequestBody requestBody = transitionRequest(params);
        homeModelImpl.getLTHomeIcon(sessionId, requestBody, new ResponseObserver<ResponseEntity<List<LTHomeIconBean>>>(context, this) {
            @Override
            public void onSuccess(ResponseEntity<List<LTHomeIconBean>> responseEntity) {
                mvpView.onGetLTHomeIconSuccess(responseEntity);
            }

            @Override
            public void onError(String error) {
                mvpView.onGetLTHomeIconError(error);
            }
        });
    }

    /**
     * 获取首页广播数据
     */
    public void getLTHomeRadio(String params) {
        // No session id is passed to the model here, unlike the LT banner and icon calls.
        RequestBody requestBody = transitionRequest(params);
        homeModelImpl.getLTHomeRadio(requestBody, new ResponseObserver<ResponseEntity<List<TLHomeRadioBean>>>(context, this) {
            @Override
            public void onSuccess(ResponseEntity<List<TLHomeRadioBean>> tlHomeRadioBeanResponseEntity) {
                mvpView.onRadioShowSuccess(tlHomeRadioBeanResponseEntity);
            }

            @Override
            public void onError(String error) {
                mvpView.onRadioShowError( error);
            }
        });
    }



    /**
     * 查询直播的状态
     */
    public void queryLiveShowTime(String params) {
        RequestBody requestBody = transitionRequest(params);
        // The observer is typed on UILiveShow itself rather than a ResponseEntity, so the view
        // receives that payload type without an envelope.
        homeModelImpl.queryLiveShowTime(requestBody, new ResponseObserver<UILiveShow>(context, this) {
            @Override
            public void onSuccess(UILiveShow uiLiveShow) {
                mvpView.onLiveShowSuccess(uiLiveShow);
            }

            @Override
            public void onError(String error) {
                mvpView.onLiveShowError( error);
            }
        });
    }


    /**
     * 查询广告状态
     */
    public void queryAdversing(String params) {
        RequestBody requestBody = transitionRequest(params);

        homeModelImpl.queryAdversing(requestBody, new ResponseObserver<ResponseEntity<UIAdvertsing>>(context, this) {
            @Override
            public void onSuccess(ResponseEntity<UIAdvertsing> uiAdvertsingResponseEntity) {
                mvpView.onAdvertsingSuccess(uiAdvertsingResponseEntity);
            }

            @Override
            public void onError(String error) {
                mvpView.onAdvertsingError( error);
            }
        });
    }

    /**
     * 查询因子信息
     */
    public void queryFactorsInfo(String params) {
        RequestBody requestBody = transitionRequest(params);

        homeModelImpl.queryFactorsInfo(requestBody, new ResponseObserver<ResponseEntity<List<UIFactorsInfo>>>(context, this) {
            @Override
            public void onSuccess(ResponseEntity<List<UIFactorsInfo>> uiAdvertsingResponseEntity) {
                mvpView.onFactorsInfoSuccess(uiAdvertsingResponseEntity);
            }

            @Override
            public void onError(String error) {
                mvpView.onFactorsInfoError( error);
            }
        });
    }


    /**
     * 查询首页视频
     */
    public void queryIndexVideo(String params) {
        RequestBody requestBody = transitionRequest(params);
        // Read on each call, like in getLTHomeIcon, so the video list follows the currently stored
        // session.
        String sessionId = AppUserPreferenceUtil.getKeySessionid();
        homeModelImpl.queryIndexVideo(sessionId, requestBody, new ResponseObserver<ResponseEntity<List<IndexVideoBean>>>(context, this) {
            @Override
            public void onSuccess(ResponseEntity<List<IndexVideoBean>> responseEntity) {
                mvpView.onQueryIndexVideoSuccess(responseEntity);
            }

            @Override
            public void onError(String error) {
                mvpView.onQueryIndexVideoError( error);
            }
        });
    }

    /**
     * 查询首页视频( 显式指定sessionId )
     */
    public void queryIndexVideo(String sessionId, String params) {
        // Uses the caller's session id; otherwise identical to the one-argument overload.
        RequestBody requestBody = transitionRequest(params);

        homeModelImpl.queryIndexVideo(sessionId, requestBody, new ResponseObserver<ResponseEntity<List<IndexVideoBean>>>(context, this) {
            @Override
            public void onSuccess(ResponseEntity<List<IndexVideoBean>> responseEntity) {

                mvpView.onQueryIndexVideoSuccess(responseEntity);
            }

            @Override
            public void onError(String error) {
                mvpView.onQueryIndexVideoError( error);
            }
        });
    }
}

/*
 * Turns each plate-market query from a PlateView into a model call and routes the answer back to
 * that view. Every request method except requestTrendInfo first runs its string through the
 * inherited transitionRequest. It then hands the result to the shared PlateModelImpl and wraps the
 * reply in an anonymous ResponsePlateObserver built from the presenter's context and the presenter
 * itself. The observer's onError passes the code string to a matching view error callback, and
 * onSuccess unwraps BaseEntity.getData() before calling the view. Several requests share view
 * callbacks, so a view that issues them together cannot tell which one answered.
 */
package com.evvovik.strategy.libmvp.mvp.presenter;

import android.content.Context;

import com.evvovik.android.stock.hsapi.model.UIPlateKLine;
import com.evvovik.android.stock.hsapi.model.UIPlateTimeLine;
import com.evvovik.android.stock.hsapi.model.UITrendBean;
import com.evvovik.android.stock.hsapi.model.UITrendTimeLineList;
import com.evvovik.android.stock.netlayer.api.BaseEntity;
import com.evvovik.android.stock.netlayer.api.BasePageEntity;
import com.evvovik.android.stock.netlayer.api.UIFundIn;
import com.evvovik.android.stock.netlayer.api.UIPlateIngredient;
import com.evvovik.android.stock.netlayer.api.UIPlateListBean;
import com.evvovik.android.stock.netlayer.api.UIPlateSearch;
import com.evvovik.strategy.libmvp.mvp.BasePresenter;
import com.evvovik.strategy.libmvp.mvp.model.PlateModelImpl;
import com.evvovik.strategy.libmvp.mvp.view.PlateView;
import com.evvovik.strategy.libmvp.observer.ResponsePlateObserver;

import java.util.List;

/**
 * 板块业务处理逻辑
 */

public class PlatePresenter extends BasePresenter<PlateView> {
    /**
     * Created with the presenter and used by every request method below.
     */
    private PlateModelImpl plateModel = new PlateModelImpl();

    public PlatePresenter(Context context, PlateView view) {
        super(context, view);
    }

    /**
     * Chains to the two-argument constructor with a null view. The callbacks below call mvpView
     * without a null check, so a view must be in place before any response arrives.
     */
    public PlatePresenter(Context context) {
        this(context, null);
    }

    /**
     * 板块
     */
    public void requesConstituentList(String request, final String plateFlag) {
        plateModel.requesConstituentList(transitionRequest(request), new ResponsePlateObserver<BaseEntity<BasePageEntity<List<UIPlateListBean>>>>(context, this) {
            @Override
            public void onError(String code) {
                // The observer reports failures as a code string, which is passed on unchanged.
                mvpView.onRequestPlatePageListError(code);
            }

            @Override
            public void onSuccess(BaseEntity<BasePageEntity<List<UIPlateListBean>>> data) {
                // Echoes the caller's plateFlag unchanged alongside the page, so one view can tell
                // apart replies to list requests of different kinds. The parameter is final so the
                // anonymous observer can capture it.
                mvpView.onRequestPlatePageListSuccess(data.getData(), plateFlag);
            }

        });
    }

    /**
     * 板块信息
     */
    public void requesPlateInfo(String request) {
        plateModel.requesPlateInfo(transitionRequest(request), new ResponsePlateObserver<BaseEntity<UIPlateListBean>>(context, this) {
            @Override
            public void onError(String code) {
                mvpView.onRequestPlateInfoError(code);
            }

            @Override
            public void onSuccess(BaseEntity<UIPlateListBean> data) {
                // The entity and its payload are not checked for null here, unlike the time-line
                // and list callbacks. A null payload reaches the view as null.
                mvpView.onRequestPlateInfoSuccess(data.getData());
            }

        });
    }

    public void requesPlateTimeLine(String request) {
        plateModel.requesPlateTimeLine(transitionRequest(request), new ResponsePlateObserver<BaseEntity<List<UIPlateTimeLine>>>(context, this) {
            @Override
            public void onError(String code) {
                mvpView.onRequestPlateTimeLineError(code);
            }

            @Override
            public void onSuccess(BaseEntity<List<UIPlateTimeLine>> data) {
                // When the entity or its payload is null, neither the success nor the error
                // callback runs, so the view gets no notice that the request finished.
                if (data != null && data.getData() != null) {
                    mvpView.onRequestPlateTimeLineSuccess(data.getData());
                }
            }

        });
    }

    public void requesPlateKLine(String request) {
        plateModel.requesPlateKLine(transitionRequest(request), new ResponsePlateObserver<BaseEntity<UIPlateKLine>>(context, this) {
            @Override
            public void onError(String code) {
                mvpView.onRequestPlateKLineError(code);
            }

            @Override
            public void onSuccess(BaseEntity<UIPlateKLine> data) {
                if (data != null && data.getData() != null) {
                    // Only the stock day-data list inside the K-line object is forwarded, and the
                    // view never sees the other fields of UIPlateKLine.
                    mvpView.onRequestPlateKLineSuccess(data.getData().getStockCompDayDataEx());
                }
            }

        });
    }

    public void requesPlateKLineOffset(String request) {
        // Follows the same path as requesPlateKLine but uses the model's offset request. Both
        // report through the same K-line view callbacks, so the view cannot tell their results
        // apart.
        plateModel.requesPlateKLineOffset(transitionRequest(request), new ResponsePlateObserver<BaseEntity<UIPlateKLine>>(context, this) {
            @Override
            public void onError(String code) {
                mvpView.onRequestPlateKLineError(code);
            }

            @Override
            public void onSuccess(BaseEntity<UIPlateKLine> data) {
                if (data != null && data.getData() != null) {
                    mvpView.onRequestPlateKLineSuccess(data.getData().getStockCompDayDataEx());
                }
            }

        });
    }

    public void requestPlateIngredient(String params) {
        plateModel.requestPlateIngredient(transitionRequest(params), new ResponsePlateObserver<BaseEntity<List<UIPlateIngredient>>>(context, this) {
            @Override
            public void onError(String code) {
                mvpView.onRequestPlateIngredientError(code);
            }

            @Override
            public void onSuccess(BaseEntity<List<UIPlateIngredient>> data) {
                // Same null guard as the other list callbacks: an empty entity is dropped
                // silently.
                if (data != null && data.getData() != null) {
                    mvpView.onRequestPlateIngredientSuccess(data.getData());
                }
            }

        });
    }

    /**
     * 获取所有板块
     */
    public void requestPlateAll(String params) {
        plateModel.requestPlateAll(transitionRequest(params), new ResponsePlateObserver<BaseEntity<List<UIPlateListBean>>>(context, this) {
            @Override
            public void onError(String code) {
                mvpView.onRequestPlateAllError(code);
            }

            @Override
            public void onSuccess(BaseEntity<List<UIPlateListBean>> data) {
                if (data != null && data.getData() != null) {
                    // Forwards the whole list of plates, with no paging wrapper, unlike
                    // requesConstituentList.
                    mvpView.onRequestPlateAllSuccess(data.getData());
                }
            }

        });
    }

    /**
     * 板块搜索
     */
    public void requestPlateSearch(String params) {
        plateModel.requestPlateSearch(transitionRequest(params), new ResponsePlateObserver<BaseEntity<BasePageEntity<List<UIPlateSearch>>>>(context, this) {
            @Override
            public void onError(String code) {
                mvpView.onRequestPlateSearchError(code);
            }

            @Override
            public void onSuccess(BaseEntity<BasePageEntity<List<UIPlateSearch>>> data) {
                if (data != null && data.getData() != null) {
                    // Passes the whole BasePageEntity, not just its list, so the view keeps the
                    // paging fields of the search result.
                    mvpView.onRequestPlateSearchSuccess(data.getData());
                }
            }

        });
    }

    /**
     * 请求板块分类资金流向
     */
    public void requestPlateMainInner(String params) {
        plateModel.requestPlateMainInner(transitionRequest(params), new ResponsePlateObserver<BaseEntity<List<UIFundIn>>>(context, this) {
            @Override
            public void onError(String code) {
                // Fund-flow replies use the view's PlateFundIn callbacks, not a pair named after
                // this request.
                mvpView.onRequestPlateFundInError(code);
            }

            @Override
            public void onSuccess(BaseEntity<List<UIFundIn>> data) {
                if (data != null && data.getData() != null) {
                    mvpView.onRequestPlateFundInSuccess(data.getData());
                }
            }

        });
    }

    /**
     * 周转
     */
    public void requestTrendTurnKLine(String params){
        // Turnover K-line data reuses the plate K-line success and error callbacks, just as
        // requesPlateKLineOffset does.
        plateModel.requestTrendTurnKLine(transitionRequest(params), new ResponsePlateObserver<BaseEntity<UIPlateKLine>>(context, this) {
            @Override
            public void onError(String code) {
                mvpView.onRequestPlateKLineError(code);
            }

            @Override
            public void onSuccess(BaseEntity<UIPlateKLine> data) {
                if (data != null && data.getData() != null) {
                    mvpView.onRequestPlateKLineSuccess(data.getData().getStockCompDayDataEx());
                }
            }

        });
    }

    /**
     * 周转
     */
    public void requestTrendTurnTimeLine(String params){
        plateModel.requestTrendTurnTimeLine(transitionRequest(params), new ResponsePlateObserver<BaseEntity<UITrendTimeLineList>>(context, this) {
            @Override
            public void onError(String code) {
                // Errors go to the plate time-line error callback while success goes to the trend
                // time-line callback. A failure here therefore looks to the view like a plate
                // time-line failure.
                mvpView.onRequestPlateTimeLineError(code);
            }

            @Override
            public void onSuccess(BaseEntity<UITrendTimeLineList> data) {
                if (data != null && data.getData() != null) {
                    // The view receives the UITrendTimeLineList wrapper itself, not an inner list.
                    mvpView.onRequestTrendTimeLineSuccess(data.getData());
                }
            }

        });
    }

    /**
     * 周转
     */
    public void requestTrendInfo(){
        // Takes no request string and skips transitionRequest, so the model call receives only the
        // observer.
        plateModel.requestTrendInfo(new ResponsePlateObserver<BaseEntity<UITrendBean>>(context, this) {
            @Override
            public void onError(String code) {
                mvpView.onRequestTrendInfoError(code);
            }

            @Override
            public void onSuccess(BaseEntity<UITrendBean> data) {
                // The payload is forwarded without a null check, so a null payload reaches the
                // view as null.
                mvpView.onRequestTrendInfoSuccess(data.getData());
            }
        });
    }
}

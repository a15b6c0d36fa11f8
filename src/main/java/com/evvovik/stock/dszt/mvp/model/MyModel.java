/*
 * Builds the account and membership requests for the profile presenter and returns them as
 * Observables. Each runs on the io scheduler and emits on the Android main thread. Most calls pass
 * only a token or session id to RetrofitBiz. updateClientInfo and getSalesList instead turn their
 * fields into a StringMapper string and send it as a body with the application/json UTF-8 media
 * type. No request starts until the returned Observable is subscribed, and the class holds no
 * state.
 */
package com.evvovik.stock.dszt.mvp.model;

import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.stock.dszt.entity.VIPItemEntity;
import com.evvovik.stock.dszt.mvp.RetrofitBiz;
import com.evvovik.stock.dszt.mvp.RetrofitClient;
import com.evvovik.stock.dszt.mvp.bean.BaseBean;
import com.evvovik.stock.dszt.mvp.bean.ClientInfoBean;
import com.evvovik.stock.dszt.mvp.bean.HeadImageListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyModel {

    public Observable<ClientInfoBean> getClientInfo(String sessionId){
        return RetrofitClient.getInstance().createServiceFrom(RetrofitBiz.class).getClientInfo(sessionId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The token travels as its own argument while the four profile fields go in the body; sex is
     * added as an int, so the mapper receives a number rather than text.
     */
    public Observable<BaseBean<String>> updateClientInfo(String token, String nickName, String headPic, String stockAge, int sex) {
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        // The keys nickName, headPic, stockAge and sex are the field names the body carries, so
        // renaming one changes what the server receives.
        RequestBody body = RequestBody.create(JSON, StringMapper
                .newMap("nickName", nickName)
                .put("headPic", headPic)
                .put("stockAge", stockAge)
                .put("sex", sex)
                .toString());
        return RetrofitClient.getInstance().createServiceFrom(RetrofitBiz.class).updateClientInfo(token, body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HeadImageListBean> getHeadImageList(String token){
        return RetrofitClient.getInstance().createServiceFrom(RetrofitBiz.class).getHeadImageList(token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VIPItemEntity> getVIPIconList(String token){
        return RetrofitClient.getInstance().createServiceFrom(RetrofitBiz.class).getVIPIconList(token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the sale list for one product: the product code is sent in the body under the key
     * productCode, and the token is sent separately.
     */
    public Observable<BaseBean<List<VIPItemEntity.DataBean.ListBean>>> getSalesList(String token, String productCode){
        Map<String, String> map = new HashMap<>();
        map.put("productCode",productCode);
        MediaType JSON =  MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create( JSON , StringMapper
                .newMap("productCode", productCode)
                .toString());
        return RetrofitClient.getInstance().createServiceFrom(RetrofitBiz.class).getSalesList(token, body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits a BaseBean that MyPresenter reads in two ways: code 40101 means the session has ended,
     * and otherwise the data holds the new session id.
     */
    public Observable<BaseBean<String>> refreshToken(String token){
        return RetrofitClient.getInstance().createServiceFrom(RetrofitBiz.class).refreshToken(token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Empty payment callbacks in success/error pairs for product info, subscriptions, orders,
 * permissions and purchase rights. Two success methods, product info and order creation, get their
 * object directly (UIProductInfo, UICompanyInfo). The others get a ResponseEntity, which is raw
 * for cancelling and transferring orders. Error methods take only a String. Since no body has
 * code, each call is a no-op unless overridden.
 */
package com.evvovik.strategy.libmvp.mvp.view;

import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UICompanyInfo;
import com.evvovik.android.stock.netlayer.api.UIPermission;
import com.evvovik.android.stock.netlayer.api.UIProductInfo;
import com.evvovik.android.stock.netlayer.api.UIProductSubscribe;
import com.evvovik.android.stock.netlayer.api.UIQueryBuyJurisdiction;
import com.evvovik.android.stock.netlayer.api.UIUserAllOrder;
import com.evvovik.android.stock.netlayer.api.UIUserBuyInfo;

import java.util.List;

/*支付
 * */
public class PayInfoView {
    //获取产品信息
    public void onQueryProductInfoSuccess(UIProductInfo response) {

    }

    public void onQueryProductInfoError(String e) {

    }

    //订阅产品
    public void onUserSubscribeProductSuccess(ResponseEntity<UIProductSubscribe> response) {

    }

    public void onUserSubscribeProductError(String e) {

    }

    //用户购买的全部信息
    public void onUserAllProductInfoSuccess(ResponseEntity<List<UIUserAllOrder>> response) {

    }

    /**
     * Gets UIUserAllOrder items, while onUserProductInfoSuccess below gets UIUserBuyInfo items, so
     * the two purchase lists use different element types.
     */
    public void onUserAllProductInfoError(String e) {

    }

    // 创建产品支付订单
    public void onCreateProductOrderSuccess(UICompanyInfo response) {

    }

    public void onCreateProductOrderError(String e) {

    }

    // 查询用户是否拥有指定权限接口
    public void onQueryUserPermissionSuccess(ResponseEntity<UIPermission> response) {

    }

    public void onQueryUserPermissionError(String e) {

    }

    // 获取用户已购列表
    public void onUserProductInfoSuccess(ResponseEntity<List<UIUserBuyInfo>> response) {

    }

    public void onUserProductInfoError(String e) {

    }

    // 获取用户购买权限
    public void onUserBuyJurisdictionSuccess(ResponseEntity<UIQueryBuyJurisdiction> response) {

    }

    public void onUserBuyJurisdictionError(String e) {

    }

    //取消产品订单
    public void onCancelProductOrderSuccess(ResponseEntity response) {

    }

    public void onCancelProductOrderError(String e) {

    }

    //转让产品订单
    public void onTransferProductOrderSuccess(ResponseEntity response) {
    }

    /**
     * An override must match this exact name, onTtransferProductOrderError, or it adds a new
     * method instead of replacing this one.
     */
    public void onTtransferProductOrderError(String e) {

    }
}

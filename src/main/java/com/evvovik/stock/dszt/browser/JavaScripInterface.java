/*
 * Collects helpers that take the app into web content and back. The static methods put a "url"
 * into a Bundle and open a browser page through RtEnv. The instance methods open the login page,
 * show a purchase popup for a product, show a progress dialog and open a share dialog built from
 * JSON. The USER_ constants are Bundle keys that getPermission puts into the pages it opens. The
 * only instance state is one popup and one progress dialog, which later calls on the same object
 * reuse or replace.
 */
package com.evvovik.stock.dszt.browser;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.UIProductInfo;
import com.evvovik.android.stock.netlayer.api.UIQueryBuyJurisdiction;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.umeng.UMShareDialog;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.android.stock.util.WindowBackgroundAlphaUtils;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.CustomPopWindow;
import com.umeng.socialize.media.UMImage;

import org.json.JSONException;
import org.json.JSONObject;

public class JavaScripInterface {
  public static final String H5_BASE_URL = "http://203.0.113.10/";
  // 获取用户信息
  public static String GET_USER_INFO = "getUserInfo";
  // 获取用户token
  public static String AUTH_TOKEN = "authToken";
  // 跳转股票页面
  public static String JUMP_STOCK = "jump";
  // 更新用户token
  public static String REFRESH_TOKEN = "refreshToken";
  // 邀请好友
  public  static String INVITE_FRIEND = "invite_friend";
  // 参加活动
  public  static String JOIN_GAME = "join_game";
  public static final String USER_PRODUCT_NAME = "USER_PRODUCT_NAME";
  public static final String USER_ORDER_ID = "USER_ORDER_ID";
  public static final String USER_ORDER_ISSHOW = "USER_ORDER_ISSHOW";
  public static final String USER_PRODUCT_ID = "USER_PRODUCT_ID";
  // 购买跳转
  public static final String USER_PAY_TYPE = "USER_PAY_TYPE";
  public static final String USER_COMPANY_INFO = "USER_COMPANY_INFO";
  // 解锁功能
  public static String UNLOCK_FUCTION = "unlockfunction";
  // 跳转看懂页面
  public  static String JUMP_SEE_CLEARLY ="jump_see_clearly";
  // 获取是否有开通服务
  public static String KEY_HAS_PERMISSION = "getPermission";
   // 分享
  public static String SHARE = "share";
   // 用户风险测评首页答完
  public static String USER_RISK_EXAM_001_OVER = "userFinishRiskExam001";
  // 打开pdf文件
  public static String OPEN_PDF = "checkpdf";
  public static String GO_H5_PAGEURL = "GOH5PAGEURL";
  public static String WEB_SCROLL_HEIGHT = "web_scroll_height";
  public static String PDF_DOWNLOAD_URL = "pdfDownloadUrl";
  /**
   * Built on the first showProgressDialog call and reused afterwards, so it stays tied to the
   * first context passed in.
   */
  private MaterialDialog progressDialog;
  /**
   * Holds the popup from the latest getPermission call; the buy button's handler reads it to
   * choose between dismissing the popup and finishing the page.
   */
  private CustomPopWindow customPopWindow;

  public String login() {
    RtEnv.gotoPage("com.evvovik.stock.dszt.user.PageLoginAndRegister");
    return "";
  }

  public static String getToken() {
    return AppUserPreferenceUtil.getKeySessionid();
  }

  /** Whether url is on the host of pageUrl (the address a browser page opened, or H5_BASE_URL for the token). */
  public static boolean isSameHost(String url, String pageUrl) {
    // A null url gives false. Two addresses that both lack a host count as the same, because
    // TextUtils.equals treats two nulls as equal.
    return url != null && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(pageUrl).getHost());
  }

  /**
   * @param url 以http开头的地址直接使用（地址位于H5_BASE_URL下且已登录时追加token），否则视为相对地址，追加到H5_BASE_URL 后请求完整的url地址。
   */
  public static void goH5MenuPage(String url) {
    Bundle bundle = new Bundle();
    // url must not be null. For example, while logged in, H5_BASE_URL + "news" becomes that
    // address plus "?token=" and the session id. An absolute url on another host, or any url when
    // no session id is stored, is passed on unchanged.
    if (url.startsWith("http")) {
      if (TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid())
          || !url.startsWith(H5_BASE_URL)) {
        bundle.putString("url", url);
      } else {
        bundle.putString(
            "url", url + "?token=" + AppUserPreferenceUtil.getKeySessionid());
      }
    } else {
      // A relative path such as "news/1" becomes H5_BASE_URL + "news/1" whether or not a session
      // exists; no token is added on this path.
      if (TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid())) {
        bundle.putString("url", H5_BASE_URL + url);
      } else {
        bundle.putString("url", H5_BASE_URL + url);
      }
    }
    RtEnv.gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);
  }

  public static void goF10Page(String url) {
    Bundle bundle = new Bundle();
      bundle.putString("url", url);

    RtEnv.gotoPage("com.evvovik.stock.dszt.browser.PageF10Browser", bundle);
  }

  public static void showHomepage(String url) {
    Bundle bundle = new Bundle();
    // Anything that does not start with "http" is ignored without opening a page.
    if (url.startsWith("http")) {
      bundle.putString("url", url);
      RtEnv.gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);
    }
  }

  public static void showPdf(String url) {
    Bundle bundle = new Bundle();
    if (url.startsWith("http")) {
      // The pdf address is appended unencoded as the path parameter of a viewer page on the H5
      // host.
      bundle.putString(
          "url", "http://203.0.113.10//viewershow?path=" + url);
      RtEnv.gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);
    }
  }

  public void getPermission(final Context context, View view, final UIProductInfo data, final String productId, final  UIQueryBuyJurisdiction jurisdiction) {
    View contentView = LayoutInflater.from(context).inflate(R.layout.popup_no_permission, null);
    TextView tv_product_name = contentView.findViewById(R.id.tv_product_name);
    TextView tv_product_desc = contentView.findViewById(R.id.tv_product_desc);
    Button btn_buy_now = contentView.findViewById(R.id.btn_buy_now);
    // data must not be null; an empty name or comment leaves the layout's default text in place.
    if(!TextUtils.isEmpty(data.getProdname())){
      tv_product_name.setText(data.getProdname());
    }
    if(!TextUtils.isEmpty(data.getComment())){
      tv_product_desc.setText(data.getComment());
    }

    btn_buy_now.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With no jurisdiction, or a status other than "2", the button opens the buy page keyed by
        // productId. Status "2" instead opens the renewal page with the product name and the
        // existing order id.
        if(jurisdiction == null) {
          Bundle bundle = new Bundle();
          bundle.putString(USER_PAY_TYPE, productId);
          ((BasePage) context).gotoPage("com.evvovik.stock.dszt.user.PagePrivilegeBuy", bundle);
        }else {
          if("2".equals(jurisdiction.getStatus())) {
            // 有订单需要续费
            Bundle bundle = new Bundle();
            bundle.putString(USER_PRODUCT_NAME, data.getProdname());
            bundle.putString(USER_ORDER_ID, jurisdiction.getOrderid());
            bundle.putBoolean(USER_ORDER_ISSHOW, true);
            ((BasePage) context).gotoPage("com.evvovik.stock.dszt.user.PageUpdateNumber", bundle);
          }else {
            Bundle bundle = new Bundle();
            bundle.putString(USER_PAY_TYPE, productId);
            ((BasePage) context).gotoPage("com.evvovik.stock.dszt.user.PagePrivilegeBuy", bundle);
          }
        }

        // customPopWindow is normally set by the time a click arrives, so the popup is dismissed;
        // finishing the page happens only when no popup is recorded. context must be a BasePage
        // for these casts.
        if(customPopWindow!=null) {
          if (customPopWindow.isShow()) {
            customPopWindow.dissmiss();
          }
        }else {
          ((BasePage) context).finish();
        }

      }
    });
    // The height is the screen height less dipTopx(context, 100), the same amount used as the
    // vertical offset below view. Because outside touches are turned off, tapping outside the
    // popup does not close it.
    customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
            .size(WindowManager.LayoutParams.MATCH_PARENT, UiUtil.getScreenHeight(context) - UiUtil.dipTopx(context, 100))
            .setView(contentView)
            .setFocusable(true)
            .setOutsideTouchable(false)
            .create().showAsDropDown(view, 0, UiUtil.dipTopx(context, 100));

    customPopWindow.setOnDisMissLiseter(new CustomPopWindow.OnDisMissLiseter() {
      @Override
      public void onDismiss() {
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        customPopWindow.dissmiss();
        // Restores full window opacity when the popup closes; context must also be an Activity for
        // this cast.
        WindowBackgroundAlphaUtils.backgroundAlpha((Activity) context, 1f);
      }
    });
  }

  public void  showProgressDialog(Context context) {
    if (progressDialog == null) {
      progressDialog =
              new MaterialDialog.Builder(context).progress(true, 0).build();
    }
    progressDialog.show();
  }

  /**
   * Expects JSON with url, title and content keys. A missing key or malformed text raises a
   * JSONException, which is only logged, so no dialog appears. The dialog is built on the page
   * stored under KEY_CURR_PAGE, with the launcher icon as its image.
   */
  public String share(String shareData) {
    try {
      JSONObject jsonData = new JSONObject(shareData);
      String url = jsonData.getString("url");
      String title = jsonData.getString("title");
      String desc = jsonData.getString("content");
      BasePage page = (BasePage) RtEnv.getData("KEY_CURR_PAGE");
      UMImage umImage = new UMImage(page, R.mipmap.ic_launcher);
      UMShareDialog.Builder builder =
              new UMShareDialog.Builder(page, title, url, desc, umImage, null, null);
      builder.create().show();
    }catch (JSONException exception) {
      Logger.d(getClass().getName(), exception.getMessage());
    }
    return "";
  }
}

/*
 * Pages a list of home-screen icons into one or two pages of a five-column grid: the first ten
 * icons go on page 0 and every icon after the tenth on page 1. setIconList must run before the
 * pager asks for getCount or binds a page, because both read the lists it prepares. Each bind
 * builds a fresh CommonAdapter for the page's nested grid RecyclerView. Each cell loads the icon
 * with Glide in a circle, shows its name in the configured color, and on click dispatches by icon
 * name to a page, an H5 action, login or chat, or the full function list. A click record is then
 * sent to PointReportHelper.
 */
package com.evvovik.stock.dszt.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.RecyclablePagerAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Glide;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.LTHomeIconBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.AllFunctionListActivity;
import com.evvovik.stock.dszt.home.bean.AppAction;
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.stock.dszt.room.TrendOfTurningActivity;
import com.evvovik.stock.dszt.utils.NimLoginUtil;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.HomeView;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.evvovik.strategy.libmvp.utils.GlideCircleTransform;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class IconListAdapter  extends RecyclablePagerAdapter{

    private Context context;
    /**
     * The full list from setIconList. It is null until that method runs, and then getCount reports
     * 0.
     */
    private List<LTHomeIconBean> mIconList;
    /**
     * List for the page most recently bound; it is reassigned on every bind.
     */
    private List<LTHomeIconBean> iconDataMap;
    /**
     * Icons at indices 0 to 9, or the whole list when it has ten or fewer entries.
     */
    private List<LTHomeIconBean> firstDataMap;
    /**
     * Icons at index 10 and beyond. It stays empty when the list has ten or fewer entries.
     */
    private List<LTHomeIconBean> preDataMap;
    private CommonAdapter iconGridAdapter;
    private Retrofit retrofit;
    private UserPresenter userPresenter;
    /**
     * Text color applied to every icon label in every page.
     */
    private int textColor;
    /**
     * Shared by all cells and overwritten on each click: name is the clicked icon's name, and
     * check_name is the label sent to the click log. They differ only in the "诊股" case, where a
     * different label is logged.
     */
    private String name = "", check_name = "";
    HomeView homeView = new HomeView(){
        @Override
        public void onActionClickSuccess(ResponseEntity resp) {
            super.onActionClickSuccess(resp);
        }

        @Override
        public void onActionClickError(String error) {
            super.onActionClickError(error);
        }
    };

    UserView userView = new UserView() {

    };
    public IconListAdapter(Context context, RecyclerView.Adapter adapter,RecyclerView.RecycledViewPool viewPool,int textColor) {
        super(adapter, viewPool);
        this.context = context;
        this.textColor = textColor;
    }

    /**
     * Example: 13 icons put indices 0 to 9 into firstDataMap and 10 to 12 into preDataMap. 7 icons
     * make firstDataMap the very same list object as the input, with preDataMap empty. A null or
     * empty list leaves both lists new and empty, and nothing from an earlier call is kept.
     */
    public void setIconList(List<LTHomeIconBean> iconList) {
        this.mIconList = iconList;
        this.firstDataMap = new ArrayList<>();
        this.preDataMap = new ArrayList<>();
        if (mIconList != null && mIconList.size()>0){
            if (mIconList.size() > 10){
                firstDataMap.clear();
                preDataMap.clear();
                for (int i = 0; i < mIconList.size(); i++){
                    if (i <=9){
                        firstDataMap.add(mIconList.get(i));
                    }else {
                        if (i>9){
                            preDataMap.add(mIconList.get(i));
                        }
                    }
                }
            }else {
                firstDataMap = mIconList;
            }
        }
    }
    @Override
    public int getCount() {
        // At most two pages, whatever the size. For 25 icons, page 0 holds ten and page 1 holds
        // the remaining fifteen, which is three rows of five.
        if (mIconList != null && mIconList.size()>0){
            if (mIconList.size() > 10){
                return 2;
            }else {
                return 1;
            }

        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Logger.d(getClass().getName(),"position" + position);
        userPresenter = new UserPresenter(context, userView);
        // MATCH_PARENT in both directions makes each page fill the pager's item area.
        viewHolder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final RecyclerView gridView = viewHolder.itemView.findViewById(R.id.rv_grid_list);
        // A page layout without rv_grid_list is left unbound.
        if (gridView != null){
            // With five columns, ten icons on page 0 make two full rows.
            gridView.setLayoutManager(new GridLayoutManager(context, 5));
            // For 9 or 10 icons this branch also picks firstDataMap, which setIconList made the
            // same object as mIconList. So page 0 shows the whole list either way.
            if (mIconList != null && mIconList.size()> 8){
                if (position ==0){
                    iconDataMap = firstDataMap;
                }else if (position == 1){
                    iconDataMap = preDataMap;
                }
            }else {
                iconDataMap = mIconList;
            }

            iconGridAdapter = new CommonAdapter(context, R.layout.item_icon_item, iconDataMap) {
                @Override
                protected void convert(ViewHolder viewHolder, Object datas, int pos) {
                    final LTHomeIconBean dataMap = (LTHomeIconBean)datas;
                    ImageView img = viewHolder.getView(R.id.iv_grid_item);
                    // The same drawable serves as placeholder while loading and as the fallback
                    // when the image fails.
                    Glide.with(context)
                            .load(dataMap.getIcon_image())
                            .placeholder(R.drawable.m)
                            .transform(new GlideCircleTransform(context))
                            .error(R.drawable.m).into(img);
                    viewHolder.setText(R.id.tv_grid_content, dataMap.getIcon_name());
                    viewHolder.setTextColor(R.id.tv_grid_content, textColor);
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            name = dataMap.getIcon_name();
                            check_name = name;
                            // Cases that cast context to BasePage need the adapter to have been
                            // built with a BasePage context. A name matching no case starts
                            // nothing but is still logged by the branch below.
                            switch (name) {
                                case "洞察":
                                    check_name = name;
                                    Bundle seeBundle = new Bundle();
                                    seeBundle.putString("source", "首页菜单");
                                    ((BasePage) context).gotoPage("com.evvovik.stock.dszt.room.SeeClearlyActivity",seeBundle);
                                    break;
                                case "诊股":
                                    check_name = "智能诊股";
                                    AppAction.skipAction(context,"h5",dataMap.getUrl(),dataMap.getIcon_name());
                                    break;
                                case "盯盘":
                                    check_name = name;
                                    AppAction.skipAction(context,"h5",dataMap.getUrl(),dataMap.getIcon_name());
                                    break;
                                case "课堂":
                                    check_name = name;
                                    ((BasePage) context).gotoPage("com.evvovik.stock.dszt.ClassroomActivity");
                                    break;
                                case "客服":
                                    check_name = name;
                                    // A logged-in user goes straight to NimLoginUtil.login;
                                    // otherwise the login flow runs first.
                                    if (((BasePage) context).isLogin()) {
                                        NimLoginUtil.login(context, false);
                                    } else {
                                        login(context);
                                    }
                                    break;
                                case "独家内参":
                                    AppAction.skipAction(context, "h5", dataMap.getUrl(), dataMap.getIcon_name());
                                    check_name = name;
                                    break;
                                case "趋势转折":
                                    check_name = name;
                                    // Opens the trend activity with a fixed code string instead of
                                    // the icon's URL.
                                    TrendOfTurningActivity.laucher(context,"BRY002");
                                    break;
                                case "白马智投":
                                    check_name = name;
                                    AppAction.skipAction(context,"h5",dataMap.getUrl(),dataMap.getIcon_name());
                                    break;
                                case "主力追踪":
                                    check_name = name;
                                    AppAction.skipAction(context,"h5",dataMap.getUrl(),dataMap.getIcon_name());
                                    break;
                                case "更多":
                                    check_name = name;
                                    // The "source" extra tells the list activity where it was
                                    // opened from, and this case is not logged below.
                                    Intent intent = new Intent(context, AllFunctionListActivity.class);
                                    intent.putExtra("source", "首页更多");
                                    context.startActivity(intent);
                                    break;
                            }
                            // The seven named icons are logged with a module tag of "首页菜单". Every
                            // other name except "更多", including "盯盘", "课堂" and unknown names, is
                            // logged with an empty tag.
                            if (TextUtils.equals(name, "洞察") || TextUtils.equals(name, "客服")
                                    || TextUtils.equals(name, "诊股") || TextUtils.equals(name, "独家内参")
                                    || TextUtils.equals(name, "趋势转折") || TextUtils.equals(name, "白马智投")
                                    || TextUtils.equals(name, "主力追踪")) {
                                PointReportHelper.getInstance().updateLog(check_name, "首页", "", "点击",
                                        "", "", "", "", "首页菜单");
                            } else if (!TextUtils.equals(name, "更多")) {
                                PointReportHelper.getInstance().updateLog(check_name, "首页", "", "点击",
                                        "", "", "", "", "");
                            }
                        }
                    });

                }

                @Override
                public int getItemCount() {
                    // Cell counts come from firstDataMap or preDataMap by page position, not from
                    // iconDataMap. Any position other than 0 or 1 shows no cells.
                    if (position == 0){
                        return firstDataMap.size();
                    }else if (position == 1){
                        return preDataMap.size();
                    }else {
                        return 0;
                    }

                }
            };
            gridView.setAdapter(iconGridAdapter);
        }
    }
    private void login(Context context) {
        // LoginAuth is built with the hosting page and a null second argument, then asked to start
        // login.
        LoginAuth loginAuth_again = new LoginAuth((BasePage) context, null);
        loginAuth_again.login();
    }

    private void updateLog(String productType, String source, String localtion,
                           String module1, String module2, String operation, String global1,
                           String global2, String global3, String global4, String global5,
                           String global6) {
        if (AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
            String param = StringMapper.newMap("productType", productType).put("source", source)
                    .put("localtion", localtion).put("module1", module1)
                    .put("module2", module2).put("opt", operation).put("global1", global1)
                    .put("global2", global2).put("global3", global3).put("global4", global4)
                    .put("global5", global5).put("global6", global6).toString();
            userPresenter.updateLog(param);
        }

    }
    @Override
    public int getItemViewType(int position) {
        // Every page reports view type 2, so all pages are recycled as the same kind of holder in
        // the shared view pool.
        return 2;
    }

}

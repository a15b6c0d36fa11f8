/*
 * Renders one category's icons as rows, each with an image loaded through Glide and a name, and
 * routes each tap by that name. Every tap first logs a click carrying the adapter's source. It
 * then opens the trend screen, opens a page by class name with a fixed source bundle, opens the
 * item's URL as an H5 page, or shows a short toast when the URL is empty.
 */
package com.evvovik.stock.dszt.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.IconCategoryResponseBean;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.bean.AppAction;
import com.evvovik.stock.dszt.room.TrendOfTurningActivity;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AllFunctionCategoryListAdapter extends CommonAdapter<IconCategoryResponseBean.SysIconResponsesBean> {
    /**
     * Set once by the constructor and passed as the last argument of every click log, so the log
     * records which screen hosted the list.
     */
    private String source;

    public AllFunctionCategoryListAdapter(Context context, List<IconCategoryResponseBean.SysIconResponsesBean> sysIconResponsesBeans,String source) {
        super(context, R.layout.item_all_function_category_list, sysIconResponsesBeans);
        this.source = source;
    }

    @Override
    protected void convert(ViewHolder holder, IconCategoryResponseBean.SysIconResponsesBean entity, int position) {
        Glide.with(holder.getConvertView()).load(entity.getIconImage())
                .into(holder.<ImageView>getView(R.id.iv_icon));
        String name = entity.getIconName();
        holder.setText(R.id.tv_title, name);


        final Context context = holder.getConvertView().getContext();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The one name matched by the second branch is logged under a shorter label, and
                // every other name is logged unchanged.
                String n =name.equals("点石洞察")?"洞察":name;
                PointReportHelper.getInstance().updateLog(n,"首页","","点击","","","","",source);
                if ("趋势转折".equals(name)) {
                    TrendOfTurningActivity.laucher(context, "BRY002");
                } else if (name.equals("点石洞察")){
                    // The page is opened by casting the item view's context to BasePage, so this
                    // adapter must be hosted in a BasePage. The bundle carries a fixed source
                    // value rather than the adapter's source field.
                    Bundle bundle = new Bundle();
                    bundle.putString("source","全部功能");
                    ((BasePage) context).gotoPage("com.evvovik.stock.dszt.room.SeeClearlyActivity",bundle);
                } else {
                    String url = entity.getUrl();
                    // A null or empty URL falls through to the toast instead of starting an H5
                    // page with nothing to load.
                    if (!TextUtils.isEmpty(url)) {
                        AppAction.skipAction(context, "h5", url, "");
                    } else {
                        ToastUtils.showShort("正在开发中");

                    }
                }



            }
        });


    }
}

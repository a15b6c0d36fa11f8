/*
 * A list adapter for SeeClearlyBean rows that shows title, introduction, date, type name and a
 * Glide thumbnail, and has a manage mode for multi-select. Selection is all-or-none: no per-row
 * flag exists, so in manage mode every row shows the same checked state and background.
 * getTypeByNum maps the numeric type codes to their display names.
 */
package com.evvovik.stock.dszt.room.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.netlayer.api.SeeClearlyBean;
import com.evvovik.stock.dszt.R;

import java.util.List;

public class SeeClearlyAdapter extends BaseQuickAdapter<SeeClearlyBean, BaseViewHolder> {

    private boolean isOpenManage = false;//是否打开了多选管理
    private boolean isSelectAll = false;//是否是全选

    public SeeClearlyAdapter(@Nullable List<SeeClearlyBean> data) {
        super(R.layout.item_see_clearly, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SeeClearlyBean item) {
        // Off manage mode the checkbox is hidden and every row is white. In this adapter setGone's
        // flag means visible.
        if (isOpenManage) {
            holder.setGone(R.id.cb_select, true);
            // Select-all checks every box and greys each row with #F4F4F4. Otherwise every box is
            // unchecked on white.
            if (isSelectAll) {
                holder.setChecked(R.id.cb_select, true)
                        .setBackgroundColor(R.id.item_see_bg, Color.parseColor("#F4F4F4"));
            } else {
                holder.setChecked(R.id.cb_select, false)
                        .setBackgroundColor(R.id.item_see_bg, Color.parseColor("#FFFFFF"));
            }
        } else {
            holder.setGone(R.id.cb_select, false)
                    .setBackgroundColor(R.id.item_see_bg, Color.parseColor("#FFFFFF"));
        }
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_deatil, item.getIntroduction())
                .setText(R.id.tv_date, item.getCreated_time())
                .setText(R.id.tv_type, item.getTypeName());
        Glide.with(mContext).load(item.getMin_pic()).placeholder(R.mipmap.default_see_clearly).into((ImageView) holder.getView(R.id.iv_thumb));
    }

    /**
     * This does not refresh the list; rows change at their next bind or after setSelectAll.
     */
    public void setOpenManage(boolean openManage) {
        isOpenManage = openManage;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
        notifyDataSetChanged();
    }

    /**
     * Only the flag changes, so visible rows keep their old look until something rebinds them.
     */
    public void setSelectAllNoRefresh(boolean selectAll) {
        isSelectAll = selectAll;

    }

    /**
     * "1", "2" and "3" map to the three reading slots. Any other code returns an empty string.
     */
    public static String getTypeByNum(String type) {
        String returnType = "";
        switch (type) {
            case "1":
                returnType = "早盘前瞻";
                break;
            case "2":
                returnType = "盘中必读";
                break;
            case "3":
                returnType = "收盘必读";
                break;
            default:
                break;
        }
        return returnType;
    }
}

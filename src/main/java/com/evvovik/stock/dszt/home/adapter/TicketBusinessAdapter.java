/*
 * Binds DealerMyBean.DataBean entries into item_ticket_business rows through BaseQuickAdapter.
 * Each row gets its logo through Glide, with the launcher icon as placeholder, plus company name
 * and description. A manage flag set by setOpenManage decides in convert whether the delete button
 * is shown and wired for child clicks. Changing the flag affects only rows bound afterwards.
 */
package com.evvovik.stock.dszt.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.mvp.bean.DealerMyBean;

import java.util.List;

public class TicketBusinessAdapter extends BaseQuickAdapter<DealerMyBean.DataBean, BaseViewHolder> {

    private boolean isOpenManage = false;

    public TicketBusinessAdapter(@Nullable List<DealerMyBean.DataBean> data) {
        super(R.layout.item_ticket_business, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerMyBean.DataBean item) {
        if (isOpenManage) {
            // setGone with true shows the button; addOnClickListener routes its taps to the
            // adapter's item-child click listener.
            helper.setGone(R.id.btn_delete, true).addOnClickListener(R.id.btn_delete);
        } else {
            helper.setGone(R.id.btn_delete, false);
        }
        Glide.with(mContext).load(item.getAppLogo()).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.iv_security));
        helper.setText(R.id.tv_security_name, item.getCompanyName()).setText(R.id.tv_security_introduce, item.getDescription());
    }

    public void setOpenManage(boolean openManage) {
        isOpenManage = openManage;
    }
}

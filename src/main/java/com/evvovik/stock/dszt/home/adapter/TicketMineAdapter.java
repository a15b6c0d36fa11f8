/*
 * Binds DealerMyBean.DataBean entries into item_ticket_mine rows with BaseQuickAdapter, showing
 * the Glide-loaded logo and the company name. In manage mode, set by setOpenManage, the delete
 * button is visible and registered for child clicks; otherwise it is hidden.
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

public class TicketMineAdapter extends BaseQuickAdapter<DealerMyBean.DataBean, BaseViewHolder> {
    private boolean isOpenManage = false;

    public TicketMineAdapter(@Nullable List<DealerMyBean.DataBean> data) {
        super(R.layout.item_ticket_mine, data);
    }

    /**
     * Only stores the flag; rows already bound change after the adapter is refreshed.
     */
    public void setOpenManage(boolean openManage) {
        isOpenManage = openManage;
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerMyBean.DataBean item) {
        if (isOpenManage) {
            helper.setGone(R.id.btn_delete, true).addOnClickListener(R.id.btn_delete);
        } else {
            helper.setGone(R.id.btn_delete, false);
        }
        Glide.with(mContext).load(item.getAppLogo()).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.iv_security));
        helper.setText(R.id.tv_security_name, item.getCompanyName());
    }
}

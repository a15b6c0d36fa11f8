/*
 * Binds VIP product rows with an icon, name, comment and purchase state. A purchase flag of "1"
 * shows the running-state view with its end date, and any other value, including null, shows the
 * not-started view. The completed button is hidden in both cases.
 */
package com.evvovik.stock.dszt.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.entity.VIPItemEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class VIPItemAdapter extends CommonAdapter<VIPItemEntity.DataBean> {
    /**
     * Kept so Glide can load icons against this context.
     */
    private Context context;
    View.OnClickListener listener;

    public VIPItemAdapter(Context context, List<VIPItemEntity.DataBean> datas, View.OnClickListener listener) {
        super(context, R.layout.item_list_my, datas);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, VIPItemEntity.DataBean entity, int position) {
        ImageView imageView = holder.getView(R.id.iv_icon);

        // A failed icon load falls back to the launcher icon.
        Glide.with(context).load(entity.getIcon_path()).error(R.mipmap.ic_launcher).into(imageView);

        holder.setText(R.id.tv_title, entity.getNAME());
        holder.setText(R.id.tv_content, entity.getCOMMENT());
        // Each branch sets all three state views because rows are recycled. Leaving one of them
        // unset would let a previous item's state show through.
        if ("1".equals(entity.getIsbuy())) {
            holder.setVisible(R.id.ll_state_running, true);
            holder.setVisible(R.id.fl_state_not_start, false);
            holder.setVisible(R.id.btn_state_completed, false);

            holder.setText(R.id.tv_expire_date, entity.getEnd_date());
        } else {
            holder.setVisible(R.id.fl_state_not_start, true);
            holder.setVisible(R.id.ll_state_running, false);
            holder.setVisible(R.id.btn_state_completed, false);
        }
    }

    private void controlItemDivider(ViewHolder holder, VIPItemEntity entity) {
    }

    private void controlItemState(ViewHolder holder, VIPItemEntity entity) {
    }
}

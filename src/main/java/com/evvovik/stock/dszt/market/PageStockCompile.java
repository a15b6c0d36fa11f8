/*
 * Lets the user edit the stocks in one of their groups. The list comes from RtEnv under
 * ATTENSION_STOCK. AttensionEditAdapter shows it with one select flag per row, and rows can be
 * dragged, swiped away, moved to the top or ticked and deleted together. Leaving through the title
 * bar sends the edited list and group name through MarketPresenter. The page only closes when the
 * success callback arrives; on an error it shows a toast and stays open.
 */
package com.evvovik.stock.dszt.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.DataUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.fragment.MyOptionalFragment;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketPresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketView;

import dslv.DragSortListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑我的分组里面的股票(普通股票的编辑)
 * 1。标题栏以及返回监听
 * 2。listview适配器修改数据
 */
public class PageStockCompile extends BasePage {

    /**
     * Key the caller uses to put the List<String[]> of stocks into RtEnv before opening this page.
     */
    public static final String ATTENSION_STOCK = "attension_stock";
    @BindView(R.id.lv_attension)
    DragSortListView lvAttension;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private List<String[]> data;
    private AttensionEditAdapter adapter;


    /**
     * Replaced by MyOptionalFragment.GROUP_NAME only when the stock list was found.
     */
    private String name = "默认分组";
    private MarketPresenter marketPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_stock_compile);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        // The presenter is made before the early return below, so onTitleBack and onDestroy always
        // find it set.
        marketPresenter = new MarketPresenter(this, marketView);

        UITitleBar titleBar = initTitle(getString(R.string.stock_compile));
        titleBar.addLeftAction(new UITitleBar.Action() {

            @Override
            public void performAction(View v) {
                onTitleBack();
            }

            @Override
            public int getDrawable() {
                return R.mipmap.im_w_fh;
            }

            @Override
            public String getText() {
                return "";
            }
        });


        // If nothing is stored under the key, a tip dialog opens and the page goes back when it is
        // dismissed. adapter then stays null, which onClick checks for.
        data = (List<String[]>) RtEnv.getThenRmv(ATTENSION_STOCK);
        if (null == data) {
            tipDlg("重要参数未取得", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    hideTipDlg();
                    onBackPressed();
                }
            });
            return;
        }

        name = MyOptionalFragment.GROUP_NAME;

        adapter = new AttensionEditAdapter(data);
        lvAttension.setAdapter(adapter);

        // Drag-and-drop reorders rows; the remove listener handles rows removed through the list
        // itself.
        lvAttension.setDropListener(dropListener);
        //删除事件
        lvAttension.setRemoveListener(removeListener);
    }

    /*** 去掉关注股票*/
    @OnClick(R.id.tv_cancel)
    public void onClick() {

        AttensionEditAdapter adapter = this.adapter;

        if (null == adapter) {
            return;
        }
        //倒序遍历删除（正序遍历，结果不正确）
        for (int i = adapter.getCount() - 1; i >= 0; i--) {

            // Removing index i shifts later rows down by one, which is why the loop walks
            // backwards. Example: with rows 1 and 2 ticked, going forward would remove 1, move the
            // old row 2 to index 1 and then skip it. Going backwards removes 2 and then 1.
            if (adapter.isSelected(i)) {
                adapter.remove(i);
            }
        }

        // The list is redrawn once, after all removals.
        adapter.notifyDataSetChanged();
    }

    //返回时提交编辑后的股票列表
    @Override
    public boolean onTitleBack() {
        // The list is sent as codes from getStockList together with the group name. Returning true
        // stops the default back handling; onEditMySelectStockListSuccess closes the page later.
        marketPresenter.editConcernStockList(StringMapper
                .newMap("stockList", adapter.getStockList())
                .put("groupName", name)
                .toString());

        return true;
    }


    public void onSuperTitleBack() {
        // Runs the base back handling directly, without the save that the override performs.
        super.onTitleBack();
    }


    private DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {

        public void drop(int from, int to) {
            // A drop onto the same row changes nothing. Otherwise the row and its flag move
            // together. Example: [A,B,C,D] with from 0 and to 2 gives [B,C,D] after the remove and
            // [B,C,A,D] after the insert.
            if (from != to) {

                String[] item = (String[]) adapter.getItem(from);
                boolean selected = adapter.isSelected(from);
                //删除
                adapter.remove(from);
                //在to位置插入item
                adapter.insert(item, to, selected);
                adapter.notifyDataSetChanged();
            }
        }
    };
    private DragSortListView.RemoveListener removeListener = new DragSortListView.RemoveListener() {

        public void remove(int which) {
            // The row and its select flag are removed together, so both lists keep the same
            // indexes.
            adapter.remove(which);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is only detached if init got as far as creating it.
        if (null != marketPresenter) {
            marketPresenter.detachView();
        }
    }

    /**
     * Results of the edit request. On success the page closes through onSuperTitleBack; on error
     * it only shows the message.
     */
    MarketView marketView = new MarketView() {

        //--------------------编辑我的分组里面的股票的结果------------------------
        @Override
        public void onEditMySelectStockListSuccess(ResponseEntity entity) {
            toast("编辑成功");
            onSuperTitleBack();
        }

        @Override
        public void onEditMySelectStockListError(String errorInfo) {
            toast(errorInfo);
        }
    };

    private class AttensionEditAdapter extends BaseAdapter {
        /**
         * data is the same list the page read, so edits change it in place. selectedList holds one
         * flag per row, and every change must keep the two lists the same length.
         */
        private List<String[]> data;
        private List<Boolean> selectedList;

        public AttensionEditAdapter(List<String[]> data) {
            this.data = data;
            selectedList = new ArrayList<>();
            // All rows start unselected.
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    selectedList.add(false);
                }
            }
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data == null ? null : data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }


        public boolean isSelected(int position) {
            // A position past the end of the flags counts as not selected.
            if (position >= selectedList.size()) {
                return false;
            }
            return selectedList.get(position);
        }

        public List<String> getStockList() {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // Each entry joins the values at positions 0 and 2 with a dot, as returned by
                // DataUtil.getValue; a row [a, b, c] gives "a.c".
                String str = DataUtil.getValue(0, data.get(i)) + "." + DataUtil.getValue(2, data.get(i));
                list.add(str);
            }
            return list;
        }



        public void remove(int which) {
            // The row and its flag leave together, so the flags stay aligned with the rows.
            data.remove(which);
            selectedList.remove(which);
        }


        public void insert(String[] item, int to, boolean selected) {
            data.add(to, item);
            selectedList.add(to, selected);
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = new ViewHolder();

            final View item;
            // A new row view is inflated only when no recycled one is given. Its child lookups are
            // cached in the tag, and a reused view reads them back.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                item = LayoutInflater.from(PageStockCompile.this).inflate(
                        R.layout.attension_stock_edit_item, null);
                viewHolder.tvStockName = item.findViewById(R.id.tv_stock_name);
                viewHolder.tvStockCode = item.findViewById(R.id.tv_stock_code);
                viewHolder.ivSelected = item.findViewById(R.id.iv_selected);
                viewHolder.llTop = item.findViewById(R.id.ll_top);
                viewHolder.llMove= item.findViewById(R.id.drag_handle);
                // iv_selected and ivSelected are found by the same id, so both point to one view.
                viewHolder.iv_selected=  item.findViewById(R.id.iv_selected);
                item.setTag(viewHolder);
            } else {
                item = convertView;
                viewHolder = (ViewHolder) item.getTag();
            }

            //股票代码："(600122)"
            final String[] values = data.get(position);
            // Example: a row whose value at position 0 is 600122 shows "(600122)"; the name comes
            // from position 1.
            viewHolder.tvStockCode.setText("(" + DataUtil.getValue(0,values) + ")");
            //股票名称
            viewHolder.tvStockName.setText(DataUtil.getValue(1,values));
            final ImageView ivSelected = viewHolder.ivSelected;
            // Shows the row's flag and updates whether the delete button is enabled.
            changeSelected(selectedList.get(position), ivSelected);
            viewHolder.iv_selected.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Flips the flag of the position this row was bound for, then redraws its icon
                    // and the delete button.
                    selectedList.set(position, !adapter.isSelected(position));
                    changeSelected(adapter.isSelected(position), ivSelected);
                }
            });

            viewHolder.llTop.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The row moves to index 0 and keeps its flag, then the list is redrawn.
                    boolean select = adapter.isSelected(position);
                    adapter.remove(position);
                    adapter.insert(values, 0, select);
                    adapter.notifyDataSetChanged();
                }
            });

            return item;
        }

        private class ViewHolder{
            LinearLayout llMove;
            ImageView ivSelected;
            TextView tvStockCode;
            TextView tvStockName;
            LinearLayout llTop;
            View iv_selected;
        }

        /**
         * Sets the tick icon, then scans every flag so that tvCancel is enabled only while at
         * least one row is ticked.
         */
        private void changeSelected(boolean isSelected, ImageView ivSelected) {
            if (isSelected) {
                ivSelected.setImageResource(R.drawable.fol_select_p);
            } else {
                ivSelected.setImageResource(R.drawable.fol_select_n);

            }
            boolean selected = false;
            for (int i = 0; i < selectedList.size(); i++) {
                if (selectedList.get(i)) {
                    selected = true;
                    break;
                }
            }
            if (selected) {
                tvCancel.setEnabled(selected);
            } else {
                tvCancel.setEnabled(selected);
            }
        }
    }
}

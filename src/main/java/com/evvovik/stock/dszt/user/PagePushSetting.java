/*
 * Lets the user turn push notifications on or off per product for one push type, then saves every
 * switch when leaving. The type comes from the incoming data, and the page queries the current
 * settings through UserPresenter. The query callback fills the adapter and builds two parallel
 * lists, product ids and open flags, in row order. Toggling a switch rewrites its flag. Both the
 * title-bar back arrow and the back key send the type and both lists. The arrow waits for the
 * update reply before closing, while the back key closes at once.
 */
package com.evvovik.stock.dszt.user;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIQueryPushApi;
import com.evvovik.android.stock.style.RecycleViewDivider;
import com.evvovik.android.stock.style.SwitchButton;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.LinkedList;
import java.util.List;

public class PagePushSetting extends BasePage {

    @BindView(R.id.rv_push_list)
    RecyclerView rv_push_list;

    private UserPresenter userPresenter;
    private CommonAdapter systemPushAdapter;
    /**
     * These are parallel lists: index i in each belongs to row i and holds that row's product id
     * and its "1"/"0" open flag.
     */
    private LinkedList<String> productIdList, ifOpenList;

    private String type;

    /**
     * True only while convert sets a switch's checked state. Any listener still attached from a
     * recycled row then ignores that programmatic change, so only user taps update ifOpenList.
     */
    private boolean isPeopleTouch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_push_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = getAheadData().getString("pushType");
        userPresenter = new UserPresenter(this, userView);
        productIdList = new LinkedList<>();
        ifOpenList = new LinkedList<>();

        UITitleBar titleBar = null;

        // "0" and "1" select the title text.
        if ("0".equals(type)) {
            titleBar = initTitle(getString(R.string.user_push_setting));
        } else if ("1".equals(type)) {
            titleBar = initTitle("微信推送");
        }

        titleBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {

                // The loading dialog stays up until one of the update callbacks hides it.
                loadDlg();

                userPresenter.userSystemPushSetting(StringMapper.newMap("type", type)
                        .put("productIds", productIdList)
                        .put("ifOpens", ifOpenList).toString());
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
        getPushSetting();
        rv_push_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; onQueryPushApiSuccess supplies the rows.
        systemPushAdapter = new CommonAdapter(this, R.layout.item_push_list, null) {

            @Override
            protected void convert(ViewHolder holder, Object o, int position) {

                UIQueryPushApi uiQueryPushApi = (UIQueryPushApi) o;
                holder.setText(R.id.tv_push_name, uiQueryPushApi.getSubname());
                SwitchButton switchButton = holder.getView(R.id.swith_transfer);

                isPeopleTouch = true;

                // A switch is on only when its flag is "1". For example, flags ["1","0"] show the
                // first switch on and the second off.
                switchButton.setChecked("1".equals(ifOpenList.get(position)));

                isPeopleTouch = false;

                switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        if (isPeopleTouch) return;
                        // position is the row index captured when this row was bound, so the flag
                        // at that index changes.
                        ifOpenList.set(position, b ? "1" : "0");
                    }
                });
            }
        };
        rv_push_list.setAdapter(systemPushAdapter);
        // Rows are separated by a divider sized at 12 dp converted to pixels, drawn in the line_d
        // colour.
        rv_push_list.addItemDecoration(new RecycleViewDivider(rv_push_list.getContext(),
                0,
                UiUtil.dipTopx(rv_push_list.getContext(), 12),
                ContextCompat.getColor(rv_push_list.getContext(), R.color.line_d)));

    }

    private void getPushSetting() {
        userPresenter.queryPushSetting(StringMapper.newMap("type", type).toString());
    }

    UserView userView = new UserView() {

        @Override
        public void onQueryPushApiSuccess(ResponseEntity<List<UIQueryPushApi>> responseEntity) {
            // The adapter receives the rows first. Ids and flags are then appended in the same
            // order, so a row's position indexes both lists.
            systemPushAdapter.setDatas(responseEntity.getResult());
            systemPushAdapter.notifyDataSetChanged();
            for (int index = 0; index < responseEntity.getResult().size(); index++) {
                // Each product id is turned into a string by concatenating it with "".
                productIdList.add(responseEntity.getResult().get(index).getProductId() + "");
                ifOpenList.add(responseEntity.getResult().get(index).getIf_open());
            }
        }

        @Override
        public void onQueryPushApiError(String error) {
            toast(error);
        }

        @Override
        public void onUpdatePushApiSuccess(ResponseEntity<List<UIQueryPushApi>> responseEntity) {
            hideLoadDlg();
            // The page closes only after the update succeeds. On error it stays open and shows the
            // message.
            onTitleBack();
        }

        @Override
        public void onUpdatePushApiError(String error) {
            hideLoadDlg();
            toast(error);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userPresenter != null) {
            userPresenter.detachView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // This applies only to the first back press, not key repeats. In landscape the press just
        // rotates the screen to portrait. In portrait it sends the settings and leaves without
        // waiting for the reply.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            boolean isLand = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (isLand) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                userPresenter.userSystemPushSetting(StringMapper.newMap("type", type)
                        .put("productIds", productIdList)
                        .put("ifOpens", ifOpenList).toString());
                onBackPressed();

                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

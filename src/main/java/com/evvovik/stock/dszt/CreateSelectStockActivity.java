/*
 * Lets the user type a name and create a new stock group through MarketPresenter. Finish rejects
 * an empty name with a toast; otherwise it sends the name as a StringMapper map string. The
 * presenter answers through marketView, which on success shows a toast and leaves, returning to
 * AddSelectStockActivity, which reloads its groups on resume. Back, whether the icon or the key,
 * leaves the page, except that the key in landscape first switches the screen to portrait.
 */
package com.evvovik.stock.dszt;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.strategy.libmvp.mvp.presenter.MarketPresenter;
import com.evvovik.strategy.libmvp.mvp.view.MarketView;

public class CreateSelectStockActivity extends BasePage{

    @BindView(R.id.ay_create_back_iv)
    ImageView mBackIv;
    @BindView(R.id.ay_create_finish_tv)
    TextView mFinishTv;
    @BindView(R.id.ay_create_name_et)
    EditText mNameEt;

    private MarketPresenter marketPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_select_stock);
        ButterKnife.bind(this);

        // marketView is a field initializer, so it already exists when the presenter is built
        // here.
        marketPresenter = new MarketPresenter(getApplicationContext(), marketView);

    }

    MarketView marketView = new MarketView() {

        @Override
        public void onStockGroupError(String msg) {
            super.onStockGroupError(msg);
            toast(msg);
        }

        @Override
        public void onStockGroupSuccess(ResponseEntity response) {
            super.onStockGroupSuccess(response);
            toast("新建成功");
            onBackPressed();
        }
    };

    /**
     * Despite its name, this method creates a group: the text field's contents go out under the
     * key name via stockGroup.
     */
    private void queryMyStockList() {
        marketPresenter.stockGroup(StringMapper.newMap("name", mNameEt.getText().toString()).toString());
    }

    @OnClick({R.id.ay_create_back_iv, R.id.ay_create_finish_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ay_create_back_iv:
                onBackPressed();
                break;
            case R.id.ay_create_finish_tv:
                // Only an exactly empty string is refused; a name made of spaces passes through.
                if (mNameEt.getText().toString().equals("")) {
                    toast("请输入分组名称");
                } else {
                    queryMyStockList();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (getResources()
                    .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

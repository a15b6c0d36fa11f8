/*
 * Base activity that runs a fixed startup sequence: remove the window title, set the layout the
 * subclass names, bind its views, wire an optional toolbar, then hand off to operateView.
 */
package com.evvovik.stock.dszt.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.evvovik.stock.dszt.R;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseAtv extends AppCompatActivity {


    /**
     * 状态栏 导航栏
     */
    protected ImmersionBar immersionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全局去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setInit(getLayoutId(), getToolbarTitle(), savedInstanceState);
    }

    /**
     * Sets the content view, binds the views and, if a toolbar is present,
     * sets its title and makes its back button call onBackPressed.
     *
     * @param layoutResID        layout resource to show
     * @param title              toolbar title, a string resource id or any text
     * @param savedInstanceState passed on to operateView
     */
    public void setInit(@LayoutRes int layoutResID, Object title, Bundle savedInstanceState) {
        setContentView(layoutResID);
        // Binding uses the runtime subclass, so fields annotated in the subclass are filled.
        ButterKnife.bind(BaseAtv.this);
        Toolbar toolbar = findViewById(R.id.toolbar_v7);

        // A layout without a toolbar skips this block; a layout with one must also contain both
        // the title and back-button ids, or the calls below fail on null.
        if (toolbar != null) {
            TextView textView = toolbar.findViewById(R.id.navbar_title);
            View imgBack = toolbar.findViewById(R.id.img_btn_arrow_left);
            // An Integer is treated as a string resource id; anything else is turned into text, so
            // a null title shows as the word null.
            if (title instanceof Integer)
                textView.setText((Integer) title);
            else
                textView.setText("" + title);

            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        // Runs last so the subclass sees bound views and a wired toolbar.
        operateView(savedInstanceState);
    }

    /**
     * Toast
     */
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 启动Activity
     */
    public void startActivityAnim(Intent intent) {
        startActivity(intent);
    }

    /**
     * 启动Activity
     */
    public void startActivityAnimForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * 0 is not a layout id, so subclasses must override this before onCreate uses it.
     */
    public int getLayoutId() {
        return 0;
    }

    public abstract void operateView(@Nullable Bundle savedInstanceState);

    public String getToolbarTitle() {
        return "";
    }

    public Activity getActivity() { return this; }

    public Context getContext() { return this; }

}

/*
 * Shows a five-page swipeable first-run guide and sends the user to login from its last page.
 * onCreate makes the window fullscreen and binds the ViewPager. init then inflates five page
 * views, which an inner PagerAdapter fills on demand, pairing each position with one foreground
 * image and one background drawable. Tapping the final page, or the activity being destroyed,
 * stores a non-empty guidance flag that the splash screen reads to skip this guide on later
 * launches.
 */
package com.evvovik.stock.dszt.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.user.PageLoginAndRegister;

import java.util.LinkedList;

public class PageGuidance extends BasePage {

    @BindView(R.id.vw_guidance_page)
    ViewPager vwGuidancePage;
    /**
     * Holds the five inflated pages in position order. The adapter reuses these same instances
     * rather than inflating on each instantiation, so a page that is destroyed and later
     * re-created is the same View added back.
     */
    private LinkedList<View> viewList;
    private LayoutInflater inflater;
    /**
     * Indexed by pager position in parallel with viewList, so both arrays need at least as many
     * entries as viewList has views; position 2 shows content03 over bj03.
     */
    private int[] imageList;
    private int[] bgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hides the status bar for the whole window before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_guidance);
        // Binding has to follow setContentView, because the pager is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void initImmersionBar() {
        immersionBar.fullScreen(true).init();
    }

    private void init() {
        inflater = getLayoutInflater();

        imageList = new int[]{
                R.mipmap.content01,
                R.mipmap.content02,
                R.mipmap.content03,
                R.mipmap.content04,
                R.mipmap.content05
        };
        bgList = new int[]{
                R.mipmap.bj01,
                R.mipmap.bj02,
                R.mipmap.bj03,
                R.mipmap.bj04,
                R.mipmap.bj05
        };
        viewList = new LinkedList<View>();
        // 将要分页显示的View装入数组中
        for (int i = 0; i < 5; i++) {
            // Inflated with a null parent because the adapter attaches each view to the pager
            // container itself in instantiateItem.
            View view = inflater.inflate(R.layout.layout_guidance_item, null);
            viewList.add(view);
        }
        WelcomePagerAdapter mPagerAdapter = new WelcomePagerAdapter();
        vwGuidancePage.setAdapter(mPagerAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Storing the flag here as well means that leaving the guide by any path that destroys the
        // activity, not only the last-page tap, stops it from showing on the next launch.
        AppPreferenceImplUtil.setKeyIsshowGuidance("showTime");
    }

    /**
     * ViewPager适配器
     */
    private class WelcomePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the cached view from the pager but keeps it in viewList, so instantiateItem
            // can add it back when the user swipes back.
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = viewList.get(position);
            // Background and image are reapplied on every instantiation; Glide loads the drawable
            // resource into the page's image view asynchronously.
            view.setBackgroundResource(bgList[position]);
            ImageView imageView = view.findViewById(R.id.iv_content);
            Glide.with(PageGuidance.this).load(imageList[position]).into(imageView);
            // 如果是为最后一个View添加按钮事件
            if (position == viewList.size() - 1) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppPreferenceImplUtil.setKeyIsshowGuidance("showTime");
                        Intent intent = new Intent(PageGuidance.this, PageLoginAndRegister.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.load_alpha_in, R.anim.load_alpha_out);
                        PageGuidance.this.finish();
                    }
                });
            }
            container.addView(view);

            return view;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page View itself as the key, so an identity comparison
            // is enough.
            return arg0 == arg1;
        }
    }
}

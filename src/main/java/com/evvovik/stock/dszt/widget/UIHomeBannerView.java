/*
 * Shows banners as swipeable pages. setData copies the given list into the view's own list and
 * refreshes the pager. The inner adapter builds one ImageView per position, loads its picture with
 * Glide and wires a tap to the listener set by setSliderClick.
 */
package com.evvovik.stock.dszt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.evvovik.android.stock.netlayer.api.TLHomeBannerBean;
import com.evvovik.stock.dszt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner slider: one picture per banner, swiped by hand; a tap reports the banner shown.
 */
public class UIHomeBannerView extends FrameLayout {
    private final ViewPager pager;
    /**
     * The view's own copy of the banners; the adapter reads counts and items from it, so it may
     * change only together with a notifyDataSetChanged call.
     */
    private final List<TLHomeBannerBean> banners = new ArrayList<>();
    private ISliderClick sliderClick;

    public interface ISliderClick {
        void click(TLHomeBannerBean banner);
    }

    public UIHomeBannerView(Context context) {
        this(context, null);
    }

    public UIHomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new BannerAdapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<TLHomeBannerBean> data) {
        // Passing the internal list itself skips the clear, which would otherwise empty the list
        // being copied from; a null argument leaves the slider with no pages.
        if (data != banners) {
            banners.clear();
            if (data != null) {
                banners.addAll(data);
            }
        }
        // Runs even when the list is unchanged, so each setData call rebuilds the pages (see
        // getItemPosition).
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setSliderClick(ISliderClick click) {
        sliderClick = click;
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone makes ViewPager destroy and re-create all pages after
            // notifyDataSetChanged, so new banner data replaces old pictures instead of leaving
            // stale views in place.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Captured in a final local so the click handler reports the banner this page was
            // built for.
            final TLHomeBannerBean banner = banners.get(position);
            Glide.with(getContext()).load(banner.getBanner_image()).placeholder(R.drawable.m).into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after the pages were built
                    // still receives taps; with none set a tap does nothing.
                    if (sliderClick != null) {
                        sliderClick.click(banner);
                    }
                }
            });
            container.addView(image);
            // The view itself is returned as the page key, which is what the identity check in
            // isViewFromObject and the cast in destroyItem rely on.
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}

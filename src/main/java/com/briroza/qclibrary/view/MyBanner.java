/*
 * Swipeable image carousel. A list of URLs feeds an inner adapter that builds one Glide-loaded
 * ImageView per page, and a repeating task advances the page every three seconds. The autoPlay
 * flag survives detach, so the timer restarts when the view is attached again, while detaching
 * always cancels it. Page clicks go to one listener, but page-selection callbacks can be added any
 * number of times.
 */
package com.briroza.qclibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：setImagesUrl 设置图片地址，startAutoPlay 开始自动翻页
 */
public class MyBanner extends ViewPager {

    private static final long DELAY = 3000;
    private final List<String> urls = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    /**
     * Set when auto play starts and never cleared; onAttachedToWindow reads it to resume the
     * timer.
     */
    private boolean autoPlay;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // Wraps to the first page after the last one: with 3 images, page 2 goes to (2+1)%3 =
            // 0. With one image or none it only reschedules.
            if (urls.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % urls.size());
            }
            // Reposts itself, so the loop keeps running until removeCallbacks is called on detach
            // or on restart.
            postDelayed(this, DELAY);
        }
    };

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new BannerAdapter());
    }

    public void setImagesUrl(List<String> imagesUrl) {
        urls.clear();
        urls.addAll(imagesUrl);
        getAdapter().notifyDataSetChanged();
        // Jumps to the first page without animation, so a new list always starts at image 0.
        setCurrentItem(0, false);
    }

    public void startAutoPlay() {
        autoPlay = true;
        // Removing the task first keeps only one pending task, even when this is called repeatedly
        // or again on attach.
        removeCallbacks(playTask);
        postDelayed(playTask, DELAY);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 翻页时回调当前页位置
     */
    public void addOnItemListener(final OnPageBannerClickListener listener) {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onPageClick(position);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnPageBannerClickListener {
        void onPageClick(int position);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so a new
            // URL list replaces the old images.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(imageView).load(urls.get(position))
                    .placeholder(new ColorDrawable(Color.LTGRAY)).into(imageView);
            // The click reports the position captured when this page was built.
            imageView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}

/*
 * Serves a fixed list of already-built views to a ViewPager. Each page is the list's own view
 * object: it is attached to the container when the page is created and detached when the page is
 * destroyed. The views are reused and never inflated again.
 */
package com.briroza.qww.ui.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 引导页
 */
public class GuidePagerAdapter extends PagerAdapter {
    private List<View> viewList;

    public GuidePagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of throwing.
        return viewList != null ? viewList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // This identity check works because instantiateItem returns the view itself as the page
        // key.
        return view == o;
    }
}

// Stand-in for the ImageWatcher library, written for this app: a full-screen black pager of images, closed by a tap.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ImageWatcher extends FrameLayout {

    ImageWatcher(final Context context, final Loader loader, final List<Uri> urls, int initPos) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A plain ImageView, so there is no pinch zoom, drag-to-close or open and close
                // animation, unlike ImageWatcher.
                final ImageView image = new ImageView(context);
                image.setOnClickListener(v -> ((ViewGroup) getParent()).removeView(ImageWatcher.this));
                loader.load(context, urls.get(position), new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        image.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        image.setImageDrawable(errorDrawable);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(initPos);
        addView(pager);
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadFailed(Drawable errorDrawable);
    }
}

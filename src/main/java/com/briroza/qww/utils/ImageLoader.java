/*
 * Wraps Glide for three image uses: rounded thumbnails fetched from a URL, full-size images handed
 * to ImageWatcher's viewer, and local pictures shown by the ImagePicker grid. The methods share no
 * state, and each request is bound to the lifecycle of the context it is given.
 */
package com.briroza.qww.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

public class ImageLoader {

    /**
     * 加载网络图片，圆角显示
     */
    public static void cornerWith(Context context, String url, ImageView imageView) {
        // Turns 6 dp into pixels. For example, density 2.0 gives 12 px, and density 1.5 gives 9 px
        // because the cast truncates.
        int radius = (int) (6 * context.getResources().getDisplayMetrics().density);
        // The transforms run in order, so the image is first cropped to the view's shape and then
        // its corners are rounded, which keeps the rounding on the visible edges.
        Glide.with(context).load(url)
                .placeholder(new ColorDrawable(Color.LTGRAY))
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(imageView);
    }

    /**
     * 大图查看器（ImageWatcher）的加载器
     */
    public static class GlideSimpleLoader implements ImageWatcher.Loader {
        @Override
        public void load(Context context, Uri uri, final ImageWatcher.LoadCallback lc) {
            // A CustomTarget made with no size loads at the image's original size, so the viewer
            // gets the full picture rather than one scaled to a view.
            Glide.with(context).load(uri).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                    // Success and failure are passed straight to ImageWatcher's callback, which
                    // shows the picture or its error state.
                    lc.onResourceReady(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    lc.onLoadFailed(errorDrawable);
                }

                // Nothing is kept from the resource, so there is nothing to drop when Glide clears
                // it.
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
    }

    /**
     * 图片选择器（ImagePicker）的加载器，加载本地图片
     */
    public static class GlideImageLoader implements com.lzy.imagepicker.loader.ImageLoader {
        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            // The width and height offered by the picker are ignored, and Glide sizes the picture
            // to the ImageView instead.
            Glide.with(activity).load(path).centerCrop().into(imageView);
        }
    }
}

// Stand-in for the ImageWatcher library, written for this app: shows an ImageWatcher over the activity's content.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;

import java.util.List;

public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher.Loader loader;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public void show(List<Uri> urls, int initPos) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(new ImageWatcher(activity, loader, urls, initPos),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public interface Provider {
        ImageWatcherHelper iwHelper();
    }
}

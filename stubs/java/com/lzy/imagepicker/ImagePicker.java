// Stand-in for the ImagePicker library, written for this app: the picker's settings.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();
    private ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    // The grid of this stand-in always picks one image, uncropped, and has no camera cell:
    // these settings of the app are accepted and have nothing to change.
    public void setShowCamera(boolean showCamera) {
    }

    public void setCrop(boolean crop) {
    }

    public void setFocusWidth(int focusWidth) {
    }

    public void setFocusHeight(int focusHeight) {
    }

    public void setMultiMode(boolean multiMode) {
    }

    public void setSelectLimit(int selectLimit) {
    }
}

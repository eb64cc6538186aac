/*
 * Popup built from a layout with three actions: the album and camera rows run the caller's
 * listeners, and cancel dismisses. It spans the screen width and is focusable through the
 * constructor's last argument. A transparent background together with outside touch lets taps
 * outside the sheet close it; the album and camera listeners must dismiss it themselves.
 */
package com.briroza.qclibrary.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.briroza.qww.R;

/**
 * 底部弹出的 相册 / 拍照 / 取消 选择框
 */
public class PhotoPopupWindow extends PopupWindow {

    public PhotoPopupWindow(Activity context, View.OnClickListener albumListener, View.OnClickListener cameraListener) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_photo, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        view.findViewById(R.id.pop_photo_album_tv).setOnClickListener(albumListener);
        view.findViewById(R.id.pop_photo_camera_tv).setOnClickListener(cameraListener);
        view.findViewById(R.id.pop_photo_cancel_tv).setOnClickListener(v -> dismiss());
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}

// Stand-in for the ImagePicker library, written for this app: picks one image from the phone's pictures, or takes one with the camera.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageGridActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().getBooleanExtra("TAKE", false)) {
            showGrid();
        } else if (savedInstanceState == null) {
            takePhoto();
        }
    }

    /** The camera hands back its picture as the "data" bitmap, saved here as a JPEG. */
    private void takePhoto() {
        // With no EXTRA_OUTPUT the camera returns only a small thumbnail in "data", while the
        // library has the camera write a full-size file.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) return;
        Bitmap bitmap = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (bitmap == null) {
            finish();
            return;
        }
        File photo = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        pick(photo.getAbsolutePath());
    }

    private void showGrid() {
        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        setContentView(grid);
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        new Thread(() -> {
            final List<File> files = new ArrayList<>();
            // Walks the Pictures and DCIM folders on disk, where the library queries MediaStore
            // and groups images by folder.
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
            Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            runOnUiThread(() -> {
                if (files.isEmpty()) Toast.makeText(this, "没有找到图片", Toast.LENGTH_SHORT).show();
                grid.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return files.size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return files.get(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        ImageView image = convertView != null ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
                        image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this,
                                files.get(position).getAbsolutePath(), image, size, size);
                        return image;
                    }
                });
                grid.setOnItemClickListener((parent, view, position, id) -> pick(files.get(position).getAbsolutePath()));
            });
        }).start();
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                collect(f, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                out.add(f);
            }
        }
    }

    private void pick(String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        setResult(1004, new Intent().putExtra("extra_result_items", items));
        finish();
    }
}

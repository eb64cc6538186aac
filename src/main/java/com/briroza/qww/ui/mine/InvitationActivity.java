/*
 * Shows the signed-in user's invite code and a QR code for a registration link, and lets the user
 * copy the code or save the on-screen card as a PNG. initEventAndData starts getInfo, whose
 * success callback builds the QR bitmap with createQRCodeBitmap and fills qaIv and invitationTv. A
 * tap on the download button asks for storage permissions through getPermission. Only when they
 * are granted does viewSaveToImage render downRl through loadBitmapFromView and write it to
 * external storage, and the path it returns decides which toast is shown. The copy button reads
 * whatever invitationTv holds at that moment, so before the request succeeds it finds an empty
 * field.
 */
package com.briroza.qww.ui.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.briroza.qclibrary.AppUtils;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.MineBean;
import com.briroza.qww.http.okgo.JsonCallback;
import com.briroza.qww.http.okgo.LzyResponse;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.blankj.utilcode.util.CloseUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.next.easytitlebar.view.EasyTitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Hashtable;

/**
 * 描述：邀请有礼
 **/
public class InvitationActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.text_tv)
    TextView textTv;
    @BindView(R.id.invitation_tv)
    TextView invitationTv;
    @BindView(R.id.copy_tv)
    TextView copyTv;
    @BindView(R.id.qa_iv)
    ImageView qaIv;
    @BindView(R.id.btn_ok)
    TextView btnOk;//下载
    @BindView(R.id.down_rl)
    RelativeLayout downRl;

    /**
     * Set by viewSaveToImage to each new PNG it creates and replaced on every save, so it holds
     * only the most recent file.
     */
    private File file ;//下载的图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEventAndData() {
        getInfo();
    }

    /*获取信息*/
    private void getInfo() {
        // The response code is compared as the string "200"; any other code leaves the QR image
        // and invite code blank and shows no message.
        OkGo.<LzyResponse<MineBean.DataBean>>post("https://api.shop.example/api/person/index")
                .params("token", SharedPreferencesManager.getToken())//token
                .execute(new JsonCallback<LzyResponse<MineBean.DataBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MineBean.DataBean>> response) {
                        if (response.body().code.equals("200")) {
                            MineBean.DataBean data = response.body().data;
                            // The QR payload is a registration page address built from the user's
                            // id, so scanning it leads to a page tied to this account.
                            Bitmap bitmap = createQRCodeBitmap("http://api.shop.example/index/index/register/id/"+data.getId()+".html");
                            qaIv.setImageBitmap(bitmap);
                            invitationTv.setText( data.getInvite_code());
                        }
                    }
                });
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }


    @OnClick({R.id.btn_ok, R.id.copy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok://下载
                getPermission();
                break;
            case R.id.copy_tv://复制
                // The text is trimmed before the check, so a field holding only spaces counts as
                // empty and shows the alert instead of copying.
                if (!TextUtils.isEmpty(invitationTv.getText().toString().trim())) {
                    AppUtils.copyText(this, invitationTv.getText().toString().trim());
                } else {
                    Alert("邀请码为空");
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void getPermission(){
        RxPermissions rxPermissions = new RxPermissions(this);
        // Read and write storage are requested together; the Consumer receives true only when
        // every requested permission is granted.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            String imagePath = viewSaveToImage(downRl);
                            // viewSaveToImage returns "" on any failure, so a null or empty path
                            // means the save failed.
                            if (null != imagePath && !imagePath.isEmpty()) {
                                Toast.makeText(InvitationActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(InvitationActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(InvitationActivity.this, "请授权应用权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }



    /**
     * 描述：下载图片
     **/
    private String viewSaveToImage(View w) {
        // The capture in loadBitmapFromView draws the view onto its own canvas; the cache set up
        // here is released by destroyDrawingCache before the method returns.
        w.setDrawingCacheEnabled(true);
        w.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        w.setDrawingCacheBackgroundColor(Color.WHITE);

        // 把一个View转换成图片
        btnOk.setVisibility(View.GONE);
        titleBar.setVisibility(View.GONE);
        Bitmap cachebmp = loadBitmapFromView(w);
        btnOk.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.VISIBLE);
        OutputStream fos = null;
        String imagePath = "";
        try {
            // 判断手机设备是否有SD卡
            boolean isHasSDCard = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            if (isHasSDCard) {
                // SD卡根目录
                File sdRoot = Environment.getExternalStorageDirectory();
                // Images go to a "CouponImages" folder under the external storage root; mkdirs
                // creates it on the first save.
                File file = new File(sdRoot.getPath() + "/" + "CouponImages");

                if (!file.exists())
                    file.mkdirs();
                // The name is the current time in milliseconds plus ".png", so each save makes a
                // new file instead of overwriting the previous one.
                this.file = new File(file.getAbsolutePath(), Calendar.getInstance().getTimeInMillis() + ".png");

                fos = new FileOutputStream(this.file);
                imagePath = this.file.getAbsolutePath();
            } else
                throw new Exception("创建文件失败!");

            // PNG is lossless, so the quality argument 90 does not change the output.
            cachebmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            //通知相册更新
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        } catch (Exception e) {
            // Any failure, including a missing SD card signalled by the thrown Exception, closes
            // the stream quietly and resets imagePath to "" so the caller shows the failure toast.
            e.printStackTrace();
            CloseUtils.closeIOQuietly(fos);
            imagePath = "";//保存失败
        }
        // 返回图片的绝对路径
        System.out.println("imagePath=" + imagePath);
        w.destroyDrawingCache();

        return imagePath;
    }

    /**
     * Renders v at its current laid-out size onto a white ARGB_8888 bitmap. The view must already
     * be measured, because createBitmap throws when the width or height is zero.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.draw(c);
        return bmp;
    }


    /**
     * 二维码生成
     */
    public static Bitmap createQRCodeBitmap(String string) {
        // 用于设置QR二维码参数
        Hashtable<EncodeHintType, Object> qrParam = new Hashtable<EncodeHintType, Object>();
        // 设置QR二维码的纠错级别——这里选择最高H级别
        qrParam.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // 设置编码方式
        qrParam.put(EncodeHintType.CHARACTER_SET, "UTF-8");

        BitMatrix matrix = null;
        try {
            // Encodes the text as UTF-8 at the highest error correction level H with a requested
            // size of 200 by 200; the resulting matrix is at least that size and includes a
            // margin.
            matrix = new MultiFormatWriter().encode(string, BarcodeFormat.QR_CODE, 200, 200, qrParam);
        } catch (WriterException e) {
            e.printStackTrace();
            // On an encoding failure the method returns null, and getInfo passes that straight to
            // setImageBitmap, which leaves the image empty.
            return null;
        }

        int width = matrix.getWidth();
        int height = matrix.getHeight();

        int[] rawData = new int[width * height];
        for (int i = 0; i < height; ++i) {
            for (int j = 0; j < width; ++j) {
                // matrix.get takes (x, y), so j is the column and i the row; rawData is filled row
                // by row at index i*width+j.
                if (matrix.get(j, i)) {
                    // Set modules become opaque black and unset ones become 0, which is fully
                    // transparent, so the code's background is whatever lies behind qaIv.
                    rawData[i * width + j] = 0xff000000;
                } else {
                    rawData[i * width + j] = 0;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(rawData, 0, width, 0, 0, width, height);
        return bitmap;
    }

}

/*
 * Shows the signed-in user's profile (avatar, real name, phone, bank-card state) and lets the user
 * replace the avatar. initEventAndData sets up the shared ImagePicker, posts the stored token to
 * fetch the profile into the data field, and builds the photo popup. Tapping the avatar row opens
 * the popup, and either button asks for a runtime permission before opening ImageGridActivity. The
 * picked image comes back through onActivityResult, is compressed with Luban, and is uploaded as a
 * multipart avatar. A successful upload calls getInfo again so the views redraw from fresh data.
 */
package com.briroza.qww.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briroza.qclibrary.AppUtils;
import com.briroza.qclibrary.utils.LogUtil;
import com.briroza.qclibrary.view.CircleImageView;
import com.briroza.qclibrary.view.PhotoPopupWindow;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.bean.MineBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.http.okgo.JsonCallback;
import com.briroza.qww.http.okgo.LzyResponse;
import com.briroza.qww.utils.ImageLoader;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.next.easytitlebar.view.EasyTitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 我的 - 个人中心
 */

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.user_head_iv)
    CircleImageView userHeadIv;
    @BindView(R.id.user_head_rl)
    RelativeLayout userHeadRl;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_name_rl)
    RelativeLayout userNameRl;
    @BindView(R.id.user_phone_tv)
    TextView userPhoneTv;
    @BindView(R.id.user_phone_rl)
    RelativeLayout userPhoneRl;
    @BindView(R.id.user_bank_tv)
    TextView userBankTv;
    @BindView(R.id.user_bank_rl)
    RelativeLayout userBankRl;

    /**
     * Set to true inside getInfo, so onResume refetches only after getInfo has run at least once.
     * Coming back from SetRealNameActivity or UserCardActivity therefore reloads the shown values.
     */
    private boolean isFirstOpen = false;//判断是不是第一次进入的

    /**
     * Request code for both the gallery launch and the camera launch; onActivityResult keys on the
     * result code, so both take the same path.
     */
    private static final int IMAGE_PICKER = 201;
    private static final int CAMERE = 202;
    /**
     * Profile from the last successful fetch with code "200"; it stays null until then and is
     * replaced by each later successful fetch.
     */
    private MineBean.DataBean data;
    /**
     * 照相弹窗
     */
    private PhotoPopupWindow mPhotoPopupWindow;
    /**
     * Decor view the popup is anchored to; createWindow sets it, so showWindow needs createWindow
     * to have run first.
     */
    private View rootView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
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
    protected void initEventAndData() {
        // The picker must be configured before any launch. createWindow must run before the first
        // tap on the avatar row, because showWindow uses the popup and rootView. getInfo is
        // asynchronous, so its place in this order does not delay the other two calls.
        initPicker();
        getInfo();

        createWindow();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstOpen) {
            getInfo();
        }
    }

    /**
     * Shared handler for the four rows; the phone row is bound but does nothing.
     */
    @OnClick({R.id.user_head_rl, R.id.user_name_rl, R.id.user_bank_rl, R.id.user_phone_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_head_rl://用户头像
                showWindow();
                break;
            case R.id.user_name_rl://用户真实姓名
                // A tap that arrives before the first fetch has returned is ignored instead of
                // reading a null profile.
                if (data == null) {//信息还没取到
                    break;
                }
                // The real name can be set once: an empty name opens SetRealNameActivity, any
                // other value only shows a message. Returning from that screen triggers the
                // onResume refetch.
                if (data.getReal_name().isEmpty()) {
                    startActivity(new Intent(this, SetRealNameActivity.class));
                } else {
                    Alert("真实姓名只能设置一次");
                }
                break;
            case R.id.user_bank_rl://银行卡绑定
                startActivity(new Intent(this, UserCardActivity.class));
                break;
            case R.id.user_phone_rl://手机绑定
                break;
        }
    }

    private void showWindow() {
        // Dims the window to half alpha while the popup is up. The dismiss listener set in
        // createWindow restores full alpha, so every way of closing the popup undims the screen.
        mPhotoPopupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        AppUtils.backgroundAlpha(0.5f, this);
    }


    public void onHead() {
        //打开选择,本次允许选择的数量
        Intent intent = new Intent(this, ImageGridActivity.class);
        // REORDER_TO_FRONT brings an existing ImageGridActivity instance forward instead of
        // stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, IMAGE_PICKER);
    }


    /**
     * 权限
     */
    private void getPhotoPermesition() {
        RxPermissions rxPermission = new RxPermissions(this);
        // The Boolean is true only when the permission is granted. Granted opens the gallery
        // through onHead; denied shows a message and stops.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            onHead();
                        } else {
                            Alert("请授权读取相册权限");
                        }
                    }
                });
    }

    /**
     * 权限
     */
    private void getCamrePermesition() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //打开选择,本次允许选择的数量
                            Intent intent = new Intent(UserInfoActivity.this, ImageGridActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            // Same launch as onHead plus the "TAKE" extra set to true; the result
                            // still returns under IMAGE_PICKER.
                            intent.putExtra("TAKE", true);
                            startActivityForResult(intent, IMAGE_PICKER);
                        } else {
                            Alert("请授权读取相册权限");
                        }
                    }
                });
    }


    private void createWindow() {
        // The first listener handles the gallery button and the second the camera button. Each
        // starts an asynchronous permission request and dismisses the popup at once, without
        // waiting for the user's answer.
        mPhotoPopupWindow = new PhotoPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPhotoPermesition();
                mPhotoPopupWindow.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("拍照");
                getCamrePermesition();
                mPhotoPopupWindow.dismiss();
            }
        });
        mPhotoPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {//恢复屏幕亮度
                AppUtils.backgroundAlpha(1f, UserInfoActivity.this);
            }
        });
        //弹窗显示时所依附的根布局
        rootView = getWindow().getDecorView();
    }

    /**
     * 配置选择器
     */
    private void initPicker() {
        // ImagePicker is a process-wide singleton, so these settings apply to every picker launch
        // until something changes them. Single mode with a limit of 1 and cropping to an 800 by
        // 800 pixel box gives back one cropped image, which onActivityResult reads as element 0.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImageLoader.GlideImageLoader());
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setFocusWidth(800);                     //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                    //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setMultiMode(false);                   //单选(单选才能裁剪)
        imagePicker.setSelectLimit(1);              //选中数量限制
    }

    private void getInfo() {
        // Set before the request is sent, so it is true even when the fetch fails.
        isFirstOpen = true;
        OkGo.<LzyResponse<MineBean.DataBean>>post("https://api.shop.example/api/person/index")
                .params("token", SharedPreferencesManager.getToken())
                .execute(new JsonCallback<LzyResponse<MineBean.DataBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MineBean.DataBean>> response) {
                        // Only code "200" replaces data and redraws. Any other code leaves the
                        // previous profile and views unchanged, with no message.
                        if (response.body().code.equals("200")) {
                            data = response.body().data;

                            initUserInfo();
                        }
                    }
                });

    }

    private void initUserInfo() {
        ImageLoader.cornerWith(UserInfoActivity.this, data.getAvatar(), userHeadIv);
        // An empty name leaves the text view as the layout defined it; a set name is shown in dark
        // gray.
        if (!data.getReal_name().isEmpty()) {
            userNameTv.setText(data.getReal_name());
            userNameTv.setTextColor(Color.parseColor("#FF333333"));
        }
        userPhoneTv.setText(data.getMobile());

        // Bank_card "1" clears the label. Any other value, for example "0", shows the not-bound
        // text. A null value would throw here.
        if (data.getBank_card().equals("1")) {
            userBankTv.setText("");
        } else {
            userBankTv.setText("未绑定");
        }

    }

    /**
     * 压缩图片
     */
    private void compressBitmap(String path) {
        // ignoreBy(100) leaves images of 100 KB or less uncompressed. Output files go to
        // AppUtils.getPath().
        Luban.with(this)
                .load(path)                          // 传入要压缩的图片
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(AppUtils.getPath())                        // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false for an empty path or a GIF, matched without case (for
                        // example "A.GIF"), so compression is skipped for those.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        LogUtil.d("hnt", "图片开始压缩");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // A non-null compressed file goes straight to the upload. An error shows a
                        // message and ends the flow without uploading.
                        if (file != null) {
                            LogUtil.d("hnt", "图片压缩完成");
                            upDataHead(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("hnt", "图片压缩异常");
                        Alert("图片压缩失败");
                    }
                }).launch();    //启动压缩
    }


    private void test(File file) {

        Log.d("UserInfoActivity", file.getAbsolutePath());
        OkGo.<String>post("https://upload-test.example/api/feedback/uploadimg")
                .params("Appid", "YOUR_APP_ID")
                .params("userID", 1819602)
                .params("allTestID", 9000628)
                .params("childTableID", -1)
                .isMultipart(true)
                .params("fileUrl", file)
                .execute(new DialogCallback<String>(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("UserInfoActivity", response.body());
                    }
                });

    }


    /**
     * @param file 上传头像
     */
    private void upDataHead(File file) {
        // Multipart post with the token and the compressed file as "avatar"; DialogCallback is
        // bound to this activity.
        OkGo.<HttpBean>post("https://api.shop.example/api/person/update")
                .params("token", SharedPreferencesManager.getToken())
                .params("avatar", file)
                .execute(new DialogCallback<HttpBean>(this) {


                    @Override
                    public void onSuccess(Response<HttpBean> response) {

                        // The server message is shown whatever the code. Only "200" refetches the
                        // profile, which is how the new avatar reaches the view.
                        Alert(response.body().getMsg());
                        if (response.body().getCode().equals("200")) {
                            getInfo();//更新信息
                        }
                    }

                    @Override
                    public void onError(Response<HttpBean> response) {
                        super.onError(response);
                        // Runs the default error handling first, then shows the exception message.
                        Alert(response.getException().getMessage());
                    }
                });

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片
        if (resultCode == 1004) {
            //添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // The single-select setup yields one item at index 0. Its path is compressed, and
            // compressBitmap's success callback carries on to the upload.
            compressBitmap(images.get(0).path);//压缩后上传走底下的回调

        }
    }

}

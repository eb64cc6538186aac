/*
 * First step of setting a six-digit payment password. An on-screen keypad fills six boxes one
 * digit at a time, and a watcher on the last box assembles the full password once that box holds a
 * digit. Tapping input_ll slides the keypad in and its back control slides it out. btn_ok passes a
 * complete password to ConfirmPasswordActivity as the "pwd" extra and closes this screen.
 * currentIndex is the cursor shared by the keypad handler and the boxes, running from -1 (nothing
 * typed) to 5 (all six filled).
 */
package com.briroza.qww.ui.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.briroza.qclibrary.view.pay.KeyBoardAdapter;
import com.briroza.qclibrary.view.pay.VirtualKeyboardView;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置支付密码
 */
public class SetPayPasswordActivity extends BaseActivity {

    /**
     * A value of -1 means no box is filled; otherwise the index points at the last filled box.
     */
    private int currentIndex = -1; // 用于记录当前输入密码格位置
    // 显示键盘的布局
    private VirtualKeyboardView virtualKeyboardView;
    //定义动画
    private Animation enterAnim;//显示软键盘的动画
    private Animation exitAnim;//隐藏软键盘的动画
    // 键盘按键网格
    private GridView gridView;
    // 定义按键content中的数据
    private ArrayList<Map<String, String>> valueList;
    //取消按钮
    private ImageView imgCancel;
    @BindView(R.id.input_ll)
    LinearLayout input_ll;

    /**
     * 与下面的tv_pass对应，用于设置数据
     */
    @BindViews({R.id.tv_pass1, R.id.tv_pass2, R.id.tv_pass3, R.id.tv_pass4,
            R.id.tv_pass5, R.id.tv_pass6})
    List<TextView> pswTextViews;
    @BindView(R.id.btn_ok)
    TextView bt_tv;
    /**
     * Empty unless the sixth box holds a digit; btn_ok checks its length.
     */
    String strPassword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_password;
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
        virtualKeyboardView = findViewById(R.id.virtualKeyboardView);
        imgCancel = findViewById(R.id.img_cancel);
        // The grid must be fetched from the keyboard view before setupView attaches the adapter
        // and the click handler to it.
        gridView = virtualKeyboardView.getGridView();
        initValueList();
        setupView();
        initAnim();
        // Replaces the list built by initValueList. The click handler reads valueList when a key
        // is pressed, so the digits it writes come from this list, while the grid shows the
        // adapter's list.
        valueList = virtualKeyboardView.getValueList();
        virtualKeyboardView.getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit animation is started before hiding, so the keypad slides down instead
                // of vanishing.
                virtualKeyboardView.startAnimation(exitAnim);
                virtualKeyboardView.setVisibility(View.GONE);
            }
        });

        // Only the sixth box is watched, because it is the last one filled and the first one
        // cleared.
        pswTextViews.get(5).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reset on every change, so a backspace that empties the sixth box also drops the
                // assembled password.
                strPassword = "";
                //已经输入了6位密码，拼接出完整密码
                if (s.toString().length() == 1) {
                    for (int i = 0; i < 6; i++) {
                        strPassword += pswTextViews.get(i).getText().toString().trim();
                    }
                }
            }
        });
        input_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                virtualKeyboardView.setFocusable(true);
                virtualKeyboardView.setFocusableInTouchMode(true);
                virtualKeyboardView.startAnimation(enterAnim);
                virtualKeyboardView.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.btn_ok})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Taps with fewer than six digits do nothing and show no message.
                if (strPassword.length() == 6) {
                    startActivity(new Intent(SetPayPasswordActivity.this, ConfirmPasswordActivity.class).putExtra("pwd", strPassword));
                    finish();
                }

                break;
        }
    }

    private void initAnim() {
        // 加载进入动画与退出动画
        enterAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        exitAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
    }

    /**
     * 初始化键盘按键数据
     */
    private void initValueList() {
        valueList = new ArrayList<Map<String, String>>();

        // Builds twelve key entries. Positions 0 to 8 hold "1" to "9", position 9 is blank,
        // position 10 is "0", and position 11 is blank and serves as backspace.
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<String, String>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", "");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            } else if (i == 12) {
                map.put("name", "");
            }
            valueList.add(map);
        }
    }

    private void setupView() {

        KeyBoardAdapter keyBoardAdapter = new KeyBoardAdapter(this, valueList);
        // 设置GirdView的源数据
        gridView.setAdapter(keyBoardAdapter);

        // 处理按键点击
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Positions 0 to 8 and 10 are the digit keys; position 9 is the blank key and does
                // nothing.
                if (position < 11 && position != 9) { // 点击0~9按钮
                    // At index 5 all boxes are full, so further digits are ignored. The increment
                    // comes first so each digit lands in the next empty box; from -1 the first
                    // digit goes to box 0.
                    if (currentIndex >= -1 && currentIndex < 5) { // 判断输入位置————要小心数组越界
                        //设置对应密码格的数字
                        currentIndex++;
                        pswTextViews.get(currentIndex)
                                .setText(valueList.get(position).get("name"));
                    }
                } else {
                    if (position == 11) { // 点击退格键
                        // Same as currentIndex >= 0: it clears the box under the cursor and steps
                        // back, so at -1 backspace does nothing.
                        if (currentIndex - 1 >= -1) { // 判断是否删除完毕——要小心数组越界
                            pswTextViews.get(currentIndex).setText("");
                            currentIndex--;
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns the keyboard view found in initEventAndData; it is null before that runs.
     */
    public VirtualKeyboardView getVirtualKeyboardView() {
        return virtualKeyboardView;
    }

    /**
     * Returns the cancel image found in initEventAndData; it is null before that runs.
     */
    public ImageView getImgCancel() {
        return imgCancel;
    }


    /**
     * Sends the token and the current password as pay_password. It shows the server message and
     * closes on code "200"; on a request error it shows the exception message.
     */
    private void setPassword(){
        PostRequest request = OkGo.post("https://api.coupon.example/api/person/update");
        request.params("token", SharedPreferencesManager.getToken());
        request.params("pay_password", strPassword);
        request.execute(new DialogCallback<HttpBean>(SetPayPasswordActivity.this) {
            @Override
            public void onSuccess(Response<HttpBean> response) {
                Alert(response.body().getMsg());
                if(response.body().getCode().equals("200")){
                    finish();
                }

            }

            @Override
            public void onError(Response<HttpBean> response) {
                super.onError(response);
                Alert(response.getException().getMessage());
            }
        });
    }
}

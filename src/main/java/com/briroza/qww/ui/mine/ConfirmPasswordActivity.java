/*
 * Second step of setting a six-digit payment password: the user retypes the digits on an on-screen
 * keypad, and the entry is compared with the first one, passed in the "pwd" intent extra. Key
 * presses move currentIndex across six TextView boxes, and a watcher on the last box rebuilds
 * strPassword whenever that box gets a digit. The confirm button checks length and equality, then
 * posts the password with the stored token and closes on a 200 reply. Leaving the screen, by title
 * bar or system back, goes through a confirmation dialog.
 */
package com.briroza.qww.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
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

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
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
import com.next.easytitlebar.view.EasyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmPasswordActivity extends BaseActivity {
    @BindView(R.id.btn_ok)
    TextView bt_tv;
    @BindView(R.id.titleBars)
    EasyTitleBar titleBar;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.input_ll)
    LinearLayout input_ll;
    private VirtualKeyboardView virtualKeyboardView;
    private GridView gridView;
    private ArrayList<Map<String, String>> valueList;
    private ImageView imgCancel;
    private Animation enterAnim, exitAnim;
    /**
     * Index of the last filled box, from -1 (none filled) to 5 (all six filled); digit keys move
     * it up and backspace moves it down.
     */
    private int currentIndex = -1;//用于记录当前输入密码格位置
    @BindViews({R.id.tv_pass1, R.id.tv_pass2, R.id.tv_pass3, R.id.tv_pass4, R.id.tv_pass5, R.id.tv_pass6})
    List<TextView> pswTextViews;
    /**
     * Holds the six digits only while the sixth box is filled; every change to that box resets it,
     * so deleting the last digit empties it again.
     */
    String strPassword = "";
    /**
     * First-entry password from the "pwd" extra; if the extra is missing it is null and equals
     * never matches it.
     */
    private String pwd;

    @Override
    protected boolean onViewCreated() {
        // Routes the title bar's back tap through the same confirmation as the system back key.
        titleBar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNo();

            }
        });
        return false;
    }

    @Override
    public void onBackPressed() {
        // 由对话框确认后再关闭页面
        showNo();
    }

    private void showNo() {
        // The neutral button only closes the dialog; the negative button finishes the activity
        // without sending anything.
        final AlertDialog dialog = new AlertDialog.Builder(this).setMessage("是否放弃设置支付密码").setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        }).create();
        dialog.show();
    }


    @Override
    protected void initEventAndData() {
        pwd = getIntent().getStringExtra("pwd");

        virtualKeyboardView = findViewById(R.id.virtualKeyboardView);
        imgCancel = findViewById(R.id.img_cancel);
        // The grid belongs to the keyboard view, so it must be fetched before setupView attaches
        // the adapter.
        gridView = virtualKeyboardView.getGridView();

        // Must run before setupView, which hands this list to the adapter.
        initValueList();

        setupView();

        initAnim();

        // Replaces the field with the keyboard view's own list after the adapter is built; the
        // item click handler reads key names from this list, so both lists must match position by
        // position.
        valueList = virtualKeyboardView.getValueList();
        // The keyboard's back area slides the pad out and hides it; digits already entered stay.
        virtualKeyboardView.getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                virtualKeyboardView.startAnimation(exitAnim);
                virtualKeyboardView.setVisibility(View.GONE);
            }
        });

        // Only the sixth box is watched, because the entry is complete only when that box holds a
        // digit.
        pswTextViews.get(5).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            public void afterTextChanged(Editable editable) {
                strPassword = "";
                // Length 1 means a digit has just been typed into the last box; for example, boxes
                // holding 1,2,3,4,5,6 give "123456".
                if (editable.toString().length() == 1) {
                    for (int ii = 0; ii < 6; ii++) {
                        strPassword += pswTextViews.get(ii).getText().toString()
                                .trim();
                    }

                }
            }
        });

        // Tapping the input row makes the keypad focusable and slides it in from the bottom.
        input_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                virtualKeyboardView.setFocusable(true);
                virtualKeyboardView.setFocusableInTouchMode(true);

                virtualKeyboardView.startAnimation(enterAnim);
                virtualKeyboardView.setVisibility(View.VISIBLE);
            }
        });
        bt_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Bound to btn_ok by ButterKnife; all six digits are required before the entry is compared
     * with the first one.
     */
    @OnClick({R.id.btn_ok})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                if (strPassword.length() == 6) {
                    if (strPassword.equals(pwd)) {
                        setPassword();
                    } else {

                        Alert("密码不一致");
                        text.setVisibility(View.VISIBLE);
                        // On a mismatch this walks currentIndex back from 5 to -1, blanking each
                        // box; six passes clear every box, and the guard stops at -1 if fewer were
                        // filled.
                        for (int i = 0; i < 6; i++) {
                            if (currentIndex - 1 >= -1) {
                                pswTextViews.get(currentIndex)
                                        .setText("");
                                currentIndex--;
                            }

                        }
                        strPassword = "";
                    }

                } else {
                    Alert("密码长度为6位");
                }
                break;
            default:
                break;
        }
    }

    private void setPassword() {
        // Sends the confirmed digits as pay_password with the stored token; the server's message
        // is shown whatever the code, and only "200" closes the screen.
        OkGo.<HttpBean>post("https://api.shop.example/api/person/update")
                .params("token", SharedPreferencesManager.getToken())
                .params("pay_password",strPassword)
                .execute(new DialogCallback<HttpBean>(this) {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        Alert(response.body().getMsg());
                       if (response.body().getCode().equals("200")){
                           finish();
                       }
                    }

                    @Override
                    public void onError(Response<HttpBean> response) {
                        super.onError(response);
                        // After the base callback's own error handling, shows the failed request's
                        // exception message.
                        Alert(response.getException().getMessage());

                    }
                });
    }

    private void initAnim() {
        enterAnim = AnimationUtils.loadAnimation(ConfirmPasswordActivity.this, R.anim.push_bottom_in);
        exitAnim = AnimationUtils.loadAnimation(ConfirmPasswordActivity.this, R.anim.push_bottom_out);
    }

    private void initValueList() {
        valueList = new ArrayList<>();

        // 初始化按钮上应该显示的数字
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<>();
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
        gridView.setAdapter(keyBoardAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 判断是否是删除键
                if (position < 11 && position != 9) {  // 点击0~9按钮
                    // Advances only while fewer than six boxes are filled, so a seventh digit is
                    // dropped; at currentIndex 5 nothing happens.
                    if (currentIndex >= -1 && currentIndex < 5) { //判断输入位置
                        currentIndex++;
                        pswTextViews.get(currentIndex)
                                .setText(valueList.get(position).get("name"));
                    }
                } else {
                    if (position == 11) {      //点击退格键
                        // Same test as currentIndex >= 0: clears the last filled box and steps
                        // back, and does nothing once all boxes are empty.
                        if (currentIndex - 1 >= -1) { //判断是否删除完毕
                            pswTextViews.get(currentIndex)
                                    .setText("");
                            currentIndex--;
                        }
                    }
                }
            }
        });
    }

    public VirtualKeyboardView getVirtualKeyboardView() {
        return virtualKeyboardView;
    }

    public ImageView getImgCancel() {
        return imgCancel;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the annotated views and the btn_ok click handler through the binding class.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_password;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}

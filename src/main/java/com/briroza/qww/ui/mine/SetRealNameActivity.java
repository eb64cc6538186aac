/*
 * Lets the user enter a real name, confirm it in a dialog and post it to the person/update
 * endpoint. Taps on the clear icon and the OK button both reach onViewClicked. OK checks that the
 * trimmed text is not empty, createDialog asks for confirmation, and only the dialog's confirm
 * button calls setRealName. That request sends the stored token with the trimmed name, shows the
 * server's message and closes the screen when the code is "200".
 */
package com.briroza.qww.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.next.easytitlebar.view.EasyTitleBar;

public class SetRealNameActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.name_ed)
    EditText nameEd;
    @BindView(R.id.clear_iv)
    ImageView clearIv;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    /**
     * A fresh dialog replaces this one on every OK tap that passes the empty check.
     */
    private AlertDialog alertDialog;

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_real_name;
    }

    @Override
    protected void initEventAndData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks the @OnClick handler; until this line runs, those
        // fields are null.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.clear_iv, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_iv:
                nameEd.setText("");
                break;
            case R.id.btn_ok:
                // Whitespace-only input such as "   " counts as empty, so only the prompt appears
                // and no dialog or request follows.
                if (nameEd.getText().toString().trim().isEmpty()){
                    Alert("请输入真实姓名");
                }else {
                    // The untrimmed text becomes the dialog title, while setRealName rereads the
                    // field and trims it before sending.
                    createDialog(nameEd.getText().toString());
                }
                break;
        }
    }


    //创建一个Dialog
    private void createDialog(String name) {
        // The typed name is the title and the message warns that the name cannot be changed later;
        // cancel only dismisses, and confirm starts the request.
        alertDialog = new AlertDialog.Builder(this).setMessage("确认设置为该姓名吗，确认后将无法修改，如真实姓名有误将会影响提现功能")
                .setTitle(name)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setNeutralButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        setRealName();
                    }
                }).create();
        //判断当前alert是否在显示
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }
    //设置真实姓名
    private void setRealName(){
        // The name is read from the field again at confirm time and trimmed, e.g. " Li " is sent
        // as "Li".
        PostRequest<HttpBean> request = OkGo.<HttpBean>post("https://api.coupon-server.example/api/person/update")
                .params("token", SharedPreferencesManager.getToken())
                .params("real_name",nameEd.getText().toString().trim());
        request.execute(new DialogCallback<HttpBean>(this){
            @Override
            public void onSuccess(Response<HttpBean> response) {
                // The message is shown for every reply; only code "200" closes the screen, so any
                // other code leaves the name open for another try.
                Alert(response.body().getMsg());
                if (response.body().getCode().equals("200")){
                    finish();
                }
            }

            @Override
            public void onError(Response<HttpBean> response) {
                // Runs the base callback's error handling first, then shows the exception's
                // message to the user.
                super.onError(response);
                Alert(response.getException().getMessage());
            }
        });

    }

}

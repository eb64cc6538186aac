/*
 * Bottom-sheet dialog that collects a six-digit payment password. It wires the keypad grid to the
 * password box, forwards digits and deletes, and hands the finished password to the caller's
 * callback. The callback must be set before the view is built, because onCreateView passes the
 * field to the password view only once. The back bar dismisses the dialog.
 */
package com.briroza.qclibrary.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.briroza.qclibrary.view.PayPwdView;
import com.briroza.qclibrary.view.pay.VirtualKeyboardView;
import com.briroza.qww.R;

/**
 * 底部支付密码框：显示参数 "extra_content"，输满六位回调 setPaySuccessCallBack 设置的 InputCallBack，
 * 由调用方关闭
 */
public class PayFragment extends DialogFragment {

    private PayPwdView.InputCallBack inputCallBack;

    public void setPaySuccessCallBack(PayPwdView.InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        if (getArguments() != null) {
            ((TextView) view.findViewById(R.id.pay_content_tv)).setText(getArguments().getString("extra_content"));
        }
        final PayPwdView payPwdView = view.findViewById(R.id.pay_pwd_view);
        payPwdView.setInputCallBack(inputCallBack);
        final VirtualKeyboardView keyboard = view.findViewById(R.id.pay_keyboard);
        keyboard.getLayoutBack().setOnClickListener(v -> dismiss());
        keyboard.getGridView().setOnItemClickListener((parent, v, position, id) -> {
            // Grid positions map to keys: 11 deletes, 9 is the blank key and is ignored, and every
            // other position appends its label. For example, position 10 adds "0".
            if (position == 11) {
                payPwdView.delete();
            } else if (position != 9) {
                payPwdView.add(keyboard.getValueList().get(position).get("name"));
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Size and gravity are set on each start, so the sheet spans the screen width, fits its
        // content height and sits at the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }
}

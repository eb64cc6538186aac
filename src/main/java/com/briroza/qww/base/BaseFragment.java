/*
 * Base fragment that inflates the subclass layout, binds views with ButterKnife, and runs
 * onViewCreated and initEventAndData once the view exists. It keeps the host activity from
 * onAttach for toasts. It calls loadData each time the fragment is shown again through hide/show,
 * and loadData does nothing unless overridden.
 */
package com.briroza.qww.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.briroza.qclibrary.utils.ToastUtil;

public abstract class BaseFragment extends Fragment {

    private Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so the host must be one.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated();
        initEventAndData();
    }

    /**
     * 标签页被 show 出来时刷新
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    protected abstract int getLayoutId();

    protected abstract boolean onViewCreated();

    protected abstract void initEventAndData();

    public void loadData() {
    }

    public Activity getMActivity() {
        return mActivity;
    }

    public void Alert(String msg) {
        // No toast appears before attach or for a null message.
        if (msg != null && mActivity != null) {
            ToastUtil.show(mActivity.getApplicationContext(), msg);
        }
    }
}

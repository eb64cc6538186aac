/*
 * Lists the user's system messages from the index endpoint and lets the user open or delete one. A
 * tap opens MessageDetailsActivity with the message's id, title, content and time as extras, and
 * that screen sends the read request itself. A long press offers delete or cancel, and a
 * successful delete reloads the list. The flag field, set by the first getMessage call in
 * initEventAndData, lets onResume and loadData refresh the list only after that first load, so
 * returning from the details screen reloads it.
 */
package com.briroza.qww.ui.message;

import android.content.Intent;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseFragment;
import com.briroza.qww.bean.HttpBean;
import com.briroza.qww.bean.MessageBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.http.okgo.JsonCallback;
import com.briroza.qww.http.okgo.LzyResponse;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SystemFragment extends BaseFragment {

    @BindView(R.id.info_rc)
    RecyclerView infoRc;
    private SystemMessageAdapter systemMessageAdapter;


    @Override
    public void onResume() {
        super.onResume();
        // flag stays false until getMessage has run once, so a resume before the first load makes
        // no request.
        if (flag) {
            getMessage();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Same gate as onResume: reload only once the first getMessage has run.
        if (flag) {
            getMessage();
        }

    }

    @Override
    protected void initEventAndData() {
        // The adapter must exist before getMessage because its callback calls setNewData on it.
        // setAdapter can still come after the call, because OkGo delivers the reply on the main
        // thread after this method returns.
        systemMessageAdapter = new SystemMessageAdapter();
        getMessage();
        infoRc.setLayoutManager(new LinearLayoutManager(getMActivity(), LinearLayoutManager.VERTICAL, false));
        infoRc.setAdapter(systemMessageAdapter);
        systemMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No read request is sent here, unlike in OrderMessageFragment;
                // MessageDetailsActivity sends it from the "id" extra, so these extra keys must
                // match the ones it reads.
                MessageBean.DataBean item = systemMessageAdapter.getData().get(position);
                startActivity(new Intent(getMActivity(), MessageDetailsActivity.class)
                        .putExtra("id", item.getId() + "")
                        .putExtra("title", item.getTitle())
                        .putExtra("con", item.getContent())
                        .putExtra("time", item.getCreate_time()));
            }


        });
        systemMessageAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The menu is anchored to the long-pressed row and built from menu3, which must
                // hold delete_tv and cancel_tv.
                PopupMenu popupMenu = new PopupMenu(getMActivity(), view);
                MenuInflater inflate = popupMenu.getMenuInflater();
                inflate.inflate(R.menu.menu3, popupMenu.getMenu());
                popupMenu.setGravity(Gravity.CENTER);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.delete_tv) {
                            // Deletes the message at the long-pressed row, converting its id to a
                            // string for the request.
                            deleteMessage(systemMessageAdapter.getData().get(position).getId() + "");
                        } else if (item.getItemId() == R.id.cancel_tv) {
                            popupMenu.dismiss();
                        }
                        return false;
                    }
                });
                popupMenu.show();
                // Returning true consumes the long press, so no tap click fires after it.
                return true;
            }
        });
    }

    private void deleteMessage(String id) {
        OkGo.<HttpBean>post("https://api.coupon.example/api/Message/del")
                .params("token", SharedPreferencesManager.getToken())
                .params("id", id)
                .execute(new JsonCallback<HttpBean>() {

                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        // Only the code string "200" counts as success; any other code leaves the
                        // list unchanged.
                        if (response.body().getCode().equals("200")) {
                            getMessage();
                        }
                    }
                });
    }

    /**
     * false until getMessage first runs and true ever after; it gates the reloads in onResume and
     * loadData.
     */
    private boolean flag = false;

    private void getMessage() {
        // Set before the request, so the gate opens even if this first load fails.
        flag = true;
        // This request sends type 0 where OrderMessageFragment sends 1; otherwise the two list
        // requests are identical.
        OkGo.<LzyResponse<List<MessageBean.DataBean>>>post("https://api.coupon.example/api/Message/index")
                .params("token", SharedPreferencesManager.getToken())
                .params("type", 0)
                .execute(new DialogCallback<LzyResponse<List<MessageBean.DataBean>>>(getMActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<MessageBean.DataBean>>> response) {
                        if (response.body().code.equals("200")) {
                            List<MessageBean.DataBean> data = response.body().data;
                            // setNewData replaces the whole list, so each reload redraws every
                            // row.
                            systemMessageAdapter.setNewData(data);
                        }
                    }
                });
    }

    @Override
    protected boolean onViewCreated() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain info_rc for SystemFragment_ViewBinding to succeed.
        return R.layout.fragment_system;
    }

    private class SystemMessageAdapter extends BaseQuickAdapter<MessageBean.DataBean, BaseViewHolder> {
        public SystemMessageAdapter() {
            // Starts with an empty list and shares the system_message_item row layout with
            // OrderMessageFragment.
            super(R.layout.system_message_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageBean.DataBean bean) {
            TextView messgaeContentTv = helper.getView(R.id.messgae_content_tv);
            ImageView imageView = helper.getView(R.id.weidu_iv);

            // A read_count of exactly "0" shows weidu_iv; any other value hides it with GONE, so
            // it leaves no gap.
            if (bean.getRead_count().equals("0")) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            messgaeContentTv.setText(bean.getContent());
            helper.setText(R.id.message_time_tv, bean.getCreate_time());
            helper.setText(R.id.messgae_name_tv, bean.getTitle());
        }
    }
}

/*
 * Searches goods by keyword and shows the results in a two-column grid with paged loading. Tapping
 * search stores the trimmed keyword and requests page 1, and scrolling to the end asks for page +
 * 1. Each request posts page, limit and keyword. On a 200 code it replaces the list for page 1 or
 * appends for later pages, records the page, and compares it with last_page to tell the adapter
 * whether more remain. Other codes and errors show a message and mark the load as failed, so it
 * can be retried.
 */
package com.briroza.qww.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briroza.qclibrary.view.RoundRectImageView;
import com.briroza.qww.R;
import com.briroza.qww.base.BaseActivity;
import com.briroza.qww.bean.HomeBean;
import com.briroza.qww.http.okgo.DialogCallback;
import com.briroza.qww.http.okgo.LzyResponse;
import com.briroza.qww.utils.ImageLoader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索商品
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.keyword_ed)
    EditText keywordEd;
    @BindView(R.id.search_rc)
    RecyclerView searchRc;

    private SearchAdapter searchAdapter;
    /**
     * Set only when search is tapped, so load-more keeps using the last searched keyword even
     * after the box is edited.
     */
    private String keyword;
    /**
     * Last page loaded with success; it changes only on a 200 reply, so a page that failed is
     * asked for again on retry.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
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
        searchAdapter = new SearchAdapter();
        searchRc.setLayoutManager(new GridLayoutManager(this, 2));
        searchRc.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int id = searchAdapter.getData().get(position).getId();
                startActivity(new Intent(SearchActivity.this, GoodsActivity.class)
                        .putExtra("id", String.valueOf(id)));
            }
        });
        searchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Builds on the last loaded page; for example, after pages 1 and 2 have loaded,
                // this asks for 3.
                getData(page + 1);
            }
        }, searchRc);
    }

    @OnClick(R.id.search_tv)
    public void onViewClicked() {
        // Whitespace-only input counts as empty because of the trim.
        if (keywordEd.getText().toString().trim().isEmpty()) {
            Alert("请输入搜索内容");
            return;
        }
        keyword = keywordEd.getText().toString().trim();
        getData(1);
    }

    /**
     * The parameter shadows the field, and the field takes its value only after a successful
     * reply.
     */
    private void getData(final int page) {
        OkGo.<LzyResponse<HomeBean.DataBeanX>>post("https://api.coupon-shop.example/api/index/index")
                .params("page", page)
                .params("limit", limit)
                .params("keyword", keyword)
                .execute(new DialogCallback<LzyResponse<HomeBean.DataBeanX>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeBean.DataBeanX>> response) {
                        if (response.body().code.equals("200")) {
                            SearchActivity.this.page = page;
                            List<HomeBean.DataBeanX.GoodsBean.DataBean> data = response.body().data.getGoods().getData();
                            if (page == 1) {
                                // Replacing the data keeps a new search from mixing with the
                                // previous keyword's results.
                                searchAdapter.setNewData(data);
                                if (data.isEmpty()) {
                                    Alert("没有找到相关商品");
                                }
                            } else {
                                searchAdapter.addData(data);
                            }
                            // For example, with last_page 3, loading stays enabled after page 2,
                            // and after page 3 loadMoreEnd stops further requests.
                            if (response.body().data.getGoods().getLast_page() > page) {
                                searchAdapter.loadMoreComplete();
                            } else {
                                searchAdapter.loadMoreEnd();
                            }
                        } else {
                            Alert(response.body().msg);
                            searchAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<HomeBean.DataBeanX>> response) {
                        super.onError(response);
                        Alert(response.getException().getMessage());
                        searchAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Fills each goods cell of the home item layout with a rounded image, the name, and the price
     * followed by cc.
     */
    private class SearchAdapter extends BaseQuickAdapter<HomeBean.DataBeanX.GoodsBean.DataBean, BaseViewHolder> {

        public SearchAdapter() {
            // Starts with an empty list, so the grid shows nothing until the first reply arrives.
            super(R.layout.home_item_layout, new ArrayList<HomeBean.DataBeanX.GoodsBean.DataBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeBean.DataBeanX.GoodsBean.DataBean item) {
            RoundRectImageView good_iv = helper.getView(R.id.good_iv);
            ImageLoader.cornerWith(SearchActivity.this, item.getResource(), good_iv);
            helper.setText(R.id.name_tv, item.getName());
            helper.setText(R.id.money_tv, item.getPrice() + " cc");
        }
    }
}

/*
 * Shows the label list page: a title bar with a back button and a RecyclerView of labels that
 * LabelPresenter fills one page at a time. initData asks the presenter for the first page, and
 * reaching the end of the list asks it for the next page. The presenter reports back through the
 * LabelContract.View callbacks, which replace the adapter data, end or fail the load-more footer,
 * or turn paging off. Tapping a row passes its position to the presenter, which decides whether to
 * open DriverListActivity.
 */
package com.tellalin.saas.dispatch.ui.activity.label;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yz.data.bean.LabelBean;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.LabelAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.ui.activity.driverlist.DriverListActivity;
import com.tellalin.saas.dispatch.widget.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

public class LabelActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, LabelContract.View {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;

    /**
     * Created in initRvLabel with an empty list; setLabelList, loadError, loadSuccess and
     * isLastPage all use it, so they rely on initRvLabel having already run.
     */
    private LabelAdapter labelAdapter;

    @Override
    protected Object createPresenter() {
        return newPresenter();
    }

    /**
     * Kept apart from createPresenter so a subclass can supply a different LabelPresenter;
     * createPresenter returns Object, so each call site casts presenter to LabelPresenter.
     */
    protected LabelPresenter newPresenter() {
        return new LabelPresenter(this);
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        // The null check lets cleanup run without throwing even when no presenter was ever set.
        if (presenter != null) {
            ((LabelPresenter) presenter).onDestroy();
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        initRvLabel();
    }

    @Override
    protected void initData() {
        // Loads the first page through getData, which also resets the presenter's page counter to
        // 1.
        super.initData();
        ((LabelPresenter) presenter).getData();
    }

    private void initTitle() {
        tvTitle.setText("标签分组");
        ivLeft.setImageResource(R.mipmap.icon_white_back);
    }

    private void initRvLabel() {
        //创建布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        labelAdapter = new LabelAdapter(new ArrayList<>());
        // Paging starts enabled and is switched off only through isLastPage; the listener is bound
        // to rvLabel so that scrolling to the last row calls onLoadMoreRequested.
        labelAdapter.setEnableLoadMore(true);
        labelAdapter.setOnLoadMoreListener(this, rvLabel);
        CustomDecoration decoration = new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.view_line, 0);
        rvLabel.addItemDecoration(decoration);

        rvLabel.setLayoutManager(linearLayoutManager);
        rvLabel.setAdapter(labelAdapter);
        // The empty layout is inflated into rvLabel and shown while the adapter holds no rows, for
        // example before the first page arrives or when the server returns an empty list.
        labelAdapter.setEmptyView(R.layout.view_empty, rvLabel);
        // Only the adapter position reaches the presenter, which looks the bean up in its own
        // list; this works because the presenter gives the adapter that same list through
        // setLabelList, so positions line up.
        rvLabel.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((LabelPresenter) presenter).onItemClick(position);
            }

        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setLabelList(List<LabelBean> labelBean) {
        // Replaces all adapter rows; the presenter passes its whole accumulated list after each
        // page, so this call serves both the first page and appended pages.
        labelAdapter.setNewData(labelBean);
    }

    @Override
    public void onRefresh() {
        ((LabelPresenter) presenter).getData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        ((LabelPresenter) presenter).loadData();
    }

    @Override
    public void refreshError() {

    }

    @Override
    public void loadError() {
        // Only moves the footer to its failed state while a load-more is in progress; at any other
        // time the call does nothing.
        if (labelAdapter.isLoading()) {
            labelAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadSuccess() {
        if (labelAdapter.isLoading()) {
            // The same isLoading guard as in loadError means a success report outside a load-more
            // leaves the footer as it is.
            labelAdapter.loadMoreComplete();
        }
    }

    @Override
    public void isLastPage() {
        // Turns off the load-more footer so reaching the end of the list no longer calls
        // onLoadMoreRequested.
        labelAdapter.setEnableLoadMore(false);
    }

    @Override
    public void intentDriverView() {
        openActivity(DriverListActivity.class);
    }

    /**
     * The click target is the rl_left container around the back icon, and it closes this screen.
     */
    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }
}

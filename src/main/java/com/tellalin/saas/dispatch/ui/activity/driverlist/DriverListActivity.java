/*
 * Shows the drivers carrying one label in a paged list. The label arrives as a sticky event once
 * the activity registers on the event bus in onStart; its handler sets the title and asks the
 * presenter for the first page. Scrolling to the end asks the presenter for the next page, and the
 * presenter reports back through loadSuccess, loadError and isLastPage, which drive the adapter's
 * load-more footer. Tapping a row passes the position to the presenter, which opens the driver's
 * task screen.
 */
package com.tellalin.saas.dispatch.ui.activity.driverlist;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yz.data.bean.DriverBean;
import com.yz.data.bean.LabelBean;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.DriverByLabelAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.ui.activity.driverorcarlist.DriverOrCarListActivity;
import com.tellalin.saas.dispatch.widget.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,DriverListContract.View{

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_driver)
    RecyclerView rvDriver;
    /**
     * Created in initView with an empty list; all later data changes go through setDriverList.
     */
    private DriverByLabelAdapter driverByLabelAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driverlist;
    }

    @Override
    protected Object createPresenter() {
        return newPresenter();
    }

    protected DriverListPresenter newPresenter() {
        return new DriverListPresenter(this);
    }

    @Override
    protected void cleanUp() {
        // Base cleanup runs first, then the presenter's subscriptions are released.
        super.cleanUp();
        if (presenter != null) {
            ((DriverListPresenter) presenter).onDestroy();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here delivers the last sticky LabelBean, so the list loads even when the
        // label was posted before this screen opened.
        EventBusUtils.register(this);
    }

    /**
     * Runs on the main thread because it updates views; calling getData here means a new label
     * reloads from page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void getLabelBean(LabelBean labelBean){
        tvTitle.setText(labelBean.getLabel());
        ivLeft.setImageResource(R.mipmap.icon_white_back);
        ((DriverListPresenter)presenter).setLabelData(labelBean);
        ((DriverListPresenter)presenter).getData();
    }



    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvDriver.setLayoutManager(new LinearLayoutManager(this));
        driverByLabelAdapter = new DriverByLabelAdapter(new ArrayList<>());
        // Load more is on from the start; isLastPage turns it off.
        driverByLabelAdapter.setEnableLoadMore(true);
        driverByLabelAdapter.setOnLoadMoreListener(this,rvDriver);
        CustomDecoration itemDecoration = new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.view_line,0);
        rvDriver.addItemDecoration(itemDecoration);
        rvDriver.setAdapter(driverByLabelAdapter);
        // Shows the empty layout while the adapter holds no items.
        driverByLabelAdapter.setEmptyView(R.layout.view_empty,rvDriver);
        rvDriver.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((DriverListPresenter)presenter).onItemClick(position);
            }
        });
    }



    @Override
    public void setDriverList(List<DriverBean> driverBeanList) {
        // Replaces the adapter's data; for later pages the presenter passes a list that already
        // holds the earlier rows.
        driverByLabelAdapter.setNewData(driverBeanList);
    }

    @Override
    public void onLoadMoreRequested() {
        ((DriverListPresenter)presenter).loadData();
    }



    @Override
    public void loadError() {
        // Acts only while the adapter is in a load-more, so a failure of the first-page request
        // leaves the footer alone.
        if (driverByLabelAdapter.isLoading()){
            driverByLabelAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadSuccess() {
        if (driverByLabelAdapter.isLoading()){
            driverByLabelAdapter.loadMoreComplete();
        }
    }

    @Override
    public void isLastPage() {
        driverByLabelAdapter.setEnableLoadMore(false);
    }

    @Override
    public void intentDriverTask() {
        // The presenter posts the sticky driver event just before this call, so the opened screen
        // can pick it up.
        openActivity(DriverOrCarListActivity.class);
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public Context getContext() {
        return this;
    }
}

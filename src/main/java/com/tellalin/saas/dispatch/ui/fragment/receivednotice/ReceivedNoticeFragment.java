/*
 * Shows received notices in a pull-to-refresh list with load-more paging, and applies the
 * presenter's results to the adapter. Swipe refresh and the initial data load ask for page one.
 * Reaching the end of the list asks for the next page. A tap passes the position to the presenter,
 * which may call back to open the details screen. While registered, the fragment also takes a
 * sticky NoticeEvent and hands its position to the presenter's read update.
 */
package com.tellalin.saas.dispatch.ui.fragment.receivednotice;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yz.data.bean.NoticesBean;
import com.yz.data.bean.event.NoticeEvent;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.NoticeAdapter;
import com.tellalin.saas.dispatch.base.FmBaseFragment;
import com.tellalin.saas.dispatch.ui.activity.noticedeaials.NoticeDeaialsActivity;
import com.tellalin.saas.dispatch.widget.TitleItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已接收消息
 */
public class ReceivedNoticeFragment extends FmBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ReceivedNoticeContract.View {

    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    private NoticeAdapter noticeAdapter;
    private TitleItemDecoration itemDecoration;

    @Override
    protected Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBusUtils.register(this);
    }

    /**
     * Being sticky, an event posted while this fragment was unregistered is still delivered when
     * onStart registers it. The event is then removed so that a later registration does not apply
     * the same position again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void eventNotice(NoticeEvent noticeEvent) {
        ((ReceivedNoticePresenter) presenter).onItemClickRead(noticeEvent.getPosition());
        EventBusUtils.removeStickyEvent(noticeEvent.getClass());
    }

    protected ReceivedNoticePresenter newPresenter() {
        return new ReceivedNoticePresenter(this);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected void initView(android.view.View view) {
        super.initView(view);
        initRvNotice();
    }

    @Override
    protected void initData() {
        super.initData();
        ((ReceivedNoticePresenter) presenter).getNoticeData();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRvNotice() {
        rvNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty, and the presenter later replaces its data through
        // setNoticeData.
        noticeAdapter = new NoticeAdapter(new ArrayList<NoticesBean>());
        rvNotice.setAdapter(noticeAdapter);
        srlRefresh.setOnRefreshListener(this);
        noticeAdapter.setEnableLoadMore(true);
        noticeAdapter.setOnLoadMoreListener(this, rvNotice);
        noticeAdapter.setEmptyView(R.layout.view_empty, rvNotice);
        rvNotice.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                ((ReceivedNoticePresenter) presenter).onItemClick(position);
            }
        });
    }

    @Override
    public void onRefresh() {
        //刷新数据
        ((ReceivedNoticePresenter) presenter).getNoticeData();
    }

    @Override
    public void onLoadMoreRequested() {
        //加载更多
        ((ReceivedNoticePresenter) presenter).loadNoticeData();
    }

    @Override
    public void hasNextPage() {
        //仍然存在下一页
        noticeAdapter.setEnableLoadMore(true);
    }

    @Override
    public void notHasNextPage() {
        //不存在下一页
        noticeAdapter.setEnableLoadMore(false);
    }

    @Override
    public void setNoticeData(List<NoticesBean> noticesBeanList) {
        //设置通知列表数据
        if (itemDecoration != null) {
            // The decoration is built from the list it is given, so the old one is removed before
            // a new one is added. Otherwise decorations from each earlier list would pile up on
            // the RecyclerView.
            rvNotice.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new TitleItemDecoration(getContext(), noticesBeanList);
        rvNotice.addItemDecoration(itemDecoration);
        noticeAdapter.setNewData(noticesBeanList);
    }

    @Override
    public void onRefreshEnd() {
        //刷新结束
        if (srlRefresh.isRefreshing()) {
            // The spinner is stopped only if it is showing, because this is also called after the
            // initial load, which no swipe started.
            srlRefresh.setRefreshing(false);
        }
    }

    @Override
    public void loadFail() {
        //加载失败
        if (noticeAdapter.isLoading()) {
            // The adapter's load-more state is changed only while a load-more is in progress.
            noticeAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadSuccess() {
        //加载成功
        if (noticeAdapter.isLoading()) {
            noticeAdapter.loadMoreComplete();
        }
    }

    @Override
    public void intentMsgDetail() {
        //进入消息详情
        openActivity(NoticeDeaialsActivity.class);
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        // This pairs with the registration in onStart.
        EventBusUtils.unregister(this);
        if (presenter != null) {
            ((ReceivedNoticePresenter) presenter).onDestroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receivednotice;
    }
}

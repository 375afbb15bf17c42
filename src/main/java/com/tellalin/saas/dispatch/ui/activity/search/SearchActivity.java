/*
 * Search screen for looking up vehicles, drivers or tasks by name. It shows saved history while
 * the box is empty and paged server results otherwise. Text edits, the keyboard action, the clear
 * buttons, list taps and load-more requests are all forwarded to a SearchPresenter. The presenter
 * calls back through the SearchContract.View methods here to switch panels and fill the two
 * adapters. A sticky EventTime, delivered when the screen registers on the bus, supplies the date
 * used in searches, and cleanUp releases the presenter and the bus registration.
 */
package com.tellalin.saas.dispatch.ui.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yz.data.bean.SearchAllBean;
import com.yz.data.bean.event.EventTime;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.SearchAllAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.manage.EditTextManage;
import com.tellalin.saas.dispatch.ui.activity.driverorcarlist.DriverOrCarListActivity;
import com.tellalin.saas.dispatch.ui.activity.label.LabelActivity;
import com.tellalin.saas.dispatch.widget.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the results list's load-more listener, so the adapter calls onLoadMoreRequested
 * when the user scrolls to the end of the list.
 */
public class SearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SearchContract.View {

    @BindView(R.id.et_plat_number)
    EditText etPlatNumber;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.rv_all)
    RecyclerView rvAll;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;

    @BindColor(R.color.black_25)
    int sel;
    @BindColor(R.color.gray_99)
    int unSel;

    /**
     * Two adapters of the same type. This one holds server results and is the only one with
     * load-more enabled; searchAllHistoryAdapter holds locally stored history.
     */
    private SearchAllAdapter searchAllAdapter;
    private SearchAllAdapter searchAllHistoryAdapter;

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here delivers any pending sticky EventTime at once. cleanUp
        // unregisters.
        EventBusUtils.register(this);
    }

    /**
     * Passes the event's time to the presenter, which sends it as saleDate in every search
     * request. It then removes the sticky copy so that a later register does not deliver the same
     * date again. POSTING runs the handler directly, with no thread switch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void getEventDate(EventTime eventTime) {
        ((SearchPresenter) presenter).getDate(eventTime.getTime());
        EventBusUtils.removeStickyEvent(eventTime.getClass());
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The clear icon starts hidden; the watcher shows it only once the trimmed text is
        // non-empty.
        llClear.setVisibility(View.GONE);
        etPlatNumber.setHint("请输入车辆/司机/任务名称");
        etPlatNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-runs the search at once. Empty or whitespace-only text (for
                // example "  ") restores history via clearSearch. Anything else starts a fresh
                // page-1 search, which cancels any request still in flight.
                if (s.toString().trim().length() == 0) {
                    llClear.setVisibility(View.GONE);
                    ((SearchPresenter) presenter).clearSearch();
                } else {
                    llClear.setVisibility(View.VISIBLE);
                    ((SearchPresenter) presenter).searchAll();
                }
            }
        });
        etOnEditorActionListener();

        initRvHistory();

        initRvSearchAll();
    }

    @Override
    protected void initData() {
        // Fills the history adapter, created in initRvHistory, with the stored entries.
        super.initData();
        ((SearchPresenter) presenter).getHistory();
    }

    private void initRvHistory() {
        CustomDecoration customDecoration = new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.view_line, 0);
        rvHistory.addItemDecoration(customDecoration);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));

        // Starts empty and is filled by the presenter through showHistory. Click positions go
        // straight to the presenter, which indexes its own history list with them, so both must
        // hold the same items in the same order.
        searchAllHistoryAdapter = new SearchAllAdapter(new ArrayList<>());
        rvHistory.setAdapter(searchAllHistoryAdapter);
        rvHistory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((SearchPresenter) presenter).onHistoryItemClick(position);
            }
        });
    }

    private void initRvSearchAll() {
        CustomDecoration customDecoration = new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.view_line, 0);
        rvAll.addItemDecoration(customDecoration);
        rvAll.setLayoutManager(new LinearLayoutManager(this));

        searchAllAdapter = new SearchAllAdapter(new ArrayList<>());
        rvAll.setAdapter(searchAllAdapter);

        // Load-more is switched on here and afterwards toggled by isNotMore/hasMore, following
        // each response's last-page flag.
        searchAllAdapter.setEnableLoadMore(true);
        searchAllAdapter.setOnLoadMoreListener(this, rvAll);

        rvAll.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((SearchPresenter) presenter).onSearchAllItemClick(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * 点击键盘执行搜索
     */
    private void etOnEditorActionListener() {
        etPlatNumber.setOnEditorActionListener((view, i, keyEvent) -> {
            // Only editor action id 3 triggers the search: the keyboard is hidden first, and
            // returning true consumes the action. Any other action returns false and is left to
            // default handling.
            if (i == 3) {
                EditTextManage.hideKeyboard(etPlatNumber);
                ((SearchPresenter) presenter).searchAll();
                return true;
            }
            return false;
        });
    }

    @OnClick({R.id.ll_clear, R.id.tv_close, R.id.tv_group, R.id.tv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_clear:
                // Setting empty text also fires the watcher's empty branch, which calls
                // clearSearch as well.
                etPlatNumber.setText("");
                ((SearchPresenter) presenter).clearSearch();
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_group:
                openActivity(LabelActivity.class);
                break;
            // tv_clear_history has no bound field; only its click is wired.
            case R.id.tv_clear_history:
                ((SearchPresenter) presenter).clearHistory();
                break;
        }
    }

    @Override
    public void notShowHistory() {
        rlHistory.setVisibility(View.GONE);
    }

    @Override
    public String getSearchName() {
        return etPlatNumber.getText().toString().trim();
    }

    @Override
    public void showHistory(List<SearchAllBean> history) {
        // Showing history hides the results list, and setSearchAllData shows it again, so
        // whichever was called last decides which list is visible. The empty view is toggled
        // separately through showEmpty/notShowEmpty.
        rlHistory.setVisibility(View.VISIBLE);
        searchAllHistoryAdapter.setNewData(history);
        rvAll.setVisibility(View.GONE);
    }

    @Override
    public void setSearchAllData(List<SearchAllBean> searchAllBeans) {
        searchAllAdapter.setNewData(searchAllBeans);
        rvAll.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        viewEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void notShowEmpty() {
        viewEmpty.setVisibility(View.GONE);
    }

    @Override
    public void loadSuccess() {
        // The isLoading guard makes this a no-op unless a load-more is in progress;
        // loadMoreComplete lets the footer trigger again on the next scroll to the end.
        if(searchAllAdapter.isLoading()){
            searchAllAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadFail() {
        // Same guard: only an active load-more is switched to the adapter's failed state.
        if(searchAllAdapter.isLoading()){
            searchAllAdapter.loadMoreFail();
        }
    }

    @Override
    public void isNotMore() {
        // While disabled, the adapter stops calling onLoadMoreRequested until hasMore turns
        // load-more back on.
        searchAllAdapter.setEnableLoadMore(false);
    }

    @Override
    public void hasMore() {
        searchAllAdapter.setEnableLoadMore(true);
    }

    @Override
    public void intentTaskList() {
        openActivity(DriverOrCarListActivity.class);
    }

    @Override
    protected Object createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter builds the presenter through this protected hook, so a subclass can override
     * it to supply a different SearchPresenter.
     */
    protected SearchPresenter newPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Asks for the page after the last one loaded, using the current text and date.
     */
    @Override
    public void onLoadMoreRequested() {
        ((SearchPresenter) presenter).loadMore();
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        // Releases the presenter if one exists, then unregisters from the bus, balancing the
        // register in onStart.
        if (presenter != null) {
            ((SearchPresenter) presenter).onDestroy();
        }
        EventBusUtils.unregister(this);
    }
}

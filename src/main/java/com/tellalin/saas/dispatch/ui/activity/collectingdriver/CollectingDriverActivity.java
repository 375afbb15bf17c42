/*
 * Lets the user pick one driver and vehicle from a searchable list and sends the choice back over
 * the event bus. A sticky List<DriverCarBean> posted before this screen opens arrives in
 * getEvDriver and goes to the presenter, which keeps the entries that have a driver id and returns
 * them through setRvDriver into the adapter. Each edit of the search box, and each non-blank
 * search key press, asks the presenter to filter by the text from getDriverName. Tapping a row
 * posts that entry and closes the screen, and registering in onStart is what lets the sticky list
 * be delivered.
 */
package com.tellalin.saas.dispatch.ui.activity.collectingdriver;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.yz.data.bean.DriverCarBean;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.CollectingDriverAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.manage.EditTextManage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 参加采集的司机车辆
 */
public class CollectingDriverActivity extends BaseActivity implements CollectingDriverContract.View{

    @BindView(R.id.et_plat_number)
    EditText etPlatNumber;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.rv_recommended)
    RecyclerView rvRecommended;
    private CollectingDriverAdapter driverAdapter;

    @Override
    protected Object createPresenter() {
        // Returns whatever newPresenter builds, but every cast below expects a
        // CollectingDriverPresenter, so an override of newPresenter must still return that type.
        return newPresenter();
    }

    protected CollectingDriverPresenter newPresenter() {
        return new CollectingDriverPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        etOnEditorActionListener();
        initRvDriver();
    }

    private void initRvDriver() {
        // The adapter starts empty, and rows appear only once the sticky driver list reaches the
        // presenter and comes back through setRvDriver.
        driverAdapter = new CollectingDriverAdapter(this,new ArrayList<>());
        rvRecommended.setLayoutManager(new LinearLayoutManager(this));
        rvRecommended.setAdapter(driverAdapter);
        driverAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The entry comes from the adapter's current data, so after a search the position
            // indexes the filtered list on screen, not the presenter's full list.
            EventBusUtils.post(adapter.getData().get(position));
            onFinish();
        });
    }



    @Override
    protected void onStart() {
        super.onStart();
        // Registering delivers any pending sticky driver list at once to getEvDriver on the main
        // thread.
        EventBusUtils.register(this);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getEvDriver(List<DriverCarBean> rvList){
        ((CollectingDriverPresenter) presenter).setRvDriver(rvList);
        // Removing the sticky event stops the same list arriving again on a later onStart, where
        // the presenter would append its entries a second time.
        EventBusUtils.removeStickyEvent(rvList.getClass());
    }

    /**
     * 搜索框
     */
    private void etOnEditorActionListener() {
        llClear.setVisibility(View.GONE);
            etPlatNumber.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank or whitespace-only query shows a toast instead of searching, but
                    // both branches return true and consume the search action.
                    if (etPlatNumber.getText().toString().trim().length() > 0) {
                        EditTextManage.hideKeyboard(etPlatNumber);
                        ((CollectingDriverPresenter) presenter).getData();
                        return true;
                    } else {
                        showToast("请输入查询内容");
                        return true;
                    }
                }
                return false;
            });
            etPlatNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit refilters, including one that empties the box, which makes the
                    // presenter show the full list again; the clear button is visible only while
                    // there is text.
                    llClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                    ((CollectingDriverPresenter) presenter).getData();
                }
            });
    }


    @Override
    protected void cleanUp() {
        super.cleanUp();
        // The null check skips onDestroy when no presenter was created, while unregister below
        // still runs.
        if (presenter != null) {
            ((CollectingDriverPresenter) presenter).onDestroy();
        }
        EventBusUtils.unregister(this);
    }

    @OnClick({R.id.ll_clear, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_clear:
                // Setting empty text fires afterTextChanged, which hides the clear button and
                // restores the unfiltered list.
                etPlatNumber.setText("");
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getDriverName() {
        // Returns the raw text without trimming, so surrounding spaces become part of the
        // substring the presenter looks for.
        return etPlatNumber.getText().toString();
    }

    @Override
    public void setRvDriver(List<DriverCarBean> rvList) {
        driverAdapter.setNewData(rvList);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collectingdriver;
    }
}

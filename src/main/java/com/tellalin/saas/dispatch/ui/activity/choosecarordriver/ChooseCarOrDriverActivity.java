/*
 * Lets the user pick a car or a driver: one input field drives a search list, and a second list
 * shows recommendations while the field is empty. The mode arrives as a sticky ChooseView event.
 * The activity registers with the event bus in onStart, hands the event to the presenter and asks
 * it for data. setCarView or setDriverView builds the adapters that the set*Data methods later
 * fill, so one of them must run before any data arrives. Typing or pressing search asks the
 * presenter again, and getEtConditions gives it the trimmed text. The set*Data methods toggle
 * visibility so that either search results or recommendations are on screen.
 */
package com.tellalin.saas.dispatch.ui.activity.choosecarordriver;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.event.ChooseView;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.CarAdapter;
import com.tellalin.saas.dispatch.adapter.DriverAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.manage.EditTextManage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseCarOrDriverActivity extends BaseActivity<ChooseCarOrDriverPresenter> implements ChooseCarOrDriverContract.View {

    @BindView(R.id.et_plat_number)
    EditText etPlatNumber;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.rv_all)
    RecyclerView rvAll;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.rv_recommended)
    RecyclerView rvRecommended;
    @BindView(R.id.ll_recommended)
    LinearLayout llRecommended;

    @BindString(R.string.car_tip)
    String carTip;
    @BindString(R.string.driver_tip)
    String driverTip;

    /**
     * Only the car pair or the driver pair below is created, by setCarView or setDriverView; the
     * other pair stays null, so the data setters must match the current mode.
     */
    private CarAdapter carAdapter;//搜索车辆适配器
    private DriverAdapter driverAdapter;//搜索司机适配器
    private CarAdapter carRecommendedAdapter;//推荐车辆适配器
    private DriverAdapter driverRecommendedAdapter;//推荐司机适配器

    @Override
    protected void onStart() {
        super.onStart();
        // A sticky event posted before this screen opened is still delivered to the handler below
        // once the activity is registered.
        EventBusUtils.register(this);
    }

    /**
     * Removing the sticky event after use keeps it from being delivered again to a later
     * registration.
     */
    @Subscribe(priority = 3, sticky = true, threadMode = ThreadMode.POSTING)
    public void eventViewType(ChooseView viewType) {
        presenter.getViewType(viewType);
        // getData runs after getViewType, so the presenter already knows whether to load cars or
        // drivers.
        presenter.getData();
        EventBusUtils.removeStickyEvent(ChooseView.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choosecar;
    }

    @Override
    protected ChooseCarOrDriverPresenter createPresenter() {
        return new ChooseCarOrDriverPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        etOnEditorActionListener();
    }

    @Override
    public void setCarView() {
        etPlatNumber.setHint(carTip);
        //检索出来的车辆
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        carAdapter = new CarAdapter(this, new ArrayList<>());
        rvSearch.setAdapter(carAdapter);
        // Only the search list has an empty placeholder, so a search with no matches shows it; an
        // empty recommended list shows nothing.
        carAdapter.setEmptyView(R.layout.view_empty, rvSearch);
        rvSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // false tells the presenter the position is in the search list; the recommended
                // listener below passes true.
                presenter.carItemClick(false, position);
            }
        });
        //推荐车辆
        rvRecommended.setLayoutManager(new LinearLayoutManager(this));
        carRecommendedAdapter = new CarAdapter(this, new ArrayList<>());
        rvRecommended.setAdapter(carRecommendedAdapter);
        rvRecommended.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                presenter.carItemClick(true, position);
            }
        });
    }

    @Override
    public void setDriverView() {
        etPlatNumber.setHint(driverTip);
        //检索出来的司机
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        driverAdapter = new DriverAdapter(this, new ArrayList<>());
        rvSearch.setAdapter(driverAdapter);
        driverAdapter.setEmptyView(R.layout.view_empty, rvSearch);
        rvSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                presenter.driverItemClick(false, position);
            }
        });
        //推荐司机
        rvRecommended.setLayoutManager(new LinearLayoutManager(this));
        driverRecommendedAdapter = new DriverAdapter(this, new ArrayList<>());
        rvRecommended.setAdapter(driverRecommendedAdapter);
        rvRecommended.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                presenter.driverItemClick(true, position);
            }
        });
    }

    private void etOnEditorActionListener() {
        // The clear button starts hidden and is shown by the text watcher only while the field has
        // text.
        llClear.setVisibility(View.GONE);//清空框隐藏
        etPlatNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search key is handled. Blank input shows a toast but still returns
                // true, so the action is consumed either way; other actions return false to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etPlatNumber.getText().toString().trim().length() > 0) {
                        //隐藏键盘
                        EditTextManage.hideKeyboard(etPlatNumber);
                        presenter.getData();
                        return true;
                    } else {
                        showToast("请输入查询内容");
                        return true;
                    }
                }
                return false;
            }
        });

        etPlatNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text, even spaces alone, asks for data on every change; clearing
                // the field returns to recommendations without a request.
                llClear.setVisibility(editable.toString().length() > 0 ? View.VISIBLE : View.GONE);//清空框显示
                if (editable.toString().length() > 0) {
                    presenter.getData();
                } else {
                    llRecommended.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void setCarData(List<CarInfoBean> arrayList) {
        // Showing search results hides the recommendations; the recommended setters below do the
        // reverse.
        carAdapter.setNewData(arrayList);
        llRecommended.setVisibility(View.GONE);
        rvSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDriverData(List<DriverInfoBean> arrayList) {
        driverAdapter.setNewData(arrayList);
        llRecommended.setVisibility(View.GONE);
        rvSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRecommendedCarData(List<CarInfoBean> arrayList) {
        carRecommendedAdapter.setNewData(arrayList);
        llRecommended.setVisibility(View.VISIBLE);
        rvSearch.setVisibility(View.GONE);
    }

    @Override
    public void setRecommendedDriverData(List<DriverInfoBean> arrayList) {
        driverRecommendedAdapter.setNewData(arrayList);
        llRecommended.setVisibility(View.VISIBLE);
        rvSearch.setVisibility(View.GONE);
    }

    @Override
    public String getEtConditions() {
        return etPlatNumber.getText().toString().trim();
    }

    @OnClick({R.id.ll_clear, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.ll_clear:
                // Setting empty text fires afterTextChanged, which hides the clear button and
                // shows the recommendations again.
                etPlatNumber.setText("");
                break;
        }
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    protected void cleanUp() {
        // The presenter is destroyed and the activity unregisters from the event bus after the
        // base cleanup.
        super.cleanUp();
        if (presenter != null) {
            presenter.onDestroy();
        }
        EventBusUtils.unregister(this);
    }

    @Override
    public Context getContext() {
        return this;
    }
}

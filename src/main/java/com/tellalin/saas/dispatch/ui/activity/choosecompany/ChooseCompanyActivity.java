/*
 * Runs a searchable pick-list screen that shows one kind of item per opening: companies, task
 * types, contacts, task takers, car brands or car types. The kind arrives as a sticky
 * EventChooseData after registration in onStart. Its handler sets the titles, builds the one
 * matching adapter and passes the same data to the presenter. Each edit of the search box asks the
 * presenter to reload, and the presenter pushes results back through the setter for that kind.
 * Tapping a row posts the item on the event bus and closes the screen, except a car brand, which
 * goes to the presenter; the submit button and keyboard action ask the presenter to add the typed
 * entry.
 */
package com.tellalin.saas.dispatch.ui.activity.choosecompany;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yz.data.bean.CarBrandAndTypeBean;
import com.yz.data.bean.ComanyContactBean;
import com.yz.data.bean.CompanyBean;
import com.yz.data.bean.RouteTypeBean;
import com.yz.data.bean.TaskTakerBean;
import com.yz.data.bean.event.EventChooseData;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.CarBrandAdapter;
import com.tellalin.saas.dispatch.adapter.ChooseContactAdapter;
import com.tellalin.saas.dispatch.adapter.ChooseTakerAdapter;
import com.tellalin.saas.dispatch.adapter.ChooseTypeAdapter;
import com.tellalin.saas.dispatch.adapter.CompanyAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseCompanyActivity extends BaseActivity implements TextView.OnEditorActionListener, ChooseCompanyContract.View {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.rv_company)
    RecyclerView rvCompany;
    @BindView(R.id.tv_title_hint)
    TextView tvTitleHint;
    /**
     * Only the adapter matching chooseData's view type is created and the others stay null, so the
     * presenter may only call the setter for that type. Car brand and car type share
     * carBrandAdapter, built with true or false respectively.
     */
    private CompanyAdapter companyAdapter;
    private ChooseContactAdapter contactAdapter;
    private ChooseTypeAdapter chooseTypeAdapter;
    private ChooseTakerAdapter takerAdapter;
    private CarBrandAdapter carBrandAdapter;
    /**
     * The screen's configuration, null until the sticky event is delivered.
     */
    private EventChooseData chooseData;

    @Override
    protected ChooseCompanyPresenter createPresenter() {
        return new ChooseCompanyPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here is what delivers the sticky EventChooseData posted before this screen
        // opened. Until it arrives, chooseData and every adapter are null. The matching unregister
        // is in cleanUp.
        EventBusUtils.register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choosecompany;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivLeft.setImageResource(R.mipmap.icon_white_back);
        etCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The submit label and color switch on whether the trimmed text is empty. Every edit,
            // clearing included, triggers a reload through the presenter, which reads the text
            // back through getSearch.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    tvSubmit.setText("确定");
                    tvSubmit.setTextColor(getResources().getColor(R.color.blue_0ff));
                } else {
                    tvSubmit.setText("取消");
                    tvSubmit.setTextColor(getResources().getColor(R.color.gray_a2));
                }
                ((ChooseCompanyPresenter) presenter).getData();
            }
        });
        // onEditorAction acts only on IME_ACTION_NEXT.
        etCompany.setOnEditorActionListener(this);
    }

    /**
     * Main-thread sticky handler: it fires on register even though the event was posted earlier.
     * Removing the sticky event after use stops a later registration from receiving this same
     * configuration again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventViewType(EventChooseData eventChooseData) {
        chooseData = eventChooseData;
        setViewType(chooseData);
        ((ChooseCompanyPresenter) presenter).setViewType(chooseData);
        EventBusUtils.removeStickyEvent(eventChooseData.getClass());
    }

    /**
     * Titles and hint are chosen by view type; a type matching no branch still reaches
     * initRvCompany, which then sets no adapter.
     */
    private void setViewType(EventChooseData data) {
        if (EventChooseData.TASK_TYPE.equals(data.getViewType())) {
            tvTitle.setText("选择任务类型");
            etCompany.setHint("请输入任务类型");
            tvTitleHint.setText("请选择任务类型");
        } else if (EventChooseData.COMPANY.equals(data.getViewType())) {
            tvTitle.setText("选择企业");
            etCompany.setHint("请输入企业名称");
            tvTitleHint.setText("请选择企业");
        } else if (EventChooseData.THE_CONTACT.equals(data.getViewType())) {
            tvTitle.setText("选择联系人");
            etCompany.setHint("请输入联系人姓名");
            tvTitleHint.setText("请选择联系人");
            // With isActivate equal to "1" the contact list hides the submit button; car brands
            // and car types always hide it.
            if ("1".equals(data.getIsActivate())) {
                tvSubmit.setVisibility(View.GONE);
            }
        } else if (EventChooseData.TASK_TAKER.equals(data.getViewType())) {
            tvTitle.setText("选择业务员");
            etCompany.setHint("请输入业务员姓名");
            tvTitleHint.setText("请选择业务员");
        } else if (EventChooseData.CAR_BRAND.equals(data.getViewType())) {
            tvTitle.setText("选择车辆品牌");
            etCompany.setHint("请输入车辆品牌");
            tvTitleHint.setText("请选择车辆品牌");
            tvSubmit.setVisibility(View.GONE);
        } else if (EventChooseData.CAR_TYPE.equals(data.getViewType())) {
            tvTitle.setText("选择车辆类型");
            etCompany.setHint("请输入车辆品牌");
            tvTitleHint.setText("请选择车辆品牌");
            tvSubmit.setVisibility(View.GONE);
        }
        initRvCompany();
    }

    private void initRvCompany() {
        rvCompany.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter gets the empty layout, so a zero-row result shows that layout instead of a
        // blank list.
        if (EventChooseData.COMPANY.equals(chooseData.getViewType())) {
            companyAdapter = new CompanyAdapter(new ArrayList<CompanyBean>());
            companyAdapter.setEmptyView(R.layout.view_empty, rvCompany);
            rvCompany.setAdapter(companyAdapter);
        } else if (EventChooseData.TASK_TYPE.equals(chooseData.getViewType())) {
            chooseTypeAdapter = new ChooseTypeAdapter(new ArrayList<RouteTypeBean>());
            rvCompany.setAdapter(chooseTypeAdapter);
            chooseTypeAdapter.setEmptyView(R.layout.view_empty, rvCompany);
        } else if (EventChooseData.THE_CONTACT.equals(chooseData.getViewType())) {
            contactAdapter = new ChooseContactAdapter(new ArrayList<ComanyContactBean>());
            rvCompany.setAdapter(contactAdapter);
            contactAdapter.setEmptyView(R.layout.view_empty, rvCompany);
        } else if (EventChooseData.TASK_TAKER.equals(chooseData.getViewType())) {
            takerAdapter = new ChooseTakerAdapter(new ArrayList<TaskTakerBean>());
            rvCompany.setAdapter(takerAdapter);
            takerAdapter.setEmptyView(R.layout.view_empty, rvCompany);
        } else if (EventChooseData.CAR_BRAND.equals(chooseData.getViewType())) {
            carBrandAdapter = new CarBrandAdapter(new ArrayList<CarBrandAndTypeBean>(), true);
            rvCompany.setAdapter(carBrandAdapter);
            carBrandAdapter.setEmptyView(R.layout.view_empty, rvCompany);
        } else if (EventChooseData.CAR_TYPE.equals(chooseData.getViewType())) {
            carBrandAdapter = new CarBrandAdapter(new ArrayList<CarBrandAndTypeBean>(), false);
            rvCompany.setAdapter(carBrandAdapter);
            carBrandAdapter.setEmptyView(R.layout.view_empty, rvCompany);
        }
        // The view type is checked at tap time. A car brand row goes to the presenter and leaves
        // the screen open; a car type row is stamped with the caller's back flag and position
        // before posting; any other row is posted unchanged. Both posting cases finish the
        // activity.
        rvCompany.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (EventChooseData.CAR_BRAND.equals(chooseData.getViewType())) {
                    ((ChooseCompanyPresenter) presenter).getCarBrandData((CarBrandAndTypeBean) adapter.getData().get(position));
                } else if (EventChooseData.CAR_TYPE.equals(chooseData.getViewType())) {
                    CarBrandAndTypeBean mCarBrandAndTypeBean = (CarBrandAndTypeBean) adapter.getData().get(position);
                    mCarBrandAndTypeBean.setBack(chooseData.isBack());
                    mCarBrandAndTypeBean.setPosition(chooseData.getPosition());
                    EventBusUtils.post(mCarBrandAndTypeBean);
                    ChooseCompanyActivity.this.finish();
                } else {
                    EventBusUtils.post(adapter.getData().get(position));
                    ChooseCompanyActivity.this.finish();
                }
            }
        });
    }

    /**
     * Trimmed search text the presenter reads; whitespace-only input counts as empty.
     */
    @Override
    public String getSearch() {
        return etCompany.getText().toString().trim();
    }

    /**
     * Replaces the whole list with the presenter's results; nothing is merged.
     */
    @Override
    public void setCompanyData(List<CompanyBean> companyBeen) {
        companyAdapter.setNewData(companyBeen);
    }

    @Override
    public void setTaskTypeData(List<RouteTypeBean> routeLineBeen) {
        chooseTypeAdapter.setNewData(routeLineBeen);
    }

    @Override
    public void setContactData(List<ComanyContactBean> contactBeen) {
        contactAdapter.setNewData(contactBeen);
    }

    @Override
    public void setTakerData(List<TaskTakerBean> takerBeen) {
        takerAdapter.setNewData(takerBeen);
    }

    @Override
    public void setCarBrandData(List<CarBrandAndTypeBean> carBrandBeen) {
        carBrandAdapter.setNewData(carBrandBeen);
    }

    @Override
    public void onFinish() {
        finish();
    }

    /**
     * Submit with an empty trimmed box just closes the screen; with text it asks the presenter to
     * add the entry and hides the keyboard, and the screen stays open here.
     */
    @OnClick({R.id.rl_left, R.id.iv_clear, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.iv_clear:
                etCompany.setText("");
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(etCompany.getText().toString().trim())) {
                    finish();
                } else {
                    ((ChooseCompanyPresenter) presenter).addData();
                    hideKeyboard();
                }
                break;
        }
    }

    /**
     * Undoes onStart's registration and calls the presenter's onDestroy before the base cleanup
     * runs.
     */
    @Override
    protected void cleanUp() {
        hideKeyboard();
        EventBusUtils.unregister(this);
        if (presenter != null) {
            ((ChooseCompanyPresenter) presenter).onDestroy();
        }
        super.cleanUp();
    }

    /**
     * Returning false leaves the editor action unconsumed, so the keyboard's default handling
     * still runs. An empty box only shows a toast here, unlike the submit button, which closes the
     * screen.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (TextUtils.isEmpty(etCompany.getText().toString().trim())) {
                showToast("请先输入内容");
            } else {
                ((ChooseCompanyPresenter) presenter).addData();
                hideKeyboard();
            }
        }
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }
}

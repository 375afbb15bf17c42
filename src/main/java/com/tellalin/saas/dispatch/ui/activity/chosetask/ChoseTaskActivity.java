/*
 * Lets the user pick a route type and then a route name from two lists, with a search field that
 * reloads route types by name. Clicks and the search action go to ChoseTaskPresenter, which loads
 * data and pushes lists back through setRvTaskType and setRvTaskName. After registering in
 * onStart, the screen receives two sticky events: one seeds the presenter's earlier selection and
 * the other its date. Each is removed once handled. Choosing a name makes the presenter post the
 * result and close the screen.
 */
package com.tellalin.saas.dispatch.ui.activity.chosetask;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yz.data.bean.RouteTypeBean;
import com.yz.data.bean.TaskRouteNameBean;
import com.yz.data.bean.event.EventChoseTaskBean;
import com.yz.data.bean.event.EventTime;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.ChoseTaskAdapter;
import com.tellalin.saas.dispatch.adapter.ChoseTaskNameAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.manage.EditTextManage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoseTaskActivity extends BaseActivity implements ChoseTaskContract.View {

    //线路类型
    @BindView(R.id.rv_task_type)
    RecyclerView rvTaskType;
    //线路名称
    @BindView(R.id.rv_task_name)
    RecyclerView rvTaskName;
    /**
     * Search field; its trimmed text becomes the routeTypeName filter only when the search action
     * is pressed, not on each keystroke.
     */
    @BindView(R.id.et_plat_number)
    EditText etPlatNumber;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;

    private ChoseTaskAdapter taskAdapter;
    private ChoseTaskNameAdapter taskNameAdapter;
    private LinearLayoutManager layoutTypeManager, layoutNameManager;
    /**
     * Search term read back by the presenter via getRouteTypeName; null until the first search,
     * and clearing the field does not reset it.
     */
    private String routeTypeNmae;

    @Override
    protected Object createPresenter() {
        // Other methods cast the inherited presenter field to ChoseTaskPresenter, so this must
        // return that type or those casts fail.
        return newPresenter();
    }

    protected ChoseTaskPresenter newPresenter() {
        return new ChoseTaskPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chosetask;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        etPlatNumber.setHint("请输入任务类型");
        etPlatNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so the clear button hides for "   " as
                // well as "".
                if (TextUtils.isEmpty(s.toString().trim()))
                    llClear.setVisibility(View.GONE);
                else
                    llClear.setVisibility(View.VISIBLE);
            }
        });
        // Adapters are created here with empty lists, so the presenter's later setNewData calls
        // have something to fill.
        etOnEditorActionListener();
        initRvTaskType();
        initRvTaskName();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here lets the sticky events below reach this screen even if they were posted
        // before it opened. cleanUp unregisters it.
        EventBusUtils.register(this);
    }

    /**
     * Carries the previously chosen type and name; removing the sticky copy after handing it to
     * the presenter stops a later registration from receiving it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventTaskChoseName(EventChoseTaskBean eventChoseTaskBean) {
        ((ChoseTaskPresenter) presenter).getChoseTaskName(eventChoseTaskBean);
        EventBusUtils.removeStickyEvent(eventChoseTaskBean.getClass());
    }

    /**
     * The date is only stored by the presenter and is sent as "date" in the next route type
     * request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventTime(EventTime eventTime) {
        ((ChoseTaskPresenter) presenter).getTime(eventTime.getTime());
        EventBusUtils.removeStickyEvent(eventTime.getClass());
    }


    @Override
    protected void initData() {
        super.initData();
        ((ChoseTaskPresenter) presenter).getRvTaskTypeData();

    }

    private void initRvTaskType() {
        List<RouteTypeBean> data = new ArrayList<>();
        //创建适配器
        taskAdapter = new ChoseTaskAdapter(this, data);
        layoutTypeManager = new LinearLayoutManager(this);
        rvTaskType.setLayoutManager(layoutTypeManager);
        rvTaskType.setAdapter(taskAdapter);
        // Only the row position is forwarded; the presenter indexes its own list with it.
        rvTaskType.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((ChoseTaskPresenter) presenter).onItemTypeClick(position);
            }
        });
    }

    private void initRvTaskName() {
        List<TaskRouteNameBean> data = new ArrayList<>();
        //创建适配器
        taskNameAdapter = new ChoseTaskNameAdapter(data);
        layoutNameManager = new LinearLayoutManager(this);
        rvTaskName.setLayoutManager(layoutNameManager);
        rvTaskName.setAdapter(taskNameAdapter);
        // Shown in place of the list whenever the presenter pushes an empty name list.
        taskNameAdapter.setEmptyView(R.layout.view_empty, rvTaskName);
        rvTaskName.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((ChoseTaskPresenter) presenter).onItemNameClick(position);

            }
        });
    }

    private void etOnEditorActionListener() {
        etPlatNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for other actions leaves them
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etPlatNumber.getText().toString().trim().length() > 0) {
                        EditTextManage.hideKeyboard(etPlatNumber);
                        // Stored before the request because the presenter reads it back through
                        // getRouteTypeName when building the query.
                        routeTypeNmae = etPlatNumber.getText().toString().trim();
                        ((ChoseTaskPresenter) presenter).getRvTaskTypeData();
                        return true;
                    } else {
                        // Empty input still returns true, consuming the action without sending a
                        // request.
                        showToast("请输入任务类型");
                        return true;
                    }
                }
                return false;
            }
        });
    }


    @Override
    protected void cleanUp() {
        super.cleanUp();
        if (presenter != null)
            ((ChoseTaskPresenter) presenter).onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setRvTaskType(List<RouteTypeBean> objects, int chosePosition) {
        taskAdapter.setNewData(objects);
        // Scrolls so the selected row, as chosen by the presenter, is brought into view.
        layoutTypeManager.scrollToPosition(chosePosition);
    }

    @Override
    public void setRvTaskName(List<TaskRouteNameBean> objects, int chosePosition) {
        taskNameAdapter.setNewData(objects);
        layoutNameManager.scrollToPosition(chosePosition);
    }

    @Override
    public void onFinsh() {
        finish();
    }

    @Override
    public String getRouteTypeName() {
        return routeTypeNmae;
    }

    @OnClick({R.id.ll_clear, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_clear:
                // Emptying the text hides the clear button through the watcher, but routeTypeNmae
                // keeps the last searched term.
                etPlatNumber.setText("");
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }


}

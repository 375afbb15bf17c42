/*
 * Shows every line of a task type in a three-column grid and lets the user copy a schedule onto
 * chosen dates. A sticky EventMoreLine posted before this screen opens is passed to the
 * presenter's getAllLine, and the title and list reach the screen through setTitle and setRvLine.
 * The right title button calls the presenter's onRightClick, and the view methods copyScheduled
 * and cancelCopy switch the adapter, the button label and the date button in and out of copy mode.
 * The date button opens a calendar dialog, and the dates submitted there go to the presenter's
 * copySchedule.
 */
package com.tellalin.saas.dispatch.ui.activity.commutingallline;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yz.data.bean.CalenderStateBean;
import com.yz.data.bean.TaskDataByTaskTypeBean;
import com.yz.data.bean.event.EventMoreLine;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.TaskDataNameAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.dialog.CopyScheduleCalendarDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 全部线路
 */
public class CommutingAllLineActivity extends BaseActivity implements CommutingAllLineContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_line)
    RecyclerView rvLine;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_chose_date)
    TextView tvChoseDate;
    /**
     * The four colours style the date button: black7b with white text while it is clickable,
     * grayC1 with black66 text while it is disabled.
     */
    @BindColor(R.color.black_7b)
    int black7b;
    @BindColor(R.color.gray_c1)
    int grayC1;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.black_66)
    int black66;
    /**
     * The right title button's label switches between copySchedule outside copy mode and cancel
     * inside it.
     */
    @BindString(R.string.copy_schedule)
    String copySchedule;
    @BindString(R.string.cancel)
    String cancel;
    private TaskDataNameAdapter nameAdapter;
    private CopyScheduleCalendarDialog calendarDialog;

    @Override
    protected Object createPresenter() {
        return newPresenter();
    }

    protected CommutingAllLinePresenter newPresenter() {
        return new CommutingAllLinePresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        initRvLine();
        // initDialog hands the presenter to the dialog, so the presenter must already exist when
        // initView runs.
        initDialog();

    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBusUtils.register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventData(EventMoreLine eventMoreLine) {
        ((CommutingAllLinePresenter) presenter).getAllLine(eventMoreLine);
        // Removing the sticky event stops the same lines from being loaded again the next time
        // onStart registers.
        EventBusUtils.removeStickyEvent(eventMoreLine.getClass());
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        ivLeft.setImageResource(R.mipmap.icon_white_back);
        tvRight.setText(copySchedule);
    }


    /**
     * 初始化线路列表
     */
    private void initRvLine() {
        // Three spans; the second argument 1 is the vertical orientation, so the lines fill rows
        // three across and the list scrolls vertically.
        StaggeredGridLayoutManager lineGrid = new StaggeredGridLayoutManager(3, 1);
        rvLine.setLayoutManager(lineGrid);
        nameAdapter = new TaskDataNameAdapter(new ArrayList<>());
        // The empty view shows whenever the adapter has no data, including the time before the
        // sticky event arrives.
        nameAdapter.setEmptyView(R.layout.view_empty, rvLine);
        rvLine.setAdapter(nameAdapter);
        // The position is taken from the adapter's current data and forwarded as it is; the
        // presenter decides what a tap means.
        rvLine.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((CommutingAllLinePresenter) presenter).onItemClick(position);
            }
        });
    }

    /**
     * 初始化时间选择Dialog
     */
    private void initDialog() {
        // The dialog is built once and reused, and showCalendarDialog refreshes its data before
        // every show.
        calendarDialog = new CopyScheduleCalendarDialog(this, (CommutingAllLinePresenter) presenter);
        calendarDialog.setOnsubmitClick(new CopyScheduleCalendarDialog.onViewClick() {
            @Override
            public void onSubmit(List<String> dateList) {
                ((CommutingAllLinePresenter) presenter).copySchedule(dateList);
            }
        });
    }


    @Override
    public void setRvLine(List<TaskDataByTaskTypeBean> rvList) {
        nameAdapter.setNewData(rvList);
    }


    @Override
    public void intentCommuteMain() {
        finish();
    }

    @Override
    public String getEtText() {
        return etSearch.getText().toString().trim();
    }


    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void copyScheduled() {
        tvRight.setText(cancel);
        // Entering copy mode always starts with the date button disabled, and only canClickDate
        // enables it again.
        nameAdapter.setDataType(true);
        tvChoseDate.setVisibility(View.VISIBLE);
        notClickDate();
    }

    @Override
    public void cancelCopy() {
        tvRight.setText(copySchedule);
        nameAdapter.setDataType(false);
        // Hiding the date button also makes its clickable state irrelevant until copy mode is
        // entered again.
        tvChoseDate.setVisibility(View.GONE);
    }

    @Override
    public void showCalendarDialog(List<CalenderStateBean> calenderList) {
        calendarDialog.refreshData(calenderList);
        calendarDialog.show();
    }

    @Override
    public void upMonth(List<CalenderStateBean> calenderList) {
        calendarDialog.setUpMonth(calenderList);
    }

    @Override
    public void nextMonth(List<CalenderStateBean> calenderList) {
        calendarDialog.setNextMonth(calenderList);
    }

    @Override
    public void canClickDate() {
        tvChoseDate.setBackgroundColor(black7b);
        tvChoseDate.setTextColor(white);
        tvChoseDate.setClickable(true);
    }

    @Override
    public void notClickDate() {
        tvChoseDate.setBackgroundColor(grayC1);
        tvChoseDate.setTextColor(black66);
        tvChoseDate.setClickable(false);
    }

    @Override
    public void copySuccess() {
        // After the dialog closes, this runs the same presenter call as a tap on the right title
        // button.
        dismissDialog();
        ((CommutingAllLinePresenter) presenter).onRightClick();
    }


    @Override
    public void onFinsh() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }



    @OnClick({R.id.rl_left, R.id.rl_right, R.id.tv_chose_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_right:
                ((CommutingAllLinePresenter) presenter).onRightClick();
                break;
            case R.id.tv_chose_date:
                ((CommutingAllLinePresenter) presenter).selectScheduledDate();
                break;
        }
    }

    private void dismissDialog() {
        // Both checks let this run safely when the dialog was never created or is already hidden.
        if (calendarDialog != null) {
            if (calendarDialog.isShowing()) {
                calendarDialog.dismiss();
            }
        }
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        // Null check skips onDestroy when no presenter exists, while unregistering from the bus
        // still happens.
        if (presenter != null) {
            ((CommutingAllLinePresenter) presenter).onDestroy();
        }
        EventBusUtils.unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commutingallline;
    }
}

/*
 * Binds shift rows showing a time label, plate, driver, phone, and editable pick-up hour and
 * minute fields. Each bind stores the row's phone, plate and driver TextViews in three shared
 * lists by position and hands all three lists to the setData listener. setOnSetData and
 * setScheduleType must both be called before the first bind, because both are used without null
 * checks. Text watchers restore the previous text when an hour above 23 or a minute above 59 is
 * typed. Tapping the time header shows or hides the row's detail block.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.ScheduleShiftBean;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 班次
 */
public class SchedulingShiftAdapter extends BaseQuickAdapter {
    /**
     * "3" makes the hour and minute fields read-only; any other value leaves them editable.
     */
    private String scheduleType;
    /**
     * "2" labels rows as numbered vehicles with a planned range; "3" sets neither label; any other
     * value shows the start time.
     */
    private String businessType;
    private setData shi;
    /**
     * Shared by every row: each holds the text a field had just before its latest edit, which is
     * the value restored when input goes out of range.
     */
    private String hour = "";
    private String minute = "";

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public SchedulingShiftAdapter(@Nullable List data) {
        super(R.layout.item_shift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ScheduleShiftBean data = (ScheduleShiftBean) item;
        bindShift(helper, data);
    }

    /**
     * Binding position 0 empties the three view lists. Every bind stores its row's views at the
     * row's position, replacing views stored there by an earlier bind.
     */
    protected void bindShift(final BaseViewHolder helper, final ScheduleShiftBean bean) {
        if (helper.getLayoutPosition() == 0) {
            tvPhone.clear();
            tvCar.clear();
            tvDriverName.clear();
        }

        int position = helper.getLayoutPosition();
        putView(tvPhone, position, (TextView) helper.getView(R.id.tv_driver_phone));
        putView(tvCar, position, (TextView) helper.getView(R.id.tv_plate_number));
        putView(tvDriverName, position, (TextView) helper.getView(R.id.tv_driver));

        if ("2".equals(businessType)) {
            // The vehicle label counts from 1, so the row at position 0 reads "车辆1".
            helper.setText(R.id.tv_shift_time, "车辆" + (helper.getLayoutPosition() + 1))
                    .setGone(R.id.tv_start_end_time, true)
                    .setText(R.id.tv_start_end_time, "(计划用车" + TimeUtils.convertStringTime(bean.getStartTime()) + "-" + TimeUtils.convertStringTime(bean.getEndTime()) + ")")
                    .setImageResource(R.id.iv_type, R.mipmap.icon_time);
        } else if (!"3".equals(businessType)) {
            helper.setText(R.id.tv_shift_time, TimeUtils.convertStringTime(bean.getStartTime()))
                    .setGone(R.id.tv_start_end_time, false)
                    .setImageResource(R.id.iv_type, R.mipmap.icon_time);
        }
        // Clicks on the plate and driver views go to the adapter's child-click listener. The tags
        // carry the vehicle and driver ids, or "" when absent, so the click handler can read the
        // current id from the view.
        helper.addOnClickListener(R.id.tv_plate_number)
                .addOnClickListener(R.id.tv_driver)
                .setText(R.id.tv_plate_number, TextUtils.isEmpty(bean.getVehicleNumberPlate()) ? "" : bean.getVehicleNumberPlate())
                .setTag(R.id.tv_plate_number, TextUtils.isEmpty(bean.getVehicleId()) ? "" : bean.getVehicleId())
                .setText(R.id.tv_driver, TextUtils.isEmpty(bean.getDriverName()) ? "" : bean.getDriverName())
                .setTag(R.id.tv_driver, TextUtils.isEmpty(bean.getDriverId()) ? "" : bean.getDriverId())
                .setText(R.id.tv_driver_phone, TextUtils.isEmpty(bean.getDriverPhone()) ? "" : bean.getDriverPhone())
                .setText(R.id.et_hours, TextUtils.isEmpty(bean.getPickCarTime()) ? "" : TimeUtils.convertStringTime(bean.getPickCarTime()).split(":")[0])
                .setText(R.id.et_minute, TextUtils.isEmpty(bean.getPickCarTime()) ? "" : TimeUtils.convertStringTime(bean.getPickCarTime()).split(":")[1]);
        // The listener receives the same three list objects on every bind, so it sees them grow as
        // rows bind.
        shi.setDriverPhone(tvPhone, tvCar, tvDriverName);

        final EditText hours = (EditText) helper.getView(R.id.et_hours);
        final EditText minutes = (EditText) helper.getView(R.id.et_minute);

        // Both branches set all three properties, because a recycled row may still carry the state
        // from its previous bind.
        if (scheduleType.equals("3")) {
            hours.setFocusable(false);
            hours.setCursorVisible(false);
            hours.setFocusableInTouchMode(false);

            minutes.setFocusable(false);
            minutes.setCursorVisible(false);
            minutes.setFocusableInTouchMode(false);
        } else {
            hours.setFocusable(true);
            hours.setCursorVisible(true);
            hours.setFocusableInTouchMode(true);

            minutes.setFocusable(true);
            minutes.setCursorVisible(true);
            minutes.setFocusableInTouchMode(true);
        }
        // The watcher from an earlier bind of a recycled field is removed before a new one is
        // added.
        Object oldHoursWatcher = hours.getTag(R.id.et_hours);
        if (oldHoursWatcher instanceof TextWatcher) {
            hours.removeTextChangedListener((TextWatcher) oldHoursWatcher);
        }
        Object oldMinutesWatcher = minutes.getTag(R.id.et_minute);
        if (oldMinutesWatcher instanceof TextWatcher) {
            minutes.removeTextChangedListener((TextWatcher) oldMinutesWatcher);
        }
        TextWatcher hoursWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Captures the text before the change into the shared field, so it can be restored
                // if the new text fails the range check.
                hour = String.valueOf(charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 小时超过23时恢复为修改前的值
                if (!TextUtils.isEmpty(charSequence) && Integer.parseInt(String.valueOf(charSequence)) > 23) {
                    hours.setText(hour);
                    hours.setSelection(1);
                    return;
                }
                // After two hour digits, focus moves to the minute field only if it is empty, so
                // typing "08" jumps ahead while editing an existing time does not.
                if (charSequence.length() == 2
                        && minutes.getText().toString().length() == 0) {
                    minutes.setFocusable(true);
                    minutes.setFocusableInTouchMode(true);
                    minutes.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        hours.addTextChangedListener(hoursWatcher);
        hours.setTag(R.id.et_hours, hoursWatcher);
        TextWatcher minutesWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                minute = String.valueOf(charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 分钟超过59时恢复为修改前的值
                if (!TextUtils.isEmpty(charSequence) && Integer.parseInt(String.valueOf(charSequence)) > 59) {
                    minutes.setText(minute);
                    minutes.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        minutes.addTextChangedListener(minutesWatcher);
        minutes.setTag(R.id.et_minute, minutesWatcher);
        final LinearLayout llView = (LinearLayout) helper.getView(R.id.ll_view);
        RelativeLayout rlTime = (RelativeLayout) helper.getView(R.id.rl_time);
        // The expanded state lives only in the view's visibility, not on the bean, so rebinding a
        // recycled row keeps whatever state that view last had.
        rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (llView.getVisibility() == View.VISIBLE) {
                    llView.setVisibility(View.GONE);
                    helper.setImageResource(R.id.iv_state, R.mipmap.icon_arrow_open);
                } else {
                    llView.setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.iv_state, R.mipmap.icon_arrow_close);
                }
            }
        });
    }

    private List<TextView> tvPhone = new ArrayList<>();
    private List<TextView> tvCar = new ArrayList<>();
    private List<TextView> tvDriverName = new ArrayList<>();

    /**
     * A position inside the list replaces the stored view; any other position appends. If the list
     * holds two views and position 5 binds, the view lands at index 2, not 5.
     */
    private static void putView(List<TextView> list, int position, TextView view) {
        if (position < list.size()) {
            list.set(position, view);
        } else {
            list.add(view);
        }
    }

    public void setOnSetData(setData shi) {
        this.shi = shi;
    }

    /**
     * Called on every bind with the shared phone, plate and driver view lists, each indexed as
     * putView stored them.
     */
    public interface setData {
        void setDriverPhone(List<TextView> textViewList, List<TextView> tvCar, List<TextView> tvDriverName);
    }
}

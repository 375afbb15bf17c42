/*
 * Binds each TaskBean in a task list to the item_task_new row, choosing which sections, texts,
 * colours and icons to show from string status codes on the bean and from the tab value given at
 * construction. convert casts each item and hands it to bindTask, which works top to bottom:
 * header and date range, warning marker, driver-phone taps, station or maintenance details, price,
 * type icon, then exactly one status branch for the body and footer. Driver-phone taps go to the
 * onItemViewClick callback. A tap on the whole row waits 150 ms on one Subscription shared by all
 * rows, then posts an EventRouteDetail and opens LineDetailsActivity.
 */
package com.tellalin.saas.dispatch.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.TaskBean;
import com.yz.data.bean.event.EventRouteDetail;
import com.yz.utils.CustomClickListener;
import com.yz.utils.EventBusUtils;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.ui.activity.linedetails.LineDetailsActivity;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页 任务列表页
 */
public class TaskListAdapter extends BaseQuickAdapter {

    /**
     * Tab value fixed at construction; bindTask tests "21" and "7" before any per-item status, so
     * on those tabs the item's own scheduledStatus never chooses the body layout.
     */
    private String scheduledStatus;//判断点击的排班tab
    private Context mContext;
    private onItemViewClick itemViewClick;
    /**
     * Pending row-tap timer, one for the whole adapter: a tap on any row cancels a still-pending
     * tap from another row, so only the last tap within 150 ms opens the detail screen.
     */
    private Subscription subscription;


    /**
     * Every item must be a TaskBean; anything else throws ClassCastException here.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        /*任务列表项*/
        bindTask(helper, (TaskBean) item);
    }

    /**
     * itemViewClick may be null because the phone handlers check it before calling; mContext
     * supplies resources and the layout manager and is also used to start LineDetailsActivity.
     */
    public TaskListAdapter(Context mContext, @Nullable List<TaskBean> data, String scheduledStatus, onItemViewClick itemViewClick) {
        super(R.layout.item_task_new, data);
        this.scheduledStatus = scheduledStatus;
        this.itemViewClick = itemViewClick;
        this.mContext = mContext;
    }


    /**
     * 填充 定义的任务列表
     */
    protected void bindTask(final BaseViewHolder helper, final TaskBean data) {

        // Rows are recycled, so ll_date is hidden first and each later step resets what it
        // touches; in this adapter library setGone(id, true) shows a view and false removes it.
        helper.setText(R.id.tv_line_no, data.getRouteName())//设置路线编号
                .setText(R.id.tv_state, data.getScheduledStatusName())//设置状态
                .addOnClickListener(R.id.iv_setting)//打开设置
                .setGone(R.id.ll_date, false);//默认不可见

        // Only an isNotDay of "1" shows a date range; both values are reparsed from "yyyy-MM-dd
        // HH:mm:ss" to "MM/dd", and the same pair is also written into the tv_jw views.
        if ("1".equals(data.getIsNotDay())) {
            String startDate = TimeUtils.dateToFromat(data.getStartDateTime(), "yyyy-MM-dd HH:mm:ss", "MM/dd");
            String endDate = TimeUtils.dateToFromat(data.getEndDateTime(), "yyyy-MM-dd HH:mm:ss", "MM/dd");
            helper.setGone(R.id.ll_date, true)
                    .setText(R.id.tv_start_date, startDate)
                    .setText(R.id.tv_end_date, endDate);

            helper.setGone(R.id.tv_jw_start_date, true)
                    .setGone(R.id.tv_jw_end_date, true)
                    .setText(R.id.tv_jw_start_date, startDate)
                    .setText(R.id.tv_jw_end_date, endDate);
        } else {
            helper.setGone(R.id.ll_date, false)
                    .setGone(R.id.tv_jw_start_date, false)
                    .setGone(R.id.tv_jw_end_date, false);
        }


        TextView tvLineNo = helper.getView(R.id.tv_line_no);
        // A red marker is shown when scheduledStatus is "1" with classesStatus "4", or when
        // classesStatus is "5" or "6" whatever scheduledStatus is; for example scheduledStatus "2"
        // with classesStatus "4" gets no marker. setBounds is needed because setCompoundDrawables
        // draws nothing without bounds.
        if (("1".equals(data.getScheduledStatus()) && "4".equals(data.getClassesStatus())) || "5".equals(data.getClassesStatus()) || "6".equals(data.getClassesStatus())) {
            Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.icon_red);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvLineNo.setCompoundDrawables(null, null, nav_up, null);
        } else {
            // Clear the marker explicitly, since a recycled row may still carry one.
            tvLineNo.setCompoundDrawables(null, null, null, null);
        }

        // Four views (phone area, tip, state icon, name) share this same handler; it does nothing
        // when the phone is empty or no callback was given, and otherwise passes name and phone to
        // onDriverPhone.
        helper.getView(R.id.rl_driver_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(data.getDriverPhone()) && itemViewClick != null)
                    itemViewClick.onDriverPhone(data.getDriverName(), data.getDriverPhone());
            }
        });
        helper.getView(R.id.tv_driver_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(data.getDriverPhone()) && itemViewClick != null)
                    itemViewClick.onDriverPhone(data.getDriverName(), data.getDriverPhone());
            }
        });
        helper.getView(R.id.iv_driver_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(data.getDriverPhone()) && itemViewClick != null)
                    itemViewClick.onDriverPhone(data.getDriverName(), data.getDriverPhone());
            }
        });
        helper.getView(R.id.tv_driver_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(data.getDriverPhone()) && itemViewClick != null)
                    itemViewClick.onDriverPhone(data.getDriverName(), data.getDriverPhone());
            }
        });
        //业务类型  1-固定 2-临时 3-常规维保

        //1-绑定站点信息
        if ("3".equals(data.getBusinessType())) {
            //常规维保
            helper.setGone(R.id.rl_station_info, false)
                    .setGone(R.id.ll_maintenance, true)
                    .setText(R.id.tv_station, data.getEndStationName());//设置维保地点名称
            // A startTime of "00-1" marks an untimed maintenance task, so the row shows a fixed
            // all-day label followed by consumeTime instead of a converted clock time.
            if ("00-1".equals(data.getStartTime())) {
                helper.setText(R.id.tv_time, "全天任意时间" + data.getConsumeTime());
            } else
                helper.setText(R.id.tv_time, TimeUtils.convertStringTime(data.getStartTime()) + data.getConsumeTime());
        } else {
            // Non-maintenance tasks hide the maintenance block and show start and end times with
            // their station names.
            helper.setGone(R.id.rl_station_info, true)
                    .setGone(R.id.ll_maintenance, false)
                    .setText(R.id.tv_start_time, TimeUtils.convertStringTime(data.getStartTime()))
                    .setText(R.id.tv_end_time, TimeUtils.convertStringTime(data.getEndTime()))
                    .setText(R.id.tv_start_name, data.getStartStationName())
                    .setText(R.id.tv_end_name, data.getEndStationName());
        }

        //2-绑定价格信息
        DecimalFormat fomart = new DecimalFormat("###################.###########");
        // Price is hidden for businessType "3" or priceType "3"; priceType "1" uses the per-person
        // unit and "2" the per-trip unit. The pattern has no grouping and drops trailing zeros, so
        // 12.50 prints as "12.5" and 30.0 as "30"; a null price leaves the amount empty.
        if ("3".equals(data.getBusinessType()) || "3".equals(data.getPriceType())) {
            helper.setGone(R.id.tv_price, false);
        } else {
            if ("1".equals(data.getPriceType())) {
                helper.setGone(R.id.tv_price, true)
                        .setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.price), data.getSalePrice() == null ? "" : fomart.format(data.getSalePrice()), "人"));
            } else if ("2".equals(data.getPriceType())) {
                helper.setGone(R.id.tv_price, true)
                        .setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.price), data.getSalePrice() == null ? "" : fomart.format(data.getSalePrice()), "趟"));
            }
        }

        // isSupport "2" picks the support icon and takes precedence over the businessType icon.
        if ("2".equals(data.getIsSupport())) {
            //支援班
            helper.setImageResource(R.id.iv_type, R.mipmap.icon_zhiyuan);
        } else {
            if ("1".equals(data.getBusinessType())) {
                //固定
                helper.setImageResource(R.id.iv_type, R.mipmap.icon_guding);
            } else if ("2".equals(data.getBusinessType())) {
                //临时
                helper.setImageResource(R.id.iv_type, R.mipmap.icon_linshi);
            } else if ("3".equals(data.getBusinessType())) {
                //业务类型  1-固定 2-临时 3-常规维保
                helper.setImageResource(R.id.iv_type, R.mipmap.icon_jiwu);
            }
        }

        // Only the first matching branch applies, in this order: tab "21", then tab "7" or
        // classesStatus "3", then the item's scheduledStatus ("1"; "2","3","4","7","8"; "5","6").
        // For example, on tab "21" an item with scheduledStatus "5" still takes this first branch.
        if ("21".equals(scheduledStatus)) {//等待排班,有隐藏的两个项目，脚部详情
            // Plate and driver name fall back to a placeholder when empty; the driver state and
            // phone icons show only when a driver name exists, and classesStatus "1" selects the
            // not-ready icon.
            helper.setGone(R.id.ll_info, true)
                    .setGone(R.id.rv_shift, false)
                    .setGone(R.id.rl_bottom, true)
                    .setGone(R.id.view_line, true)
                    .setGone(R.id.iv_setting, true)//设置是否显示设置按钮
                    .setText(R.id.tv_car_no, TextUtils.isEmpty(data.getVehicleNumberPlate()) ? "暂无" : data.getVehicleNumberPlate())//设置车牌号
                    .setText(R.id.tv_driver_name, TextUtils.isEmpty(data.getDriverName()) ? "暂无" : data.getDriverName())//冒号吧司机名称
                    .setGone(R.id.iv_driver_state, TextUtils.isEmpty(data.getDriverName()) ? false : true)//设置司机状态
                    .setImageResource(R.id.iv_driver_state, "1".equals(data.getClassesStatus()) ? R.mipmap.icon_driver_not : R.mipmap.icon_ok)
                    .setGone(R.id.iv_driver_phone, TextUtils.isEmpty(data.getDriverName()) ? false : true);//设置司机电话

            // The footer holds the anomaly reason alone, left-aligned, with the parenthesised tip
            // hidden.
            helper.setText(R.id.tv_bottom, data.getAnomalyReason())//有变更单原因就显示
                    .setGone(R.id.tv_bottom_tip, false);//显示原因，不显示（）
            //修改单，底部跟状态的容器设置
            LinearLayout line = helper.getView(R.id.ll_bottom);
            line.setGravity(Gravity.START);

        } else if ("7".equals(scheduledStatus) || "3".equals(data.getClassesStatus())) {//完结完成/放弃/异常结束，不显示班次时间列表

            // The footer container is removed and the status greyed; unlike the other branches,
            // only classesStatus "2" gets the ok icon and every other value gets the not-ready
            // icon.
            helper.setGone(R.id.ll_info, true)
                    .setGone(R.id.rv_shift, false)
                    .setGone(R.id.rl_bottom, false)//状态,底部容器
                    .setText(R.id.tv_car_no, TextUtils.isEmpty(data.getVehicleNumberPlate()) ? "暂无" : data.getVehicleNumberPlate())
                    .setText(R.id.tv_driver_name, TextUtils.isEmpty(data.getDriverName()) ? "暂无" : data.getDriverName())//冒号吧司机名称
                    .setGone(R.id.iv_driver_state, TextUtils.isEmpty(data.getDriverName()) ? false : true)
                    .setImageResource(R.id.iv_driver_state, "2".equals(data.getClassesStatus()) ? R.mipmap.icon_ok : R.mipmap.icon_driver_not)
                    .setGone(R.id.iv_driver_phone, TextUtils.isEmpty(data.getDriverName()) ? false : true)//设置司机电话
                    .setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.gray_a5));//不同状态显示不同的添加

        } else if ("1".equals(data.getScheduledStatus())) {//待排班
            // Pending items get red status text and a centred footer that always reads the pending
            // label.
            helper.setGone(R.id.rl_bottom, true)
                    .setGone(R.id.view_line, true)
                    .setGone(R.id.iv_setting, true)//设置是否显示设置按钮
                    .setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.red_47));
            // A reason is appended in full-width parentheses in tv_bottom_tip, so reason X shows
            // as "（X）"; without one the tip is hidden.
            if (!TextUtils.isEmpty(data.getAnomalyReason())) {
                //修改单，底部跟状态的容器设置
                LinearLayout line = helper.getView(R.id.ll_bottom);
                line.setGravity(Gravity.CENTER);
                helper.setText(R.id.tv_bottom, "待排班")//有变更单原因就显示
                        .setGone(R.id.tv_bottom_tip, true)
                        .setText(R.id.tv_bottom_tip, "（" + data.getAnomalyReason() + "）");
            } else {
                helper.setText(R.id.tv_bottom, "待排班")//如果没有原因，就显示
                        .setGone(R.id.tv_bottom_tip, false);
                LinearLayout line = helper.getView(R.id.ll_bottom);
                line.setGravity(Gravity.CENTER);
            }

            // Temporary-type tasks hide the info block and time list and show the remark plus a
            // car count, which is the startTimeList size or "1" when the list is null.
            if ("2".equals(data.getBusinessType())) {//临时票加班次
                helper.setGone(R.id.ll_info, false)
                        .setGone(R.id.rv_shift, false)//班次的列表，填充值添加
                        .setGone(R.id.ll_remark, true)//特殊包车的备注，填充值添加进去
                        .setText(R.id.tv_car_count, String.format(mContext.getResources().getString(R.string.car_count), data.getStartTimeList() == null ? "1" : String.valueOf(data.getStartTimeList().size())));//显示用车的数量

                //getCostIncludeName获取费用信息名称
                String remark = String.format(mContext.getResources().getString(R.string.remark_special), data.getOrderRemarks() == null ? "" : data.getOrderRemarks());//拼接字符串
                String costName = data.getCostIncludeName();
                // Suffix rules: only cost names gives "含" plus the names with commas turned to
                // slashes ("a,b" becomes "含a/b"); both present gives "(含a/b)" after the remark;
                // only remarks gives the remark alone; neither gives the remark plus the none
                // placeholder.
                if (!TextUtils.isEmpty(data.getOrderRemarks()) || !TextUtils.isEmpty(costName)) {
                    String costIncluded = "";
                    if (TextUtils.isEmpty(data.getOrderRemarks())) {
                        costIncluded = "含" + costName.replaceAll(",", "/");
                        helper.setText(R.id.tv_remark, remark + costIncluded);
                    } else if (TextUtils.isEmpty(costName)) {
                        helper.setText(R.id.tv_remark, remark);
                    } else {
                        costIncluded = "(含" + costName.replaceAll(",", "/") + ")";
                        helper.setText(R.id.tv_remark, remark + costIncluded);
                    }
                } else {
                    helper.setText(R.id.tv_remark, remark + "暂无");
                }
            } else if ("3".equals(data.getBusinessType())) {//常规维保
                // Maintenance tasks set the plate without the placeholder fallback and hide both
                // driver icons.
                helper.setGone(R.id.ll_info, true)
                        .setGone(R.id.rv_shift, false)
                        .setGone(R.id.ll_remark, false)
                        .setText(R.id.tv_car_no, data.getVehicleNumberPlate())//设置车牌号
                        .setText(R.id.tv_driver_name, TextUtils.isEmpty(data.getDriverName()) ? "暂无" : data.getDriverName())//冒号吧司机名称
                        .setGone(R.id.iv_driver_state, false)
                        .setGone(R.id.iv_driver_phone, false);
            } else {//固定票加班次，多个班次，
                helper.setGone(R.id.ll_info, false)
                        .setGone(R.id.rv_shift, true)//班次的列表，填充值添加
                        .setGone(R.id.ll_remark, false);//特殊包车的


                // Other business types list each start time horizontally; a fresh adapter and
                // layout manager are set on every bind, because the nested list belongs to a
                // recycled row that may have shown another task.
                WaitShiftTimeAdapter adapter = new WaitShiftTimeAdapter(data.getStartTimeList());
                RecyclerView timeList = helper.getView(R.id.rv_shift);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                timeList.setLayoutManager(manager);
                timeList.setAdapter(adapter);
            }

        } else if ("2".equals(data.getScheduledStatus()) || "3".equals(data.getScheduledStatus()) || "4".equals(data.getScheduledStatus()) || "7".equals(data.getScheduledStatus()) || "8".equals(data.getScheduledStatus())) {
            // statusStr is the footer fallback when there is no anomaly reason; statuses "7" and
            // "8" share one label and the same red colour.
            String statusStr = "";
            if ("2".equals(data.getScheduledStatus())) {
                statusStr = "未发车";
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.orange_08));
            } else if ("3".equals(data.getScheduledStatus())) {
                statusStr = "准备开始";
                // Status "3" turns red only when the display name equals the expected-delay text,
                // and yellow otherwise.
                helper.setTextColor(R.id.tv_state, "预计延误".equals(data.getScheduledStatusName())
                        ? mContext.getResources().getColor(R.color.red_00)
                        : mContext.getResources().getColor(R.color.yellow_d00));

            } else if ("4".equals(data.getScheduledStatus())) {
                statusStr = "进行中";
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.green_7e));

            } else if ("7".equals(data.getScheduledStatus())) {
                statusStr = "异常中止";
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.red_00));

            } else if ("8".equals(data.getScheduledStatus())) {
                statusStr = "异常中止";
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.red_00));

            }
            helper.setGone(R.id.ll_info, true)
                    .setGone(R.id.rv_shift, false)//班次的列表，填充值添加
                    .setGone(R.id.rl_bottom, true)
                    .setGone(R.id.view_line, true)
                    .setGone(R.id.iv_setting, true)//设置是否显示设置按钮
                    .setGone(R.id.ll_remark, false)
                    .setText(R.id.tv_car_no, TextUtils.isEmpty(data.getVehicleNumberPlate()) ? "暂无" : data.getVehicleNumberPlate())//设置车牌号
                    .setText(R.id.tv_driver_name, TextUtils.isEmpty(data.getDriverName()) ? "暂无" : data.getDriverName())//冒号吧司机名称
                    .setGone(R.id.iv_driver_state, TextUtils.isEmpty(data.getDriverName()) ? false : true)//设置司机勾
                    .setImageResource(R.id.iv_driver_state, "1".equals(data.getClassesStatus()) ? R.mipmap.icon_driver_not : R.mipmap.icon_ok)//设置司机勾
                    .setGone(R.id.iv_driver_phone, TextUtils.isEmpty(data.getDriverName()) ? false : true);//设置司机电话
            // The footer prefers the anomaly reason; for example an empty reason on status "4"
            // shows the in-progress label. The footer is left-aligned with the tip hidden.
            String bottomContent = "";
            if (!TextUtils.isEmpty(data.getAnomalyReason())) {
                bottomContent = data.getAnomalyReason();
            } else {
                bottomContent = statusStr;
            }
            helper.setText(R.id.tv_bottom, bottomContent)//有变更单原因就显示
                    .setGone(R.id.tv_bottom_tip, false);
            LinearLayout line = helper.getView(R.id.ll_bottom);
            line.setGravity(Gravity.START);
        } else if ("5".equals(data.getScheduledStatus()) || "6".equals(data.getScheduledStatus())) {
            //已完成 放弃
            helper.setGone(R.id.ll_info, true)
                    .setGone(R.id.rv_shift, false)//班次的列表，填充值添加
                    .setGone(R.id.rl_bottom, true)
                    .setGone(R.id.view_line, false)
                    .setGone(R.id.iv_setting, false)//设置是否显示设置按钮
                    .setGone(R.id.ll_remark, false)
                    .setText(R.id.tv_car_no, TextUtils.isEmpty(data.getVehicleNumberPlate()) ? "暂无" : data.getVehicleNumberPlate())//设置车牌号
                    .setText(R.id.tv_driver_name, TextUtils.isEmpty(data.getDriverName()) ? "暂无" : data.getDriverName())//冒号吧司机名称
                    .setGone(R.id.iv_driver_state, TextUtils.isEmpty(data.getDriverName()) ? false : true)
                    .setImageResource(R.id.iv_driver_state, "1".equals(data.getClassesStatus()) ? R.mipmap.icon_driver_not : R.mipmap.icon_ok)//设置司机勾
                    .setGone(R.id.iv_driver_phone, TextUtils.isEmpty(data.getDriverName()) ? false : true)
                    .setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.gray_a5));

            // The bottom text is the change reason, which may be empty. tv_bottom_tip is
            // hidden.
            helper.setText(R.id.tv_bottom, data.getAnomalyReason())//有变更单原因就显示
                    .setGone(R.id.tv_bottom_tip, false);
            // Finished or abandoned rows centre the footer; the setting button and divider were
            // removed above.
            LinearLayout line = helper.getView(R.id.ll_bottom);
            line.setGravity(Gravity.CENTER);

        }

        helper.getView(R.id.ll_item).setOnClickListener(new CustomClickListener() {
            @Override
            protected void onCustomClick() {
                // Cancelling the pending timer first means rapid taps open the detail screen once;
                // the timer's result is delivered on the main thread, where startActivity runs.
                if (null != subscription && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
                subscription = Observable.timer(150, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {

                            @Override
                            public void call(Long aLong) {
                                // data is the bean captured at bind time, and rebinding replaces
                                // this listener, so a tap uses the row's current item. The Intent
                                // carries no extras, so the route fields reach the detail screen
                                // only through this event.
                                EventRouteDetail detail = new EventRouteDetail();
                                detail.setId(data.getId());
                                detail.setRouteId(data.getRouteId());
                                detail.setBusinessType(data.getBusinessType());
                                detail.setIsSupport(data.getIsSupport());
                                detail.setPriceType(data.getPriceType());
                                detail.setRouteName(data.getRouteName());
                                detail.setSalePrice(data.getSalePrice());
                                detail.setScheduledStatus(data.getScheduledStatus());
                                detail.setCarCount(data.getStartTimeList() == null ? "1" : String.valueOf(data.getStartTimeList().size()));//显示用车的数量
                                EventBusUtils.postSticky(detail);
                                mContext.startActivity(new Intent(mContext, LineDetailsActivity.class));
                            }
                        });
            }
        });
    }

    /**
     * Callbacks from row views to the host; onDriverPhone is only called with a non-empty phone.
     */
    public interface onItemViewClick {
        void onScheduling(TaskBean taskBean);//设置排班

        void onDriverPhone(String name, String phone);//点击司机电话
    }
}

/*
 * Renders scheduled route runs as cards and routes their actions back to a TaskAdapter.onViewClick
 * callback. Each bind fills the route, vehicle, time, station and driver fields, then picks an
 * action panel from the scheduled status and sets the status badge. Click handlers are attached on
 * every bind, so they capture the item now in the recycled row. Most actions go through viewClick;
 * row taps also post an EventLineDetails event, and the support button opens SupportActivity
 * itself.
 */
package com.tellalin.saas.dispatch.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.LineBean;
import com.yz.data.bean.event.EventLineDetails;
import com.yz.utils.EventBusUtils;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.ui.activity.support.SupportActivity;

import java.util.List;

public class LineAdapter extends BaseQuickAdapter<LineBean, BaseViewHolder> {

    /**
     * Receives row actions; the button handlers below check it for null before use.
     */
    private TaskAdapter.onViewClick   viewClick;
    private Context mContext;
    private String scheduledStatus;

    /**
     * The constructor is package-private, so only classes in this package can build this adapter.
     * It stores the context later used to start SupportActivity.
     */
    LineAdapter(Context context, @Nullable List<LineBean> data, String scheduledStatus, TaskAdapter.onViewClick viewClick) {
        super(R.layout.item_task, data);
        this.scheduledStatus = scheduledStatus;
        mContext = context;
        this.viewClick = viewClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, LineBean item) {
        bindLine(helper, item);

    }

    protected void bindLine(BaseViewHolder helper, LineBean item) {

        // Times go through TimeUtils.convertStringTime and the end time is cleared. A missing
        // start station becomes an empty string, and the driver name is indented by three spaces.
        // tv_driver_phone is registered as a child click.
        helper.setText(R.id.tv_line_no, item.getRouteCode())//线路编号
                .setText(R.id.tv_plate_number, item.getVehicleNumberPlate())//车牌
                .setText(R.id.tv_start_time, TimeUtils.convertStringTime(item.getStartTime()))//开始时间
                .setText(R.id.tv_end_time, "")
                .setText(R.id.tv_start_name, TextUtils.isEmpty(item.getStartStationName()) ? "" : item.getStartStationName())//起点
                .setText(R.id.tv_end_name, item.getEndStationName())//终点
                .setText(R.id.tv_plan_car_time, TimeUtils.convertStringTime(item.getPickCarTime()))
                .setText(R.id.tv_actual_time, TimeUtils.convertStringTime(item.getCheckStartTime()))
                .setText(R.id.tv_driver, "   " + item.getDriverName())//姓名
                .setText(R.id.tv_driver_phone, item.getDriverPhone())
                .addOnClickListener(R.id.tv_driver_phone);


        //线路所属类型 1通勤
        switch (item.getRouteType()) {
            // Only type "1" sets the commuting icon; "2", "3" and any other value leave iv_type as
            // it was. A String switch throws NullPointerException when getRouteType returns null.
            case "1":
                helper.setImageResource(R.id.iv_type, R.mipmap.icon_commuting);
                break;
            case "2":
            case "3":
                break;
        }




        //判断课程是否被停开，2是
        if ("2".equals(item.getClassesStatus())) {
            // Status "2" shows iv_state. Any other value makes it INVISIBLE, which hides it but
            // keeps its space, so the row layout does not shift.
            helper.getView(R.id.iv_state).setVisibility(View.VISIBLE);

        } else {
            helper.getView(R.id.iv_state).setVisibility(View.INVISIBLE);
        }

        //根据状态显示线路按钮
        switch (item.getScheduledStatus()) {
            // Each listed status shows one of ll_not_send, ll_send, ll_ing or ll_error_handle with
            // a matching badge, and "2" also shows tv_send_car. Unlisted statuses leave the panels
            // as they were, and a null status throws from the switch.
            case "2":
                //未派车进行中点击停课再次排班及派车按钮
                helper.setGone(R.id.ll_not_send, true)//未派车
                        .setGone(R.id.ll_send, false)//已派车
                        .setGone(R.id.ll_error_handle, false)//异常结束
                        .setGone(R.id.ll_ing, false)
                        .setGone(R.id.tv_send_car, true)//点击派车
                        .addOnClickListener(R.id.tv_scheduling_again)//点击再次排班
                        .addOnClickListener(R.id.tv_stop_schedule)//点击停课
                        .addOnClickListener(R.id.tv_send_car)//点击派车
                        .setText(R.id.tv_state, R.string.no_send)
                        .setBackgroundRes(R.id.tv_state, R.drawable.bg_notsend);
                break;
            case "3":
                //已派车点击撤回和停课
                helper.setGone(R.id.ll_not_send, false)//未派车
                        .setGone(R.id.ll_send, true)//已派车
                        .setGone(R.id.ll_error_handle, false)//异常结束
                        .setGone(R.id.ll_ing, false)
                        .setGone(R.id.tv_send_car, false)
                        .addOnClickListener(R.id.tv_recall)//点击撤回
                        .addOnClickListener(R.id.tv_stop_scheduling)//点击停课
                        .setText(R.id.tv_state, R.string.have_send)
                        .setBackgroundRes(R.id.tv_state, R.drawable.bg_havesend);
                break;
            case "4":
                //进行中点击支援和异常处理

                helper.setGone(R.id.ll_not_send, false)//未派车
                        .setGone(R.id.ll_send, false)//已派车
                        .setGone(R.id.ll_error_handle, false)//异常结束
                        .setGone(R.id.ll_ing, true)
                        .setGone(R.id.tv_send_car, false)
                        .addOnClickListener(R.id.tv_support)
                        .addOnClickListener(R.id.tv_exception_handle)
                        .setText(R.id.tv_state, R.string.ing)
                        .setBackgroundRes(R.id.tv_state, R.drawable.bg_ing);

                break;
            // Status "6" reuses the in-progress panel with its support and exception actions. Only
            // the badge text and background differ from "4".
            case "6":
                //异常结束点击支援和异常处理
                helper.setGone(R.id.ll_not_send, false)//未派车
                        .setGone(R.id.ll_send, false)//已派车
                        .setGone(R.id.ll_error_handle, false)//异常结束
                        .setGone(R.id.tv_send_car, false)
                        .setGone(R.id.ll_ing, true)
                        .addOnClickListener(R.id.tv_support)
                        .addOnClickListener(R.id.tv_exception_handle)
                        .setText(R.id.tv_state, R.string.error_end)
                        .setBackgroundRes(R.id.tv_state, R.drawable.bg_error_end);

                break;
            // Status "5" shows only ll_error_handle, whose tv_error button reaches the same
            // errorHander callback as tv_exception_handle.
            case "5":
                //正常结束点击异常处理
                helper.setGone(R.id.ll_not_send, false)//未派车
                        .setGone(R.id.ll_send, false)//已派车
                        .setGone(R.id.ll_error_handle, true)//异常结束
                        .setGone(R.id.ll_ing, false)
                        .setGone(R.id.tv_send_car, false)
                        .addOnClickListener(R.id.tv_error)
                        .setText(R.id.tv_state, R.string.normal_end)
                        .setBackgroundRes(R.id.tv_state, R.drawable.bg_normal_end);
                break;
        }


        // A row tap sends the route id, the status and a schedule id. The event is posted before
        // intentLineDetails runs, so it is already published when that callback acts.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The schedule id falls back to the item id when getScheduledId is null or empty.
                // For example, scheduledId "" with id "42" sends "42". Recall and send-car use the
                // same rule.
                EventBusUtils.postSticky((new EventLineDetails(item.getRouteId(), item.getScheduledStatus(), TextUtils.isEmpty(item.getScheduledId()) ? item.getId() : item.getScheduledId())));

                viewClick.intentLineDetails();
            }
        });

        // Handlers are set on every bind, even for buttons in hidden panels, so a recycled row's
        // views always act on the current item. A view holds one click listener, so each call
        // replaces the earlier one.
        helper.getView(R.id.tv_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //异常处理
                if (viewClick != null) {
                    viewClick.errorHander(item);
                }

            }
        });
        // tv_stop_scheduling in the sent panel and tv_stop_schedule in the not-sent panel both
        // report suspendedClasses with the whole item.
        helper.getView(R.id.tv_stop_scheduling).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //停课
                if (viewClick != null) {
                    viewClick.suspendedClasses(item);
                }
            }
        });


        // Recall and send-car pass only the resolved schedule id, not the item.
        helper.getView(R.id.tv_recall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    viewClick.onCancleSendCar(TextUtils.isEmpty(item.getScheduledId()) ? item.getId() : item.getScheduledId());
                }
            }
        });
        helper.getView(R.id.tv_send_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    viewClick.onSendCar(TextUtils.isEmpty(item.getScheduledId()) ? item.getId() : item.getScheduledId());
                }
            }
        });
        helper.getView(R.id.tv_stop_schedule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //停课
                if (viewClick != null) {
                    viewClick.suspendedClasses(item);
                }
            }
        });
        helper.getView(R.id.tv_scheduling_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //再次排班

            }
        });


        helper.getView(R.id.tv_exception_handle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //异常处理
                if (viewClick != null) {
                    viewClick.errorHander(item);
                }
            }
        });

        // Support opens SupportActivity through the stored context with a plain Intent carrying no
        // extras, and only while viewClick is set.
        helper.getView(R.id.tv_support).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支援

                if (viewClick != null) {
                    mContext.startActivity(new Intent(mContext, SupportActivity.class));
                }
            }
        });


        // Hands the driver's phone and name to callPhone.
        helper.getView(R.id.tv_call_driver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    viewClick.callPhone(item.getDriverPhone(), item.getDriverName());
                }
            }
        });


    }
}

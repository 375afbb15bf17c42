/*
 * Binds one card per route for a given date. Each card shows the route's stations, an icon for its
 * kind (support, fixed, temporary charter or the type "3" kind), a price line and a nested list of
 * its shifts. Before building that nested SheduleAllAdapter, each bind numbers the shifts and
 * copies flags onto them. In selection mode, set through setState, a tick icon toggles the route's
 * choose flag. Clicks on the nested car or driver fields check that a task time is complete, then
 * pass the outer row and shift index to the onViewClick listener. Delete clicks clear the car or
 * driver on the shift bean directly.
 */
package com.tellalin.saas.dispatch.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.ScheduleRouteAllBean;
import com.yz.data.bean.ScheduleShiftBean;
import com.yz.utils.TimeUtils;
import com.yz.utils.ToastHelper;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.databinding.OnItemToucherListener;
import com.tellalin.saas.dispatch.adapter.databindingadapter.SheduleAllAdapter;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @Description: 所有排班 adapter
 */
public class SchduleAllAdapter extends BaseQuickAdapter {
    /**
     * Used to resolve resources and to build the nested list's layout manager and adapter.
     */
    private Context mContext;
    private String date = "";
    /**
     * When true, each row shows the selection icon; changed only through setState.
     */
    private boolean isManager;//true：点选模式

    public SchduleAllAdapter(Context context, String d, @Nullable List<ScheduleRouteAllBean> data) {
        super(R.layout.item_schdule_all, data);
        this.date = d;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ScheduleRouteAllBean route = (ScheduleRouteAllBean) item;
        bindScheduleRoute(helper, route);
    }

    protected void bindScheduleRoute(final BaseViewHolder helper, final ScheduleRouteAllBean item) {
        // In selection mode the icon reflects the bean's choose flag, using the same mapping as
        // the click handler below, so a rebind shows the same icon the last click set.
        if (isManager) {
            helper.setGone(R.id.iv_state, true)
                    .setImageResource(R.id.iv_state, item.isChoose() ? R.mipmap.icon_route_not_chose : R.mipmap.icon_route_chose);
        } else {
            helper.setGone(R.id.iv_state, false);
        }

        helper.setText(R.id.tv_line_no, item.getRouteName())
                .setText(R.id.tv_star_name, item.getStartStationName())
                .setText(R.id.tv_end_name, item.getEndStationName())
                .setText(R.id.tv_station, item.getEndStationName());
        // The status text shows the sale date of the first shift, and only when the route has at
        // least one shift.
        if (item.getScheduledList() != null && item.getScheduledList().size() > 0) {
            helper.setText(R.id.tv_state, item.getScheduledList().get(0).getSaleDate());
        }
        //是否支援、定班、临时包车、集务
        if ("2".equals(item.getIsSupport())) {
            helper.setImageResource(R.id.iv_type, R.mipmap.icon_zhiyuan)
                    .setGone(R.id.rl_info, true)
                    .setGone(R.id.rl_maintenance, false)
                    .setGone(R.id.ll_remark, false);
        } else if ("1".equals(item.getBusinessType())) {//定班
            helper.setImageResource(R.id.iv_type, R.mipmap.icon_guding)
                    .setGone(R.id.rl_info, true)
                    .setGone(R.id.rl_maintenance, false)
                    .setGone(R.id.ll_remark, false);
        } else if ("2".equals(item.getBusinessType())) {//临时包车
            helper.setImageResource(R.id.iv_type, R.mipmap.icon_linshi)
                    .setGone(R.id.rl_info, true)
                    .setGone(R.id.rl_maintenance, false)
                    .setGone(R.id.ll_remark, true);
            // Remarks and the cost-include name are joined; "无" is shown only when the joined text
            // is empty.
            String r = TextUtils.isEmpty(item.getRemarks() + item.getCostIncludeName()) ? "无" : item.getRemarks() + item.getCostIncludeName();
            // The required vehicle count is the number of shifts, so three shifts give "需求车辆数： 3".
            // This line and the type "3" branch read the list without a null check, so these types
            // need a non-null list.
            helper.setText(R.id.tv_car_count, "需求车辆数： " + item.getScheduledList().size())
                    .setText(R.id.tv_remark, "特殊需求： " + r);
        } else if ("3".equals(item.getBusinessType())) {//集务
            helper.setImageResource(R.id.iv_type, R.mipmap.icon_jiwu)
                    .setGone(R.id.rl_info, false)
                    .setGone(R.id.rl_maintenance, true)
                    .setGone(R.id.ll_remark, false);
            // A first shift with start time "-1" or "00-1", or check time "-1", is shown as any
            // time of day. Either way the consume time is appended right after the time text.
            if ("-1".equals(item.getScheduledList().get(0).getStartTime()) || "00-1".equals(item.getScheduledList().get(0).getStartTime()) || "-1".equals(item.getScheduledList().get(0).getCheckTime())) {
                helper.setText(R.id.tv_times, "全天任意时间" + item.getScheduledList().get(0).getConsumeTime());
            } else {
                helper.setText(R.id.tv_times, TimeUtils.convertStringTime(item.getScheduledList().get(0).getStartTime()) + item.getScheduledList().get(0).getConsumeTime());
            }
        }

        // The price shows only when there is at least one shift, the type is not "3" and the first
        // shift's price type is not "0". Price type "1" is per person and "2" per trip. Any other
        // price type keeps the view visible but blank.
        if (item.getScheduledList() != null && item.getScheduledList().size() > 0) {
            if (!"3".equals(item.getBusinessType())) {
                String perprice = "0";//定价类型 0非定价 1人 2趟
                if (!"0".equals(item.getScheduledList().get(0).getPriceType())) {
                    helper.setGone(R.id.tv_price, true);
                    // This pattern has no grouping and drops trailing fractional zeros: a price of
                    // 80.0 formats as "80" and 12.50 as "12.5".
                    DecimalFormat df = new DecimalFormat("###################.###########");
                    if ("1".equals(item.getScheduledList().get(0).getPriceType())) {
                        perprice = df.format(item.getScheduledList().get(0).getSalePrice());
                        helper.setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.price), perprice, "人"));
                    } else if ("2".equals(item.getScheduledList().get(0).getPriceType())) {
                        perprice = df.format(item.getScheduledList().get(0).getSalePrice());
                        helper.setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.price), perprice, "趟"));
                    } else {
                        helper.setText(R.id.tv_price, "");
                    }
                } else {
                    helper.setGone(R.id.tv_price, false);
                }
            } else {
                helper.setGone(R.id.tv_price, false);
            }
        } else {
            helper.setGone(R.id.tv_price, false);
        }
        // Toggles the bean's choose flag, redraws only this icon and tells the listener, so a
        // selection change does not rebind the whole list.
        helper.getView(R.id.iv_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setChoose(!item.isChoose());
                helper.setImageResource(R.id.iv_state, item.isChoose() ? R.mipmap.icon_route_not_chose : R.mipmap.icon_route_chose);
                if (viewClick != null) {
                    viewClick.onItemChooseClick();
                }
            }
        });

        // Shift positions start at 1, so the third shift gets 3. Only shifts with scheduled status
        // "1" are checked. Classes status "4" marks a driver clash, "5" a car clash and "6" both,
        // and each clash also sets the general red flag. The flags are only ever set to true here,
        // so a rebind never clears them.
        int position = 1;
        for (ScheduleShiftBean shiftBean : item.getScheduledList()) {
            shiftBean.setPosition(position);
            position++;
            shiftBean.setBusinessType(item.getBusinessType());
            if(shiftBean.getScheduledStatus().equals("1")){//已排班
                if("4".equals(shiftBean.getClassesStatus()) || "6".equals(shiftBean.getClassesStatus())){//驾驶员冲突
                    shiftBean.setShowDriverRed(true);
                    shiftBean.setShowRed(true);
                }
                if("5".equals(shiftBean.getClassesStatus()) || "6".equals(shiftBean.getClassesStatus())){//车辆冲突
                    shiftBean.setShowCarRed(true);
                    shiftBean.setShowRed(true);
                }
            }
        }
        // A new layout manager and nested adapter are created on every bind, so the nested list
        // always reflects the shift list as just prepared above.
        RecyclerView rvShift = helper.getView(R.id.rv_shift);
        rvShift.setLayoutManager(new LinearLayoutManager(mContext));
        SheduleAllAdapter adapter = new SheduleAllAdapter(mContext, item.getScheduledList());
        rvShift.setAdapter(adapter);

        adapter.setOnItemToucherListener(new OnItemToucherListener() {
            @Override
            public void onItemChildClick(View view, int pos) {
                super.onItemChildClick(view, pos);
                switch (view.getId()) {
                    case R.id.rl_car://选择车辆
                        // Start hour and minute are joined as text and must make exactly four
                        // characters: "08" + "30" gives "0830" and passes, while "8" + "30" gives
                        // three characters and raises the toast.
                        if ((item.getScheduledList().get(pos).startHour + item.getScheduledList().get(pos).startMine).length() != 4) {
                            ToastHelper.showShortToast("请先完善任务时间！");
                        } else {
                            if (viewClick != null) {
                                // Passes the outer card's layout position and the shift index
                                // inside it, so the listener can find the exact shift.
                                viewClick.choosePlateNumber(helper.getLayoutPosition(), pos);
                            }
                        }

                        break;
                    case R.id.rl_driver://选择驾驶员
                        if ((item.getScheduledList().get(pos).startHour + item.getScheduledList().get(pos).startMine).length() != 4) {
                            ToastHelper.showShortToast("请先完善任务时间！");
                        } else {
                            if (viewClick != null) {
                                viewClick.chooseDriver(helper.getLayoutPosition(), pos);
                            }
                        }
                        break;
                    case R.id.iv_del_car://删除车辆
                        // Clearing a car resets its plate and id together and hides the delete
                        // icon, so no half-cleared car remains.
                        item.getScheduledList().get(pos).setVehicleNumberPlate("");
                        item.getScheduledList().get(pos).setVehicleId("");
                        item.getScheduledList().get(pos).setShowDelCar(false);
                        break;
                    case R.id.iv_del_driver://删除驾驶员
                        // Clearing a driver resets the name and phone and hides its delete icon.
                        item.getScheduledList().get(pos).setDriverName("");
                        item.getScheduledList().get(pos).setDriverPhone("");
                        item.getScheduledList().get(pos).setShowDelDriver(false);
                        break;
                }
            }
        });

    }

    /**
     * Switching modes rebinds every row, so all selection icons appear or hide at once.
     */
    public void setState(boolean m) {
        this.isManager = m;
        notifyDataSetChanged();
    }

    private onViewClick viewClick;

    public void setOnViewClick(onViewClick viewClick) {
        this.viewClick = viewClick;
    }

    /**
     * index is the outer route row and pos the shift within it; onItemChooseClick fires after each
     * toggle.
     */
    public interface onViewClick {
        void chooseDriver(int index, int pos);

        void choosePlateNumber(int index, int pos);

        void onItemChooseClick();
    }
}

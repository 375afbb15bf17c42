/*
 * Loads the route lines of one route type for a date and lets the user either pick a single line
 * or, in copy mode, select several lines and copy their schedule to other dates. getAllLine stores
 * the EventMoreLine whose date and route type all later requests read, so it must run before the
 * calendar, copy and single-pick calls. lineList is shared state: onItemClick toggles the chose
 * flag on its beans, and getRoutId turns the chosen ones into the routeIds sent to the calendar
 * and copy requests. Each request is added to compositeSubscription, shows errors as toasts, and
 * sends the user to login when the session has expired.
 */
package com.tellalin.saas.dispatch.ui.activity.commutingallline;

import com.yz.data.bean.CalenderStateBean;
import com.yz.data.bean.TaskDataByTaskTypeBean;
import com.yz.data.bean.event.EventLineList;
import com.yz.data.bean.event.EventMoreLine;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.CalendarDialogUtil;
import com.yz.utils.CalendarUtil;
import com.yz.utils.EventBusUtils;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommutingAllLinePresenter extends BasePresenter<CommutingAllLineContract.View> implements CommutingAllLineContract.Presenter {

    /**
     * Starts false and is flipped by onRightClick; it decides whether a tap picks one line and
     * closes, or toggles a line for copying.
     */
    private boolean isCopyScheduled;

    /**
     * Replaced by the server's list when one arrives, so the selection flags are set on the beans
     * the server returned.
     */
    private List<TaskDataByTaskTypeBean> lineList = new ArrayList<>();
    /**
     * Assigned only in getAllLine; the other requests read their date and route ids from it.
     */
    private EventMoreLine moreLine;

    CommutingAllLinePresenter(CommutingAllLineContract.View view){
        super(view);
    }

    @Override
    public void getAllLine(EventMoreLine moreLine) {
        this.moreLine = moreLine;
        mView.setTitle(moreLine.getRouteTypeName());
        Map<String,Object> map = new HashMap<>();
        map.put("date",moreLine.getDate());
        map.put("businessType",moreLine.getBusinessType());
        map.put("routeTypeId",moreLine.getRouteTypeId());
        compositeSubscription.add(HttpMethods.getInStance().getTaskData(map)
                .subscribe(new CustomObserver<List<TaskDataByTaskTypeBean>>() {
                    @Override
                    protected void handleData(List<TaskDataByTaskTypeBean> taskDataByTaskTypeBeans) {
                        // A null response clears the current list, so the view shows no lines
                        // rather than the previous result.
                        if (taskDataByTaskTypeBeans!=null){
                            lineList = taskDataByTaskTypeBeans;
                        }else {
                            lineList.clear();
                        }
                        mView.setRvLine(lineList);
                    }

                    @Override
                    protected void showError(String errorMsg) {
                        mView.showToast(errorMsg);
                    }

                    @Override
                    protected void handleLoginExpired(String errorMsg) {
                        mView.showToast(errorMsg);
                        mView.intentLogin();
                    }
                }));
    }

    @Override
    public void onItemClick(int index) {
        if (isCopyScheduled){
            // In copy mode a line whose status is "0" cannot be selected, so the tap is ignored.
            if ("0".equals(lineList.get(index).getStatus())){
                return;
            }

            lineList.get(index).setChose(!lineList.get(index).isChose());
            mView.setRvLine(lineList);
            // Enables date picking as soon as one chosen line is found; reaching the end with none
            // chosen disables it, e.g. after deselecting the only chosen line.
            for (TaskDataByTaskTypeBean bean : lineList){
                if (bean.isChose()){
                    mView.canClickDate();
                    return;
                }
            }
            mView.notClickDate();
        }else {
            // Outside copy mode the tapped line's route id is sent with the route type over the
            // event bus, and the screen closes.
            lineList.get(index).setChose(true);
            mView.setRvLine(lineList);
            EventBusUtils.post(new EventLineList(moreLine.getRouteTypeId(),lineList.get(index).getRouteId()));
            mView.onFinsh();
        }
    }

    @Override
    public void onRightClick() {
        isCopyScheduled = !isCopyScheduled;
        if (isCopyScheduled){
            //顶部展示按钮
            mView.copyScheduled();
        }else {
            mView.cancelCopy();
            //置空
            if (lineList!=null){
                // Leaving copy mode clears every chosen flag, so the next copy starts with no
                // lines selected.
                for (TaskDataByTaskTypeBean bean: lineList
                        ) {
                    bean.setChose(false);
                }
            }
        }

        if (lineList!=null){
            mView.setRvLine(lineList);
        }else {
            mView.setRvLine(new ArrayList<>());
        }

    }

    @Override
    public void selectScheduledDate() {
        Map<String,Object> map = new HashMap<>();
        // Asks for calendar state from today to the last day of the current month: the year and
        // month strings are parsed as ints, e.g. "07" becomes 7, and the day count returned for
        // them is appended after the "yyyy-MM-" prefix.
        map.put("startDate",TimeUtils.getNowDate("yyyy-MM-dd"));
        map.put("date",moreLine.getDate());
        map.put("endDate",TimeUtils.dateFormat(TimeUtils.getNowDate("yyyy-MM")+
                "-"+CalendarUtil.daysOfYearAndMonth(Integer.parseInt(TimeUtils.getNowDate("yyyy")),Integer.parseInt(TimeUtils.getNowDate("MM")))));
        // Only chosen lines are sent; with none chosen the list is empty.
        map.put("routeIds",getRoutId());
        compositeSubscription.add(HttpMethods.getInStance().selectScheduledDate(map)
                .subscribe(new CustomObserver<List<CalenderStateBean>>() {
                    @Override
                    protected void handleData(List<CalenderStateBean> arrayList) {
                        mView.showCalendarDialog(arrayList);
                    }

                    @Override
                    protected void showError(String errorMsg) {
                        mView.showToast(errorMsg);
                    }

                    @Override
                    protected void handleLoginExpired(String errorMsg) {
                        mView.showToast(errorMsg);
                        mView.intentLogin();
                    }
                }));
    }

    @Override
    public void selectDate(final boolean isNextMonth) {
        //----开始时间
        String startTime = null;
        // The start is the first day of the target month, except when moving back lands on the
        // current month, where it starts from today.
        if (isNextMonth){
            startTime = CalendarDialogUtil.getNextMonth()+"-01";
        }else {
            if (CalendarDialogUtil.getUpMonth().equals(TimeUtils.getNowDate("yyyy-MM"))){
                startTime = TimeUtils.getNowDate("yyyy-MM-dd");
            }else {
                startTime = CalendarDialogUtil.getUpMonth()+"-01";
            }
        }
        //-----结束时间
        String endTime = null;
        // The end is the target month's last day: the month string is split on "-", and its year
        // and month parts are parsed and passed to daysOfYearAndMonth.
        if (isNextMonth){
            endTime = CalendarDialogUtil.getNextMonth()+"-"+CalendarUtil.daysOfYearAndMonth(Integer.parseInt(CalendarDialogUtil.getNextMonth().split("-")[0]),Integer.parseInt(CalendarDialogUtil.getNextMonth().split("-")[1]));
        }else {
            endTime = CalendarDialogUtil.getUpMonth()+"-"+CalendarUtil.daysOfYearAndMonth(Integer.parseInt(CalendarDialogUtil.getUpMonth().split("-")[0]),Integer.parseInt(CalendarDialogUtil.getUpMonth().split("-")[1]));
        }
        Map<String,Object> map = new HashMap<>();
        map.put("startDate",startTime);
        map.put("date",moreLine.getDate());
        map.put("endDate",endTime);
        map.put("routeIds",getRoutId());
        compositeSubscription.add(HttpMethods.getInStance().selectScheduledDate(map)
                .subscribe(new CustomObserver<List<CalenderStateBean>>() {
                    @Override
                    protected void handleData(List<CalenderStateBean> arrayList) {
                        // The same flag that chose the date range routes the result to the view's
                        // next-month or previous-month handler.
                        if (isNextMonth){
                            mView.nextMonth(arrayList);
                        }else {
                            mView.upMonth(arrayList);
                        }
                    }

                    @Override
                    protected void showError(String errorMsg) {
                        mView.showToast(errorMsg);
                    }

                    @Override
                    protected void handleLoginExpired(String errorMsg) {
                        mView.showToast(errorMsg);
                        mView.intentLogin();
                    }
                }));
    }


    /**
     * Collects the route ids of chosen lines in list order, returning an empty list when none are
     * chosen.
     */
    private List<String> getRoutId(){
        List<String> routIds = new ArrayList<>();
        for (TaskDataByTaskTypeBean bean:lineList){
            if (bean.isChose()){
                routIds.add(bean.getRouteId());
            }
        }
        return routIds;
    }

    @Override
    public void copySchedule(List<String> lists) {
        Map<String,Object> map = new HashMap<>();
        map.put("date",moreLine.getDate());
        // The source date, the target dates picked by the user and the chosen routes together say
        // which schedule is copied where.
        map.put("dates",lists);
        map.put("routeIds",getRoutId());

        compositeSubscription.add(HttpMethods.getInStance().copyScheduled(map)
                .subscribe(new CustomObserver() {
                    @Override
                    protected void handleData(Object o) {
                        // The response is cast to String for onCopySuccess, which does not use it
                        // and only tells the view the copy succeeded.
                        onCopySuccess((String) o);
                    }

                    @Override
                    protected void showError(String errorMsg) {
                        mView.showToast(errorMsg);
                    }

                    protected void onCopySuccess(String resultMsg){
                        mView.copySuccess();
                        mView.showToast("复制排班成功！");
                    }


                    @Override
                    protected void handleLoginExpired(String errorMsg) {
                        mView.showToast(errorMsg);
                        mView.intentLogin();
                    }
                }));
    }
}

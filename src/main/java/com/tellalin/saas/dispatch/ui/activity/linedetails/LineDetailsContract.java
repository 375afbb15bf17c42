/*
 * Declares the line details screen's two sides. The view shows line numbers, times, stations,
 * state, price and remarks, and draws markers, polylines and camera moves on a Baidu map. The
 * presenter loads details from an EventRouteDetail, handles taps on time and station rows, starts
 * scheduling actions and exposes the current TaskBean.
 */
package com.tellalin.saas.dispatch.ui.activity.linedetails;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.yz.data.bean.LineDetailsBean;
import com.yz.data.bean.ShiftBean;
import com.yz.data.bean.TaskBean;
import com.yz.data.bean.event.EventRouteDetail;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface LineDetailsContract {

    /**
     * Text setters take values already formatted as strings, and a separate setter or state method
     * exists for each task state and line type.
     */
    interface View extends BaseView{

        void setLineNo(String lineNo);

        void setDistance(String distance);

        void setNeedTime(String needTime);

        void setTaskDate(String taskDate);

        /**
         * The color and the state label are passed as separate strings, and the view applies both.
         */
        void setTaskState(String color,String state);

        void setCheckTime(String checkTime);

        void setStartTime(String startTime);

        void setEndTime(String endTime);

        void setStartName(String startName);

        void setEndName(String endName);

        void notShowPoint();

        void notShowCarNo();

        void setBottomTip(String tip);

        void setBottomLeftTip(String tip);

        void setNotScheduledTip(String tip);

        void setCarCount(String count);

        void setRvShiftTime(List<ShiftBean> shift);

        void errorOf();

        void setIng();

        void setNormalEnd();

        void setNotSend();

        void setStationInfo(List<LineDetailsBean.StationInfo> stationInfo);

        void setNotScheduled();

        void setHaveSend();

        void setErrorEnd();

        void isMaintenance();

        void isTemporary();

        void isFixed();

        void setPrice(String price);

        void setRemark(String remark);

        void showRemark();

        /**
         * Takes the bounds builder itself, so the view can decide how to fit the map to the line.
         */
        void lineCenter(LatLngBounds.Builder builder);

        void clearMap();

        /**
         * Marker methods take a map point plus a label or resource id.
         */
        void polyEndMarkerOptions(LatLng endPoint, String isPrevious);

        void polyStartMarkerOptions(LatLng startPoint, String isPrevious,int resId);

        /**
         * Takes the car's point, its number string and a float value for the marker.
         */
        void polyCarMarkerOptions(LatLng carPoint, String carNo, float number);

        void polyOnMarkerOptions(LatLng startPoint, String siteNo,int resId);

        void polyLineOptions(List<LatLng> mLatLngList);

        void intentSchedule();

        void stopEnd();

        void showCarNo(String carNo);

        void showLinePoint();

        void moveCamera(LatLng mapCenterPoint);

        void isSupport();

        /**
         * Reports a failure with two separate strings, msg and error, instead of the single
         * message the other callbacks use.
         */
        void errorOfSupport(String msg, String error);
    }

    /**
     * The activity calls getData first with the route event; the row-click and scheduling methods
     * act on the data it loaded.
     */
    interface Presenter {

        void getData(EventRouteDetail eventRouteDetail);

        void timeItemClick(int position);

        void stationItemClick(int position);

        void intentSchedule();

        void getNotScheduledLine();

        void getHaveScheduledLine();

        void intentSelectSchedule();

        void intentScheduleAgain();

        /**
         * Returns the task the presenter currently holds, so the activity can read it directly.
         */
        TaskBean getTaskBean();
    }
}

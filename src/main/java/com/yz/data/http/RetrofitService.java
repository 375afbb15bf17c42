/*
 * Declares the client's HTTP API as Retrofit interfaces, so Retrofit can generate the request code
 * at runtime. Almost every method POSTs a caller-built OkHttp RequestBody to a fixed server path.
 * Each returns an RxJava 1 Observable of BaseRespond wrapping the typed payload. Such a call only
 * sends its request once something subscribes to it. CheckVersion stands apart: it fetches an
 * arbitrary URL as a raw stream through a plain Call. Every other method's response is decoded
 * into BaseRespond<T> by whatever converter the Retrofit instance registers.
 */
package com.yz.data.http;

import com.yz.data.bean.AddLineBean;
import com.yz.data.bean.CalenderStateBean;
import com.yz.data.bean.CarBrandAndTypeBean;
import com.yz.data.bean.CarGpsBean;
import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.CityBean;
import com.yz.data.bean.CommutingLineBean;
import com.yz.data.bean.CompanyBean;
import com.yz.data.bean.CompanyDutyBean;
import com.yz.data.bean.DriverData;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.DriverState;
import com.yz.data.bean.DriverStateListBean;
import com.yz.data.bean.LabelData;
import com.yz.data.bean.LineDetailsBean;
import com.yz.data.bean.LineListBean;
import com.yz.data.bean.NoticesList;
import com.yz.data.bean.OrderConfigBean;
import com.yz.data.bean.RouteTypeBean;
import com.yz.data.bean.SchduleAllBean;
import com.yz.data.bean.ScheduleCar;
import com.yz.data.bean.ScheduleDriver;
import com.yz.data.bean.ScheduleRouteBean;
import com.yz.data.bean.SearchAllListBean;
import com.yz.data.bean.ShiftBean;
import com.yz.data.bean.StationHistoryBean;
import com.yz.data.bean.StationItem;
import com.yz.data.bean.StationSearchData;
import com.yz.data.bean.StatusCountBean;
import com.yz.data.bean.TaskDataByTaskTypeBean;
import com.yz.data.bean.TaskListBean;
import com.yz.data.bean.TaskRouteNameBean;
import com.yz.data.bean.TaskTakerBean;
import com.yz.data.bean.UserInfoBean;
import com.yz.data.bean.VersionBean;
import com.yz.data.bean.WorkLeaveBean;
import com.yz.data.respond.BaseRespond;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The methods here need an RxJava 1 call adapter registered on the building Retrofit instance, or
 * calls fail because Retrofit cannot produce an Observable. The interface sets no headers, so each
 * RequestBody must already carry its content type and serialized fields. Paths written with a
 * leading slash resolve from the host root of the base URL and drop any path the base URL has. The
 * dutyOrRest path has no leading slash, so it is resolved relative to the base URL instead.
 * Methods typed BaseRespond<String> are mostly actions whose payload is a plain string, and they
 * carry no structured data.
 */
public interface RetrofitService {
    //登录
    @POST("/d/zxDispatch/doLogin")
    Observable<BaseRespond<UserInfoBean>> login(@Body RequestBody requestBody);

    //获取城市列表
    @POST("/d/zxDispatch/findCityName")
    Observable<BaseRespond<List<CityBean>>> getCityList(@Body RequestBody requestBody);

    //修改密码
    @POST("/d/zxDispatch/modifyPassword")
    Observable<BaseRespond<String>> modifyPassword(@Body RequestBody requestBody);

    //检查更新
    @POST("/d/zxDispatch/getAPPVersion")
    Observable<BaseRespond<VersionBean>> updateVersionBean(@Body RequestBody requestBody);

    //登录发送验证码
    @POST("/api/common/send")
    Observable<BaseRespond<String>> sendCode(@Body RequestBody requestBody);

    //获取司机列表
    @POST("/d/zxDispatch/driverList")
    Observable<BaseRespond<List<DriverInfoBean>>> getDriverList(@Body RequestBody requestBody);

    //获取车辆列表
    @POST("/d/zxDispatch/vehicleList")
    Observable<BaseRespond<List<CarInfoBean>>> getCarList(@Body RequestBody requestBody);

    //待排班任务列表
    @POST("/d/zxScheduled/findDispatchScheduledListPage")
    Observable<BaseRespond<TaskListBean>> getTaskList(@Body RequestBody requestBody);

    //已排班任务列表
    @POST("/d/zxScheduled/findDistinctScheduledListPage")
    Observable<BaseRespond<TaskListBean>> getTaskDateList(@Body RequestBody requestBody);

    //班司日历
    @POST("/d/zxScheduled/findNoScheduledSaleDate")
    Observable<BaseRespond<List<CalenderStateBean>>> getCalender(@Body RequestBody requestBody);

    //修改班司状态
    @POST("d/zxScheduled/dutyOrRest")
    Observable<BaseRespond<String>> dutyOrRest(@Body RequestBody requestBody);

    //获取所有任务接口
    @POST("/d/zxScheduled/searchScheduledListPageBy")
    Observable<BaseRespond<TaskListBean>> getAllTaskByType(@Body RequestBody requestBody);

    //获取流程状态
    @POST("/d/zxScheduled/queryScheduledStatusCount")
    Observable<BaseRespond<StatusCountBean>> getStatusCount(@Body RequestBody requestBody);

    //车辆品牌和型号
    @POST("/d/zxScheduled/findVehicleTypelist")
    Observable<BaseRespond<List<CarBrandAndTypeBean>>> getVehicleTypelist(@Body RequestBody requestBody);

    //员工请假原因列表
    @POST("/d/zxScheduled/findWorkTypeList")
    Observable<BaseRespond<List<WorkLeaveBean>>> getWorkTypeList(@Body RequestBody requestBody);

    //某段时间班司状态列表
    @POST("/d/zxScheduled/findZxTenantUserWorkPlanListPage")
    Observable<BaseRespond<DriverStateListBean>> getDriverStateByMonth(@Body RequestBody requestBody);

    //某天班司状态
    @POST("/d/zxScheduled/getByZxTenantId")
    Observable<BaseRespond<DriverState>> getDriverStateByDate(@Body RequestBody requestBody);

    //修改班司工作状态
    @POST("/d/zxScheduled/vacate")
    Observable<BaseRespond<String>> updateDriverState(@Body RequestBody requestBody);

    //获取任务具体信息
    @POST("/d/zxScheduled/findScheduledRouteDetail")
    Observable<BaseRespond<ScheduleRouteBean>> getRouteDetail(@Body RequestBody requestBody);

    //获取路线
    @POST("/d/zxScheduled/selectScheduleds")
    Observable<BaseRespond<CommutingLineBean>> getScheduled(@Body RequestBody requestBody);

    //根据路线和日期获取路线信息
    @POST("/d/zxScheduled/selectByRouteIdAndSaleDate")
    Observable<BaseRespond<List<CommutingLineBean>>> getLineInfo(@Body RequestBody requestBody);

    //按日期排班
    @POST("/d/zxScheduled/scheduleByDate")
    Observable<BaseRespond<String>> scheduledByDate(@Body RequestBody requestBody);

    //可复制的排班日期
    @POST("/d/zxScheduled/findCopyScheduledDate")
    Observable<BaseRespond<List<CalenderStateBean>>> selectScheduledDate(@Body RequestBody requestBody);

    //调度详情
    @POST("/d/zxScheduled/getScheduledDispatchDetail")
    Observable<BaseRespond<LineDetailsBean>> getLineDetail(@Body RequestBody requestBody);

    //任务类型列表
    @POST("/d/zxScheduled/findSaleDateRouteTypeNoScheduled")
    Observable<BaseRespond<List<RouteTypeBean>>> getRouteType(@Body RequestBody requestBody);


    //任务类型列表
    @POST("/d/zxScheduled/listRouteType")
    Observable<BaseRespond<List<RouteTypeBean>>> getRouteTypeList(@Body RequestBody requestBody);

    //根据任务类型查询线路名称列表
    @POST("/d/zxScheduled/getRouteListByRoteTypeId")
    Observable<BaseRespond<List<TaskRouteNameBean>>> getRouteNameList(@Body RequestBody requestBody);

    //查询调度时有的班次列表列表
    @POST("/d/zxScheduled/getZxScheduledListByRoteId")
    Observable<BaseRespond<List<ShiftBean>>> getShiftList(@Body RequestBody requestBody);


    //添加或顶班
    @POST("/d/zxScheduled/supportScheduled")
    Observable<BaseRespond<String>> addOrSupportSchedule(@Body RequestBody requestBody);

    //通知接口
    @POST("/d/zxScheduled/findMesagePage")
    Observable<BaseRespond<NoticesList>> getMsgList(@Body RequestBody requestBody);

    //信息标为已读
    @POST("/d/zxScheduled/signRead")
    Observable<BaseRespond<String>> signRead(@Body RequestBody requestBody);

    //复制备份班次到任务
    @POST("/d/zxScheduled/copyScheduleByDateAndRoute")
    Observable<BaseRespond<String>> copyScheduled(@Body RequestBody requestBody);

    //获取未读信息
    @POST("/d/zxScheduled/getUnreadCount")
    Observable<BaseRespond<String>> getUnReadMsgCount(@Body RequestBody requestBody);

    //派车
    @POST("/d/zxScheduled/peopleToDepart")
    Observable<BaseRespond<String>> sendCar(@Body RequestBody requestBody);

    //重置
    @POST("/d/zxScheduled/resetSchedule")
    Observable<BaseRespond<String>> resetSchedule(@Body RequestBody requestBody);

    //暂停班次
    @POST("/d/zxScheduled/suspendScheduled")
    Observable<BaseRespond<String>> suspendedClasses(@Body RequestBody requestBody);

    //获取车辆GPS数据
    @POST("/d/zxScheduled/getVehicleGpsData")
    Observable<BaseRespond<CarGpsBean>> getCarGpsData(@Body RequestBody requestBody);

    //手动完成
    @POST("/d/zxScheduled/manualFinish")
    Observable<BaseRespond<String>> manualFinish(@Body RequestBody requestBody);

    //异常完成
    @POST("/d/zxScheduled/signException")
    Observable<BaseRespond<String>> signError(@Body RequestBody requestBody);

    //重置任务所有班次 没进行班次不处理
    @POST("/d/zxScheduled/batchResetSchedule")
    Observable<BaseRespond<String>> resetScheduleAll(@Body RequestBody requestBody);

    //修改日期
    @POST("/d/zxScheduled/redoScheduled")
    Observable<BaseRespond<String>> updateTime(@Body RequestBody requestBody);

    //完成班次
    @POST("/d/zxScheduled/setNormalFinish")
    Observable<BaseRespond<String>> normalFinish(@Body RequestBody requestBody);

    //查询车辆司机线路信息
    @POST("/d/zxScheduled/searchDriveAndVehicleAndRoueName")
    Observable<BaseRespond<SearchAllListBean>> searchAll(@Body RequestBody requestBody);

    //按日期复制排班
    @POST("/d/zxScheduled/copyScheduleByDate")
    Observable<BaseRespond<String>> doScheduled(@Body RequestBody requestBody);

    //已派车的班司列表
    @POST("/d/zxScheduled/findScheduledDriver")
    Observable<BaseRespond<ScheduleDriver>> getScheduleDriver(@Body RequestBody requestBody);

    //已派车的车辆列表
    @POST("/d/zxScheduled/findScheduledVehicle")
    Observable<BaseRespond<ScheduleCar>> getScheduleCar(@Body RequestBody requestBody);

    //连线百度获取地图信息
    @POST("/d/zxScheduled/findBaiduStationList")
    Observable<BaseRespond<List<StationItem>>> getBaiduStation(@Body RequestBody requestBody);

    //重复排班任务列表
    @POST("/d/zxScheduled/searchRepeatScheduledListPageBy")
    Observable<BaseRespond<SchduleAllBean>> getScheduleAll(@Body RequestBody requestBody);

    //司机云调度班次列表
    @POST("/d/zxScheduled/recDriverListByBatch")
    Observable<BaseRespond<ScheduleDriver>> getScheduleAllDriver(@Body RequestBody requestBody);

    //车辆云调度班次列表
    @POST("/d/zxScheduled/recVehicleListByBatch")
    Observable<BaseRespond<ScheduleCar>> getScheduleAllCar(@Body RequestBody requestBody);

    //已排班线路详情
    @POST("/d/zxScheduled/findZxScheduledRouteDetailById")
    Observable<BaseRespond<LineDetailsBean>> getHaveScheduleLineDetail(@Body RequestBody requestBody);

    //未排班线路详情
    @POST("/d/zxScheduled/findZxScheduledRouteDetail")
    Observable<BaseRespond<LineDetailsBean>> getNotScheduleLineDetail(@Body RequestBody requestBody);

    //查询标签列表
    @POST("/d/zxScheduled/findConfigLabelListByPage")
    Observable<BaseRespond<LabelData>> getLabelList(@Body RequestBody requestBody);

    //根据标签查询班司
    @POST("/d/zxScheduled/findUserListPageByLabelId")
    Observable<BaseRespond<DriverData>> getDriverListByLabelId(@Body RequestBody requestBody);

    //订单配置详情
    @POST("/d/zxScheduled/getOrderConfigdetail")
    Observable<BaseRespond<OrderConfigBean>> getOrderConfig(@Body RequestBody requestBody);

    //根据地址模糊查询站点
    @POST("/d/zxScheduled/findStationList")
    Observable<BaseRespond<StationSearchData>> getStationList(@Body RequestBody requestBody);

    //查询用户地址(常用站点)
    @POST("/d/zxScheduled/findDepotAddressList")
    Observable<BaseRespond<List<StationHistoryBean>>> getStationHistory(@Body RequestBody requestBody);

    //查询任务类型包含的班次
    @POST("/d/zxScheduled/findDateScheduledRouteByDate")
    Observable<BaseRespond<List<TaskDataByTaskTypeBean>>> getTaskData(@Body RequestBody requestBody);

    //取消已发车
    @POST("/d/zxScheduled/canclePeopleToDepart")
    Observable<BaseRespond<String>> cancleSendCar(@Body RequestBody requestBody);

    //临时订单
    @POST("/d/zxScheduled/saveTempOrder_v2")
    Observable<BaseRespond<String>> saveTempOrder(@Body RequestBody requestBody);

    //查询已排班任务接单人列表
    @POST("/d/zxScheduled/findOrderTakerList")
    Observable<BaseRespond<List<TaskTakerBean>>> getTaskTakerList(@Body RequestBody requestBody);

    //临时线路百度路线
    @POST("/d/zxScheduled/findTempLineBaiDu")
    Observable<BaseRespond<AddLineBean>> getLineBiaduData(@Body RequestBody requestBody);

    //查询调度时有班次的路线+班次列表
    @POST("/d/zxScheduled/selectRouteCode")
    Observable<BaseRespond<List<LineListBean>>> getLineList(@Body RequestBody requestBody);

    //平台简介
    @POST("/d/zxScheduled/getCompanyDutyParagraph")
    Observable<BaseRespond<CompanyDutyBean>> getCompanyDutyParagraph(@Body RequestBody requestBody);

    //公司联系列表
    @POST("/d/zxScheduled/companyContactList")
    Observable<BaseRespond<List<CompanyBean>>> getCompanyList(@Body RequestBody requestBody);

    //处理异常
    @POST("/d/zxScheduled/dealException")
    Observable<BaseRespond<String>> dealException(@Body RequestBody requestBody);

    interface CheckVersion {
        @Streaming
        @GET
        Call<ResponseBody> getFile(@Url String url);
    }

}

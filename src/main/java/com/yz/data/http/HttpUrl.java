/*
 * Holds the service root and the endpoint paths of the dispatch backend as string constants. The
 * paths are grouped under /d/zxDispatch for login, version, password, city, driver and vehicle
 * lists, and under /d/zxScheduled for scheduling, tasks, messages, drivers and stations. The
 * verification code path sits under /api/common instead. Every field is a public static final
 * String initialized with a literal, so each is a compile-time constant that Java inlines into the
 * classes that read it. After changing a value, those classes must be recompiled or they keep the
 * old text.
 */
package com.yz.data.http;

/*
 * Http 接口常量
 */

public class HttpUrl {

    /**
     * Scheme and host only, with no trailing slash. Joining it by plain concatenation with a path
     * that starts with "/", such as LOGIN, gives the host followed by /d/zxDispatch/doLogin with
     * exactly one separator.
     */
    public static final String BASE_HTTP_URL = "https://mapi.transit.example";

    //    版本更新
    public static final String UPDATE_VERSION = "/d/zxDispatch/getAPPVersion";
    //登录
    public static final String LOGIN = "/d/zxDispatch/doLogin";
    //修改密码
    public static final String UPDATE_PWD = "/d/zxDispatch/modifyPassword";
    //日历
    public static final String CALENDER = "/d/zxScheduled/findNoScheduledSaleDate";
    //任务数量
    public static final String STATUS_COUNT = "/d/zxScheduled/queryScheduledStatusCount";
    //所有任务 模糊搜索
    public static final String TASK_LIST = "/d/zxScheduled/findDistinctScheduledListPage";
    //蓝色路线分类接口
    public static final String ROUTE_TYPE = "/d/zxScheduled/findSaleDateRouteTypeNoScheduled";
    //橙色路线分类接口
    public static final String ROUTE_TYPE_LIST = "/d/zxScheduled/listRouteType";
    //橙色路线获取数据接口
    public static final String TASK_DATA_BY_ROUTE_TYPE = "/d/zxScheduled/findDateScheduledRouteByDate";
    //其他状态分类列表
    public static final String TASK_LIST_TYPE = "/d/zxScheduled/searchScheduledListPageBy";
    //更新时间接口
    public static final String UPDATE_TIME = "/d/zxScheduled/redoScheduled";
    //同班次分配接口
    public static final String MANUAL_FINISH = "/d/zxScheduled/manualFinish";
    //机动班次 加班说接口
    public static final String NORMAL_FINISH = "/d/zxScheduled/setNormalFinish";
    //任务详情接口
    public static final String LINE_DETAIL = "/d/zxScheduled/getScheduledDispatchDetail";
    //暂停班次
    public static final String STOP_SCHEDULED = "/d/zxScheduled/suspendScheduled";
    //标记异常
    public static final String ERROR_SIGN = "/d/zxScheduled/signException";
    //获取路线详情
    public static final String ROUTE_DETAIL = "/d/zxScheduled/findScheduledRouteDetail";
    //获取司机列表
    public static final String SCHEDULE_DRIVER = "/d/zxScheduled/findScheduledDriver";
    //获取车辆列表
    public static final String SCHEDULE_CAR = "/d/zxScheduled/findScheduledVehicle";
    //日历
    public static final String SELECT_SCHEDULED = "/d/zxScheduled/selectScheduleds";
    //发布任务
    public static final String SCHEDULE_BY_DATE = "/d/zxScheduled/scheduleByDate";
    //复制任务
    public static final String COPY_SCHEDULED = "/d/zxScheduled/copyScheduled";
    //可复制班次日期
    public static final String SELECT_SCHEDULE_DATE = "/d/zxScheduled/findCopyScheduledDate";
    //重置期望金额班次接口接口
    public static final String RESET_SCHEDULE = "/d/zxScheduled/resetSchedule";
    //班次列表
    public static final String ROUTE_NAME_LIST = "/d/zxScheduled/getRouteListByRoteTypeId";
    //班次时间列表
    public static final String CLASS_TIME_LIST = "/d/zxScheduled/getZxScheduledListByRoteId";
    //添加或支援接口
    public static final String ADD_OR_SUPPORT_SCHEDULED = "/d/zxScheduled/supportScheduled";
    //全局搜索
    public static final String SEARCH_ALL = "/d/zxScheduled/searchDriveAndVehicleAndRoueName";
    //自编接口
    public static final String SCHDULE_ALL = "/d/zxScheduled/searchRepeatScheduledListPageBy";
    //司机状态接口
    public static final String DRIVER_STATE = "/d/zxScheduled/getByZxTenantId";
    //司机状态月接口
    public static final String DRIVER_STATE_MONTH = "/d/zxScheduled/findZxTenantUserWorkPlanListPage";
    //更新司机状态
    public static final String UPDATE_DRIVER_STATE = "/d/zxScheduled/vacate";
    //获取班次所有的司机
    public static final String ALL_DRIVER_LIST = "/d/zxScheduled/recDriverListByBatch";
    //根据时间复制班次接口
    public static final String COPY_SCHEDULE_BY_DATE = "/d/zxScheduled/copyScheduleByDate";
    //根据班次时间复制班次
    public static final String MORE_ROUTE_COPY_SCHEDULE = "/d/zxScheduled/copyScheduleByDateAndRoute";
    //获取班次所有的车辆
    public static final String ALL_CAR_LIST = "/d/zxScheduled/recVehicleListByBatch";
    //自编接口
    public static final String RESET_SCHEDULE_LIST = "/d/zxScheduled/batchResetSchedule";
    //消息通知内容未读数
    public static final String MESSAGE_UNREAD_COUNT = "/d/zxScheduled/getUnreadCount";
    //消息列表
    public static final String MESSAGE_LIST = "/d/zxScheduled/findMesagePage";
    //消息签到
    public static final String MESSAGE_SIGN_READ = "/d/zxScheduled/signRead";
    //休假类型
    public static final String WORK_TYPE_LIST = "/d/zxScheduled/findWorkTypeList";
    //司机休班
    public static final String DUTY_REST = "d/zxScheduled/dutyOrRest";
    //拟派班获取GPS
    public static final String CAR_GPS = "/d/zxScheduled/getVehicleGpsData";
    //司机标签
    public static final String LABEL_LIST = "/d/zxScheduled/findConfigLabelListByPage";
    //司机标签搜索司机
    public static final String DRIVER_LABEL_ID = "/d/zxScheduled/findUserListPageByLabelId";
    //校车前加入运营方列表
    public static final String COMPANY_LIST = "/d/zxScheduled/companyContactList";
    //添加城市
    public static final String CITY_LIST = "/d/zxDispatch/findCityName";
    //历史搜索地址
    public static final String DEPOT_HISTORY = "/d/zxScheduled/findDepotAddressList";
    //获取用户取车点接口
    public static final String BAIDU_STATION = "/d/zxScheduled/findBaiduStationList";
    //校车加入运营方司机列表
    public static final String DRIVER_LIST = "/d/zxDispatch/driverList";
    //校车加入运营方车辆列表
    public static final String CAR_LIST = "/d/zxDispatch/vehicleList";
    //校车加入运营方线路列表
    public static final String LINE_LIST = "/d/zxScheduled/selectRouteCode";
    //校车加入运营方线路信息
    public static final String LINE_INFO = "/d/zxScheduled/selectByRouteIdAndSaleDate";
    //获取未生成班次线路详情
    public static final String NOT_SCHEDULE_LINE_DETAIL = "/d/zxScheduled/findZxScheduledRouteDetail";
    //已经生成班次线路详情
    public static final String HAVE_SCHEDULE_LINE_DETAIL = "/d/zxScheduled/findZxScheduledRouteDetailById";
    //分班
    public static final String SEND_CAR = "/d/zxScheduled/peopleToDepart";
    //取消分班
    public static final String CANCLE_SEND_CAR = "/d/zxScheduled/canclePeopleToDepart";
    //处理异常
    public static final String DEAL_EXCEPTION = "/d/zxScheduled/dealException";
    //根据银市路线id列表获取详细信息
    public static final String LINE_BAIDU = "/d/zxScheduled/findTempLineBaiDu";
    //添加临时任务
    public static final String ADD_ORDER = "/d/zxScheduled/saveTempOrder_v2";
    //获取下单对象列表
    public static final String TAKER_LIST = "/d/zxScheduled/findOrderTakerList";
    //获取配置详情
    public static final String ORDER_CONFIG = "/d/zxScheduled/getOrderConfigdetail";
    //定位周边车站接口
    public static final String STATION_LIST = "/d/zxScheduled/findStationList";
    //获取历史记录
    public static final String DISPATCH_LIST = "/d/zxScheduled/findDispatchScheduledListPage";
    //获取公司出勤描述
    public static final String COMPANY_DUTY = "/d/zxScheduled/getCompanyDutyParagraph";
    //获取车型车辆列表
    public static final String CAR_TYPE_LIST = "/d/zxScheduled/findVehicleTypelist";
    //发送验证码
    public static final String SEND_CODE = "/api/common/send";


}

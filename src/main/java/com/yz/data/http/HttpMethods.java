/*
 * Wraps each remote call of the dispatch client in a method that returns an rx Observable. The
 * caller's parameters are serialized to a JSON body by the shared RequestBodyHelper and handed to
 * the matching request on RetofitHttp.getInstance(). The resulting Observable is then passed
 * through FilteredFactory.compose or composeList before it is returned. The only state is the body
 * helper, fetched once in the constructor; the RetofitHttp instance is looked up again on each
 * call. The body builder follows the parameter type: String maps go to createBody, Object maps to
 * createObjectBody, and lists to createListBody, though resetScheduleAll and signRead send their
 * lists through createObjectBody.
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
import com.yz.data.bean.ScheduleRouteAllBean;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/*
 * Http方法class
 */
public class HttpMethods {

    /**
     * Created eagerly when the class is initialized, and getInStance hands out this object. The
     * constructor is public as well, so more instances can be made, and each one picks up the same
     * RequestBodyHelper singleton.
     */
    private static final HttpMethods INSTANCE = new HttpMethods();
    private RequestBodyHelper bodyHelper;

    /**
     * The only setup step: it binds the shared body builder, so every method below serializes
     * through one Gson and one JSON media type.
     */
    public HttpMethods() {
        bodyHelper = RequestBodyHelper.getInstance();
    }

    /**
     * Returns the eagerly built instance with no lazy creation or locking, because the JVM already
     * ran static initialization before the first call could reach here.
     */
    public static HttpMethods getInStance() {
        return INSTANCE;
    }

    /**
     * The parameter is a Map<String, String>, so every value is sent as a JSON string: a value "5"
     * is written as "5" in quotes, not as the number 5. createBody also prints the serialized map
     * through Logger.json before it wraps it.
     */
    public Observable<UserInfoBean> login(Map<String, String> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .login(bodyHelper.createBody((map))));
    }

    public Observable<List<CalenderStateBean>> getCalender(Map<String, String> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getCalender(bodyHelper.createBody(map)));
    }

    public Observable<StatusCountBean> getStatusCount(Map<String, String> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getStatusCount(bodyHelper.createBody(map)));
    }

    /**
     * From here most calls take Map<String, Object>, so values keep their JSON type: an Integer 1
     * is written as 1, and a List is written as an array.
     */
    public Observable<TaskListBean> getTaskList(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getTaskList(bodyHelper.createObjectBody(map)));
    }

    public Observable<List<RouteTypeBean>> getRouteType(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getRouteType(bodyHelper.createObjectBody(map)));
    }

    /**
     * Wrapped with composeList, unlike getRouteType, which also yields a list but uses compose.
     * getWorkTypeList, getTaskTakerList, getStationHistory and getVehicleTypelist use composeList
     * too. The other list results go through compose.
     */
    public Observable<List<TaskDataByTaskTypeBean>> getTaskData(Map<String, Object> map) {
        return FilteredFactory.composeList(RetofitHttp.getInstance()
                .getTaskData(bodyHelper.createObjectBody(map)));
    }

    public Observable<TaskListBean> getTaskDateList(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getTaskDateList(bodyHelper.createObjectBody(map)));
    }

    public Observable<String> updateTime(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .updateTime(bodyHelper.createObjectBody(map)));
    }

    public Observable<String> manualFinish(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .manualFinish(bodyHelper.createObjectBody(map)));
    }

    public Observable<LineDetailsBean> getLineDetail(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getLineDetail(bodyHelper.createObjectBody(map)));
    }

    public Observable<String> suspendedClasses(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .suspendedClasses(bodyHelper.createObjectBody(map)));
    }

    public Observable<String> signError(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .signError(bodyHelper.createObjectBody(map)));
    }

    public Observable<ScheduleRouteBean> getRouteDetail(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getRouteDetail(bodyHelper.createObjectBody(map)));
    }

    public Observable<ScheduleDriver> getScheduleDriver(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getScheduleDriver(bodyHelper.createObjectBody(map)));
    }

    public Observable<ScheduleCar> getScheduleCar(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getScheduleCar(bodyHelper.createObjectBody(map)));
    }

    public Observable<List<CalenderStateBean>> selectScheduledDate(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .selectScheduledDate(bodyHelper.createObjectBody(map)));
    }

    /**
     * The map's values are lists, so overload resolution picks createListBody(Map<String, List>),
     * and the body is a JSON object whose members are arrays.
     */
    public Observable<String> doScheduled(Map<String, List> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .doScheduled(bodyHelper.createListBody(map)));
    }

    /**
     * A raw List selects the list overload, so the body is a bare JSON array rather than an
     * object.
     */
    public Observable<String> scheduledByDate(List list) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .scheduledByDate(bodyHelper.createListBody(list)));
    }

    public Observable<List<RouteTypeBean>> getRouteTypeList(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getRouteTypeList(bodyHelper.createObjectBody(map)));
    }

    public Observable<String> resetSchedule(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .resetSchedule(bodyHelper.createObjectBody(map)));
    }

    public Observable<List<TaskRouteNameBean>> getRouteNameList(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getRouteNameList(bodyHelper.createObjectBody(map)));
    }

    public Observable<List<ShiftBean>> getShiftList(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getShiftList(bodyHelper.createObjectBody(map)));
    }

    public Observable<String> addOrSupportSchedule(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .addOrSupportSchedule(bodyHelper.createObjectBody(map)));
    }

    public Observable<SearchAllListBean> searchAll(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .searchAll(bodyHelper.createObjectBody(map)));
    }

    public Observable<TaskListBean> getAllTaskByType(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getAllTaskByType(bodyHelper.createObjectBody(map)));
    }

    public Observable<DriverState> getDriverStateByDate(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getDriverStateByDate(bodyHelper.createObjectBody(map)));
    }

    public Observable<DriverStateListBean> getDriverStateByMonth(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getDriverStateByMonth(bodyHelper.createObjectBody(map)));
    }

    public Observable<String> copyScheduled(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .copyScheduled(bodyHelper.createObjectBody(map)));
    }

    /**
     * Each map in the list becomes one JSON object, so two maps give a body of the form
     * [{...},{...}].
     */
    public Observable<String> updateDriverState(List<Map> list) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .updateDriverState(bodyHelper.createListBody(list)));
    }

    public Observable<String> normalFinish(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .normalFinish(bodyHelper.createObjectBody(map)));
    }

    public Observable<String> dutyOrRest(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .dutyOrRest(bodyHelper.createObjectBody(map)));
    }

    /**
     * Returns the same ScheduleDriver type as getScheduleDriver; only the RetofitHttp request
     * differs.
     */
    public Observable<ScheduleDriver> getScheduleAllDriver(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getScheduleAllDriver(bodyHelper.createObjectBody(map)));

    }

    public Observable<ScheduleCar> getScheduleAllCar(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getScheduleAllCar(bodyHelper.createObjectBody(map)));

    }

    public Observable<SchduleAllBean> getScheduleAll(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getScheduleAll(bodyHelper.createObjectBody(map)));
    }

    /**
     * A List is not a Map, so this resolves to createObjectBody(Object). Gson still writes a JSON
     * array of the beans, the same text that createListBody would produce.
     */
    public Observable<String> resetScheduleAll(List<ScheduleRouteAllBean> list) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .resetScheduleAll(bodyHelper.createObjectBody(list)));
    }

    /**
     * Takes no arguments but still sends a body. The diamond infers HashMap<String, String> for
     * createBody, which gives {} and also logs it.
     */
    public Observable<String> getUnReadMsgCount() {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getUnReadMsgCount(bodyHelper.createBody(new HashMap<>())));
    }

    public Observable<NoticesList> getMsgList(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getMsgList(bodyHelper.createObjectBody(map)));
    }

    /**
     * Like resetScheduleAll, the list goes through createObjectBody(Object), so the body is a JSON
     * array of strings such as ["a","b"].
     */
    public Observable<String> signRead(List<String> list) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .signRead(bodyHelper.createObjectBody(list)));
    }

    /**
     * An empty HashMap picks the more specific createObjectBody(Map<String, Object>) overload. The
     * body is the same {} as in getUnReadMsgCount, and the result goes through composeList.
     */
    public Observable<List<WorkLeaveBean>> getWorkTypeList() {
        return FilteredFactory.composeList(RetofitHttp.getInstance()
                .getWorkTypeList(bodyHelper.createObjectBody(new HashMap<>())));
    }

    public Observable<CarGpsBean> getCarGpsData(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance()
                .getCarGpsData(bodyHelper.createObjectBody(map)));
    }

    public Observable<VersionBean> updateVersionBean(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance().updateVersionBean(bodyHelper.createObjectBody(map)));
    }

    public Observable<LabelData> getLabelList(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance().getLabelList(bodyHelper.createObjectBody(map)));
    }

    public Observable<DriverData> getDriverListByLabelId(Map<String, Object> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance().getDriverListByLabelId(bodyHelper.createObjectBody(map)));
    }

    public Observable<List<CompanyBean>> getCompanyList(Map<String, Object> map){
        return FilteredFactory.compose(RetofitHttp.getInstance().getCompanyList(bodyHelper.createObjectBody(map)));
    }

    /**
     * Also sends a logged {} built from an empty map, but unwraps the result with compose.
     */
    public Observable<List<CityBean>> getCityList(){
        return FilteredFactory.compose(RetofitHttp.getInstance().getCityList(bodyHelper.createObjectBody(new HashMap<>())));
    }

    /*
     * 获取指定城市的驻车点
     */
    public Observable<StationSearchData> getStationList(Map<String, Object> map){
        return FilteredFactory.compose(RetofitHttp.getInstance().getStationList(bodyHelper.createObjectBody(map)));
    }

    /**
     * The list is serialized as a bare JSON array and passed to the getLineBiaduData request.
     */
    public Observable<AddLineBean> getLineBiaduData(List list){
        return FilteredFactory.compose(RetofitHttp.getInstance().getLineBiaduData(bodyHelper.createListBody(list)));
    }

    public Observable<String> saveTempOrder(Map<String, Object> map){
        return FilteredFactory.compose(RetofitHttp.getInstance().saveTempOrder(bodyHelper.createObjectBody(map)));
    }

    public Observable<List<TaskTakerBean>> getTaskTakerList(Map<String, Object> map){
        return FilteredFactory.composeList(RetofitHttp.getInstance().getTaskTakerList(bodyHelper.createObjectBody(map)));
    }

    /**
     * empty() sends {} without logging it, unlike the HashMap-based empty bodies above.
     */
    public Observable<OrderConfigBean> getOrderConfig(){
        return FilteredFactory.compose(RetofitHttp.getInstance().getOrderConfig(bodyHelper.empty()));
    }

    public Observable<List<StationItem>> getBaiduStation(Map<String, Object> map){
        return FilteredFactory.compose(RetofitHttp.getInstance().getBaiduStation(bodyHelper.createObjectBody(map)));
    }

    /**
     * Sends the same unlogged empty body as getOrderConfig, but the result passes through
     * composeList.
     */
    public Observable<List<StationHistoryBean>> getStationHistory(){
        return FilteredFactory.composeList(RetofitHttp.getInstance().getStationHistory(bodyHelper.empty()));
    }

    public Observable<CompanyDutyBean> getCompanyDutyParagraph(Map<String, Object> map){
        return FilteredFactory.compose(RetofitHttp.getInstance().getCompanyDutyParagraph(bodyHelper.createObjectBody(map)));
    }

    public Observable<List<CarBrandAndTypeBean>> getVehicleTypelist(){
        return FilteredFactory.composeList(RetofitHttp.getInstance().getVehicleTypelist(bodyHelper.empty()));
    }

    /**
     * The calls from here to the end go back to Map<String, String> and createBody, so every value
     * is sent as a JSON string.
     */
    public Observable<List<LineListBean>> getLineList(Map<String, String> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance().getLineList(bodyHelper.createBody((map))));
    }

    public Observable<List<CommutingLineBean>> getLineInfo(Map<String, String> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance().getLineInfo(bodyHelper.createBody((map))));
    }

    public Observable<List<CarInfoBean>> getCarList(Map<String, String> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance().getCarList(bodyHelper.createBody((map))));
    }

    public Observable<List<DriverInfoBean>> getDriverList(Map<String, String> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance().getDriverList(bodyHelper.createBody((map))));
    }

    public Observable<CommutingLineBean> getScheduled(Map<String, String> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance().getScheduled(bodyHelper.createBody((map))));
    }

    public Observable<LineDetailsBean> getNotScheduleLineDetail(Map<String, String> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance().getNotScheduleLineDetail(bodyHelper.createBody((map))));
    }

    public Observable<LineDetailsBean> getHaveScheduleLineDetail(Map<String, String> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance().getHaveScheduleLineDetail(bodyHelper.createBody((map))));
    }

    /**
     * Named senCar here, but it delegates to the sendCar request on RetofitHttp, so callers must
     * use this spelling.
     */
    public Observable<String> senCar(Map<String, String> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance().sendCar(bodyHelper.createBody((map))));
    }

    public Observable<String> cancleSendCar(Map<String, String> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance().cancleSendCar(bodyHelper.createBody((map))));
    }

    public Observable<String> dealException(Map<String, String> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance().dealException(bodyHelper.createBody((map))));
    }

    public Observable<String> modifyPassword(Map<String, String> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance().modifyPassword(bodyHelper.createBody((map))));
    }

    public Observable<String> sendCode(Map<String, String> map) {
        return FilteredFactory.compose(RetofitHttp.getInstance().sendCode(bodyHelper.createBody((map))));
    }

}

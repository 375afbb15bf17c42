/*
 * Feeds a search-and-pick screen whose content depends on the view type carried in an
 * EventChooseData. setViewType must be called first, since getData and the later methods read
 * chooseData without a null check. Task types, companies, task takers and car brands come from the
 * server through HttpMethods, with each subscription added to compositeSubscription. Task types
 * and car brands are cached after the first load, and later calls filter that cache by the search
 * text, while companies and takers are queried again with the text. Contacts and car types arrive
 * in chooseData instead of being fetched, and any pick or typed entry is posted on the event bus
 * before the view is closed.
 */
package com.tellalin.saas.dispatch.ui.activity.choosecompany;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.yz.data.bean.CarBrandAndTypeBean;
import com.yz.data.bean.ComanyContactBean;
import com.yz.data.bean.CompanyBean;
import com.yz.data.bean.RouteTypeBean;
import com.yz.data.bean.TaskTakerBean;
import com.yz.data.bean.event.EventCarBrand;
import com.yz.data.bean.event.EventChooseData;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.EventBusUtils;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ChooseCompanyPresenter extends BasePresenter<ChooseCompanyContract.View> implements ChooseCompanyContract.Presenter {
    /**
     * Holds the latest company query result; onItemClick indexes into it, so it has to match the
     * rows the view shows.
     */
    private List<CompanyBean> companyBeanList = new ArrayList<>();
    /**
     * Cached task types, already narrowed to business type "2"; an empty list means they have not
     * been loaded.
     */
    private List<RouteTypeBean> routeTypeBeanList = new ArrayList<>();
    private List<RouteTypeBean> searchTypeBeanList = new ArrayList<>();
    private List<ComanyContactBean> contactBeanList = new ArrayList<>();
    private List<ComanyContactBean> searchBeanList = new ArrayList<>();
    /**
     * One bean per distinct brand name; an empty list means the brand list has not been fetched.
     */
    private List<CarBrandAndTypeBean> carBrandAndTypeBeans= new ArrayList<>();
    private List<CarBrandAndTypeBean> allCarTypes = new ArrayList<>(); // every type of every brand, as the server sent it
    /**
     * Set by setViewType and read by getData, getCarType, getCarBrandData and addData.
     */
    private EventChooseData chooseData;

    ChooseCompanyPresenter(ChooseCompanyContract.View view) {
        super(view);
    }

    /**
     * 设置视图类型
     *
     * @param chooseData 视图类型
     */
    @Override
    public void setViewType(EventChooseData chooseData) {
        this.chooseData = chooseData;
        getData();
    }

    /**
     * 界面拿数据
     */
    @Override
    public void getData() {
        // Each constant's equals is called on the view type, so a null view type falls through
        // every branch and nothing loads.
        if (EventChooseData.TASK_TYPE.equals(chooseData.getViewType())) {
            getTaskData();
        } else if (EventChooseData.COMPANY.equals(chooseData.getViewType())) {
            getCompanyData();
        } else if (EventChooseData.THE_CONTACT.equals(chooseData.getViewType())) {
            // Contacts arrive with the request; storing them first gives getTheContact a list to
            // filter.
            setContact(chooseData.getContactBeanList());
            getTheContact();
        } else if (EventChooseData.TASK_TAKER.equals(chooseData.getViewType())) {
            getTaskTaker();
        }else if (EventChooseData.CAR_BRAND.equals(chooseData.getViewType())) {
            getCarBrand();
        }else if (EventChooseData.CAR_TYPE.equals(chooseData.getViewType())) {
            getCarType();
        }
    }

    /**
     * 从接口获取主要管理业务(也是任务类型)数据
     */
    @Override
    public void getTaskData() {
        // The first call fetches from the server; later calls, such as after the search text
        // changes, filter the cache instead.
        if (routeTypeBeanList.size() == 0) {
            Map<String, Object> map = new HashMap<>();
            // The query carries today's date in year-month-day form.
            map.put("date", TimeUtils.getNowDate("yyyy-MM-dd"));
            compositeSubscription.add(HttpMethods.getInStance().getRouteTypeList(map)
                    .subscribe(new CustomObserver<List<RouteTypeBean>>() {
                        @Override
                        protected void handleData(List<RouteTypeBean> data) {
                            // A null or empty response leaves the cache unchanged and does not
                            // update the view.
                            if (data != null && data.size() > 0) {
                                // Only items with business type "2" are kept. For example, of
                                // three types with business types "1", "2" and "2", two are cached
                                // and shown. If none match, the cache stays empty and the next
                                // call fetches again.
                                routeTypeBeanList = new ArrayList<>();
                                for (RouteTypeBean item : data) {
                                    if ("2".equals(item.getBusinessType())) {
                                        routeTypeBeanList.add(item);
                                    }
                                }
                                mView.setTaskTypeData(routeTypeBeanList);
                            }
                        }

                        @Override
                        protected void showError(String message) {
                            mView.showToast(message);
                        }

                        @Override
                        protected void handleLoginExpired(String code) {
                            mView.showToast(code);
                            mView.intentLogin();
                        }
                    }));
        } else {
            // Filtering is a case-sensitive substring match on the route type name; for example,
            // the search "ipp" keeps "Shipping".
            if (TextUtils.isEmpty(mView.getSearch())) {
                mView.setTaskTypeData(routeTypeBeanList);
            } else {
                searchTypeBeanList = new ArrayList<>();
                for (RouteTypeBean item : routeTypeBeanList) {
                    if (item.getRouteTypeName().contains(mView.getSearch())) {
                        searchTypeBeanList.add(item);
                    }
                }
                mView.setTaskTypeData(searchTypeBeanList);
            }
        }
    }

    /**
     * 从接口获取合作商数据
     */
    @Override
    public void getCompanyData() {
        Map<String, Object> map = new HashMap<>();
        // The server does the filtering here: the search text is sent as fullName on every call,
        // and no cache is reused between calls.
        map.put("fullName", mView.getSearch());
        compositeSubscription.add(HttpMethods.getInStance().getCompanyList(map)
                .subscribe(new CustomObserver<List<CompanyBean>>() {
                    @Override
                    protected void handleData(List<CompanyBean> data) {
                        // A null response becomes an empty list, so the view is cleared and
                        // onItemClick sees zero rows.
                        if (data != null) {
                            companyBeanList = data;
                        } else {
                            companyBeanList = new ArrayList<>();
                        }
                        mView.setCompanyData(companyBeanList);
                    }

                    @Override
                    protected void showError(String message) {
                        mView.showToast(message);
                    }

                    @Override
                    protected void handleLoginExpired(String code) {
                        mView.showToast(code);
                        mView.intentLogin();
                    }
                }));
    }

    /**
     * 获取联系人
     */
    @Override
    public void getTheContact() {
        // An empty search shows the whole contact list supplied through setContact.
        if (TextUtils.isEmpty(mView.getSearch())) {
            mView.setContactData(contactBeanList);
        } else {
            // With search text but no contacts, setContactData is not called, so the view keeps
            // its current rows.
            if (contactBeanList.size() > 0) {
                searchBeanList = new ArrayList<>();
                for (ComanyContactBean item : contactBeanList) {
                    if (item.getNam().contains(mView.getSearch())) {
                        searchBeanList.add(item);
                    }
                }
                mView.setContactData(searchBeanList);
            }
        }
    }

    /**
     * 获取任务接任人
     */
    @Override
    public void getTaskTaker() {
        Map<String, Object> map = new HashMap<>();
        // The name comes from the search text, and the phone is always sent empty.
        map.put("name", mView.getSearch());
        map.put("phone", "");
        compositeSubscription.add(HttpMethods.getInStance().getTaskTakerList(map)
                .subscribe(new CustomObserver<List<TaskTakerBean>>() {
                    @Override
                    protected void handleData(List<TaskTakerBean> data) {
                        if (data != null) {
                            mView.setTakerData(data);
                        } else {
                            mView.setTakerData(new ArrayList<TaskTakerBean>());
                        }
                    }

                    @Override
                    protected void showError(String message) {
                        mView.showToast(message);
                    }

                    @Override
                    protected void handleLoginExpired(String code) {
                        mView.showToast(code);
                        mView.intentLogin();
                    }
                }));
    }

    @Override
    public void getCarBrand() {
        // A non-empty cache means the brands were loaded before, so only a local substring filter
        // on the brand name runs.
        if(carBrandAndTypeBeans.size()>0){
            if(TextUtils.isEmpty(mView.getSearch())){
                mView.setCarBrandData(carBrandAndTypeBeans);
            }else {
                List<CarBrandAndTypeBean> brandAndTypeBeans = new ArrayList<>();
                for(CarBrandAndTypeBean bean:carBrandAndTypeBeans){
                    if(bean.getBrand().contains(mView.getSearch())){
                        brandAndTypeBeans.add(bean);
                    }
                }
                mView.setCarBrandData(brandAndTypeBeans);
            }
        }else {
            compositeSubscription.add(HttpMethods.getInStance().getVehicleTypelist().subscribe(new CustomObserver<List<CarBrandAndTypeBean>>() {
                @Override
                protected void handleData(List<CarBrandAndTypeBean> listdata) {
                    // The TreeSet compares beans only by brand, so beans with the same brand
                    // collapse to the first one added and the result is sorted by brand. For
                    // example, brands B, A, B give the list A, B.
                    Set<CarBrandAndTypeBean> set = new TreeSet<>((a, b) -> a.getBrand().compareTo(b.getBrand())); //lambda比较器
                    set.addAll(listdata);
                    // The full list is kept so getCarBrandData can later gather every type of a
                    // chosen brand.
                    allCarTypes = listdata;
                    carBrandAndTypeBeans = new ArrayList<>(set);
                    mView.setCarBrandData(carBrandAndTypeBeans);
                }

                @Override
                protected void showError(String message) {
                    mView.showToast(message);
                }

                @Override
                protected void handleLoginExpired(String code) {
                    mView.showToast(code);
                    mView.intentLogin();
                }
            }));
        }

    }

    @Override
    public void getCarType() {
        if(TextUtils.isEmpty(mView.getSearch())){
            // Car types come from chooseData, filled by the screen's caller, not from the server.
            mView.setCarBrandData(chooseData.getCarBrandAndTypeBeans());
        }else{
            // The filtered result replaces carBrandAndTypeBeans, the list the brand search filters.
            carBrandAndTypeBeans = new ArrayList<>();
            // The match is on the brand name, with the same substring rule as the brand search.
            for (CarBrandAndTypeBean item : chooseData.getCarBrandAndTypeBeans()) {
                if (item.getBrand().contains(mView.getSearch())) {
                    carBrandAndTypeBeans.add(item);
                }
            }

            mView.setCarBrandData(carBrandAndTypeBeans);
        }
    }

    @Override
    public void getCarBrandData(CarBrandAndTypeBean bean) {
        // Collects every bean whose brand equals the chosen brand.
        List<CarBrandAndTypeBean> list=new ArrayList<>();
        // allCarTypes is filled only by the server load in getCarBrand, so before that load this
        // returns an empty list.
        for(CarBrandAndTypeBean carBrandAndTypeBean:allCarTypes){
            // This uses an exact match, unlike the substring search; for example, choosing brand A
            // when types A1, A2 and B1 are loaded yields two beans.
            if(carBrandAndTypeBean.getBrand().equals(bean.getBrand())){
                list.add(carBrandAndTypeBean);
            }
        }
        Logger.i("=====车型======"+list.size());
        EventCarBrand carBrand = new EventCarBrand(bean,list);
        // The back flag and position are copied unchanged from the request, so the event carries
        // the same context the screen was opened with.
        carBrand.setBack(chooseData.isBack());
        carBrand.setPosition(chooseData.getPosition());
        EventBusUtils.post(carBrand);
        mView.onFinish();
    }


    /**
     * 设置联系人数据
     *
     * @param contactBean 联系人数据
     */
    @Override
    public void setContact(List<ComanyContactBean> contactBean) {
        // A null list is ignored, keeping the previous contacts.
        if (contactBean != null) {
            contactBeanList = contactBean;
            mView.setContactData(contactBean);
        }
    }

    /**
     * 新增信息
     */
    @Override
    public void addData() {
        // A task taker is posted even when the search text is empty, with its name set to that
        // text.
        if (EventChooseData.TASK_TAKER.equals(chooseData.getViewType())) {
            TaskTakerBean takerBean = new TaskTakerBean();
            takerBean.setName(mView.getSearch());
            EventBusUtils.post(takerBean);
            mView.onFinish();
        } else {
            // getSearch must not return null here, since length is called on it.
            if (mView.getSearch().length() > 0) {
                // For the car brand and car type views, nothing is posted and the screen stays
                // open.
                if (EventChooseData.TASK_TYPE.equals(chooseData.getViewType())) {
                    RouteTypeBean routeTypeBean = new RouteTypeBean();
                    routeTypeBean.setRouteTypeName(mView.getSearch());
                    EventBusUtils.post(routeTypeBean);
                    mView.onFinish();
                } else if (EventChooseData.COMPANY.equals(chooseData.getViewType())) {
                    CompanyBean companyBean = new CompanyBean();
                    companyBean.setFullName(mView.getSearch());
                    EventBusUtils.post(companyBean);
                    mView.onFinish();
                } else if (EventChooseData.THE_CONTACT.equals(chooseData.getViewType())) {
                    ComanyContactBean contactBean = new ComanyContactBean();
                    contactBean.setNam(mView.getSearch());
                    EventBusUtils.post(contactBean);
                    mView.onFinish();
                }
            } else {
                // This branch is reached only with empty text, so the prompt is shown.
                if (TextUtils.isEmpty(mView.getSearch())) {
                    mView.showToast("请先输入内容!");
                }
            }
        }
    }

    /**
     * 列表点击回调
     *
     * @param position 点击位置
     */
    @Override
    public void onItemClick(int position) {
        // A company bean is posted whatever the view type; the position has to be within the
        // latest company list, or get throws.
        EventBusUtils.post(companyBeanList.get(position));
        mView.onFinish();
    }
}

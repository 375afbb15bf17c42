/*
 * Loads drivers from the server, using the search text as the name filter. It tags each driver
 * with the uppercase first letter of its pinyin, or "#", sorts them with PinyinComparator and
 * hands the list to the view. Letter jumps and item clicks both index that sorted list in
 * driverData, so list positions match adapter positions. A click toggles the bean's choose flag in
 * place, then the whole list is pushed to the view again.
 */
package com.tellalin.saas.dispatch.ui.activity.choosedriver;

import com.yz.data.bean.DriverInfoBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.tellalin.saas.dispatch.base.BasePresenter;
import com.tellalin.saas.dispatch.widget.choosedriver.PinyinComparator;
import com.tellalin.saas.dispatch.widget.choosedriver.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 选择司机
 */
public class ChooseDriverPresenter extends BasePresenter<ChooseDriverContract.View> implements ChooseDriverContract.Presenter {
    private PinyinComparator comparator = new PinyinComparator();
    /**
     * Null until the first non-null response arrives; after that it is the same list object the
     * view displays.
     */
    private List<DriverInfoBean> driverData;

    public ChooseDriverPresenter(ChooseDriverContract.View mView) {
        super(mView);
    }

    @Override
    public void letterOnClick(String letter) {
        // 该字母首次出现的位置
        int position = getPositionForSection(letter.toUpperCase().charAt(0));
        if (position != -1) {
            mView.showRvPosition(position);
        }
    }

    @Override
    public void getDriver() {
        Map<String, String> params = new HashMap<>();
        // The trimmed search box text is sent under the key "name".
        params.put("name", mView.getEtConditions());
        // The request's subscription is added to compositeSubscription, the collection held by the
        // base presenter.
        compositeSubscription.add(HttpMethods.getInStance().getDriverList(params)
                .subscribe(new CustomObserver<List<DriverInfoBean>>() {
                    @Override
                    protected void handleData(List<DriverInfoBean> bean) {
                        if (bean != null) {
                            driverData = filledData(bean);
                            //给driverData重新排序
                            Collections.sort(driverData, comparator);
                            mView.setDriverData(driverData);
                        }else {
                            // A null response shows an empty list but does not change driverData.
                            mView.setDriverData(new ArrayList<>());
                        }
                    }

                    @Override
                    protected void showError(String errMsg) {
                        mView.showToast(errMsg);
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        mView.showToast(msg);
                        // On login expiry the message is shown, and then the view is sent to the
                        // login screen.
                        mView.intentLogin();
                    }
                }));
    }

    @Override
    public void onItemDriverClick(int position) {
        // Only this entry's flag is flipped and no other entry is cleared, so several drivers can
        // be chosen at once. The position must index driverData.
        driverData.get(position).setChoose(!driverData.get(position).isChoose());
        mView.setDriverData(driverData);
    }

    /**
     * 为数据填充首字母
     */
    private List<DriverInfoBean> filledData(List<DriverInfoBean> driverDatas) {
        for (int i = 0; i < driverDatas.size(); i++) {
            // 获取名字的首字母并转为大写
            String pinyin = PinyinUtils.getPingYin(driverDatas.get(i).getName());
            // For example, pinyin "zhang" gives "Z", which matches [A-Z]. A first character
            // outside A to Z, such as a digit, gives "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                driverDatas.get(i).setLetters(sortString.toUpperCase());
            } else {
                driverDatas.get(i).setLetters("#");
            }
        }
        // The beans are changed in place, and the same list object is returned.
        return driverDatas;

    }

    /**
     * 根据分类首字母的Char ascii值获取其第一次出现的位置
     */
    private int getPositionForSection(int section) {
        if (driverData == null) {
            return -1;
        }
        for (int i = 0; i < driverData.size(); i++) {
            String sortStr = driverData.get(i).getLetters();
            // Drivers tagged "#" are found when the section is '#'.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

}

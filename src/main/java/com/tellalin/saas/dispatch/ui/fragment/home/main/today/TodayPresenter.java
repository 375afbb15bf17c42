/*
 * Loads the per-status counts for the date chosen in the view and pushes them back to it.
 * getStatusCount sends that date as "saleDate" and subscribes through a CustomObserver. The
 * subscription is added to the inherited compositeSubscription so it lives and ends with the
 * presenter. On success three counts go to dedicated setters and five more become tab labels
 * paired with title. Errors and an expired login are shown as toasts, the latter also sending the
 * view to login.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.main.today;

import com.yz.data.bean.StatusCountBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodayPresenter extends BasePresenter<TodayContract.View> implements TodayContract.Presenter {

    /**
     * Tab titles in the same order as the five count strings built in handleData; setTabState gets
     * both and pairs them by index.
     */
    private String[] title = {"未发车", "准备开始", "进行中", "已结束", "停班"};

    TodayPresenter(TodayContract.View mView) {
        super(mView);
    }

    @Override
    public void getStatusCount() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("saleDate", mView.getChoseDate());
        compositeSubscription.add(HttpMethods.getInStance()
                .getStatusCount(map)
                .subscribe(new CustomObserver<StatusCountBean>() {
                    @Override
                    protected void handleData(final StatusCountBean data) {
                        // count2, count3, count4, count5 and count7 fill tabs 0 to 4, while count1
                        // and count6 go to the wait and error setters instead. For example count2
                        // = 3 labels the first title with "3".
                        List<String> count = new ArrayList<String>();
                        if (data != null) {
                            mView.setCountSum(data.getSum());
                            mView.setWaitSchedulingCount(data.getCount1());
                            mView.setErrorCount(data.getCount6());
                            // toString is called directly on each count, so these getters must
                            // return non-null values whenever data itself is non-null.
                            count.add(data.getCount2().toString());
                            count.add(data.getCount3().toString());
                            count.add(data.getCount4().toString());
                            count.add(data.getCount5().toString());
                            count.add(data.getCount7().toString());
                        } else {
                            // With null data five empty strings are added, keeping the list the
                            // same length as title so every tab still gets a label.
                            count.add("");
                            count.add("");
                            count.add("");
                            count.add("");
                            count.add("");
                        }
                        mView.setTabState(count, title);
                    }

                    @Override
                    protected void showError(String err) {
                        mView.showToast(err);
                    }

                    @Override
                    protected void handleLoginExpired(String data) {
                        // The toast is shown before intentLogin so the message is raised before
                        // leaving for the login screen.
                        mView.showToast(data);
                        mView.intentLogin();
                    }
                }));
    }

}

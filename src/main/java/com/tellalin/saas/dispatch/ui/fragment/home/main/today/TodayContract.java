/*
 * Contract between TodayFragment and TodayPresenter: the presenter reads the chosen date and
 * pushes the total, the wait and error counts, and the tab labels with their types to the view.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.main.today;

import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface TodayContract {
    interface View extends BaseView{
        void setCountSum(int countSum);
        void setWaitSchedulingCount(int count);
        void setErrorCount(int count);

        void setTabState(List<String> title, String[] types);

        void choseWaitScheduling();
        void choseError();
        String getChoseDate();
    }

    interface Presenter{
        void getStatusCount();
    }
}

/*
 * Contract between BeforeFragment and BeforePresenter: the presenter reads the chosen date back,
 * then pushes tab labels, a total and the tab to keep selected.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.main.before;

import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface BeforeContract {
    interface View extends BaseView{
        void setCount(List<String> title,int countSum,int position);

        String getChoseDate();
    }

    interface Presenter{
        void getStatusCount();
        void setPosition(int nowPosition);
    }
}

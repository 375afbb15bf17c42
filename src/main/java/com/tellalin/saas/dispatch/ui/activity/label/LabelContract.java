/*
 * Declares the two sides of the label list screen: the view callbacks LabelActivity implements and
 * the paging and click operations LabelPresenter provides.
 */
package com.tellalin.saas.dispatch.ui.activity.label;

import com.yz.data.bean.LabelBean;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface LabelContract {

    /**
     * Callbacks the presenter uses to show rows, report load results, stop paging and open the
     * driver list.
     */
    interface View extends BaseView {
        void setLabelList(List<LabelBean> labelBean);

        void refreshError();

        void loadError();

        void loadSuccess();

        void isLastPage();

        void intentDriverView();

    }

    /**
     * getData loads the first page, loadData loads the next one, and onItemClick handles a tapped
     * row.
     */
    interface Presenter {
        void getData();

        void loadData();

        void onItemClick(int position);
    }
}

/*
 * Presenter for GroupActivity that holds the view through BasePresenter and adds no actions.
 */
package com.tellalin.saas.dispatch.ui.activity.group;

import com.tellalin.saas.dispatch.base.BasePresenter;

public class GroupPresenter extends BasePresenter<GroupContract.View> implements GroupContract.Presenter {

    GroupPresenter(GroupContract.View view) {
        super(view);
    }

}

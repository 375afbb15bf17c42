/*
 * Pairs the side menu view, which shows the user name and leaves for login, with its presenter's
 * load and logout.
 */
package com.tellalin.saas.dispatch.ui.fragment.leftmenu;

import com.tellalin.saas.dispatch.base.BaseView;

public interface LeftmenuContract {

    interface View extends BaseView {
        void setUserName(String name);

        void onIntentLogin();
    }

    interface Presenter {
        /**
         * 退出登陆
         */
        void logout();

        void getData();
    }
}

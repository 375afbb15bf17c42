/*
 * Defines the login screen's presenter and view roles: the presenter loads saved credentials and
 * logs in, while the view supplies the input and navigates on the outcome.
 */
package com.tellalin.saas.dispatch.ui.activity.login;

import com.tellalin.saas.dispatch.base.BaseView;

public interface LoginContract {

    interface Presenter {
        void getData();

        void login();

        void loginAgain();
    }

    interface View extends BaseView {

        String getPhone();

        String getPwd();

        void setPhone(String name);

        void setPwd(String pwd);

        void loginSuccess();

        void loginOther();

        void onFinish();
    }
}

/*
 * Pairs the password-reset screen with its presenter: the presenter reads input and pushes results
 * through View, and the activity triggers the three Presenter actions.
 */
package com.tellalin.saas.dispatch.ui.activity.forgetpwd;

import com.tellalin.saas.dispatch.base.BaseView;

public interface ForgetPwdContract {

    interface View extends BaseView {
        void getKeyCodeSuccess();

        void setPhone(String phone);

        String getPhone();

        String getCode();

        String getNewPwd();

        String getNewPwdAgain();

        void updateSuccess();

    }
    interface Presenter {
        void getData();
        void getCode();

        void updatePwd();
    }
}

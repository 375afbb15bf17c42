/*
 * Pairs the welcome screen's callbacks (login outcome, update prompt, direct download) with the
 * presenter's startup steps: permission check, version check and login.
 */
package com.tellalin.saas.dispatch.ui.activity.welcome;

import com.yz.data.bean.VersionBean;
import com.tellalin.saas.dispatch.base.BaseView;

public interface WelcomeContract {
    interface View extends BaseView {
        void loginSuccess();

        void loginError();

        void haveNewVersion(VersionBean bean);

        void updateVersion(String downLoadUrl);
    }

    interface Presenter {
        void checkVersion();

        void login();

        void checkPermission();
    }
}

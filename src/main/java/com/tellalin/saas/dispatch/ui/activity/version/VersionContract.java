package com.tellalin.saas.dispatch.ui.activity.version;

import com.yz.data.bean.VersionBean;
import com.tellalin.saas.dispatch.base.BaseView;

/**
 * MVP contract between VersionActivity (View) and VersionPresenter (Presenter).
 */
public interface VersionContract {

    interface View extends BaseView {
        /**
         * An optional update: the user decides in the version dialog.
         */
        void haveNewVersion(VersionBean versionBean);

        /**
         * A forced update: the download starts at once.
         */
        void updateVersion(String downloadUrl);

        void noNewVersion();
    }

    interface Presenter {
        void checkVersion();
    }
}

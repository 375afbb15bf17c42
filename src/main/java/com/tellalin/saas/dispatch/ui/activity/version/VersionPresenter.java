/*
 * Builds the update request from a fixed category and the installed version code, and maps the
 * server's answer to one View call. Errors only show a toast, and an expired login also opens the
 * login screen.
 */
package com.tellalin.saas.dispatch.ui.activity.version;

import com.yz.data.bean.VersionBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.AppUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class VersionPresenter extends BasePresenter<VersionContract.View> implements VersionContract.Presenter {
    VersionPresenter(VersionContract.View mView) {
        super(mView);
    }

    /**
     * 版本检测, the same request as at launch: the server answers the newest version when it is
     * newer than ours, or nothing.
     */
    @Override
    public void checkVersion() {
        Map<String, Object> map = new HashMap<>();
        map.put("category", "dispatch");
        // The version code is read through the View's context, so the View must return a live
        // Context here.
        map.put("versionRecord", AppUtils.getVersionCode(mView.getContext()));
        compositeSubscription.add(HttpMethods.getInStance().updateVersionBean(map)
                .subscribe(new CustomObserver<VersionBean>() {
                    @Override
                    protected void handleData(VersionBean versionBean) {
                        if (versionBean == null) {
                            mView.noNewVersion();
                        } else if ("0".equals(versionBean.getIsForce())) {
                            mView.haveNewVersion(versionBean);
                        } else {
                            mView.updateVersion(versionBean.getDownloadUrl());
                        }
                    }

                    @Override
                    protected void showError(String errorMsg) {
                        mView.showToast(errorMsg);
                    }

                    @Override
                    protected void handleLoginExpired(String errorMsg) {
                        mView.showToast(errorMsg);
                        mView.intentLogin();
                    }
                }));
    }
}

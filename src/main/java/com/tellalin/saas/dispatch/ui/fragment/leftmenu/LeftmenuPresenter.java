/*
 * Loads the stored user name for the side menu and logs out by clearing stored preferences, the
 * HTTP token and the push alias. Only after all three are cleared does it tell the view to move to
 * login.
 */
package com.tellalin.saas.dispatch.ui.fragment.leftmenu;

import android.text.TextUtils;

import com.yz.data.http.RetofitHttp;
import com.yz.utils.SharedPreferencesUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;
import com.tellalin.saas.dispatch.jpush.JpushHelper;

public class LeftmenuPresenter extends BasePresenter<LeftmenuContract.View> implements LeftmenuContract.Presenter {

    LeftmenuPresenter(LeftmenuContract.View mView) {
        super(mView);
    }


    @Override
    public void getData() {
        // The name comes from shared preferences with "" as the default. An empty result shows a
        // toast with empty text instead of setting the name.
        String name = String.valueOf(SharedPreferencesUtils.getParam(mView.getContext(), "name", ""));
        if (!TextUtils.isEmpty(name)) {
            mView.setUserName(name);
        } else {
            mView.showToast("");
        }
    }

    @Override
    public void logout() {
        // clearAll wipes every stored preference, including the name getData reads; onIntentLogin
        // is called last, after local state, token and alias are cleared.
        SharedPreferencesUtils.clearAll(mView.getContext());
        RetofitHttp.cleanToken();
        JpushHelper.deleAlias();
        mView.onIntentLogin();
    }

}

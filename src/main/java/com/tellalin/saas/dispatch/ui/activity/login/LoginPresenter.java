/*
 * Loads saved credentials into the login view and performs the login request. On success it stores
 * the returned session data and the password in SharedPreferences, then sets the HTTP token and
 * push alias. It then compares the returned phone with the one stored before to choose the view's
 * next step. The isLogin flag is true until loginAgain clears it, and it decides whether a
 * same-account login opens the main screen or just finishes the view.
 */
package com.tellalin.saas.dispatch.ui.activity.login;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.yz.data.bean.UserInfoBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.data.http.RetofitHttp;
import com.yz.utils.SharedPreferencesUtils;
import com.tellalin.saas.dispatch.MyApplication;
import com.tellalin.saas.dispatch.base.BasePresenter;
import com.tellalin.saas.dispatch.jpush.JpushHelper;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Never set back to true after loginAgain clears it, so every later same-account success in
     * this presenter calls onFinish.
     */
    private boolean isLogin = true;
    LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // An empty default means nothing is stored; empty values are skipped so the fields keep
        // their current text.
        String phone = String.valueOf(SharedPreferencesUtils.getParam(mView.getContext(), "phone", ""));
        String pwd = String.valueOf(SharedPreferencesUtils.getParam(mView.getContext(), "pwd", ""));
        if (!TextUtils.isEmpty(phone))
            mView.setPhone(phone);
        if (!TextUtils.isEmpty(pwd))
            mView.setPwd(pwd);
    }

    @Override
    public void login() {
        final String phone = mView.getPhone();
        final String password = mView.getPwd();
        // Both fields must be non-empty after the view has trimmed them; otherwise no request is
        // sent and a toast is shown.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
            Map<String, String> data = new HashMap<>();
            data.put("phone", phone);
            data.put("password", password);
            // Success goes to handleData, while errors and an expired login only show the server's
            // message.
            compositeSubscription.add(HttpMethods.getInStance()
                    .login(data)
                    .subscribe(new CustomObserver<UserInfoBean>() {
                        @Override
                        protected void handleData(UserInfoBean userInfoBean) {
                            //登录信息保存到SharedPreferences
                            SharedPreferencesUtils.setParam(mView.getContext(), "token", userInfoBean.getToken());
                            SharedPreferencesUtils.setParam(mView.getContext(), "name", userInfoBean.getName());
                            SharedPreferencesUtils.setParam(mView.getContext(), "pwd", password);
                            SharedPreferencesUtils.setParam(mView.getContext(), "city", userInfoBean.getCityName());
                            SharedPreferencesUtils.setParam(mView.getContext(), "centerLatLng", userInfoBean.getCenterLatLng());
                            RetofitHttp.initToken(userInfoBean.getToken());
                            SharedPreferencesUtils.setParam(MyApplication.getInstance(), "JPUSH_ID", userInfoBean.getId());

                            JpushHelper.setATagAlias();
                            // Must be read before "phone" is overwritten below, because it still
                            // holds the account that logged in last.
                            String tempPhone = String.valueOf(SharedPreferencesUtils.getParam(mView.getContext(), "phone", ""));
                            Logger.i("============" + tempPhone + "========" + userInfoBean.getPhone());

                            // Example: stored "111" and returned "222" differ, so loginOther runs.
                            // With nothing stored, as on a first login, the else branch runs even
                            // though the phone is new.
                            if (!TextUtils.isEmpty(tempPhone) && !tempPhone.trim().equals(userInfoBean.getPhone().trim())){
                                //不是同一个账号。
                                SharedPreferencesUtils.setParam(mView.getContext(), "phone", userInfoBean.getPhone());
                                mView.loginOther();
                            }else{
                                // The stored phone is updated in both branches, so the next
                                // comparison is made against this account.
                                SharedPreferencesUtils.setParam(mView.getContext(), "phone", userInfoBean.getPhone());
                                if(isLogin){
                                    mView.loginSuccess();
                                }else{
                                    mView.onFinish();
                                }
                            }
                        }

                        @Override
                        protected void showError(String msg) {
                            mView.showToast(msg);
                        }

                        @Override
                        protected void handleLoginExpired(String msg) {
                            mView.showToast(msg);
                        }
                    }));
        } else {
            mView.showToast("账号或密码不能为空！");
        }
    }

    @Override
    public void loginAgain() {
        isLogin = false;
    }
}

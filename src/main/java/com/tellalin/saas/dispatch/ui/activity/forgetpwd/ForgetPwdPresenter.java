/*
 * Logic for the forgotten-password screen, working only through ForgetPwdContract.View. getData
 * prefills the phone from preferences; getCode and updatePwd build parameter maps from the view's
 * fields and send them through HttpMethods. Their CustomObserver callbacks turn errors into toasts
 * and an expired login into a toast plus a jump to login.
 */
package com.tellalin.saas.dispatch.ui.activity.forgetpwd;

import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.SharedPreferencesUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {

    ForgetPwdPresenter(ForgetPwdContract.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // Reads the "phone" preference with an empty-string default; any non-null value, even
        // empty, is written into the phone field.
        Object phone = SharedPreferencesUtils.getParam(mView.getContext(),"phone","");
            if (phone!=null){
                mView.setPhone(phone.toString());
            }
    }

    @Override
    public void getCode() {
        Map<String, String> params = new HashMap<>();
        // The phone is sent as typed, with no local check; "type" is always "dispatch".
        params.put("phone", mView.getPhone());
        params.put("type", "dispatch");
        HttpMethods.getInStance().sendCode(params).subscribe(new CustomObserver<String>() {
            @Override
            protected void showError(String errorMsg) {
                mView.showToast(errorMsg);
            }

            @Override
            protected void handleData(String data) {
                mView.getKeyCodeSuccess();
            }

            @Override
            protected void handleLoginExpired(String loginExpired) {
                mView.showToast(loginExpired);
                mView.intentLogin();
            }
        });
    }

    @Override
    public void updatePwd() {
        // Checks run in order and stop at the first failure: at least 6 characters (5 is rejected,
        // 6 passes), both entries equal, code not empty. The phone field is not checked.
        if (mView.getNewPwd().length() <=5) {
            mView.showToast("密码长度最少6位数");
            return;
        }
        if (!mView.getNewPwd().equals(mView.getNewPwdAgain())) {
            mView.showToast("两次密码不一致");
            return;
        }
        if (mView.getCode().length() == 0) {
            mView.showToast("请输入验证码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("code", mView.getCode());
        params.put("password", mView.getNewPwd());
        params.put("phone", mView.getPhone());
        HttpMethods.getInStance().modifyPassword(params).subscribe(new CustomObserver<String>() {
            @Override
            protected void showError(String errorMsg) {
                mView.showToast(errorMsg);
            }

            @Override
            protected void handleData(String data) {
                // The new password is read from the field again and stored under "pwd" before
                // updateSuccess leaves the screen.
                SharedPreferencesUtils.setParam(mView.getContext(),"pwd",mView.getNewPwd());
                mView.showToast("修改成功，请重新登录！");
                mView.updateSuccess();
            }

            @Override
            protected void handleLoginExpired(String loginExpired) {
                mView.showToast(loginExpired);
                mView.intentLogin();
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}

/*
 * Login screen that passes the entered phone and password to its presenter and reacts to the
 * result. During setup the presenter prefills the fields from stored credentials. A login attempt
 * starts only when the agreement checkbox is ticked. A sticky login event puts the presenter into
 * re-login mode, so a later successful login for the same account just closes this screen instead
 * of opening the main screen. A different account closes the other activities first.
 */
package com.tellalin.saas.dispatch.ui.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.yz.data.bean.event.EventLogin;
import com.yz.utils.BarUtils;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.MyApplication;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.manage.EditTextManage;
import com.tellalin.saas.dispatch.ui.activity.forgetpwd.ForgetPwdActivity;
import com.tellalin.saas.dispatch.ui.activity.newmain.NewMainActivity;
import com.tellalin.saas.dispatch.ui.activity.webview.WebviewActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindString(R.string.login)
    String login;
    @BindString(R.string.forgot_pwd)
    String forgotPwd;
    @BindView(R.id.et_work_number)
    EditText etWorkNumber;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.cb_deal)
    CheckBox chDeal;
    @BindView(R.id.tv_deal)
    TextView tvDeal;

    @Override
    protected LoginPresenter createPresenter() {
        // Goes through the protected newPresenter, so a subclass can supply a different presenter.
        return newPresenter();
    }

    protected LoginPresenter newPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvRight.setText(forgotPwd);
        EditTextManage.showSoftInputFromWindow(this, etWorkNumber);
        BarUtils.setStatusBar(this, true);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registering here lets a sticky EventLogin that was posted earlier reach getEventLogin as
        // soon as the activity starts.
        EventBusUtils.register(this);
    }

    /**
     * Runs on the main thread. The event is removed after handling so that the next onStart
     * registration does not deliver it again and call loginAgain a second time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventLogin(EventLogin eventLogin){
        presenter.loginAgain();
        EventBusUtils.removeStickyEvent(eventLogin.getClass());
    }
    @Override
    protected void initData() {
        super.initData();
        presenter.getData();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.rl_right, R.id.tv_login, R.id.tv_deal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                //忘记密码
                openActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_login:
                // Login stays blocked until the agreement box is checked; without it only a toast
                // is shown and no request is made.
                if (chDeal.isChecked()){
                    presenter.login();
                }else{
                    showToast("请先阅读并同意《用户协议及隐私声明》");
                }
                break;
            case R.id.tv_deal:
                openActivity(WebviewActivity.class);
                break;
        }
    }

    @Override
    public String getPhone() {
        // The text is trimmed, so input of only spaces reaches the presenter as empty and is
        // rejected there.
        return etWorkNumber.getText().toString().trim();
    }

    @Override
    public String getPwd() {
        return etPwd.getText().toString().trim();
    }

    @Override
    public void setPhone(String phone) {
        etWorkNumber.setText(phone);
    }

    @Override
    public void setPwd(String pwd) {
        etPwd.setText(pwd);
    }

    @Override
    public void loginSuccess() {
        openActivity(NewMainActivity.class);
        finish();
    }

    @Override
    public void loginOther() {
        // Used when a different account has logged in, so every activity tracked by the
        // application is closed before the main screen opens.
        MyApplication.finishAll();
        openActivity(NewMainActivity.class);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        if (presenter != null) {
            presenter.onDestroy();
        }
        EventBusUtils.unregister(this);
    }

}

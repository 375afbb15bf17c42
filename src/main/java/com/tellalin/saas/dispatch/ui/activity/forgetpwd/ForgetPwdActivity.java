/*
 * Screen for resetting a forgotten password using a phone number, an SMS code and a new password
 * typed twice. The activity only collects input and shows results: clicks go to
 * ForgetPwdPresenter, which reads the fields back through the getters, calls the server and
 * answers through getKeyCodeSuccess, updateSuccess or toasts. A successful code request starts a
 * countdown on the get-code button, and a successful update leads to the login screen. cleanUp
 * stops the event subscription, the timer and the presenter together.
 */
package com.tellalin.saas.dispatch.ui.activity.forgetpwd;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.yz.data.bean.event.EventUpdatePwd;
import com.yz.utils.BarUtils;
import com.yz.utils.CountTimerUtils;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.MyApplication;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.ui.activity.login.LoginActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.View  {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_key_code)
    EditText etKeyCode;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_again)
    EditText etNewPwdAgain;

    /**
     * Resolved by the binding and applied to the toolbar background in initView.
     */
    @BindColor(R.color.white)
    int white;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;

    /**
     * Null until the first code request succeeds; kept so a later request or cleanUp can cancel
     * the running countdown.
     */
    private CountTimerUtils countTimer;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivLeft.setImageResource(R.mipmap.icon_black_back);
        rlTool.setBackgroundColor(white);
        BarUtils.setStatusBar(this,true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBusUtils.register(this);
    }

    /**
     * Sticky, so an EventUpdatePwd posted before this screen registered in onStart is still
     * delivered; receiving it locks the phone field so the prefilled number cannot be edited.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getEventView(EventUpdatePwd eventUpdatePwd) {
        // Removed at once so later registrations do not receive the same event again.
        EventBusUtils.removeStickyEvent(eventUpdatePwd.getClass());
        etPhone.setFocusable(false);
        etPhone.setFocusableInTouchMode(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Asks the presenter to prefill the phone field from saved preferences.
        presenter.getData();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.rl_left, R.id.tv_get_code,R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_get_code:
                presenter.getCode();
                break;
            case R.id.tv_confirm:
                presenter.updatePwd();
                break;
        }
    }

    @Override
    public void getKeyCodeSuccess() {
        // Cancelling first keeps two countdowns from writing to the same button when the code is
        // requested again; the new one runs 60000 ms in 1000 ms steps, so 60 ticks.
        if (countTimer != null) countTimer.cancel();
        countTimer = new CountTimerUtils(tvGetCode, 60000, 1000);
        countTimer.start();
    }

    @Override
    public void setPhone(String phone) {
        etPhone.setText(phone);
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return etKeyCode.getText().toString();
    }

    @Override
    public String getNewPwd() {
        return etNewPwd.getText().toString();
    }

    @Override
    public String getNewPwdAgain() {
        return etNewPwdAgain.getText().toString();
    }

    @Override
    public void updateSuccess() {
        // finishAll runs first, then LoginActivity is opened, so the user signs in again with the
        // new password.
        MyApplication.finishAll();
        openActivity(LoginActivity.class);
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        EventBusUtils.unregister(this);
        if (countTimer != null) countTimer.cancel();
        if (presenter != null) presenter.onDestroy();
    }
}

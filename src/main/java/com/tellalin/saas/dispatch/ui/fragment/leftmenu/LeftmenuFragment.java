/*
 * Side menu fragment showing the user name and five entries. On init it asks a LeftmenuPresenter
 * to fill in the name. Clicks open password change or version screens, show a toast, or log out
 * through the presenter. When logout finishes the presenter calls onIntentLogin, which only posts
 * EventLoginOut on the event bus for another component to act on. cleanUp releases the presenter.
 */
package com.tellalin.saas.dispatch.ui.fragment.leftmenu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yz.data.bean.event.EventLoginOut;
import com.yz.data.bean.event.EventUpdatePwd;
import com.yz.utils.EventBusUtils;
import com.yz.utils.ToastHelper;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.FmBaseFragment;
import com.tellalin.saas.dispatch.ui.activity.forgetpwd.ForgetPwdActivity;
import com.tellalin.saas.dispatch.ui.activity.version.VersionActivity;

public class LeftmenuFragment extends FmBaseFragment implements LeftmenuContract.View {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @Override
    protected Object createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leftmenu;
    }

    /**
     * createPresenter delegates here; the inherited presenter field is later cast back to
     * LeftmenuPresenter in initData, onViewClicked and cleanUp.
     */
    protected LeftmenuPresenter newPresenter() {
        return new LeftmenuPresenter(this);
    }

    @Override
    protected void initData() {
        // getData may call setUserName right away, so tvUserName must already be bound by the time
        // initData runs.
        super.initData();
        ((LeftmenuPresenter) presenter).getData();
    }

    @Override
    public void setUserName(String name) {
        tvUserName.setText(name);
    }

    @Override
    public void onIntentLogin() {
        // Navigation to login is left to whoever subscribes to EventLoginOut; this fragment does
        // not start it.
        EventBusUtils.post(new EventLoginOut());
    }


    @OnClick({R.id.tv_update_pwd, R.id.tv_update_phone, R.id.tv_feedback, R.id.tv_version_update, R.id.tv_logout})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            //修改密码
            case R.id.tv_update_pwd:
                // A sticky event stays on the bus after posting, so ForgetPwdActivity can still
                // receive it once it registers, even though it starts after this post.
                EventBusUtils.postSticky(new EventUpdatePwd());
                openActivity(ForgetPwdActivity.class);
                break;
            //修改手机号
            case R.id.tv_update_phone:
                // Phone change and feedback are not offered and only show a short toast.
                ToastHelper.showShortToast("暂不支持！");
                break;
            //意见反馈
            case R.id.tv_feedback:
                ToastHelper.showShortToast("暂不支持！");
                break;
            //版本更新
            case R.id.tv_version_update:
                openActivity(VersionActivity.class);
                break;
            //退出登陆
            case R.id.tv_logout:
                ((LeftmenuPresenter) presenter).logout();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the hosting activity, which the presenter uses to read and clear shared preferences;
     * it is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected void cleanUp() {
        // The null check covers a cleanUp that runs when no presenter was created; otherwise the
        // presenter's onDestroy runs after the base cleanup.
        super.cleanUp();
        if (presenter != null) {
            ((LeftmenuPresenter) presenter).onDestroy();
        }
    }
}

/*
 * Shows one notice's title, time and message. The notice arrives as a sticky event-bus event, so
 * it is delivered when onStart registers even if it was posted before this screen opened. The
 * handler passes it to the presenter, which fills the three text views through the setters here.
 * cleanUp lets the presenter post its own event before unregistering from the bus.
 */
package com.tellalin.saas.dispatch.ui.activity.noticedeaials;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yz.data.bean.NoticesBean;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeDeaialsActivity extends BaseActivity<NoticeDeaialsPresenter> implements NoticeDeaialsContract.View {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @Override
    protected void onStart() {
        super.onStart();
        EventBusUtils.register(this);
    }
    @Override
    protected NoticeDeaialsPresenter createPresenter() {
        return new NoticeDeaialsPresenter(this);
    }


    /**
     * This runs on the main thread because the presenter writes straight into text views from this
     * callback.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventNotice(NoticesBean noticesBean) {
        presenter.getData(noticesBean);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivLeft.setImageResource(R.mipmap.icon_white_back);
        // The bar title is fixed, while the notice's own title goes to tvTopTitle through
        // setTitle.
        tvTitle.setText("消息详情");
    }

    @Override
    public void setTitle(String title) {
        tvTopTitle.setText(title);
    }

    @Override
    public void setTime(String time) {
        tvTime.setText(time);
    }

    @Override
    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void cleanUp() {
        // presenter.onDestroy runs before unregistering, so its sticky NoticeEvent is posted while
        // this screen is still registered. This class has no NoticeEvent subscriber, so the event
        // is not received here.
        if (presenter != null) {
            presenter.onDestroy();
        }
        EventBusUtils.unregister(this);
        super.cleanUp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noticedeaials;
    }

    @Override
    public Context getContext() {
        return this;
    }
}

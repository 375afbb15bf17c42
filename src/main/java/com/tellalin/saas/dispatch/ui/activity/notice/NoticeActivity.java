/*
 * Hosts the notice screen, where two header radio buttons choose between a received-notices page
 * and a sent-notices page in a view pager. initView first wires the radio listener and then fills
 * the pager, so page 0 is received and page 1 is sent in both places. The presenter has no
 * behaviour of its own and is only released in cleanUp.
 */
package com.tellalin.saas.dispatch.ui.activity.notice;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.FragmentViewPagerAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.ui.fragment.receivednotice.ReceivedNoticeFragment;
import com.tellalin.saas.dispatch.ui.fragment.sendnotice.SendNoticeFragment;
import com.tellalin.saas.dispatch.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页面
 */
public class NoticeActivity extends BaseActivity<NoticePresenter> implements NoticeContract.View {


    @BindView(R.id.rb_received)
    RadioButton rbReceived;
    @BindView(R.id.rb_send)
    RadioButton rbSend;
    @BindView(R.id.view_page)
    CustomViewPager viewPage;
    /**
     * Colours are resolved at bind time: black26 marks the selected tab's hint text and white
     * marks the other tab's.
     */
    @BindColor(R.color.black_26)
    int black26;
    @BindColor(R.color.white)
    int white;


    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTool();
        initViewPage();
    }

    /**
     * 初始化标题工具类
     */
    private void initTool() {
        // Only rbReceived has a listener, and its unchecked callback is taken to mean the sent tab
        // is now active, so the else branch selects page 1. These indexes must match the order in
        // which initViewPage adds the fragments.
        rbReceived.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                rbReceived.setHintTextColor(black26);
                rbSend.setHintTextColor(white);
                viewPage.setCurrentItem(0);
            } else {
                rbSend.setHintTextColor(black26);
                rbReceived.setHintTextColor(white);
                viewPage.setCurrentItem(1);
            }
        });
    }

    /**
     * 初始化Fragment切换
     */
    private void initViewPage() {
        List<Fragment> fragmentList = new ArrayList<>();
        ReceivedNoticeFragment receivedNoticeFragment = new ReceivedNoticeFragment();
        SendNoticeFragment sendNoticeFragment = new SendNoticeFragment();
        fragmentList.add(receivedNoticeFragment);
        fragmentList.add(sendNoticeFragment);
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        // With paging turned off, the setCurrentItem calls in the radio listener are the path for
        // switching pages, which keeps the checked button and the shown page in step.
        viewPage.setPagingEnabled(false);
        // A limit of 1 keeps one neighbouring page alive, and with two pages that covers both
        // fragments, so switching tabs does not rebuild either one.
        viewPage.setOffscreenPageLimit(1);
        viewPage.setAdapter(adapter);
        viewPage.setCurrentItem(0);
    }


    @OnClick({R.id.rl_left, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.iv_add:
                showToast("暂不支持！");
                break;
        }
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        // The null check covers a presenter that was never created before cleanup ran.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public Context getContext() {
        return this;
    }


}

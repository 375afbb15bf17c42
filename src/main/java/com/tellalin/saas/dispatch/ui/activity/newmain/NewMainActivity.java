/*
 * Home screen that shows a date title, a collapsible seven-column calendar, a side drawer and
 * pull-to-refresh. Below these it shows one of three fragments (today, before, after), switched by
 * hiding and showing. User input goes to NewMainPresenter, which answers through the View methods
 * here to fill the calendar, title, notice icon and refresh state. The activity subscribes to
 * EventBus in onStart and drops the subscription in cleanUp, handling logout, refresh and sticky
 * notice events, while horizontal flings over the calendar switch months.
 */
package com.tellalin.saas.dispatch.ui.activity.newmain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yz.data.bean.CalenderBean;
import com.yz.data.bean.event.EventLoginOut;
import com.yz.data.bean.event.EventRefreshBean;
import com.yz.data.bean.event.EventTime;
import com.yz.data.bean.event.NoticeEvent;
import com.yz.utils.EventBusUtils;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.CalendarAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.ui.activity.login.LoginActivity;
import com.tellalin.saas.dispatch.ui.activity.notice.NoticeActivity;
import com.tellalin.saas.dispatch.ui.activity.search.SearchActivity;
import com.tellalin.saas.dispatch.ui.fragment.home.main.after.AfterFragment;
import com.tellalin.saas.dispatch.ui.fragment.home.main.before.BeforeFragment;
import com.tellalin.saas.dispatch.ui.fragment.home.main.today.TodayFragment;
import com.tellalin.saas.dispatch.widget.ExpandLayout;
import com.tellalin.saas.dispatch.widget.HiddenAnimUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, NewMainContract.View {
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.rv_calendar)
    RecyclerView rvCalendar;
    @BindView(R.id.expand_view)
    ExpandLayout expandView;
    @BindView(R.id.ll_calendar)
    LinearLayout llCalendar;
    @BindView(R.id.dl_menu)
    DrawerLayout dlMenu;
    @BindView(R.id.spl_refresh)
    SwipeRefreshLayout refreshLayout;

    /**
     * Index order matters: 0 is TodayFragment, 1 BeforeFragment and 2 AfterFragment, and
     * setViewPage passes its index straight to selectFragment.
     */
    private List<Fragment> fragmentList;
    private CalendarAdapter calendarAdapter;
    private GestureDetector gestureDetector;
    /**
     * Time of the last back press that showed the toast; starting at 0 puts the first press
     * outside the two-second window.
     */
    private long backTime = 0;
    /**
     * Index of the fragment on show, which selectFragment hides before switching.
     */
    private int lastIndex = 0;


    @Override
    protected Object createPresenter() {
        // buildPresenter is protected so a subclass can supply another presenter; every use below
        // casts presenter back to NewMainPresenter.
        return buildPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This registration is undone in cleanUp, not in onStop.
        EventBusUtils.register(this);
    }

    protected NewMainPresenter buildPresenter() {
        return new NewMainPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Sets up title, drawer, calendar grid and fragments in that order; initFragment runs last
        // and shows fragment 0.
        super.initView(savedInstanceState);
        initTitle();
        initMenu();
        initRvCalendar();
        initFragment();
    }

    @Override
    protected void initData() {
        super.initData();
        ((NewMainPresenter) presenter).initCalendar();
        ((NewMainPresenter) presenter).getNoticeData();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventLoginOut(EventLoginOut out) {
        // Opens the login screen, finishes this one, then cancels delivery so later subscribers
        // don't also handle the logout; greenrobot EventBus only allows cancelling from a POSTING
        // handler, which this is.
        openActivity(LoginActivity.class);
        finish();
        EventBusUtils.cancelEventDelivery(out);
    }

    /**
     * Runs the same reload as a pull-to-refresh, getCalendarData("0", true).
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventRefresh(EventRefreshBean res) {
        ((NewMainPresenter) presenter).getCalendarData("0", true);
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void eventNotice(NoticeEvent event) {
        ((NewMainPresenter) presenter).getNoticeData();
        // The sticky notice is removed after handling, or it would be delivered again each time
        // onStart registers this activity.
        EventBusUtils.removeStickyEvent(event.getClass());
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        ((NewMainPresenter) presenter).getCalendarData("0", true);
    }

    /**
     * 标题初始化
     */
    private void initTitle() {
        // Shown until the presenter calls setTitle; the search click later derives its date from
        // whatever this text holds.
        tvToday.setText(TimeUtils.getNowDate("yyyy-MM-dd"));
    }

    private void initMenu() {
        // 透明的遮罩颜色
        dlMenu.setScrimColor(0x00FFFFFF);
        dlMenu.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Moves the main content, child 0, sideways with the drawer. Because 1 - (1 -
                // slideOffset) is just slideOffset, a 600 px drawer at offset 0.5 shifts it 300
                // px, and a fully open drawer shifts it by the whole width.
                dlMenu.getChildAt(0).setTranslationX(drawerView.getMeasuredWidth() * (1 - (1 - slideOffset)));
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * 日历画面
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initRvCalendar() {
        refreshLayout.setOnRefreshListener(this);

        // The adapter starts empty; the presenter fills it through setCalendar, setCalendarUp or
        // setCalendarNext.
        List<CalenderBean> data = new ArrayList<>();
        calendarAdapter = new CalendarAdapter(data, this);
        // Seven spans give one column per weekday.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        rvCalendar.setLayoutManager(manager);
        rvCalendar.setAdapter(calendarAdapter);
        rvCalendar.setNestedScrollingEnabled(false);
        // With isFirstOnly(false) the adapter's load animation plays each time an item appears,
        // not just the first time.
        calendarAdapter.isFirstOnly(false);
        rvCalendar.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((NewMainPresenter) presenter).getOneDayData(position);
            }
        });
        expandView.initExpand(false);
        gestureDetector = new GestureDetector(new myGestureListener());
        // Returning false lets each touch carry on to the RecyclerView and its item listener, so
        // the gesture detector only watches for flings.
        rvCalendar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new TodayFragment());
        fragmentList.add(new BeforeFragment());
        fragmentList.add(new AfterFragment());
        selectFragment(0);
    }

    private void selectFragment(int i) {
        // Hides the fragment last shown, adds the target to frame_layout if it isn't attached,
        // then shows it. When i equals lastIndex, as on the first call with 0, the same fragment
        // is hidden and shown again and stays visible.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 获取选中tab对应的Fragment
        Fragment showFragment = fragmentList.get(i);
        // 获取当前正在使用的Fragment
        Fragment hideFragment = fragmentList.get(lastIndex);
        // 记录选中的position，用以下次切换时隐藏该Fragment
        lastIndex = i;
        // 隐藏当前Fragment
        transaction.hide(hideFragment);
        if (!showFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(showFragment).commit();
            transaction.add(R.id.frame_layout, showFragment);
        }
        transaction.show(showFragment);
        // commitAllowingStateLoss avoids the exception a plain commit throws once the activity's
        // state has been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void setTitle(String titel) {
        tvToday.setText(titel);
    }

    @Override
    public void setCalendarUp(List<CalenderBean> data) {
        calendarAdapter.setNewData(data);
        // Up and next differ only in the load animation id given to the adapter.
        calendarAdapter.openLoadAnimation(4);
        // The height passed to setViewHeight below is read after both refreshView calls, so those
        // must run first.
        HiddenAnimUtils.refreshView(rvCalendar, -2);
        HiddenAnimUtils.refreshView(expandView, -2);
        expandView.setViewHeight(expandView.getLayoutParams().height);// 重新赋予高度
    }

    @Override
    public void setCalendarNext(List<CalenderBean> data) {
        calendarAdapter.setNewData(data);
        calendarAdapter.openLoadAnimation(5);
        HiddenAnimUtils.refreshView(rvCalendar, -2);
        HiddenAnimUtils.refreshView(expandView, -2);
        expandView.setViewHeight(expandView.getLayoutParams().height);// 重新赋予高度
    }

    @Override
    public void setCalendar(List<CalenderBean> data) {
        // The animation is closed before loading, so a plain reload doesn't replay the one set by
        // setCalendarUp or setCalendarNext.
        calendarAdapter.closeLoadAnimation();
        calendarAdapter.setNewData(data);
    }

    @Override
    public void setViewPage(int index) {
        selectFragment(index);
    }

    @Override
    public void closeRvCalendar() {
        // Collapses only when expanded, so calling this on a closed calendar does nothing.
        if (expandView.isExpand()) {
            expandView.collapse();
        }
    }

    @Override
    public void refreshEnd() {
        // Stops the pull-to-refresh spinner, and does nothing when no refresh is running.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 有通知消息
     */
    @Override
    public void haveNotice() {
        ivNotice.setImageResource(R.mipmap.icon_have_msg);
    }

    /**
     * 没有通知消息
     */
    @Override
    public void notNotice() {
        ivNotice.setImageResource(R.mipmap.icon_no_msg);
    }

    @OnClick({R.id.rl_left, R.id.tv_today, R.id.rl_search, R.id.rl_notice, R.id.iv_calendar_close})
    public void onViewClicked(View view) {
        // tv_today and iv_calendar_close share one case that toggles the calendar panel.
        switch (view.getId()) {
            case R.id.rl_left:
                dlMenu.openDrawer(Gravity.START);
                break;
            case R.id.rl_notice:
                openActivity(NoticeActivity.class);
                break;
            case R.id.tv_today:
            case R.id.iv_calendar_close:
                expandView.toggleExpand();
                break;
            case R.id.rl_search:
                // Drops the title's last two characters before posting it as a sticky EventTime,
                // so a ten-character title keeps its first eight. The end index uses the untrimmed
                // length, and a title under two characters makes substring throw.
                String dateTime = tvToday.getText().toString().trim().substring(0, tvToday.length() - 2).trim();
                EventBusUtils.postSticky(new EventTime(dateTime));
                openActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms end the process: a press at t then t + 1500 exits, while
        // t + 2500 shows the toast again and restarts the window. Returning true keeps default
        // back handling from finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - backTime) > 2 * 1000) {
                showToast("再按一次退出程序");
                backTime = currentTime;
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A swipe counts only when it travels more than 100 px horizontally; velocity plays no part.
     */
    class myGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // A start x of 500 and an end x of 350 give 150 > 100, a left swipe to the next month;
            // the mirror case goes to the previous month.
            if (e1.getX() - e2.getX() > 100) {
                // 左滑 ，下个月
                ((NewMainPresenter) presenter).nextMonth();
            } else if (e2.getX() - e1.getX() > 100) {
                // 右滑
                ((NewMainPresenter) presenter).upMonth();
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // 不保存状态
    }

    @Override
    protected void cleanUp() {
        // The presenter is torn down before the EventBus registration from onStart is dropped, and
        // then the base cleanup runs.
        if (presenter != null) {
            ((NewMainPresenter) presenter).onDestroy();
        }
        EventBusUtils.unregister(this);
        super.cleanUp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newmain;
    }

    @Override
    public Context getContext() {
        // Satisfies the View contract with the activity itself.
        return this;
    }
}

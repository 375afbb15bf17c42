/*
 * Drives the main screen as the view side of a presenter pair: MainPresenter is created with this
 * activity and can push calendar, task-type and filter data back through the MainContract.View
 * methods implemented here. Those methods fill a seven-column calendar grid, a tab indicator bound
 * to a pager, and a popup list, all of which start with empty data. User input, such as header
 * taps, flings on the calendar, tab taps, popup row taps and calendar cell taps, is forwarded to
 * the presenter, mostly as a list index. EventRefreshBean events repeat part of the first load.
 * The inherited presenter field is cast to MainPresenter at every use.
 */
package com.tellalin.saas.dispatch.ui.activity.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yz.data.bean.CalenderBean;
import com.yz.data.bean.ScreenBean;
import com.yz.data.bean.event.EventRefreshBean;
import com.yz.utils.ScreenUtils;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.CalendarAdapter;
import com.tellalin.saas.dispatch.adapter.FragmentViewPagerAdapter;
import com.tellalin.saas.dispatch.adapter.ScreenAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.ui.activity.notice.NoticeActivity;
import com.tellalin.saas.dispatch.ui.activity.search.SearchActivity;
import com.tellalin.saas.dispatch.widget.CustomViewPager;
import com.tellalin.saas.dispatch.widget.ExpandLayout;
import com.tellalin.saas.dispatch.widget.HXLinePagerIndicator;
import com.tellalin.saas.dispatch.widget.HiddenAnimUtils;
import com.tellalin.saas.dispatch.widget.recyclerview.PagingScrollHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements MainContract.View, PagingScrollHelper.onPageChangeListener {

    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.rv_calendar)
    RecyclerView rvCalendar;
    @BindView(R.id.dl_menu)
    DrawerLayout dlMenu;
    @BindView(R.id.ll_calendar)
    LinearLayout llCalendar;
    @BindView(R.id.mi_type)
    MagicIndicator miType;
    @BindView(R.id.view_page)
    CustomViewPager viewPage;
    @BindView(R.id.ll_main)
    LinearLayout flMain;
    @BindView(R.id.expand_view)
    ExpandLayout expendView;
    @BindView(R.id.iv_calendar_close)
    ImageView ivCalendarClose;
    @BindColor(R.color.colorPrimary)
    int green;
    @BindColor(R.color.gray_80)
    int gray;
    @BindColor(R.color.black_25)
    int black;

    private CalendarAdapter calendarAdapter;
    private GestureDetector gestureDetector;
    private PopupWindow pwScreen;
    private ScreenAdapter screenAdapter;
    private CommonNavigatorAdapter navigatorAdapter;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet, so
     * the first press always shows the toast.
     */
    private long backTime = 0;
    /**
     * Index of the last tapped task-type title; setRvTaskType reselects it whenever the indicator
     * is rebuilt, so the chosen tab survives a reload.
     */
    private int position = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    protected Object createPresenter() {
        return createMainPresenter();
    }


    /**
     * Every use of presenter in this class casts it to MainPresenter, so an override must still
     * return a MainPresenter.
     */
    protected MainPresenter createMainPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // initRvCalendar, initPwScreen and initViewPage create the adapters that setCalendar*,
        // setScreen and setRvTaskType write into or bind to, so they have to be in place before
        // any presenter result arrives.
        super.initView(savedInstanceState);
        initTitle();
        initMenu();
        initRvCalendar();
        initViewPage();
        initTaskType();
        initPwScreen();
        initAnim();
    }

    /**
     * POSTING runs this on whatever thread posted the event; it repeats the last two requests of
     * initData, reloading calendar data for id "0" and the status counts.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventRefresh(EventRefreshBean eventRefreshBean) {
        ((MainPresenter) presenter).getCalendarData("0");
        ((MainPresenter) presenter).getStatusCount();
    }

    private void initPwScreen() {
        // Inflated with no parent because the PopupWindow supplies its own window.
        View view = LayoutInflater.from(this).inflate(R.layout.pup_screen, null);
        pwScreen = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pwScreen.setOutsideTouchable(true);
        // The empty BitmapDrawable draws nothing but gives the popup a background, which
        // PopupWindow uses for outside touches to dismiss it.
        pwScreen.setBackgroundDrawable(new BitmapDrawable());
        pwScreen.setFocusable(true);
        pwScreen.setClippingEnabled(true);
        pwScreen.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Removes the window shadow however the popup is closed, whether by an item tap or
                // an outside touch.
                ScreenUtils.windowIsShadow(MainActivity.this, false);
            }
        });
        RecyclerView rvScreen = view.findViewById(R.id.rv_screen);
        List<ScreenBean> lstScreen = new ArrayList<>();
        screenAdapter = new ScreenAdapter(lstScreen,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvScreen.setLayoutManager(layoutManager);
        rvScreen.setAdapter(screenAdapter);
        rvScreen.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((MainPresenter) presenter).screenOnClick(position);
                // position indexes the list last passed to setScreen; the popup closes right after
                // the presenter has been told.
                pwScreen.dismiss();

            }
        });

    }

    @Override
    protected void initData() {
        ((MainPresenter) presenter).initCalendar();
        ((MainPresenter) presenter).initScreen();
        ((MainPresenter) presenter).getCalendarData("0");
        ((MainPresenter) presenter).getStatusCount();

    }

    private void initTitle() {
        // Shows the current year and month until the presenter calls setTitle.
        tvToday.setText(TimeUtils.getNowDate("yyyy-MM"));
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initRvCalendar() {
        List<CalenderBean> lstCalendar = new ArrayList<>();
        calendarAdapter = new CalendarAdapter(lstCalendar, this);
        // Seven columns: items fill rows of seven in adapter order, so a tapped cell's position is
        // the index the presenter receives in getOneDayData.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        rvCalendar.setLayoutManager(gridLayoutManager);
        rvCalendar.setAdapter(calendarAdapter);
        rvCalendar.setNestedScrollingEnabled(false);
        // false makes BaseQuickAdapter play the load animation each time an item appears, not only
        // the first time, so every cell of a new month slides in.
        calendarAdapter.isFirstOnly(false);
        rvCalendar.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((MainPresenter) presenter).getOneDayData(position);
            }
        });
        gestureDetector = new GestureDetector(new myGestureListener());
        rvCalendar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and item clicks still fire; the detector only watches for flings.
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
    }

    private void initTaskType() {
        ((MainPresenter) presenter).getAllTaskTypeData();
    }

    private void initMenu() {
        // Alpha 0 makes the scrim fully transparent, so the content beside the drawer is shifted
        // rather than dimmed.
        dlMenu.setScrimColor(0x00FFFFFF);
        dlMenu.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // 内容部分的操作，在布局文件中定义内部子控件
                View mContent = dlMenu.getChildAt(0);
                // The translation reduces to width * slideOffset, so the content moves right in
                // step with the drawer: a 600 px drawer half open (0.5) shifts it 300 px, and
                // fully open shifts it the whole width.
                float offset = 1 - slideOffset;
                float offsetScale = 1;
                mContent.setTranslationX(drawerView.getMeasuredWidth()
                        * (offsetScale - offset));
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

    private void initViewPage() {
        List<Fragment> lstFragmentViewPager = new ArrayList<>();
        FragmentViewPagerAdapter fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), lstFragmentViewPager);
        viewPage.setPagingEnabled(false);
        viewPage.setOffscreenPageLimit(1);
        viewPage.setAdapter(fragmentViewPagerAdapter);
        viewPage.setCurrentItem(0);

    }

    @SuppressLint("RtlHardcoded")
    @OnClick({R.id.iv_calendar_close, R.id.rl_search, R.id.rl_left, R.id.tv_today, R.id.rl_roaster, R.id.rl_notice})
    public void onViewClicked(View view) {
        // tv_today and iv_calendar_close both ask the presenter to toggle the calendar; rl_roaster
        // is bound but runs no code.
        switch (view.getId()) {
            case R.id.rl_roaster:

                break;
            case R.id.iv_calendar_close:
                ((MainPresenter) presenter).isShowCalendar();
                break;
            case R.id.rl_left:
                // Gravity.LEFT is used regardless of layout direction, hence the RtlHardcoded
                // suppression.
                dlMenu.openDrawer(Gravity.LEFT);
                break;
            case R.id.tv_today:
                ((MainPresenter) presenter).isShowCalendar();
                break;
            case R.id.rl_search:
                openActivity(SearchActivity.class);
                break;
            case R.id.rl_notice:
                openActivity(NoticeActivity.class);
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        tvToday.setText(title);
    }

    @Override
    public void setCalendarUp(List<CalenderBean> lstCalendar) {
        calendarAdapter.setNewData(lstCalendar);
        // Previous month: cells slide in from the left, setCalendarNext uses the right, and
        // setCalendar uses no animation.
        calendarAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        // Runs after setNewData so the grid is refreshed with the new item count.
        HiddenAnimUtils.refreshView(rvCalendar, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void setCalendarNext(List<CalenderBean> lstCalendar) {
        calendarAdapter.setNewData(lstCalendar);
        calendarAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        HiddenAnimUtils.refreshView(rvCalendar, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void setCalendar(List<CalenderBean> lstCalendar) {
        // Closing the animation before the data swap makes a plain reload show at once, with no
        // slide.
        calendarAdapter.closeLoadAnimation();
        calendarAdapter.setNewData(lstCalendar);
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, the same height the other two
        // setters pass.
        HiddenAnimUtils.refreshView(rvCalendar,-2);
    }


    @Override
    public void setRvTaskType(List<String> lstType) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the indicator's full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the list captured by this call, so updateRvTaskType only shows changes
                // made to this same list object; a null list yields no tabs.
                return lstType == null ? 0 : lstType.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(gray);
                colorTransitionPagerTitleView.setSelectedColor(black);
                colorTransitionPagerTitleView.setText(lstType.get(index));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored so a later rebuild reselects this tab; the presenter receives the
                        // index as a string, for example tab 2 sends "2".
                        position = index;
                        ((MainPresenter) presenter).getLines(String.valueOf(index));
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override

            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setIndicatorColor(green);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        };

        commonNavigator.setAdapter(navigatorAdapter);
        miType.setNavigator(commonNavigator);
        // Ties indicator movement and selection to viewPage's page changes, so setViewPage also
        // moves the highlight.
        ViewPagerHelper.bind(miType, viewPage);
        // Reselects the remembered tab, which is 0 on the first build.
        miType.onPageSelected(position);

    }

    @Override
    public void updateRvTaskType(List<String> lstType) {
        // The argument is not read: getCount and getTitleView still read the list given to
        // setRvTaskType, and navigatorAdapter stays null until that method has run.
        navigatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void setScreen(List<ScreenBean> screenList) {
        screenAdapter.setNewData(screenList);
    }

    @Override
    public void setViewPage(int position) {
        viewPage.setCurrentItem(position);
    }

    @Override
    public void onPageChange(int index) {

    }

    @Override
    public void isShowCalendar(int from) {
        // from is not read, so every call toggles; closing the load animation first keeps the
        // expand from replaying the cell slide.
        calendarAdapter.closeLoadAnimation();
        expendView.setAnimationDuration(1000);
        expendView.toggleExpand();
    }


    /**
     * Turns flings on the calendar grid into month changes or a collapse of the calendar.
     */
    class myGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // More than 300 px of horizontal travel picks the direction: a finger moving left
            // (start x 800, end x 400, so 400 px) goes to the next month, moving right goes to the
            // previous one, and shorter flings change nothing.
            if (e1.getX() - e2.getX() > (float) 300) {
                ((MainPresenter) presenter).nextMonth();
            } else if (e2.getX() - e1.getX() > (float) 300) {
                ((MainPresenter) presenter).upMonth();
            }
            // Checked separately from the horizontal test, so a diagonal fling that also rises
            // more than 200 px can change the month and toggle the calendar in one gesture; it
            // toggles only while llCalendar is visible.
            if (e1.getY() - e2.getY() > (float) 200 && llCalendar.getVisibility() == View.VISIBLE) {
                isShowCalendar(0);
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press shows the toast, stores the time and consumes the key; a second
            // press within 2000 ms ends the process. Presses at 10000 and 11500 ms exit (1500 ≤
            // 2000), while presses at 10000 and 12500 only show the toast again.
            long sss = System.currentTimeMillis();
            if (sss - backTime > 2000) {
                showToast("再按一次退出程序");
                backTime = sss;
                return true;
            }
            System.exit(0);
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private void initAnim() {
        // Sets the starting state of expendView to false; each isShowCalendar call toggles from
        // that state.
        expendView.initExpand(false);
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        // presenter may be null if it was never created; the presenter's onDestroy runs after the
        // base cleanup.
        if (presenter != null) {
            ((MainPresenter) presenter).onDestroy();
        }
    }
}

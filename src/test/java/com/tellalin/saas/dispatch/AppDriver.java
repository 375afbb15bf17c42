package com.tellalin.saas.dispatch;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.yz.data.Constants;
import com.yz.utils.SharedPreferencesUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stubserver.DispatchServer;

/**
 * Runs the app in Robolectric the way Android would: the server replacement on loopback, the launcher activity that
 * the manifest names, and every activity the app starts after it, each one brought up when the app asks for it.
 */
public final class AppDriver {

    public final DispatchServer server;
    /** Intents the app started that no activity of its own answers (a call, an install, a browser). */
    public final List<Intent> external = new ArrayList<>();
    private Activity current;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** Screens that another covers: paused and stopped, as Android leaves them. */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();

    public AppDriver() {
        newProcess();
        server = DispatchServer.start();
        System.setProperty("dispatch.baseUrl", server.baseUrl());
        // Constants.filePath is fixed when its class loads; every test's storage is where it points.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.filePath).getParentFile().toPath());
    }

    public void stop() {
        closeApp();
        server.stop();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The user allows the runtime permissions that the manifest asks for. */
    public AppDriver grantPermissions() {
        try {
            String[] asked = app().getPackageManager()
                    .getPackageInfo(app().getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS)
                    .requestedPermissions;
            shadowOf(app()).grantPermissions(asked);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** Starts the activity of the manifest's MAIN/LAUNCHER intent and follows the app until it settles. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        current = start(intent);
        return settle();
    }

    /**
     * Starts one activity the way Android would for this intent: the manifest's launch mode may send it to a running
     * instance; else a new one comes up over the top screen, which is paused and stopped.
     */
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> top = top();
            ActivityController<? extends Activity> running = running(type, intent.getComponent(), top);
            if (running != null) {
                if (stopped.remove(running)) {
                    running.newIntent(intent).restart().resume();
                } else {
                    running.pause().newIntent(intent).resume();
                }
                current = running.get();
                return current;
            }
            if (top != null) {
                top.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            if (top != null) {
                top.stop();
                stopped.add(top);
            }
            started.add(controller);
            current = controller.get();
            return current;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screens that are open, from the bottom one to the one on top. */
    public List<Activity> screens() {
        List<Activity> out = new ArrayList<>();
        for (ActivityController<? extends Activity> c : started) {
            if (!c.get().isFinishing()) {
                out.add(c.get());
            }
        }
        return out;
    }

    private ActivityController<? extends Activity> top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isFinishing()) {
                return started.get(i);
            }
        }
        return null;
    }

    /**
     * The running instance that takes the intent instead of a new one: a singleTop screen already on top, or a
     * singleTask one anywhere (the screens above it finish).
     */
    private ActivityController<? extends Activity> running(Class<? extends Activity> type, android.content.ComponentName name,
                                                          ActivityController<? extends Activity> top)
            throws PackageManager.NameNotFoundException {
        int mode = app().getPackageManager().getActivityInfo(name, 0).launchMode;
        if (mode == ActivityInfo.LAUNCH_SINGLE_TOP && top != null && top.get().getClass() == type) {
            return top;
        }
        if (mode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = 0; i < started.size(); i++) {
                if (!started.get(i).get().isFinishing() && started.get(i).get().getClass() == type) {
                    for (int j = i + 1; j < started.size(); j++) {
                        started.get(j).get().finish();
                    }
                    return started.get(i);
                }
            }
        }
        return null;
    }

    /** Lets the app run (main looper and its network calls) until nothing changes, following started activities. */
    public Activity settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app().getPackageName())) {
                start(next);
                quietSince = System.currentTimeMillis();
            } else if (next != null) {
                external.add(next);
            } else if (System.currentTimeMillis() - quietSince > 1500) {
                break;
            }
        }
        closeFinished();
        return current;
    }

    /**
     * From the app's start to the home screen: the launcher goes to the login screen (no stored session), where the
     * user types the phone and password, ticks the agreement and taps login.
     */
    public Activity loginFromLauncher(String phone, String password) {
        Activity login = launch();
        ((EditText) login.findViewById(R.id.et_work_number)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_deal)).setChecked(true);
        click(login.findViewById(R.id.tv_login));
        return settle();
    }

    /** The first seed user, from the app's start to the home screen. */
    public Activity loginFromLauncher() {
        return loginFromLauncher("13800000001", "123456");
    }

    public Activity current() {
        return current;
    }

    /** Runs the main looper, giving background (network) work time to post its results. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until the condition holds; fails after 15 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle();
        }
    }

    /** A user's tap on a view: performClick, then the app runs. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * A finger's tap on row `position` of a list (the item-touch listeners of the adapters read touches), a moment
     * after the last tap (the clock stands still between taps, and two taps within it would be a double tap).
     */
    public static void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = row(list, position);
        touch(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /** A finger's tap on the child view `childId` of row `position` (lists whose touch listener tells them apart). */
    public static void tapChild(RecyclerView list, int position, int childId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View child = row(list, position).findViewById(childId);
        Rect rect = new Rect();
        child.getDrawingRect(rect);
        list.offsetDescendantRectToMyCoords(child, rect);
        touch(list, rect.exactCenterX(), rect.exactCenterY());
    }

    /** Row `position` of a list, scrolled to if it is not laid out. */
    public static View row(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) {
            list.scrollToPosition(position);
            idle();
            row = list.getLayoutManager().findViewByPosition(position);
        }
        return row;
    }

    private static void touch(RecyclerView list, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    /** The texts that the activity shows, in layout order (visible views only). */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** All texts under the view, hidden ones too, as they are. */
    public static List<String> textsOf(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(textsOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The text of the TextView `id` of a screen, a dialog, a fragment or a view. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    public static String text(Fragment fragment, int id) {
        return text(fragment.getView(), id);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The value the app stored under `key` in its shared preferences ("" if none). */
    public static String sp(String key) {
        return String.valueOf(SharedPreferencesUtils.getParam(app(), key, ""));
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * A finger pulls the layout down from its top and lets go: it starts refreshing; its spinner animation, which
     * Robolectric never draws, would then call its listener, so this calls it as the layout would.
     */
    public static void pullToRefresh(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener) {
        float x = layout.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, 610, 0));
        assertTrue("pulled", layout.isRefreshing());
        listener.onRefresh();
        idle();
    }

    /** The user goes back from the screen: it finishes and Android takes it down (settle()). */
    public Activity back(Activity screen) {
        screen.finish();
        return settle();
    }

    /** The app has finished the screen; Android takes it down (settle()). */
    public Activity closed(Activity screen) {
        idle();
        assertTrue(screen.getClass().getSimpleName() + " finished", screen.isFinishing());
        return settle();
    }

    /** Each AppDriver is a new start of the app, so a new process with its own default EventBus. */
    private static void newProcess() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Android takes every finished screen down: paused, stopped, destroyed (its EventBus subscriptions with it); the
     * screen that is then on top comes back (restarted, started, resumed) and is the current one.
     */
    private void closeFinished() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (started.get(i).get().isFinishing()) {
                close(started.remove(i));
            }
        }
        ActivityController<? extends Activity> top = top();
        if (top != null) {
            if (stopped.remove(top)) {
                top.restart().resume();
            }
            current = top.get();
        }
        idle();
    }

    private void close(ActivityController<? extends Activity> screen) {
        try {
            if (!stopped.remove(screen)) {
                screen.pause().stop();
            }
        } catch (RuntimeException notResumed) {
            // already paused or stopped
        }
        try {
            screen.destroy();
        } catch (RuntimeException ignored) {
            // already destroyed
        }
    }

    /**
     * The end of a test ends the app as its process would: its screens close (their EventBus subscribers with
     * them) and no sticky event is left for the next test, which runs in the same class loader.
     */
    private void closeApp() {
        for (int i = started.size() - 1; i >= 0; i--) {
            close(started.get(i));
        }
        started.clear();
        stopped.clear();
        EventBus.getDefault().removeAllStickyEvents();
        newProcess();
    }
}

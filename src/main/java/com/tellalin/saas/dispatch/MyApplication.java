/*
 * Keeps the running Application reachable through a static field and tracks every live Activity so
 * that finishAll can close them all. onCreate sets the instance first, then registers lifecycle
 * callbacks that add each created activity to the list and remove it when destroyed. After that it
 * starts the logger, the toast helper and the search database, and reloads the saved request
 * header. finishAll walks a snapshot of that list and finishes each activity not already
 * finishing, leaving the process alive.
 */
package com.tellalin.saas.dispatch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tellalin.saas.dispatch.manage.HttpHeaderManage;
import com.yz.data.db.SearchAllDao;
import com.yz.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    /**
     * Set in onCreate before any other startup step, so the helpers started below can already
     * reach the Application through getInstance.
     */
    private static MyApplication instance;
    /**
     * 所有未销毁的 Activity，用于 finishAll
     */
    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Lifecycle callbacks run on the main thread, so the list is only changed there.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each activity is added once, when it is created, and stays in the list until
                // onActivityDestroyed.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing on destroy keeps finished activities out of the list, so finishAll
                // never sees one that is already gone.
                activities.remove(activity);
            }
        });
        Logger.addLogAdapter(new AndroidLogAdapter());
        ToastHelper.init(this);
        SearchAllDao.init(this);
        // 恢复上次登录保存的 token
        HttpHeaderManage.addHeader(this);
    }

    /**
     * 关闭所有 Activity(不结束进程)，调用方随后打开新页面
     */
    public static void finishAll() {
        // Iterates over a copy, so removals made by onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(instance.activities)) {
            // An activity that is already finishing is skipped rather than finished a second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}

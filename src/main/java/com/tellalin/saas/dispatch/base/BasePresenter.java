/*
 * Presenter that keeps its view and collects its Rx subscriptions, which onDestroy clears.
 */
package com.tellalin.saas.dispatch.base;

import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V extends BaseView> {

    public V mView;
    public CompositeSubscription compositeSubscription;

    public BasePresenter(V view) {
        mView = view;
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * 移除订阅事件
     */
    public void onDestroy() {
        if (compositeSubscription != null && compositeSubscription.hasSubscriptions()) {
            // clear unsubscribes everything but leaves the composite usable for new subscriptions.
            compositeSubscription.clear();
        }
    }
}

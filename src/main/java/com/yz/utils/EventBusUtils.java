/*
 * Routes registration, posting and sticky-event handling through EventBus.getDefault(), so every
 * caller shares one bus.
 */
package com.yz.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus.getDefault() 的封装。register / unregister 可重复调用
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        // Checking isRegistered first avoids the exception EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public static <T> T removeStickyEvent(Class<T> eventType) {
        // Returns the sticky event of that type that was removed, or null if none was stored.
        return EventBus.getDefault().removeStickyEvent(eventType);
    }

    /**
     * 只能在 ThreadMode.POSTING 的订阅方法里调用
     */
    public static void cancelEventDelivery(Object event) {
        // EventBus throws if this is called outside a POSTING-mode handler for the event being
        // delivered.
        EventBus.getDefault().cancelEventDelivery(event);
    }
}

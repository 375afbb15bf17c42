/*
 * Turns Retrofit observables of BaseRespond envelopes into observables of their payload, and maps
 * server codes to exceptions that arrive in the subscriber's onError, such as CustomObserver's.
 * Both compose methods share unwrap and the same thread setup: the request subscribes on the io
 * scheduler and results are delivered on the Android main thread.
 */
package com.yz.data.http;

import android.text.TextUtils;

import com.yz.data.respond.BaseRespond;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 解包 BaseRespond：成功发出 data，401 发出 LoginExpiredException，其他发出 ApiException；
 * 请求在 io 线程，结果回到主线程
 */
public class FilteredFactory {

    public static <T> Observable<T> compose(Observable<BaseRespond<T>> observable) {
        return observable.map(new Func1<BaseRespond<T>, T>() {
            @Override
            public T call(BaseRespond<T> respond) {
                // An exception thrown inside map ends the stream and is passed to onError instead
                // of a value.
                return unwrap(respond);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as compose, but a null list comes out as an empty list.
     */
    public static <T> Observable<List<T>> composeList(Observable<BaseRespond<List<T>>> observable) {
        return observable.map(new Func1<BaseRespond<List<T>>, List<T>>() {
            @Override
            public List<T> call(BaseRespond<List<T>> respond) {
                List<T> list = unwrap(respond);
                // A successful response with null data gets a new empty list, so callers can
                // iterate without a null check.
                return list == null ? new ArrayList<T>() : list;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Checks success first, then code 401, and otherwise throws ApiException with the server code
     * and msg. getMsg never returns null, so the 401 fallback text is used when msg is missing or
     * empty.
     */
    private static <T> T unwrap(BaseRespond<T> respond) {
        if (respond.isSuccess()) {
            return respond.getData();
        }
        if (respond.isLoginExpired()) {
            throw new LoginExpiredException(TextUtils.isEmpty(respond.getMsg()) ? "登录过期，请重新登录" : respond.getMsg());
        }
        throw new ApiException(respond.getCode(), respond.getMsg());
    }
}

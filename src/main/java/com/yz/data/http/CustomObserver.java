/*
 * Sorts every error that reaches an RxJava subscriber into one of three abstract callbacks, so a
 * subclass only has to handle data, an error message and login expiry. Failures that have no
 * business message get fixed Chinese texts, chosen by exception type.
 */
package com.yz.data.http;

import android.text.TextUtils;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

import rx.Subscriber;

/**
 * 请求结果回调：成功 handleData，业务或网络错误 showError，登录过期 handleLoginExpired。
 * 跳转登录页由子类自己处理
 */
public abstract class CustomObserver<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        handleData(t);
    }

    @Override
    public void onError(Throwable e) {
        // This check must stay first: a LoginExpiredException is also an ApiException and would
        // otherwise reach showError.
        if (e instanceof LoginExpiredException) {
            handleLoginExpired(e.getMessage());
        } else if (e instanceof ApiException) {
            showError(TextUtils.isEmpty(e.getMessage()) ? "请求失败" : e.getMessage());
        } else if (e instanceof HttpException) {
            // The HTTP status is shown to the user, so a 500 response produces 服务器异常(500).
            showError("服务器异常(" + ((HttpException) e).code() + ")");
        } else if (e instanceof IOException) {
            showError("网络连接失败，请检查网络");
        } else if (e instanceof JsonParseException) {
            showError("数据解析错误");
        } else {
            showError("请求失败");
        }
    }

    /**
     * data may be null.
     */
    protected abstract void handleData(T data);

    protected abstract void showError(String msg);

    protected abstract void handleLoginExpired(String msg);
}

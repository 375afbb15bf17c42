/*
 * Gson maps the server's response envelope onto this class. FilteredFactory reads the code checks,
 * getCode and getMsg to decide whether to emit data or throw.
 */
package com.yz.data.respond;

/**
 * 服务器统一返回格式 {"code":int,"msg":String,"data":T}
 */
public class BaseRespond<T> {
    public static final int SUCCESS = 200;//成功
    public static final int LOGIN_EXPIRED = 401;//登录过期

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        // Never returns null, so callers can test it with TextUtils.isEmpty or concatenate it
        // without a check.
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * May be null even on success.
     */
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public boolean isLoginExpired() {
        return code == LOGIN_EXPIRED;
    }
}

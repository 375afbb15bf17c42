/*
 * Carries a server business error code alongside the user-facing message kept by RuntimeException.
 */
package com.yz.data.http;

/**
 * 服务器返回的业务错误，msg 为给用户看的提示
 */
public class ApiException extends RuntimeException {
    private int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

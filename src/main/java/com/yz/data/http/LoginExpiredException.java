/*
 * Marks a 401 response, and fixes the code to BaseRespond.LOGIN_EXPIRED so callers pass only a
 * message.
 */
package com.yz.data.http;

import com.yz.data.respond.BaseRespond;

/**
 * 登录过期(code 401)，CustomObserver 交给 handleLoginExpired
 */
public class LoginExpiredException extends ApiException {

    public LoginExpiredException(String msg) {
        super(BaseRespond.LOGIN_EXPIRED, msg);
    }
}

/*
 * Empty marker type with no fields; only its class carries meaning.
 */
package com.yz.data.bean.event;

public class EventLogin {
    //这个登录之后的广播
}

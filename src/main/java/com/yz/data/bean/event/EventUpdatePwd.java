/*
 * Marker class without state; its type alone carries the signal.
 */
package com.yz.data.bean.event;

public class EventUpdatePwd {
    //这个是修改密码的广播
}

/*
 * Stateless marker class; an instance holds nothing beyond its type.
 */
package com.yz.data.bean.event;

public class EventLoginOut {
    //这个是退出登录的广播
}

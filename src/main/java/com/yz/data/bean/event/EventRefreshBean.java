/*
 * Field-free marker; its type alone tells receivers what happened.
 */
package com.yz.data.bean.event;

public class EventRefreshBean {
    //这个广播是刷新数据的广播
}

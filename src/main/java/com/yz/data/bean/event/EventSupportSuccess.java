/*
 * Field-free marker class; sending an instance is the whole message.
 */
package com.yz.data.bean.event;

public class EventSupportSuccess {
    //这个是内勤转载成功的广播
}

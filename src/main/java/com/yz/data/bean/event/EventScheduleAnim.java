/*
 * Marker with no fields or methods; creating one is the entire signal.
 */
package com.yz.data.bean.event;

public class EventScheduleAnim {
    //这是发班之后通看广播刷新数据时的动画
}

/*
 * Carries no data, so the type itself is the whole message.
 */
package com.yz.data.bean.event;

public class EventAnim {
}

/*
 * Carries one int position, which stays 0 until setPosition is called.
 */
package com.yz.data.bean.event;

public class NoticeEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

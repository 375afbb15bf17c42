/*
 * Wraps one int position, set once by the constructor and with no setter.
 */
package com.yz.data.bean.event;

public class LineTypeBean {
    private int position;//筛选项位置

    public LineTypeBean(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

/*
 * Holds five integer counters, one for each task status named in the field comments. All start at
 * 0, and there is no check that they are non-negative or that they add up to any total.
 */
package com.yz.data.bean.event;

public class ScaleBean {

    private int errorEnd;//异常完结数量
    private int normalEnd;//正常完结数量
    private int haveSend;//已派单数量
    private int ing;//执行中数量
    private int noSend;//未派单数量

    public int getErrorEnd() {
        return errorEnd;
    }

    public void setErrorEnd(int errorEnd) {
        this.errorEnd = errorEnd;
    }

    public int getNormalEnd() {
        return normalEnd;
    }

    public void setNormalEnd(int normalEnd) {
        this.normalEnd = normalEnd;
    }

    public int getHaveSend() {
        return haveSend;
    }

    public void setHaveSend(int haveSend) {
        this.haveSend = haveSend;
    }

    public int getIng() {
        return ing;
    }

    public void setIng(int ing) {
        this.ing = ing;
    }

    public int getNoSend() {
        return noSend;
    }

    public void setNoSend(int noSend) {
        this.noSend = noSend;
    }
}

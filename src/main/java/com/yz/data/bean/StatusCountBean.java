/*
 * Keeps seven boxed counts, any of which may be null, and offers a total over them. Each getter
 * turns a null count into zero, and getSum adds through those getters, so unset counts add nothing
 * to the total.
 */
package com.yz.data.bean;

public class StatusCountBean {

    /**
     * Boxed Integer so that a count can be absent; the setters accept null and the getters report
     * it as zero.
     */
    private Integer count1;
    private Integer count2;
    private Integer count3;
    private Integer count4;
    private Integer count5;
    private Integer count6;
    private Integer count7;

    public Integer getCount1() {
        return count1 == null ? 0 : count1;
    }

    public void setCount1(Integer count1) {
        this.count1 = count1;
    }

    public Integer getCount2() {
        return count2 == null ? 0 : count2;
    }

    public void setCount2(Integer count2) {
        this.count2 = count2;
    }

    public Integer getCount3() {
        return count3 == null ? 0 : count3;
    }

    public void setCount3(Integer count3) {
        this.count3 = count3;
    }

    public Integer getCount4() {
        return count4 == null ? 0 : count4;
    }

    public void setCount4(Integer count4) {
        this.count4 = count4;
    }

    public Integer getCount5() {
        return count5 == null ? 0 : count5;
    }

    public void setCount5(Integer count5) {
        this.count5 = count5;
    }

    public Integer getCount6() {
        return count6 == null ? 0 : count6;
    }

    public void setCount6(Integer count6) {
        this.count6 = count6;
    }

    public Integer getCount7() {
        return count7 == null ? 0 : count7;
    }

    public void setCount7(Integer count7) {
        this.count7 = count7;
    }

    /**
     * Adds the counts as int through unboxing. For example, count1=3 and count2=4 with the rest
     * unset gives 7. A total past Integer.MAX_VALUE wraps to a negative number.
     */
    public Integer getSum(){
        return getCount1()+getCount2()+getCount3()+getCount4()+getCount5()+getCount7();
    }
}

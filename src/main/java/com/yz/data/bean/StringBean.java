/*
 * Pairs a name with an id, both set by the constructor, plus isFirst and isLast flags that start
 * false and are set separately. The getters return "" for null strings.
 */
package com.yz.data.bean;

public class StringBean {
    private String name;
    private String id;
    /**
     * Not derived from any list, so whatever builds a sequence of these must set the first and
     * last flags itself.
     */
    private boolean isFirst;
    private boolean isLast;

    public StringBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }
}

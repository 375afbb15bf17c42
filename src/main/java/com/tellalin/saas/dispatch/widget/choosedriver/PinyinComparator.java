/*
 * Orders drivers by their letters field: every "#" entry comes after all others and ties with
 * other "#" entries, and the rest compare by String.compareTo on the letter text, so "A" comes
 * before "B".
 */
package com.tellalin.saas.dispatch.widget.choosedriver;

import com.yz.data.bean.DriverInfoBean;

import java.util.Comparator;

/**
 * 按首字母排序: A..Z, with "#" (names that start with no letter) last.
 */
public class PinyinComparator implements Comparator<DriverInfoBean> {

    @Override
    public int compare(DriverInfoBean o1, DriverInfoBean o2) {
        boolean other1 = "#".equals(o1.getLetters());
        boolean other2 = "#".equals(o2.getLetters());
        if (other1 || other2) {
            return other1 == other2 ? 0 : (other1 ? 1 : -1);
        }
        return o1.getLetters().compareTo(o2.getLetters());
    }
}

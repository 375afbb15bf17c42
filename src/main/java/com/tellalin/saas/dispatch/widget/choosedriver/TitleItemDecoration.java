package com.tellalin.saas.dispatch.widget.choosedriver;

import android.content.Context;

import com.yz.data.bean.DriverInfoBean;

import java.util.List;

/**
 * 司机列表的字母标题: a header with the letter above the first driver of each letter group. The
 * list must be sorted by letter (PinyinComparator) so each letter forms one group.
 */
public class TitleItemDecoration extends com.tellalin.saas.dispatch.widget.TitleItemDecoration {
    private List<DriverInfoBean> mData;

    public TitleItemDecoration(Context context, List<DriverInfoBean> data) {
        super(context);
        mData = data;
    }

    @Override
    protected String getTitle(int position) {
        if (mData == null || position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position).getLetters();
    }
}

/*
 * Lists WorkLeaveBean entries in the pop_string layout, writing only each bean's work type name
 * into tv_name; convert casts every item, so the list must hold only WorkLeaveBean objects.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.WorkLeaveBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class WorkLeaveAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindLeave(helper, (WorkLeaveBean) item);
    }

    public WorkLeaveAdapter(@Nullable List data) {
        super(R.layout.pop_string, data);
    }

    /**
     * 填充 请假值显示
     */
    protected void bindLeave(BaseViewHolder helper, WorkLeaveBean data) {
        helper.setText(R.id.tv_name, data.getWorkTypeName());
    }

}

/*
 * Lists companies by full name, binding getFullName of each CompanyBean into the tv_name view of a
 * white-text row layout.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.CompanyBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class CompanyAdapter extends BaseQuickAdapter<CompanyBean, BaseViewHolder> {
    public CompanyAdapter(@Nullable List<CompanyBean> data) {
        super(R.layout.item_white_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBean item) {
            bindCompanyName(helper,item);

    }

    protected void bindCompanyName(BaseViewHolder helper, CompanyBean item) {

        // Only the full name is bound; this row has no click or selection state.
        helper.setText(R.id.tv_name,item.getFullName());   //公司名称


    }
}

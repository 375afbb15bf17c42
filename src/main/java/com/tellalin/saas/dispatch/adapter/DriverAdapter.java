/*
 * Lists drivers with their availability. The name is grayed for drivers on leave, an optional
 * label tag shows when present, and a state text marks occupied or on-leave drivers.
 */
package com.tellalin.saas.dispatch.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.DriverInfoBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class DriverAdapter extends BaseQuickAdapter<DriverInfoBean, BaseViewHolder> {
    private Context mContext;
    public DriverAdapter(Context context,@Nullable List<DriverInfoBean> data) {
        super(R.layout.item_driver, data);
        mContext=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, DriverInfoBean item) {
           bindDriverInfo(helper,item);

    }

    protected void bindDriverInfo(BaseViewHolder helper, DriverInfoBean item) {
        // getIsUsable "-1" picks gray_99 and any other value picks black_25. The tip view is
        // visible only when the label is non-empty.
        helper.setText(R.id.tv_driver,item.getName())//司机名字
                .setTextColor(R.id.tv_driver, "-1".equals(item.getIsUsable()) ?mContext.getResources().getColor(R.color.gray_99):mContext.getResources().getColor(R.color.black_25))//-1 请假
                .setText(R.id.tv_tip,item.getLabel())
                .setGone(R.id.tv_tip,!TextUtils.isEmpty(item.getLabel()));//标签
        if ("0".equals(item.getIsUsable())) {
            //（已占用）
            helper.setText(R.id.tv_state,"（已占用）");
        } else if ("-1".equals(item.getIsUsable())){
            //（请假）
            helper.setText(R.id.tv_state,"（请假）");
        } else {
           // Other availability values clear the state text, so a recycled row does not keep an
           // earlier row's note.
           helper.setText(R.id.tv_state,"");
        }

    }
}

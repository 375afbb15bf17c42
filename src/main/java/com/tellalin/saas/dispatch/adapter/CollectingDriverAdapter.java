/*
 * Lists drivers by name using the shared driver row layout, with the tag and state views hidden.
 */
package com.tellalin.saas.dispatch.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.DriverCarBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class CollectingDriverAdapter extends BaseQuickAdapter<DriverCarBean, BaseViewHolder> {
    private Context mContext;
    public CollectingDriverAdapter(Context context,@Nullable List<DriverCarBean> data) {
        super(R.layout.item_driver, data);
        mContext=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, DriverCarBean item) {
            bindCollectingDriver(helper,item);

    }

    protected void bindCollectingDriver(BaseViewHolder helper, DriverCarBean item) {
        // setGone with false hides a view, so tv_tip and tv_state never show here. DriverAdapter
        // fills those same views from the same layout.
        helper.setText(R.id.tv_driver,item.getDriverName())//司机名字
                .setGone(R.id.tv_tip,false)//标签
                .setGone(R.id.tv_state,false);


    }
}

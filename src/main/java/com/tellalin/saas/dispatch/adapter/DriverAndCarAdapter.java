/*
 * Shows editable driver and vehicle pairs. Each row has a 1-based position, the driver name and
 * plate, a delete icon per field, and placeholder hints when a field is empty. Taps on the row's
 * parts are registered as child clicks for the owning screen to handle.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.DriverCarBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class DriverAndCarAdapter extends BaseQuickAdapter<DriverCarBean, BaseViewHolder> {
    public DriverAndCarAdapter(@Nullable List<DriverCarBean> data) {
        super(R.layout.item_add_car_and_driver, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DriverCarBean item) {
            bindDriverAndCar(helper,item);

    }

    protected void bindDriverAndCar(BaseViewHolder helper, DriverCarBean item) {
        // The position shown is getLayoutPosition plus one, so the first row reads "1" and the
        // third reads "3". Each delete icon appears only when its field has text.
        helper.setText(R.id.tv_driver,item.getDriverName()).setText(R.id.tv_car_no,item.getVehicleNumberPlate())//司机姓名和车牌
                .setText(R.id.tv_position,String.valueOf(helper.getLayoutPosition()+1))
                .addOnClickListener(R.id.ll_del_driver_car)
                .addOnClickListener(R.id.ll_driver)
                .addOnClickListener(R.id.ll_car_no)
                .addOnClickListener(R.id.ll_del_all)
                .addOnClickListener(R.id.iv_del_car)
                .addOnClickListener(R.id.iv_del_driver)
                .setGone(R.id.iv_del_car,!TextUtils.isEmpty(item.getVehicleNumberPlate()))
                .setGone(R.id.iv_del_driver,!TextUtils.isEmpty(item.getDriverName()));


        TextView tvDriver = helper.getView(R.id.tv_driver);
        // A hint is set only while the field is empty and is cleared otherwise, so recycled rows
        // do not keep a stale prompt under real text.
        if (!TextUtils.isEmpty(item.getDriverName())) {
            tvDriver.setHint("");
        } else {
            tvDriver.setHint(R.string.sel_driver);
        }

        TextView tvCarNo = helper.getView(R.id.tv_car_no);
        if (!TextUtils.isEmpty(item.getVehicleNumberPlate())) {
            tvCarNo.setHint("");
        } else {
            tvCarNo.setHint(R.string.sel_plate_number);
        }

    }
}

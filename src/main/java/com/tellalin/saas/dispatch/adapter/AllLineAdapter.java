/*
 * Shows route codes as tags whose text color and background encode two things: whether the route
 * is already scheduled (status "1") and whether the item is chosen. A copy mode, set through
 * setDataType, changes how scheduled routes look.
 */
package com.tellalin.saas.dispatch.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.LineListBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class AllLineAdapter extends BaseQuickAdapter<LineListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Stays false until setDataType is called, so the mode has to be set before the list binds, or
     * the rows already bound keep their old look.
     */
    private boolean isCopy;

    public AllLineAdapter(Context context, @Nullable List<LineListBean> data) {
        super(R.layout.iten_line, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LineListBean item) {
        bindLineItem(helper, item);
    }

    protected void bindLineItem(BaseViewHolder helper, LineListBean item) {
        helper.setText(R.id.tv_line_no, item.getRouteCode());
        // Requires a non-null scheduled status. In schedule mode a scheduled route is red: white
        // on a red fill when chosen, red on white otherwise. In copy mode it is grayed out
        // whatever its choose flag.
        if (item.getScheduledStatus().equals("1")) {//已排班线路
            if (isCopy) {//复制页面
                helper.setBackgroundRes(R.id.tv_line_no, R.drawable.bg_gray_white_round5)
                        .setTextColor(R.id.tv_line_no, mContext.getResources().getColor(R.color.gray_b9));
            } else {//排班页面
                if (item.isChoose()) {
                    helper.setTextColor(R.id.tv_line_no, mContext.getResources().getColor(R.color.white))
                            .setBackgroundRes(R.id.tv_line_no, R.drawable.red4c_2);
                } else {
                    helper.setTextColor(R.id.tv_line_no, mContext.getResources().getColor(R.color.red_4c))
                            .setBackgroundRes(R.id.tv_line_no, R.drawable.red4c_wgite_2);
                }
            }
        } else {//未排班线路
            // For unscheduled routes both modes give the same result, white on filled green when
            // chosen and green on white otherwise, so isCopy does not change their styling.
            if (isCopy && !item.isChoose()) {
                helper.setTextColor(R.id.tv_line_no, mContext.getResources().getColor(R.color.green_88))
                        .setBackgroundRes(R.id.tv_line_no, R.drawable.bg_green88_white_2);
            } else if (isCopy && item.isChoose()) {
                helper.setTextColor(R.id.tv_line_no, mContext.getResources().getColor(R.color.white))
                        .setBackgroundRes(R.id.tv_line_no, R.drawable.bg_green88_2);
            } else {
                if (item.isChoose()) {
                    helper.setTextColor(R.id.tv_line_no, mContext.getResources().getColor(R.color.white))
                            .setBackgroundRes(R.id.tv_line_no, R.drawable.bg_green88_2);

                } else {
                    helper.setTextColor(R.id.tv_line_no, mContext.getResources().getColor(R.color.green_88))
                            .setBackgroundRes(R.id.tv_line_no, R.drawable.bg_green88_white_2);
                }
            }
        }


    }

    /**
     * Only stores the mode and rebinds nothing, so the caller has to refresh the list for the
     * change to show.
     */
    public void setDataType(boolean copy){
        isCopy  = copy;
    }
}

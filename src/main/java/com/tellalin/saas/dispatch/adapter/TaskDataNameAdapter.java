/*
 * Renders route names into iten_line as selectable chips whose colors depend on the item's status,
 * whether it is chosen, and a copy flag set through setDataType. Status "0" items use red styling,
 * or neutral gray when the copy flag is on; every other status uses green. mContext is the field
 * inherited from BaseQuickAdapter, since this class declares none.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.TaskDataByTaskTypeBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class TaskDataNameAdapter extends BaseQuickAdapter {


    /**
     * False by default and read on each bind, so changing it needs a notify call to restyle
     * visible rows.
     */
    private boolean isCopy;
    public TaskDataNameAdapter(@Nullable List data) {
        super(R.layout.iten_line, data);
    }

    public void setDataType(boolean isCopy) {
        this.isCopy = isCopy;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        renderTaskDataName(helper,(TaskDataByTaskTypeBean) item);
    }


    protected void renderTaskDataName(BaseViewHolder helper, TaskDataByTaskTypeBean item) {
        helper.setText(R.id.tv_line_no,item.getRouteName());
        // The status must not be null, as equals is called on it.
        if(!item.getStatus().equals("0")){
            if(item.isChose()){
                helper.setTextColor(R.id.tv_line_no,mContext.getResources().getColor(R.color.white)).setBackgroundRes(R.id.tv_line_no,R.drawable.bg_green88_2);
            }else{
                helper.setTextColor(R.id.tv_line_no,mContext.getResources().getColor(R.color.green_88)).setBackgroundRes(R.id.tv_line_no,R.drawable.bg_green88_white_2);
            }
        }else{
            if(!isCopy){
                if(item.isChose()){
                    helper.setTextColor(R.id.tv_line_no,mContext.getResources().getColor(R.color.white)).setBackgroundRes(R.id.tv_line_no,R.drawable.red4c_2);
                }else{
                    helper.setTextColor(R.id.tv_line_no,mContext.getResources().getColor(R.color.red_4c)).setBackgroundRes(R.id.tv_line_no,R.drawable.red4c_wgite_2);
                }
            }else{
                // In copy mode a status-"0" item looks the same chosen or not, so selection shows
                // no visible change.
                helper.setTextColor(R.id.tv_line_no,mContext.getResources().getColor(R.color.gray_b9)).setBackgroundRes(R.id.tv_line_no,R.drawable.bg_black99__2);
            }

        }
    }
}

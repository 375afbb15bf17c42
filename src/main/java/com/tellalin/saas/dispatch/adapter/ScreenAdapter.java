/*
 * Binds ScreenBean rows into item_screen, showing each title and marking chosen rows with a green
 * title and a visible state icon. The base adapter calls convert for each row, which casts the
 * item and hands it to renderScreen.
 */
package com.tellalin.saas.dispatch.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.ScreenBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class ScreenAdapter extends BaseQuickAdapter {

    /**
     * Kept only to resolve color resources while binding.
     */
    private Context mContext;

    public ScreenAdapter(@Nullable List<ScreenBean> data, Context mContext) {
        super(R.layout.item_screen, data);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        renderScreen(helper,(ScreenBean) item);
    }


    protected void renderScreen(BaseViewHolder helpe, ScreenBean item) {
        helpe.setText(R.id.tv_text,item.getTile());
        if(item.isChoose()){
            // Both branches set the color and the icon visibility, so a recycled row never keeps
            // the chosen look of the item it showed before.
            helpe.setTextColor(R.id.tv_text,mContext.getResources().getColor(R.color.green_88)).setGone(R.id.iv_state,true);
        }else{
            helpe.setTextColor(R.id.tv_text,mContext.getResources().getColor(R.color.black_26)).setGone(R.id.iv_state,false);
        }
    }
}

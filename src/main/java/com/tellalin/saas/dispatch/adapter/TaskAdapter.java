/*
 * Shows dispatch task groups in view_task, each with a status label plus its line count. Each
 * group also has a nested list of lines that a tap on the header shows or hides. Each bind builds
 * a fresh LineAdapter over the group's lines, passing the group status and the onViewClick
 * callback, so line-level actions flow out through that interface. setOnItemViewClick should be
 * called before rows bind, because the callback is captured into each LineAdapter when it is
 * created.
 */
package com.tellalin.saas.dispatch.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.CommutingLineBean;
import com.yz.data.bean.LineBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter {

    private Context mContext;
    /**
     * Handed to every nested LineAdapter; null until setOnItemViewClick is called.
     */
    private onViewClick viewClick;

    public TaskAdapter(Context mContext, @Nullable List<CommutingLineBean> data) {
        super(R.layout.view_task, data);
        this.mContext = mContext;
    }




    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        renderTask(helper, (CommutingLineBean) item);
    }


    protected void renderTask(BaseViewHolder helper, CommutingLineBean item) {
        RelativeLayout tate = helper.getView(R.id.rl_tate);
        // Status codes "1" to "6" each map to a label followed by the group's line count in
        // parentheses, e.g. code "2" with three lines ends in "(3)"; any other code leaves
        // tv_state as it was.
        if (item.getScheduledStatus().equals("1")) {
            helper.setText(R.id.tv_state, "未排班" + "(" + item.getList().size() + ")");
        } else if (item.getScheduledStatus().equals("2")) {
            helper.setText(R.id.tv_state, "未发车" + "(" + item.getList().size() + ")");
        } else if (item.getScheduledStatus().equals("3")) {
            helper.setText(R.id.tv_state, "已下达" + "(" + item.getList().size() + ")");
        } else if (item.getScheduledStatus().equals("4")) {
            helper.setText(R.id.tv_state, "进行中" + "(" + item.getList().size() + ")");
        }else if (item.getScheduledStatus().equals("6")) {
            helper.setText(R.id.tv_state, "异常结束" + "(" + item.getList().size() + ")");
        }else if (item.getScheduledStatus().equals("5")) {
            helper.setText(R.id.tv_state, "正常结束" + "(" + item.getList().size() + ")");
        }


        RecyclerView recyclerView = helper.getView(R.id.rv_line);

        // A new adapter and layout manager are made on every bind, so a recycled row shows the
        // lines of the item it now holds.
        LineAdapter lineAdapter = new LineAdapter(mContext,item.getList(),item.getScheduledStatus(),viewClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(lineAdapter);
        // Nested scrolling is off so the inner list moves with the outer list instead of scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // The header tap flips the inner list between visible and gone; a new listener replaces
        // the old one on each bind.
        tate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(recyclerView.getVisibility()==View.VISIBLE){
                    recyclerView.setVisibility(View.GONE);
                }else{
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void setOnItemViewClick(onViewClick o){
        this.viewClick=o;
    }

    /**
     * Receives the actions raised inside nested line rows; LineAdapter gets this instance at
     * construction.
     */
    public interface onViewClick{
        void callPhone(String number, String name);
        void errorHander(LineBean lineBean);
        void suspendedClasses(LineBean lineBean);
        void onSendCar(String lineNo);
        void onCancleSendCar(String lineNo);//取消下达
        void intentLineDetails();
    }
}

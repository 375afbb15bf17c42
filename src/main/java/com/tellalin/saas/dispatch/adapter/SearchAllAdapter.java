/*
 * Renders mixed search results into item_search_all. Each row gets an icon chosen by the item's
 * type code, and for type "3" only, a comma-separated remarks string is split into up to three tag
 * views. convert casts each row to SearchAllBean and delegates to renderSearchAll, which sets the
 * name first and then the views for that type.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.SearchAllBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class SearchAllAdapter extends BaseQuickAdapter {


    public SearchAllAdapter(@Nullable List data) {
        super(R.layout.item_search_all, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        renderSearchAll(helper,(SearchAllBean) item);
    }


    protected void renderSearchAll(BaseViewHolder helper, SearchAllBean item) {
        helper.setText(R.id.tv_name, item.getName());

        // Holds the remark tags for type "3"; stays null for other types and for empty remarks,
        // which the count checks below treat as no tags.
        String reamek[] = null;
        // A type outside "1" to "3" matches no case, so only the name is updated and the icon and
        // remark views stay as the reused row last set them.
        switch (item.getType()) {
            case "1":
                // Types "1" and "2" only swap the icon and hide all three remark views, since
                // those rows show no tags.
                helper.setImageResource(R.id.iv_type, R.mipmap.icon_task).setGone(R.id.tv_remark, false).setGone(R.id.tv_remark1, false).setGone(R.id.tv_remark2, false);
                break;
            case "2":
                helper.setImageResource(R.id.iv_type, R.mipmap.icon_car_title).setGone(R.id.tv_remark, false).setGone(R.id.tv_remark1, false).setGone(R.id.tv_remark2, false);
                break;
            case "3":
                helper.setImageResource(R.id.iv_type, R.mipmap.icon_driver_title);
                if (TextUtils.isEmpty(item.getRemarks())) {
                    reamek = null;
                } else {
                    // Example: "a,b" gives two tags and shows tv_remark and tv_remark1;
                    // String.split drops trailing empty strings, so "a,b," also yields two.
                    reamek = item.getRemarks().split(",");
                }

                // Counts 1 to 3 show tags; any other count hides all three remark views. Every
                // branch sets all three remark views, so no tag from a reused row survives.
                if (reamek != null && reamek.length == 1) {
                    helper.setText(R.id.tv_remark, reamek[0]).setBackgroundRes(R.id.tv_remark, R.drawable.bg_da_2).setGone(R.id.tv_remark, true).setGone(R.id.tv_remark1, false).setGone(R.id.tv_remark2, false);
                } else if (reamek != null && reamek.length == 2) {
                    helper.setText(R.id.tv_remark, reamek[0]).setBackgroundRes(R.id.tv_remark, R.drawable.bg_da_2).setGone(R.id.tv_remark, true).setGone(R.id.tv_remark1, true).setText(R.id.tv_remark1, reamek[1]).setBackgroundRes(R.id.tv_remark1, R.drawable.bg_da_2).setGone(R.id.tv_remark2, false);
                } else if (reamek != null && reamek.length == 3) {
                    helper.setText(R.id.tv_remark, reamek[0]).setBackgroundRes(R.id.tv_remark, R.drawable.bg_da_2).setGone(R.id.tv_remark, true).setGone(R.id.tv_remark1, true).setText(R.id.tv_remark1, reamek[1]).setBackgroundRes(R.id.tv_remark1, R.drawable.bg_da_2).setGone(R.id.tv_remark2, true).setText(R.id.tv_remark2, reamek[2]).setBackgroundRes(R.id.tv_remark2, R.drawable.bg_da_2);
                } else {
                    helper.setGone(R.id.tv_remark, false).setGone(R.id.tv_remark1, false).setGone(R.id.tv_remark2, false);
                }
                break;
        }


    }
}

/*
 * Binds notice beans into item_notice rows: title, message, a shortened time, and an icon that
 * marks whether the notice has been read. convert casts each raw item to NoticesBean and passes it
 * to bindNotice.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.NoticesBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

/**
 * @Description: 消息adapter
 */
public class NoticeAdapter extends BaseQuickAdapter {
    public NoticeAdapter(@Nullable List data) {
        super(R.layout.item_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        NoticesBean notice = (NoticesBean) item;
        bindNotice(helper, notice);
    }

    protected void bindNotice(final BaseViewHolder helper, final NoticesBean item) {
        // Stores the row's current layout position on the bean, so code holding the bean can find
        // its row.
        item.setPosition(helper.getLayoutPosition());
        // Empty or null times show "暂无". Otherwise only the last five characters appear, so a time
        // ending in "08:30" shows "08:30". A non-empty value must be at least five characters
        // long.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, TextUtils.isEmpty(item.getInformDateA()) ? "暂无" : item.getInformDateA().substring(item.getInformDateA().length() - 5))
                .setText(R.id.tv_content, item.getMessage());
        // Only IsRead "0" gives the unread icon; any other value, including null, gives the read
        // icon.
        helper.setImageResource(R.id.iv_pic, "0".equals(item.getIsRead()) ? R.mipmap.icon_notice1_notread : R.mipmap.icon_notice1_isread);

    }
}

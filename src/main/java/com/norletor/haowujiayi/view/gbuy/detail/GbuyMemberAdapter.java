/*
 * Binds each group-buying journal entry to an item_gbuy_member row through the LayoutResAdapter
 * convert hook. Each row gets a descending position label, the user's nickname and join time, an
 * action text chosen by entry type, and a circular avatar. setStartIndex sets the number the
 * labels count down from and needs to be called before rows are bound.
 */
package com.norletor.haowujiayi.view.gbuy.detail;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.DateUtils;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.entities.response.GroupBuyingJournalListEntity;

public class GbuyMemberAdapter extends LayoutResAdapter<GroupBuyingJournalListEntity> {

    private int startIndex;

    public GbuyMemberAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_gbuy_member);
    }

    @Override
    protected void convert(ItemHolder helper, int position, GroupBuyingJournalListEntity item) {
        // With startIndex 10, rows are labelled 10, 9, 8 and so on; startIndex stays 0 until
        // setStartIndex is called.
        helper.setText(R.id.iv_pos, (startIndex - position) + "");
        // When the partake date is null, the whole line, nickname included, is left empty;
        // otherwise the timestamp is formatted as month/day hour:minute.
        helper.setText(R.id.tv_date, item.getPartakeDate() == null ? ""
                : item.getUserNickName() + " " + DateUtils.formatTimestamp(item.getPartakeDate()
                , "MM/dd HH:mm"));

        String content;
        // Only share and collage get their own text, and any other type takes the default. A null
        // type throws NullPointerException, as a Java switch on a String does.
        switch (item.getType()) {
            case "share":
                content = "转发群团购+1";
                break;
            case "collage":
                content = "参与群团购+1";
                break;
            default:
                content = "浏览了群团购+1";
                break;
        }
        helper.setText(R.id.tv_des, content);

        ImageView headerView = helper.findView(R.id.iv_header);
        ImageLoader.with(helper.getContext())
                .setCircleCrop()
                .setPlaceholderAndError(R.mipmap.user_icon_def)
                .load(item.getUserImg())
                .intoWithBackground(headerView);
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }
}

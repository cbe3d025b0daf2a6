/*
 * Binds each note entity to a row: the product block, the first-promotion time, a count sentence
 * with both numbers coloured, and a click that opens the product detail.
 */
package com.norletor.haowujiayi.view.gbuy.note;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.DateUtils;
import com.norletor.haowujiayi.core.util.ResourceUtils;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.entities.response.GBuyNoteEntity;

import java.util.Locale;

/**
 * 群团 - 团记录 adapter
 */
public class GBuyNoteAdapter extends LayoutResAdapter<GBuyNoteEntity> {

    public GBuyNoteAdapter(RecyclerView rv) {
        super(rv, R.layout.item_gbuy_note);
    }

    @Override
    protected void convert(ItemHolder holder, int i, GBuyNoteEntity item) {
        NoteProductLayout pl = holder.findView(R.id.pl_msg);
        pl.setData(item);
        // When the first promotion time is null only the label is shown, so the date formatter
        // never receives null.
        holder.setText(R.id.tv_date,
                item.getFirstGroupBuyingTime() == null ? "首次推广时间：" :
                        "首次推广时间：" + DateUtils.formatTimestamp(item.getFirstGroupBuyingTime(), "yyyy-MM-dd HH:mm:ss")
        );

        String text = String.format(Locale.CHINA, "共推广 %s 个群，%s 个群拼团成功", item.getSpreadAccount(), item.getSpreadSuccessAccount());
        // The spans are located by the fixed characters of the format. For counts 12 and 5 the
        // text is 共推广 12 个群，5 个群拼团成功. 广 is at index 2 and the first 个 at 7, so indices 3 to 7 ("
        // 12 ") are coloured. The comma is at 9 and the last 个 at 12, so indices 10 to 12 ("5 ")
        // are coloured.
        int spreadStart = text.indexOf("广");
        int spreadEnd = text.indexOf("个");
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColorRes(holder.getContext(), R.color.yellow_light)), spreadStart + 1, spreadEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int successStart = text.indexOf("，");
        int successEnd = text.lastIndexOf("个");
        spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColorRes(holder.getContext(), R.color.yellow_light)), successStart + 1, successEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.findView(R.id.tv_group_num)).setText(spannable);

        holder.setOnClickListener(R.id.ll_all, v -> {
            // Rows whose item has no group product ignore the click.
            if (item.getItemGroupGgpo() == null) return;
            Navigator.openProductDetail(holder.getContext(), item.getItemGroupGgpo().getItemOfficialIdx());
        });
    }
}

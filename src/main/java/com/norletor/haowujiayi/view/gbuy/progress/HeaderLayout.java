/*
 * Header of the progress list: fills the product block from the campaign's group product and
 * writes the promoted and successful group counts with both numbers coloured.
 */
package com.norletor.haowujiayi.view.gbuy.progress;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.ResourceUtils;
import com.norletor.haowujiayi.entities.response.GbuyProgressEntity;

import java.util.Locale;

public class HeaderLayout extends LinearLayout {

    @BindView(R.id.pl_msg) ProgressProductLayout plMsg;
    @BindView(R.id.tv_group_num) TextView tvGroupNum;

    public HeaderLayout(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.gbuy_progres_header_view, this);
        ButterKnife.bind(this);
    }

    /**
     * entity must not be null, as it is dereferenced at once; the activity checks this before
     * calling. A null group product is passed on, and the product layout blanks itself for it.
     */
    public void setData(GbuyProgressEntity entity) {
        plMsg.setData(entity.getItemGroupGgpo());
        String text = String.format(Locale.CHINA, "共推广 %s 个群，%s 个群拼团成功", entity.getSpreadAccount(), entity.getSpreadSuccessAccount());
        // Spans come from fixed characters. For counts 8 and 3 the text is 共推广 8 个群，3 个群拼团成功,
        // which colours indices 3 to 6 (" 8 ") and 9 to 11 ("3 ").
        int spreadStart = text.indexOf("广");
        int spreadEnd = text.indexOf("个");
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColorRes(getContext(), R.color.yellow_light)), spreadStart + 1, spreadEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int successStart = text.indexOf("，");
        int successEnd = text.lastIndexOf("个");
        spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColorRes(getContext(), R.color.yellow_light)), successStart + 1, successEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGroupNum.setText(spannable);
    }

}

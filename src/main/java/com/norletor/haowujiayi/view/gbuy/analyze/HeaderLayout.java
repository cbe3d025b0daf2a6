/*
 * Inflates the analysis header layout into itself and binds its views. setData then fills them
 * from one detail entity: participant counts, the required count and group price, the first
 * group's time, a success badge and a progress percentage. setData can be called again. The
 * counts, badge and progress are always overwritten, but the name, wait text and price keep their
 * old values when the group config is null, and the date keeps its old value when the group list
 * is null or empty.
 */
package com.norletor.haowujiayi.view.gbuy.analyze;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.DateUtils;
import com.norletor.haowujiayi.core.util.MoneyFormatter;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.ResourceUtils;
import com.norletor.haowujiayi.core.widget.DualTextView;
import com.norletor.haowujiayi.core.widget.dialog.update.MyProgressBar;
import com.norletor.haowujiayi.entities.response.GbuyDetailEntity;
import com.norletor.haowujiayi.entities.response.GbuyGroupGgpoEntity;

import java.util.Locale;

public class HeaderLayout extends LinearLayout {
    @BindView(R.id.tv_name)
    DualTextView tvName;
    @BindView(R.id.tv_date)
    DualTextView tvDate;
    @BindView(R.id.dtv_review_count)
    DualTextView dtvReviewCount;
    @BindView(R.id.dtv_in_count)
    DualTextView dtvIntCount;
    @BindView(R.id.dtv_share_count)
    DualTextView dtvShareCount;
    @BindView(R.id.dtv_lost)
    DualTextView dtvLost;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.dtv_money)
    TextView dtvMoney;
    @BindView(R.id.ll_wait)
    RelativeLayout llWait;
    @BindView(R.id.pb_point)
    MyProgressBar pbPoint;
    @BindView(R.id.tv_point_progress)
    TextView tvPointProgress;
    @BindView(R.id.ll_pro)
    LinearLayout llPro;
    @BindView(R.id.iv_gbuy_succeed)
    ImageView ivGbuySucceed;

    public HeaderLayout(Context context) {
        super(context);
        initView();
    }

    private void initView(){
        inflate(getContext(), R.layout.header_gbuy_pro_all, this);
        // Must come after inflate, so that the ids resolved by HeaderLayout_ViewBinding exist
        // among this view's children.
        ButterKnife.bind(this);
    }

    public void setData(GbuyDetailEntity data) {
        // data itself must be non-null; only the group config and the group list are checked.
        GbuyGroupGgpoEntity groupGgpo = data.getItemGroupGgpo();
        if (groupGgpo != null) {
            tvName.setSubText("请在小程序查看");
            if (!CollectionUtils.isEmpty(data.getGgpoWxchatgroupList())) {
                // Only the first group in the list supplies the time, formatted as month/day
                // hour:minute.
                tvDate.setSubText(DateUtils.formatTimestamp(data.getGgpoWxchatgroupList().get(0).getFirstGroupBuyingTime(), "MM/dd HH:mm"));
            }
            String text = String.format(Locale.CHINA,"需要 %s 参团，享受拼团价",data.getItemGroupGgpo().getGroupValidityNum() + "人");
            // The colored span runs from just after 要 to just before 参. For a count of 5 the text
            // is 需要 5人 参团，享受拼团价, with 要 at index 1 and 参 at 6, so indices 2 to 5 (" 5人 ") are
            // colored.
            int indexStart = text.indexOf("要");
            int indexEnd = text.indexOf("参");
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorRes(getContext(),R.color.yellow_light)),indexStart + 1,indexEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvWait.setText(spannableString);
            dtvMoney.setText(MoneyFormatter.formatMoney(data.getItemGroupGgpo().getGroupItemPrice()));
        }
        try {
            // A null or empty group list, or any other exception here, hides the badge instead of
            // crashing.
            ivGbuySucceed.setVisibility(data.getGgpoWxchatgroupList().get(0).getScuccess() ? View.VISIBLE : View.GONE);
        }catch (Exception e){
            ivGbuySucceed.setVisibility(View.GONE);
        }

        dtvReviewCount.setMainText(data.getExamineGroupBuyingAccount() + "人");
        dtvIntCount.setMainText(data.getCollageGroupBuyingAccount() + "人");
        dtvShareCount.setMainText(data.getShareGroupBuyingAccount() + "人");
        // Unlike the three counts above, this one goes into the sub text.
        dtvLost.setSubText(data.getInsufficientNumber() + "人");
        // Without a group config or a required count the progress stays at 0
        int percent = groupGgpo == null || groupGgpo.getGroupValidityNum() == 0 ? 0
                : data.getCollageGroupBuyingAccount() * 100 / groupGgpo.getGroupValidityNum();
        // Integer division truncates: 3 joined of 5 required gives 300 / 5 = 60. More joiners than
        // required gives over 100; for example, 6 of 5 gives 120.
        tvPointProgress.setText(percent + "%");
        pbPoint.setProgress(percent);
    }
}

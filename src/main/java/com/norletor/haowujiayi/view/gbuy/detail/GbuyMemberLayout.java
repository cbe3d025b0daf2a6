/*
 * Section view that inflates view_gbuy_member into itself, binds three count views and a list, and
 * attaches a GbuyMemberAdapter to the list. Every constructor funnels into initView, so the view
 * is set up whether it is created in code or from XML.
 */
package com.norletor.haowujiayi.view.gbuy.detail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.widget.DualTextView;

/**
 * @decs: 群团购详情-成员或记录
 */
@Deprecated
public class GbuyMemberLayout extends LinearLayout {

    @BindView(R.id.dtv_watch_count)
    DualTextView dtvWatchCount;
    @BindView(R.id.dtv_join_count)
    DualTextView dtvJoinCount;
    @BindView(R.id.dtv_share_count)
    DualTextView dtvShareCount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private GbuyMemberAdapter memberAdapter;

    public GbuyMemberLayout(Context context) {
        super(context);
        initView();
    }

    public GbuyMemberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GbuyMemberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    void initView() {
        inflate(getContext(), R.layout.view_gbuy_member, this);
        // Binding has to come before the list setup below, since rvList is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        // Turning nested scrolling off lets an enclosing scroll container scroll the list together
        // with the rest of the page.
        rvList.setNestedScrollingEnabled(false);
        memberAdapter = new GbuyMemberAdapter(rvList);
        rvList.setAdapter(memberAdapter);
    }
}

/*
 * Provides the home screen's top bar as a LinearLayout that inflates home_stock_toolbar into
 * itself and binds its views and clicks. Every constructor goes through the three-argument one, so
 * initView runs once for each instance. A tap on itv_type opens the category screen and a tap on
 * ll_search opens search.
 */
package com.norletor.haowujiayi.view.main.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.navigation.Navigator;

public class ToolBarHome extends LinearLayout {

    @BindView(R.id.itv_search)
    TextView itvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    public ToolBarHome(Context context) {
        this(context,null);
    }

    public ToolBarHome(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolBarHome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    void initView() {
        // Passing this as the root attaches the layout's children to this bar. Binding must come
        // after the inflate, so that the ids exist when they are looked up.
        inflate(getContext(), R.layout.home_stock_toolbar, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.itv_type, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itv_type:
                Navigator.goCategory(getContext());
                break;
            case R.id.ll_search:
                Navigator.goSearch(getContext());
                break;
            default:
                break;
        }
    }
}

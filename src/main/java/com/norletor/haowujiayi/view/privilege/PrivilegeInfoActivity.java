/*
 * Shows one membership privilege's details. The launch intent supplies an ad code name, and
 * initData passes it to the presenter. The presenter answers through showAdCodes, which fills the
 * header image, title and text from the first entry and only then asks for the privilege tables.
 * showTableImage picks its table image by matching entity names against the title field that
 * showAdCodes stored, so that request must follow showAdCodes. The presenter is detached in
 * onDestroy.
 */
package com.norletor.haowujiayi.view.privilege;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.presenter.privilege.PrivilegePresenter;
import com.norletor.haowujiayi.presenter.privilege.PrivilegePresenterImpl;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.view.ToolbarNormal;

import java.util.List;

/**
 * 会员权益详情
 */
public class PrivilegeInfoActivity extends BaseActivity implements PrivilegeView {
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_table)
    ImageView ivTable;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Created in initData, so onDestroy checks for null in case the activity is destroyed before
     * initData has run.
     */
    private PrivilegePresenter presenter;
    private String adCodeName ;
    /**
     * Toolbar title set in showAdCodes and used by showTableImage as the key for choosing the
     * table image.
     */
    private String title;

    /**
     * Builds the launch intent. The "adCodeName" key must match the one readIntent reads back.
     */
    public static Intent createIntent(Context context, String adCodeName) {
        Intent intent = new Intent(context, PrivilegeInfoActivity.class);
        intent.putExtra("adCodeName", adCodeName);
        return intent;
    }

    @Override
    protected void readIntent(Intent intent) {
        super.readIntent(intent);
        // Null when the intent was not built by createIntent or carries no such extra.
        adCodeName = intent.getStringExtra("adCodeName");
    }

    @Override
    protected void onDestroy() {
        if (presenter!=null){
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.shop_earn_des_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initData() {
        presenter = new PrivilegePresenterImpl(this);
        presenter.loadAdCodes(adCodeName);
    }

    @Override
    public void showAdCodes(List<AdCodeEntity> adCodes) {
        if (adCodes != null){
            // 只处理第一条
            for (AdCodeEntity infoEntity : adCodes){
                // The header image loads even when the entry's name is null, but then neither the
                // texts nor the table request are set.
                ImageLoader.with(context).load(infoEntity.getImage()).intoWithBackground(ivHeader);
                if (infoEntity.getName() != null){
                    // Example: "Gold==Free shipping" puts "Gold" in the toolbar and in title, and
                    // "Free shipping" in tvTitle. A name with no "==" or with two of them (three
                    // parts) is used whole for both.
                    String [] titles = infoEntity.getName().split("==");
                    if (titles.length == 2){
                        tvTitle.setText(titles[1]);
                        toolbar.setTitle(titles[0]);
                        title = titles[0];
                    }else{
                        tvTitle.setText(infoEntity.getName());
                        toolbar.setTitle(infoEntity.getName());
                        title = infoEntity.getName();
                    }
                    tvContent.setText(infoEntity.getInfo());
                    // Requested only here, so the table lookup happens only after a named first
                    // entry has set title.
                    presenter.loadPrivilegeTable();
                }
                // Ends the loop after the first entry whether or not it had a name.
                break;
            }
        }
    }

    @Override
    public void showTableImage(List<AdCodeEntity> tablesImage) {
        if (tablesImage != null){
            for(AdCodeEntity entity: tablesImage){
                // Exact, case-sensitive match with the toolbar part of the name. The first
                // matching entity wins, and with no match ivTable is left unchanged.
                if (title!= null && title.equals(entity.getName())){
                    ImageLoader.with(context).load(entity.getImage()).intoWithBackground(ivTable);
                    break;
                }
            }
        }
    }

    @Override
    public void onNoData() {
        //do nothing
    }
}

/*
 * Binds the user's WeChat account to the current shop. initPresenter creates ShopBindPresenter
 * and, when the app holds a ShopOpenEntity, shows its image and name. initView highlights part of
 * the intro text and makes btn_open request WeChat platform info through UMShareAPI. A successful
 * authorization passes its map to presenter.bind, and onBindComplete finishes the activity with
 * RESULT_OK. Loading is shown when authorization starts and hidden on error or cancel; this class
 * does not hide it on completion.
 */
package com.norletor.haowujiayi.view.shop.bind;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.ResourceUtils;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.norletor.haowujiayi.presenter.shop.ShopBindContract;
import com.norletor.haowujiayi.presenter.shop.ShopBindPresenter;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class BindWxActivity extends BaseActivity implements BindWxView {

    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.tv_vip_des)
    TextView tvVipDes;
    @BindView(R.id.tv_vip_complete)
    TextView tvVipComplete;
    @BindView(R.id.tv_vip_cong)
    TextView tvVipCong;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_open_des)
    TextView tvOpenDes;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;

    private ShopBindContract presenter;

    /**
     * Builds an explicit intent with no extras. The caller is expected to start it for a result so
     * it can see RESULT_OK.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, BindWxActivity.class);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_bind_wx;
    }

    @Override
    protected void initView() {
        SpannableString message = new SpannableString("初次见面，请绑定微信号\n这样我就知道您是店铺的主人啦~\n才能将您的店铺收益放入您的APP账号中哦~");
        // The span covers indices 5 to 10 of the literal: "初次见面，" takes indices 0 to 4, so the
        // highlighted text is "请绑定微信号". If the message text changes, both 5 and 11 must be moved
        // to match.
        message.setSpan(new ForegroundColorSpan(ResourceUtils.getColorRes(context, R.color.yellow_light)), 5, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvOpenDes.setText(message);
        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The UMAuthListener callbacks report the authorization result. onStart shows
                // loading, and each other outcome decides whether loading is hidden.
                UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        showLoading("");
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                        // The raw user-info map is passed unchanged to the presenter. Loading
                        // stays visible here.
                        presenter.bind(map);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                        // Only the message is logged, and it may be null. Hiding loading lets the
                        // user tap again.
                        Logger.logError(throwable.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int action) {
                        hideLoading();
                    }
                });
            }
        });
    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("绑定小程序");
    }

    @Override
    protected void initPresenter() {
        presenter = new ShopBindPresenter(this);
        // When getShopOpen returns null, the header and name keep their layout defaults. The
        // placeholder and error images cover an image that is missing or fails to load.
        ShopOpenEntity shopOpen = HWJYApp.getInstance().getShopOpen();
        if (shopOpen != null) {
            ImageLoader.with(context).load(shopOpen.getImage()).setCircleCrop()
                    .setPlaceholder(R.mipmap.user_icon_def).setError(R.mipmap.user_icon_def).intoWithBackground(ivHeader);
            tvProName.setText(shopOpen.getName());
        }
    }

    @Override
    public void onBindResult(String result) {
    }

    @Override
    public void onBindComplete() {
        // RESULT_OK tells the caller that the bind completed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detach before super.onDestroy(). The null check covers teardown when initPresenter
        // never ran.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }


}

/*
 * Shows the user's invite code with a copy action, and opens a WeChat share of an invite link.
 * initPresenter requests two ad codes, and onAdCodesLoaded handles each reply by its code.
 * "android_link" fills shareUrl, and "invite_bonus" loads an image that is sized to the screen
 * width. The copy button puts the displayed code on the clipboard. The invite button builds the
 * share page from shareUrl, or from a fixed address when no link has arrived yet.
 */
package com.norletor.haowujiayi.view.invitation;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.presenter.AdCodePresenter;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.List;

/**
 * Acts as the presenter's view for ad-code results; its bound fields are filled through
 * InvitationActivity_ViewBinding.
 */
public class InvitationActivity extends BaseActivity implements AdCodePresenter.AdCodeView {
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.tv_my_int_code_info)
    TextView tvMyIntCodeInfo;
    @BindView(R.id.tv_my_int_code)
    TextView tvMyIntCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private AdCodePresenter presenter;
    /**
     * Link taken from the first "android_link" entry. It stays null until that reply arrives, so a
     * share started earlier uses the fixed address.
     */
    private String shareUrl;

    public static Intent newIntent(Context context) {
        return new Intent(context, InvitationActivity.class);
    }

    /**
     * Called once per requested code. The two ifs are independent because each call carries one
     * code, and an empty list leaves the screen unchanged. code must not be null, since equals is
     * called on it.
     */
    @Override
    public void onAdCodesLoaded(String code, List<AdCodeEntity> entityList) {
        if (code.equals("android_link") && !CollectionUtils.isEmpty(entityList)) {
            shareUrl = entityList.get(0).getInfo();
        }
        if (code.equals("invite_bonus") && !CollectionUtils.isEmpty(entityList)) {
            AdCodeEntity entity = entityList.get(0);
            Logger.logError("image->" + entity.getImage());
            // Loads the image as a Bitmap so that its pixel size can be read before it is shown.
            Glide.with(context).asBitmap().load(entity.getImage()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    showBitmap(bitmap, transition);
                }

                // scales the image to the screen width, keeping its aspect ratio
                private void showBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Integer arithmetic that multiplies before dividing to keep precision: a
                    // 750x1500 image on a 1080-pixel-wide screen gives 1080 * 1500 / 750 = 2160.
                    int scaledHeight = HWJYApp.getInstance().getDeviceInfo().getScreenWidth() * height / width;
                    // The view's existing LayoutParams object is changed in place, and the bitmap
                    // is set after that.
                    ViewGroup.LayoutParams params = ivInfo.getLayoutParams();
                    params.height = scaledHeight;
                    params.width = HWJYApp.getInstance().getDeviceInfo().getScreenWidth();
                    ivInfo.setImageBitmap(bitmap);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers from InvitationActivity_ViewBinding; until
        // this runs they are null.
        ButterKnife.bind(this);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_invitation_return;
    }

    @Override
    protected void initData() {
        // Pull-to-refresh is switched off, so the page loads its data once, from initPresenter.
        refresh.setEnableRefresh(false);
        // Reads the code from the cached user info, which must already hold the extension record.
        tvMyIntCode.setText(HWJYApp.getInstance().getUserInfo().getGgpoChanneluserExt().getUserInviteCode());
    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("邀请返现");
        toolbar.setRightText("邀请记录", view -> Navigator.openInviteRecord(context));
    }


    @OnClick({R.id.tv_copy})
    public void copy() {
        // Copies the text as shown in tvMyIntCode, so it matches what initData put there.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(tvMyIntCode.getText());
        ToastUtil.show("复制成功");
    }

    @OnClick({R.id.btn_int})
    public void invitation() {
        UMImage image = new UMImage(context, R.mipmap.ic_launcher_2);
        UMWeb web;

        // Uses the loaded link when there is one, and the fixed download page otherwise.
        if (!CollectionUtils.isEmpty(shareUrl)) {
            web = new UMWeb(shareUrl);
        } else {
            web = new UMWeb("http://www.app-download.example");
        }
        // The title carries the invite code read again from user info, not from the text view.
        web.setTitle("我的邀请码是:" + HWJYApp.getInstance().getUserInfo().getGgpoChanneluserExt().getUserInviteCode());//标题
        web.setThumb(image);  //缩略图
        web.setDescription("【邀请你成为全球优选师】点击下载乐享购APP，在APP注册时输入我的邀请码喔~");//描述

        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setTitleText("邀请码已复制，邀请好友下载App");
        //显示取消按钮
        config.setCancelButtonVisibility(true);
        //设置标题字体颜色
        config.setTitleTextColor(Color.parseColor("#434343"));
        //设置菜单项背景颜色
        config.setMenuItemBackgroundColor(Color.parseColor("#FFFFFF"));
        //设置分享面板背景颜色
        config.setShareboardBackgroundColor(Color.parseColor("#FFFFFF"));
        //设置菜单项背景形状
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        config.setIndicatorVisibility(false);
        // Only WeChat friends and Moments are offered. The listener reports success, failure and
        // cancel by toast, and shows nothing on start.
        new ShareAction(getHostActivity()).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtil.show("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtil.show("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtil.show("分享取消");
                    }
                })
                .open(config);


    }

    /**
     * Both requests go out together and may answer in either order; onAdCodesLoaded tells them
     * apart by code.
     */
    @Override
    protected void initPresenter() {
        presenter = new AdCodePresenter(this);
        presenter.loadAdCode("invite_bonus");
        presenter.loadAdCode("android_link");
    }


}

/*
 * Shows and edits a user profile. Phone, sex, birthday and address come from a UserInfoEntity,
 * while the avatar and nickname come from an optional shop entity. Each edit changes the shared
 * userInfo object in place and sends the whole object through UserInfoPresenter.updateUserInfo.
 * onInfoUpdated then redraws the screen from that object and posts it on RxBus. A picked avatar is
 * uploaded first through an UploadPresenter, and its URL is stored before the update. The exit
 * button asks for confirmation, then clears the session, finishes the activity stack and opens
 * login.
 */
package com.norletor.haowujiayi.view.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.presenter.UploadPresenter;
import com.norletor.haowujiayi.presenter.user.UserInfoPresenter;
import com.norletor.haowujiayi.presenter.user.UserInfoPresenterImpl;
import com.norletor.haowujiayi.core.util.ActivityStack;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.RxBus;
import com.norletor.haowujiayi.core.util.photo.PhotoPicker;
import com.norletor.haowujiayi.core.widget.dialog.AddressPicker;
import com.norletor.haowujiayi.core.widget.dialog.ConfirmDialogFragment;
import com.norletor.haowujiayi.core.widget.dialog.sexselect.SexSelectDialog;
import com.norletor.haowujiayi.core.widget.dialog.dateselect.DateSelectDialog;
import com.norletor.haowujiayi.core.widget.dialog.dateselect.DateSelectListener;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.norletor.haowujiayi.entities.response.UserInfoEntity;
import com.norletor.haowujiayi.view.ImageUploadView;
import com.norletor.haowujiayi.view.ToolbarNormal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class UserActivity extends BaseActivity implements ImageUploadView, UserInfoView {
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.ll_birth)
    LinearLayout llBirth;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.btn_exit)
    Button btnExit;

    /**
     * Every edit path modifies this same object before sending it. It may therefore hold values
     * the server has not yet accepted.
     */
    private UserInfoEntity userInfo;
    private ShopOpenEntity shopEntity;
    private UserInfoPresenter userInfoPresenter;
    private UploadPresenter uploadPresenter;

    /**
     * The shop extra is optional. Without it, readIntent gets null and the screen shows the
     * default avatar and a prompt to set up the shop.
     */
    public static Intent newIntent(Context context, UserInfoEntity userInfo,
                                   ShopOpenEntity entity) {
        Intent intent = new Intent(context, UserActivity.class);
        intent.putExtra("entity", userInfo);
        if (entity != null) {
            intent.putExtra("shopOpenEntity", entity);
        }
        return intent;
    }

    /**
     * Does nothing when no user was passed in, so the views keep their layout defaults.
     */
    private void bindUserInfo() {
        if (userInfo == null) return;
        if (shopEntity != null) {
            // If the shop image fails to load, the default user icon is shown.
            ImageLoader.with(context).load(shopEntity.getImage()).setError(R.mipmap
                    .user_icon_def).setCircleCrop().intoWithBackground(ivHeader);
            // An empty or missing shop name shows the same setup prompt as having no shop at all.
            tvNickname.setText(!TextUtils.isEmpty(shopEntity.getName()) ? shopEntity.getName() : "请前往店铺设置");
        } else {
            ivHeader.setImageResource(R.mipmap.user_icon_def);
            tvNickname.setText("请前往店铺设置");
        }
        tvPhone.setText(userInfo.getTel());
        // Sex is a string code: "1" shows male, "2" female, and anything else, including an empty
        // string, the undisclosed label.
        switch (userInfo.getSex()) {
            case "1":
                tvSex.setText("男");
                break;
            case "2":
                tvSex.setText("女");
                break;
            default:
                tvSex.setText("保密");
                break;
        }
        try {
            // The birthday is parsed as epoch milliseconds and formatted in the device's default
            // time zone. A value like "2000-01-01" fails parseLong and falls to the catch block.
            Date date = new Date(Long.parseLong(userInfo.getBirthday()));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            tvBirth.setText(sdf.format(date));
        } catch (Exception e) {
            // An unparseable value is shown exactly as stored, and a null or empty one shows the
            // undisclosed label.
            tvBirth.setText(TextUtils.isEmpty(userInfo.getBirthday()) ? "保密" : userInfo.getBirthday());
        }
        // The province gates the rest: with no province the address is empty even if city or area
        // are set. Parts are joined with no separator, so province P, an empty city and area A
        // give "PA".
        tvAddress.setText(TextUtils.isEmpty(userInfo.getProvince()) ? "" : userInfo.getProvince
                () + (TextUtils.isEmpty(userInfo.getCity()) ? "" : userInfo.getCity()) + (TextUtils.isEmpty(userInfo.getArea()) ? "" : userInfo.getArea()));
    }

    @Override
    protected void readIntent(Intent intent) {
        userInfo = (UserInfoEntity) intent.getSerializableExtra("entity");
        // A missing shop extra leaves shopEntity null, and bindUserInfo handles that case.
        shopEntity = (ShopOpenEntity) intent.getSerializableExtra("shopOpenEntity");
    }

    @Override
    protected void onDestroy() {
        if (userInfoPresenter != null) {
            userInfoPresenter.detach();
        }
        if (uploadPresenter != null) {
            uploadPresenter.detach();
        }
        super.onDestroy();
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.user_activity;
    }

    @Override
    protected void initData() {
        bindUserInfo();
    }

    @Override
    protected void initPresenter() {
        userInfoPresenter = new UserInfoPresenterImpl(this);
        uploadPresenter = new UploadPresenter(this);
    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("个人信息");
    }

    @OnClick({R.id.ll_header, R.id.ll_nickname, R.id.ll_sex, R.id.ll_birth, R.id.ll_address, R.id
            .btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header:
                PhotoPicker.pickPhoto(new PhotoPicker.PhotoPickCallback() {
                    @Override
                    public void onPickSuccess(int requestCode, List<PhotoInfo> resultList) {
                        // Only the first picked photo is uploaded. There is no loading indicator
                        // or local preview here.
                        uploadPresenter.uploadImage(resultList.get(0).getPhotoPath());
                    }

                    @Override
                    public void onPickFailed(int requestCode, String errorMsg) {
                        ToastUtil.show(errorMsg);
                    }
                });
                break;
            case R.id.ll_nickname:
                break;
            case R.id.ll_sex:
                new SexSelectDialog(context).showSexDialog(new SexSelectDialog.OnSexSelectListener()
                {
                    @Override
                    public void onSexSelected(int sex) {
                        // The selected int is stored as its decimal string, the form bindUserInfo
                        // switches on.
                        userInfo.setSex(sex + "");
                        userInfoPresenter.updateUserInfo(userInfo);
                    }
                });

                break;
            case R.id.ll_birth:
                DateSelectDialog dateDialog = new DateSelectDialog(context);
                dateDialog.setListener(new DateSelectListener() {
                    @Override
                    public void onDateSelected(String date, DialogInterface dialog) {
                        // The dialog's date string is stored unchanged. bindUserInfo shows it as
                        // it is unless it parses as a millisecond count.
                        userInfo.setBirthday(date);
                        userInfoPresenter.updateUserInfo(userInfo);
                        dialog.dismiss();
                    }
                });
                // The range runs from epoch zero to the current time in milliseconds.
                dateDialog.setDateRange(0, System.currentTimeMillis());
                dateDialog.show();
                break;
            case R.id.ll_address:
                new AddressPicker(context).showAddressDialog((dialog, isSpecialRegion, provinceRegion,
                                                     cityRegion, districtRegion) -> {
                    // For a special region only the province is replaced, and city and area keep
                    // their earlier values.
                    if (!isSpecialRegion) {
                        userInfo.setArea(districtRegion.getName());
                        userInfo.setCity(cityRegion.getName());
                    }
                    userInfo.setProvince(provinceRegion.getName());
                    userInfoPresenter.updateUserInfo(userInfo);
                    dialog.dismiss();
                });
                break;
            case R.id.btn_exit:
                ConfirmDialogFragment exitDialog = new ConfirmDialogFragment();
                exitDialog.setMessage("您确定要退出当前账号吗?");
                exitDialog.setListener(new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The session is cleared before the activities finish and login opens.
                        HWJYApp.getInstance().clearSession();
                        ActivityStack.finishAllActivities();
                        Navigator.toLogin(getActivity());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDismissed() {

                    }
                });
                exitDialog.show(getFragmentManager(), "");
                break;
        }
    }

    @Override
    public void onImageUploaded(String localPath, String url) {
        // The uploaded URL is stored as headimgurl and sent with the rest of userInfo. The avatar
        // on screen is still drawn from the shop image.
        userInfo.setHeadimgurl(url);
        userInfoPresenter.updateUserInfo(userInfo);
    }

    @Override
    public void showUpdateError(String msg) {
        // The server's message is not shown; every failure gets the same text.
        ToastUtil.show("修改失败，请稍后再试!");
    }

    @Override
    public void onImageUploadFailed(String localPath, String error) {
        // A failed upload leaves userInfo untouched and sends no update.
        ToastUtil.show("上传失败！");
    }

    @Override
    public void onInfoUpdated() {
        // Redraws from the local userInfo, which already holds the edit, and then posts that same
        // object on RxBus.
        bindUserInfo();
        RxBus.getInstance().post(userInfo);
    }
}

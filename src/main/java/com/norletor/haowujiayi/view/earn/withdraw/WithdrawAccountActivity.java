/*
 * Screen for entering or editing the withdrawal account, built from six InputWidget rows and a
 * commit button, with a WithdrawAccountPresenter doing the loading and saving. An account passed
 * in the launch intent is shown directly; otherwise the presenter is asked to load one and hands
 * it back through showAccount. On commit the presenter pulls every field through the getters and
 * answers with onSaveSuccess or showSetError, and it is detached when the activity is destroyed.
 */
package com.norletor.haowujiayi.view.earn.withdraw;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.entities.response.WithdrawAccountEntity;
import com.norletor.haowujiayi.presenter.withdrawaccount.WithdrawAccountPresenter;
import com.norletor.haowujiayi.presenter.withdrawaccount.WithdrawAccountPresenterImpl;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class WithdrawAccountActivity extends BaseActivity implements WithdrawAccountView{
    @BindView(R.id.toolbar) ToolbarNormal toolbar;
    @BindView(R.id.iw_name)
    InputWidget iwName;
    @BindView(R.id.iw_idcard)InputWidget iwIdcard;
    @BindView(R.id.iw_bank)
    InputWidget iwBank;
    @BindView(R.id.iw_bank_name)
    InputWidget iwBankName;
    @BindView(R.id.iw_mobile)
    InputWidget iwMobile;
    @BindView(R.id.iw_bank_branch)
    InputWidget iwBankBranch;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private WithdrawAccountPresenter presenter;
    private WithdrawAccountEntity account;

    /**
     * The entity travels as a Serializable extra under "entity", the key readIntent reads back; a
     * null entity makes the screen load the account itself.
     */
    public static Intent createIntent(Context context, WithdrawAccountEntity entity){
        Intent intent = new Intent(context, WithdrawAccountActivity.class);
        intent.putExtra("entity", entity);
        return intent;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.withdraw_account_activity;
    }

    @Override
    protected void initView() {

        iwName.setLabelAndHint(R.string.withdraw_name, R.string.withdraw_name_hint, false);
        // The identity number accepts only digits and x, y, z, then InputFormatter formats it.
        iwIdcard.setLabelAndHint(R.string.withdraw_idcard, R.string.withdraw_idcard_hint, true);
        iwIdcard.setIdCardFilter();
        // The bank card number uses the same keys and is regrouped with spaces, which stay in the
        // value getBankCard returns.
        iwBank.setLabelAndHint(R.string.withdraw_bank, R.string.withdraw_bank_hint, true);
        iwBank.applyGroupSpacing();;
        iwMobile.setup(R.string.withdraw_bank_mobile, R.string.withdraw_bank_mobile_hint, true, true);
        iwMobile.setMaxLength11();
        iwMobile.hideLine();

        // setup with isEdit true keeps these free-text rows focusable; rows configured only
        // through setLabelAndHint keep whatever focusability the layout gives them.
        iwBankName.setup(R.string.withdraw_bank_name, R.string.withdraw_bank_name_hint, false, true);
        iwBankBranch.setup(R.string.withdraw_bank_branch, R.string.withdraw_bank_branch_hint, false, true);
    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle(R.string.withdraw_setting);
    }

    @Override
    protected void initData() {
        presenter = new WithdrawAccountPresenterImpl(this);
        // Depends on readIntent having stored the launch entity before this runs; the presenter is
        // created first so both branches and later clicks can use it.
        if(account != null){
            fillForm();
        } else {
            presenter.loadAccount();
        }
    }


    @Override
    protected void readIntent(Intent intent) {
        account = (WithdrawAccountEntity) intent.getSerializableExtra("entity");
    }
    /**
     * Expects account to be non-null; every field is overwritten, so earlier typing is lost.
     */
    private void fillForm(){
        iwName.setValue(account.getCardholderName());
        iwIdcard.setValue(account.getIdNumber());
        iwBank.setValue(account.getCardNumber());
        iwBankName.setValue(account.getBank());
        iwBankBranch.setValue(account.getBranch());
        iwMobile.setValue(account.getPhone());
    }

    @Override
    public void showAccount(WithdrawAccountEntity account) {
        this.account = account;
        // A null result leaves the form unchanged while still clearing the stored account.
        if(this.account != null){
            fillForm();;
        }
    }

    @Override
    public void showLoadError() {
        ToastUtil.show("加载失败");
    }

    @Override
    public void showSetError() {
        ToastUtil.show("设置失败");
    }

    @Override
    public void onSaveSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getName() {
        return iwName.getInput();
    }

    @Override
    public String getIdCard() {
        return iwIdcard.getInput();
    }
    @Override
    public String getBankCard() {
        return iwBank.getInput();
    }
    @Override
    public String getBankName() {
        return iwBankName.getInput();
    }
    @Override
    public String getMobile() {
        return iwMobile.getInput();
    }
    @Override
    public String getBankBranch() {
        return iwBankBranch.getInput();
    }

    @Override
    public String getAccountIdx() {
        // When CollectionUtils.isEmpty judges the stored account empty, null is returned in place
        // of an index.
        if(CollectionUtils.isEmpty(account)){
            return null;
        }
        return account.getIdx();
    }
    @Override
    protected void onDestroy() {
        // presenter is set only in initData, so this guard covers destruction before that ran.
        if(presenter != null){
            presenter.detach();
        }
        super.onDestroy();
    }
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // The presenter reads the form through the getters; no checks happen here.
        presenter.submitAccount();
    }
}

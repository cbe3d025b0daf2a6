/*
 * Shows the about screen, with a toolbar title of "关于" plus the app name and a version line read
 * from the app's device info, both written into views that AboutHWJYActivity_ViewBinding assigns.
 */
package com.norletor.haowujiayi.view.main.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class AboutHWJYActivity extends BaseActivity {

  @BindView(R.id.toolbar) ToolbarNormal toolbar;
  @BindView(R.id.tv_version) TextView tvVersion;

  /**
   * The intent carries no extras; initData reads nothing.
   */
  public static Intent newIntent(Context context) {
    return new Intent(context, AboutHWJYActivity.class);
  }

  @Override protected Object getLayoutId() {
    return R.layout.about_hwjy_activity;
  }

  @Override protected void initData() {
  }

  @Override protected void initToolbar() {
    toolbar.setTitle("关于" + getString(R.string.app_name));
  }

  @Override protected void initView() {
    // The version name gets a fixed prefix, e.g. "1.2.0" is shown as "版本号：v1.2.0".
    tvVersion.setText("版本号：v"+ HWJYApp.getInstance().getDeviceInfo().getVersionName());
  }
}

/*
 * Shows the signed-in user's header and a paged list of group entries, and lets the user replace
 * the image of an approved entry. initData fills the header, creates the presenter and calls
 * autoRefresh; the refresh layout's callbacks then ask the presenter for the first or next page,
 * and results come back through showGroupList, appendGroupList, showNetworkError and
 * finishLoadMore. Page state is kept by the refresh layout itself: a page shorter than 10 records
 * marks it as having no more data until a pull resets it. The inner adapter renders rows and runs
 * the pick, upload and update chain, adding every subscription to the shared disposables that
 * onDestroy disposes after detaching the presenter.
 */
package com.norletor.haowujiayi.view.wxgroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.BaseActivity;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.app.ShopLevelUtils;
import com.norletor.haowujiayi.core.adapter.ItemHolder;
import com.norletor.haowujiayi.core.adapter.LayoutResAdapter;
import com.norletor.haowujiayi.core.util.CollectionUtils;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.photo.PhotoPicker;
import com.norletor.haowujiayi.core.widget.ToastUtil;
import com.norletor.haowujiayi.core.widget.dialog.LoadingDialog;
import com.norletor.haowujiayi.entities.response.UserInfoEntity;
import com.norletor.haowujiayi.entities.response.WXGroupEntity;
import com.norletor.haowujiayi.entities.response.WXGroupListEntity;
import com.norletor.haowujiayi.upload.ImageUploaderImpl;
import com.norletor.haowujiayi.wxgroup.WxGroupServiceImpl;
import com.norletor.haowujiayi.navigation.Navigator;
import com.norletor.haowujiayi.net.ApiCallback;
import com.norletor.haowujiayi.presenter.wxgroup.GroupManagerPresenter;
import com.norletor.haowujiayi.presenter.wxgroup.GroupManagerPresenterImpl;
import com.norletor.haowujiayi.view.EmptyLayout;
import com.norletor.haowujiayi.view.ImageUploadView;
import com.norletor.haowujiayi.view.ToolbarNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class GroupManagerActivity extends BaseActivity implements ImageUploadView, GroupManagerView {
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;

    /**
     * Set in initData and used only by the adapter's click handler to compress and upload a picked
     * photo.
     */
    ImageUploaderImpl imageUploader;

    private GroupManagerPresenter presenter;
    private GroupAdapter adapter;
    /**
     * Every subscription passed to an onSubscribe below is added here. onDestroy calls dispose()
     * on it before the activity goes away.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Returns an intent with no extras, because the screen reads its user from HWJYApp rather than
     * from the intent.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, GroupManagerActivity.class);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.group_manager_activity;
    }

    @Override
    protected void initView() {
        tvAdd.setOnClickListener(v -> {
            Navigator.toAddGroup(context);
        });
        // Load-more starts enabled and is turned off per page by finishLoadMoreWithNoMoreData in
        // showGroupList and appendGroupList; resetNoMoreData below turns it back on.
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadFirstPage();
            }
        });
        // Both listeners reload the first page from onRefresh(); this one also handles paging from
        // onLoadMore().
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag left by a short page, so after a pull the next
                // scroll to the bottom pages again.
                refresh.resetNoMoreData();
                presenter.loadFirstPage();
            }
        });

        // The adapter needs rvGroup at construction, so it is created here once the view fields
        // are bound.
        rvGroup.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GroupAdapter(rvGroup);
        rvGroup.setAdapter(adapter);
    }

    @Override
    protected void initToolbar() {
        toolbar.setTitle("微信群管理");
    }

    @Override
    protected void initData() {
        // With no cached user the header keeps its layout defaults, but the list still loads
        // below.
        UserInfoEntity userInfo = HWJYApp.getInstance().getUserInfo();
        if (userInfo != null) {
            Logger.logError("img->" + userInfo.getHeadimgurl());
            ImageLoader.with(context).load(userInfo.getHeadimgurl()).setError(R.mipmap.user_icon_def).setCircleCrop().intoWithBackground(ivCover);
            tvNickname.setText(userInfo.getNickname());
            // Requires the user to carry a channel-user extension; its level value is mapped to a
            // display name by ShopLevelUtils.
            tvLevel.setText(ShopLevelUtils.getShopLevelName(userInfo.getGgpoChanneluserExt().getUserLevel()));
        }
        imageUploader = new ImageUploaderImpl();

        // The presenter must exist before refresh.autoRefresh() and before any listener set in initView
        // fires, since every listener calls it unguarded.
        presenter = new GroupManagerPresenterImpl(this);
        // Triggers the refresh callback, which calls presenter.loadFirstPage, so no separate first
        // load is needed.
        refresh.autoRefresh();
    }

    @Override
    public void showMessage(String tip, String message) {

    }

    @Override
    public void showGroupList(WXGroupListEntity response) {
        // The count comes from the response total rather than the list size, so it covers all
        // pages, not only the first.
        tvSize.setText(response.getTotal() + "");
        // Stops the header spinner with no delay before the rows or the empty state are shown.
        refresh.finishRefresh(0);
        if (CollectionUtils.isEmpty(response.getRecords())) {
            // EmptyLayout states used here: 0 shows content, 1 means no records, 3 means server
            // error with a retry action.
            viewEmpty.setState(1, null);
        } else {
            // a page shorter than 10 records means nothing more to load
            if (response.getRecords().size() < 10) {
                // For example, 7 records end paging at once; exactly 10 leave it on, and if the
                // next page is empty, appendGroupList ends it then.
                refresh.finishLoadMoreWithNoMoreData();
            }
            // setData replaces the rows for a first page; appendGroupList adds to them with
            // addAll.
            adapter.setData(response.getRecords());
            viewEmpty.setState(0, null);
        }
    }

    @Override
    public void showNetworkError() {
        // The spinner is stopped first so the error state is not hidden behind it.
        refresh.finishRefresh(0);
        // The retry action makes the same refresh.autoRefresh() call that initData makes.
        viewEmpty.setState(3, () -> refresh.autoRefresh());
    }

    @Override
    public void showLoadMessage(String tip, String message) {

    }

    @Override
    public void finishLoadMore() {
        // Lets the presenter stop the load-more footer at once without adding rows.
        refresh.finishLoadMore(0);
    }

    @Override
    public void appendGroupList(WXGroupListEntity response) {
        // An empty page ends paging and leaves the rows already shown untouched.
        if (CollectionUtils.isEmpty(response.getRecords())) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            // Uses the same 10-record page size as showGroupList: 10 records keep paging on, 4 end
            // it.
            if (response.getRecords().size() < 10) {
                refresh.finishLoadMoreWithNoMoreData();
            } else {
                refresh.finishLoadMore(0);
            }
            // Footer state is settled before rows are added, so a short page never leaves
            // load-more active.
            adapter.addAll(response.getRecords());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10004 returning RESULT_OK reloads; any other result leaves the current list
        // on screen.
        if (requestCode == 10004) {
            if (resultCode == Activity.RESULT_OK) {
                refresh.autoRefresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // presenter is null when the activity is destroyed before initData ran.
        if (presenter != null) {
            presenter.detach();
        }
        // Disposing stops delivery to any upload or group update still pending, so their callbacks
        // do not reach a destroyed screen.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * This is an inner class, so it reaches the activity's imageUploader, disposables and context.
     */
    class GroupAdapter extends LayoutResAdapter<WXGroupEntity> {

        /**
         * Each row inflates wxgroup_item, and the RecyclerView is handed to the base adapter.
         */
        public GroupAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.wxgroup_item);
        }

        // picks a photo, uploads it and sets the uploaded image on the group
        public View.OnClickListener createImageClickListener(String groupIdx, ImageView imageView) {
            // Each click starts a new pick; groupIdx and imageView are captured per row when
            // convert builds the listener.
            return v -> PhotoPicker.pickPhoto(new PhotoPicker.PhotoPickCallback() {
                @Override
                public void onPickSuccess(int requestCode, List<PhotoInfo> resultList) {
                    // Only the first picked photo is used, so the result list must be non-empty;
                    // the uploaded URL then feeds the group update in onSuccess.
                    imageUploader.compressAndUpload(GroupManagerActivity.this.context, resultList.get(0).getPhotoPath(), new ApiCallback<String>() {
                        // Created in onSubscribe. onError, onNetError and onLogout dismiss it, so
                        // they depend on onSubscribe having run first.
                        LoadingDialog loadingDialog;

                        @Override
                        public void onNetError() {
                            ToastUtil.show(R.string.net_error);
                            loadingDialog.dismissLoading();
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            ToastUtil.show("更新失败");
                            loadingDialog.dismissLoading();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the upload before showing the dialog lets onDestroy
                            // cancel it even while the dialog is up.
                            disposables.add(d);
                            loadingDialog = new LoadingDialog(GroupManagerActivity.this.context);
                            loadingDialog.showLoading("请稍候", true);
                        }

                        @Override
                        public void onSuccess(String url) {
                            // Saves the uploaded URL on the entry identified by groupIdx; the
                            // dialog from the upload stays up until this call's onComplete.
                            new WxGroupServiceImpl().uploadGroupCode(groupIdx, url, new ApiCallback<Object>() {
                                @Override
                                public void onNetError() {

                                }

                                @Override
                                public void onError(int errorCode, String msg) {
                                    ToastUtil.show("更新失败");
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    // The update's subscription joins the same container, so
                                    // onDestroy disposes it along with the upload.
                                    disposables.add(d);
                                }

                                @Override
                                public void onSuccess(Object response) {
                                    // Only the captured ImageView is updated; the adapter's entity
                                    // keeps its old image value until the list reloads.
                                    ImageLoader.with(GroupManagerActivity.this.context).load(url).intoWithBackground(imageView);
                                    ToastUtil.show("更新成功");
                                }

                                @Override
                                public void onLogout() {
                                    ToastUtil.show("登录超时");
                                }

                                @Override
                                public void onComplete() {
                                    // On the success path this is the only dismiss, because the
                                    // upload's own onComplete does nothing.
                                    loadingDialog.dismissLoading();
                                }
                            });
                        }

                        @Override
                        public void onLogout() {
                            ToastUtil.show("登录超时");
                            loadingDialog.dismissLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }

                @Override
                public void onPickFailed(int requestCode, String errorMsg) {
                    ToastUtil.show(errorMsg);
                }
            });
        }

        @Override
        protected void convert(ItemHolder holder, int position, WXGroupEntity item) {
            // Both labels use the raw entity values, so a null name or description is formatted as
            // the text null.
            holder.setText(R.id.tv_name, String.format("微信群名称：%s", item.getWxGroupName()))
                    .setText(R.id.tv_des, String.format("微信群描述：%s", item.getWxGroupRemark()));

            ImageView imageView = holder.findView(R.id.iv_wx);
            ImageLoader.with(holder.getContext()).load(item.getWxGroupProveImage()).intoWithBackground(imageView);

            // Status 0, 1 and 2 each get a label; any other value leaves the state text empty.
            String state = "";
            if (item.getWxGroupAuditStatus() == 0) {
                state = "审核中";
            } else if (item.getWxGroupAuditStatus() == 1) {
                state = "已通过";
            } else if (item.getWxGroupAuditStatus() == 2) {
                state = "未通过";
            }
            holder.setText(R.id.tv_state, state);

            // Only approved entries show the update button, and both the image and the button
            // start the same flow for this entry and this row's ImageView.
            if (item.getWxGroupAuditStatus() == 1) {
                holder.setVisibility(R.id.itv_update, View.VISIBLE);
                holder.setOnClickListener(R.id.iv_wx, createImageClickListener(item.getIdx(), imageView));
                holder.setOnClickListener(R.id.itv_update, createImageClickListener(item.getIdx(), imageView));
            } else {
                // Other statuses hide the update button and set no new listeners.
                holder.setVisibility(R.id.itv_update, View.GONE);
            }
        }
    }
}

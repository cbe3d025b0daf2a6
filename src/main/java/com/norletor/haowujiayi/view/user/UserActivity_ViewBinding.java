/*
 * Binds UserActivity's fourteen view fields to the inflated layout. Clicks on the header,
 * nickname, sex, birth and address rows and on the exit button go to onViewClicked. Each clickable
 * view is looked up once, cast for its field, stored, and given a debounced listener. The phone
 * row is bound but gets no listener. unbind reverses this once: it nulls the activity's fields and
 * the stored views and detaches their listeners, and a second call throws.
 */
package com.norletor.haowujiayi.view.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.view.ToolbarNormal;

public class UserActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, so null marks the bindings as already released.
     */
    private UserActivity activity;
    /**
     * Each of these holds one clickable view so that unbind can detach its listener after the
     * activity's fields are nulled.
     */
    private View headerClickView;
    private View nicknameClickView;
    private View sexClickView;
    private View birthClickView;
    private View addressClickView;
    private View exitClickView;

    public UserActivity_ViewBinding(final UserActivity activity, View view) {
        this.activity = activity;

        // ivHeader is bound as a plain field with no listener; the ll_header row takes the clicks
        // instead.
        activity.ivHeader = Utils.findRequiredViewAsType(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        View headerView = Utils.findRequiredView(view, R.id.ll_header, "field 'llHeader' and method 'onViewClicked'");
        activity.llHeader = Utils.castView(headerView, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        headerClickView = headerView;
        // Every clickable view calls the same onViewClicked, which switches on the clicked view's
        // id.
        headerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });

        activity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The phone row is bound without a listener, so tapping it triggers nothing.
        activity.llPhone = Utils.findRequiredViewAsType(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        activity.tvNickname = Utils.findRequiredViewAsType(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);

        View nicknameView = Utils.findRequiredView(view, R.id.ll_nickname, "field 'llNickname' and method 'onViewClicked'");
        activity.llNickname = Utils.castView(nicknameView, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
        nicknameClickView = nicknameView;
        // The nickname row gets a listener, but onViewClicked's branch for it takes no action.
        nicknameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.tvSex = Utils.findRequiredViewAsType(view, R.id.tv_sex, "field 'tvSex'", TextView.class);

        View sexView = Utils.findRequiredView(view, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
        activity.llSex = Utils.castView(sexView, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        sexClickView = sexView;
        // The debounce drops a rapid second tap, so a double tap does not open two sex dialogs.
        sexView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.tvBirth = Utils.findRequiredViewAsType(view, R.id.tv_birth, "field 'tvBirth'", TextView.class);

        View birthView = Utils.findRequiredView(view, R.id.ll_birth, "field 'llBirth' and method 'onViewClicked'");
        activity.llBirth = Utils.castView(birthView, R.id.ll_birth, "field 'llBirth'", LinearLayout.class);
        birthClickView = birthView;
        // Same pattern for the birth row; a debounced tap opens one date dialog.
        birthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);

        View addressView = Utils.findRequiredView(view, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        activity.llAddress = Utils.castView(addressView, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        addressClickView = addressView;
        // Same pattern for the address row.
        addressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });

        View exitView = Utils.findRequiredView(view, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
        activity.btnExit = Utils.castView(exitView, R.id.btn_exit, "field 'btnExit'", Button.class);
        exitClickView = exitView;
        // The exit button is debounced too, so a double tap does not open two confirm dialogs.
        exitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });

        // The toolbar is bound last. The binding order only decides which missing view is reported
        // first, because the first failed lookup throws.
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    }

    @Override
    public void unbind() {
        UserActivity activity = this.activity;
        // A second unbind throws instead of doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binder drops its activity reference before clearing the activity's fields.
        this.activity = null;

        // All fourteen fields set in the constructor are nulled here. A new @BindView field needs
        // a matching line in both places.
        activity.ivHeader = null;
        activity.llHeader = null;
        activity.tvPhone = null;
        activity.llPhone = null;
        activity.tvNickname = null;
        activity.llNickname = null;
        activity.tvSex = null;
        activity.llSex = null;
        activity.tvBirth = null;
        activity.llBirth = null;
        activity.tvAddress = null;
        activity.llAddress = null;
        activity.btnExit = null;
        activity.toolbar = null;

        // Listeners are detached through the stored views, because the matching activity fields
        // were nulled just above.
        headerClickView.setOnClickListener(null);
        headerClickView = null;
        nicknameClickView.setOnClickListener(null);
        nicknameClickView = null;
        sexClickView.setOnClickListener(null);
        sexClickView = null;
        birthClickView.setOnClickListener(null);
        birthClickView = null;
        addressClickView.setOnClickListener(null);
        addressClickView = null;
        exitClickView.setOnClickListener(null);
        exitClickView = null;
    }
}

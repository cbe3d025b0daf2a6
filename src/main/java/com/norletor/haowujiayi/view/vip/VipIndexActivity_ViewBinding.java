/*
 * Binds the activity's seven view fields to their ids in the given root and clears them all on
 * unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws when a view is
 * missing or is not of the expected class. The layout must therefore contain every one of these
 * ids with matching types. unbind nulls the target before the fields, so a second call throws
 * IllegalStateException.
 */
package com.norletor.haowujiayi.view.vip;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norletor.haowujiayi.R;

public class VipIndexActivity_ViewBinding implements Unbinder {
	private VipIndexActivity target;

	public VipIndexActivity_ViewBinding(VipIndexActivity target, View source) {
		this.target = target;

		target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
		target.tvGrownth = Utils.findRequiredViewAsType(source, R.id.tv_grownth, "field 'tvGrownth'", TextView.class);
		target.vpVip = Utils.findRequiredViewAsType(source, R.id.vp_vip, "field 'vpVip'", ViewPager.class);
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		// The progressLayout field is a ProgressLayout found under id ultra_viewpager.
		target.progressLayout = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'progressLayout'", ProgressLayout.class);
	}

	@Override
	public void unbind() {
		VipIndexActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivHeader = null;
		target.tvName = null;
		target.tvLevel = null;
		target.tvGrownth = null;
		target.vpVip = null;
		target.ivBack = null;
		// Only the field is cleared here; ProgressLayout's own fields are bound and cleared by
		// ProgressLayout_ViewBinding.
		target.progressLayout = null;
	}
}

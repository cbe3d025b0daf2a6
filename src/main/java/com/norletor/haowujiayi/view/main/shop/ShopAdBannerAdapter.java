/*
 * Feeds a RecyclerView banner of ad images for the shop screen, inflating item_ad_shop for each
 * AdCodeEntity. Each entry's image is loaded into iv_ad with ImageLoader, and a non-empty info
 * string becomes a tap target that Navigator opens as a link. The framework's create and bind
 * calls forward to the public createAdViewHolder and bindAdView. The item count follows the size
 * of the list passed to the constructor.
 */
package com.norletor.haowujiayi.view.main.shop;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.core.util.ImageLoader;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.navigation.Navigator;

import java.util.List;

public class ShopAdBannerAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference and read on every count and bind, so a later change to the list shows up
     * only after the RecyclerView rebinds.
     */
    private List<AdCodeEntity> ads;

    public ShopAdBannerAdapter(List<AdCodeEntity> ads) {
        this.ads = ads;
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAdViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns an AdViewHolder whatever the view
        // type.
        bindAdView((AdViewHolder) holder, position);
    }

    public void bindAdView(AdViewHolder holder, int position) {
        ImageLoader.with(holder.itemView.getContext()).load(ads.get(position).getImage()).intoWithBackground(holder.adImage);
        // Entries with an empty info get no click handler (a reused holder drops its old one). The
        // others open info as a link when the image is tapped.
        if (!TextUtils.isEmpty(ads.get(position).getInfo())) {
            holder.adImage.setOnClickListener(v -> Navigator.openLink(holder.itemView.getContext(), ads.get(position).getInfo()));
        } else {
            holder.adImage.setOnClickListener(null);
        }
    }

    public AdViewHolder createAdViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false, so the RecyclerView adds them itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_shop, parent, false);
        return new AdViewHolder(view);
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {

        private ImageView adImage;

        public AdViewHolder(View view) {
            super(view);
            adImage = view.findViewById(R.id.iv_ad);
        }
    }
}

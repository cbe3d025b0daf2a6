/*
 * Feeds a RecyclerView banner of ad images, one item_ad row per AdCodeEntity. The entry's image is
 * loaded into iv_ad, and a non-empty info string is opened by Navigator as a link when the image
 * is tapped. onCreateViewHolder and onBindViewHolder just forward to the public createAdViewHolder
 * and bindAdView. The item count is the size of the list given to the constructor.
 */
package com.norletor.haowujiayi.view.main.plan;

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

public class PlanAdBannerAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and read on every count and bind, so changes to the list show up only
     * after the RecyclerView rebinds.
     */
    private List<AdCodeEntity> ads;

    public PlanAdBannerAdapter(List<AdCodeEntity> ads) {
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
        // The cast holds because onCreateViewHolder returns an AdViewHolder for every view type.
        bindAdView((AdViewHolder) holder, position);
    }

    public void bindAdView(AdViewHolder holder, int position) {
        ImageLoader.with(holder.itemView.getContext()).load(ads.get(position).getImage()).intoWithBackground(holder.adImage);
        if (!TextUtils.isEmpty(ads.get(position).getInfo())) {
            // The lambda reads ads.get(position) only when tapped, using the position captured at
            // bind time.
            holder.adImage.setOnClickListener(v -> Navigator.openLink(holder.itemView.getContext(), ads.get(position).getInfo()));
        }
    }

    public AdViewHolder createAdViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false);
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

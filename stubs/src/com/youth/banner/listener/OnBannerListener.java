// Stand-in for the Banner widget's click listener (com.youth.banner): the position of the image tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

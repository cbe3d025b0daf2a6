/*
 * Declares the three ways a privilege presenter fills the screen: the ad codes, the level table
 * images, or a no-data state.
 */
package com.norletor.haowujiayi.view.privilege;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;

import java.util.List;

/**
 * The privilege detail: its ad (header, name, content), the level tables, or nothing found.
 */
public interface PrivilegeView extends LoadingView {
    void showAdCodes(List<AdCodeEntity> adCodes);

    void showTableImage(List<AdCodeEntity> tablesImage);

    void onNoData();
}

/*
 * Implemented by the profile screen, which inherits loading handling from LoadingView and adds two
 * outcomes.
 */
package com.norletor.haowujiayi.view.user;

import com.norletor.haowujiayi.app.LoadingView;

/**
 * What UserInfoPresenter reports: the profile was saved, or why it was not.
 */
public interface UserInfoView extends LoadingView {
    void showUpdateError(String msg);

    void onInfoUpdated();
}

/*
 * Extends BasePresenter with one call, updateUserInfo, which passes a UserInfoEntity to whatever
 * class implements this interface.
 */
package com.norletor.haowujiayi.presenter.user;

import com.norletor.haowujiayi.entities.response.UserInfoEntity;
import com.norletor.haowujiayi.presenter.BasePresenter;

/**
 * Saves the user's profile.
 */
public interface UserInfoPresenter extends BasePresenter {
    void updateUserInfo(UserInfoEntity userInfo);
}

/*
 * Declares the callbacks a plan-tab presenter uses to push each load's result or fallback into the
 * screen, on top of whatever LoadingView declares. Every load except the level-up pairs a success
 * method with an error or empty-state method, so the screen always gets one of the two.
 */
package com.norletor.haowujiayi.view.main.plan;

import com.norletor.haowujiayi.app.LoadingView;
import com.norletor.haowujiayi.entities.response.AdCodeEntity;
import com.norletor.haowujiayi.entities.response.ShopOpenEntity;
import com.norletor.haowujiayi.entities.response.UserInfoEntity;
import com.norletor.haowujiayi.entities.response.VIPLevelUpEntity;
import com.norletor.haowujiayi.entities.response.VIPNowEntity;

import java.util.List;

/**
 * The plan tab. Each load has its result and its fallback: the shop (showOpenStatus; showNotice
 * when there is none; showEmptyState on error, onRetry without network), the present figures
 * (showVipNow; showVipNowError on failure), the next level's goals (showLevelUp; showLevelUpError on failure),
 * the ads (showAds; hideNotice on failure), and a level-up (showUserInfo with the new level's
 * privileges).
 */
public interface PlanOpenedView extends LoadingView {
    void showOpenStatus(ShopOpenEntity openEntity);

    void showNotice();

    void showEmptyState();

    void showVipNow(VIPNowEntity vipNow);

    void showVipNowError();

    void showLevelUp(VIPLevelUpEntity entity);

    void showLevelUpError();

    void showAds(List<AdCodeEntity> entities);

    void hideNotice();

    void showUserInfo(UserInfoEntity infoEntity, List<AdCodeEntity> ads);
}

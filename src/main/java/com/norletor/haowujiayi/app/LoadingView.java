/*
 * Lets presenters drive any screen without knowing whether it is an activity or a fragment. Both
 * base classes implement it.
 */
package com.norletor.haowujiayi.app;

import android.app.Activity;

/**
 * What a presenter asks of any screen: a loading indicator, log-out when the token has expired,
 * a retry after a network failure, and the activity.
 */
public interface LoadingView {
    void showLoading(String msg);

    void hideLoading();

    void logout();

    void onRetry();

    Activity getHostActivity();
}

package com.norletor.haowujiayi.view.lunch;

import com.norletor.haowujiayi.app.LoadingView;

/**
 * The screen that runs the start-up loading; it logs out when the stored token has expired.
 */
public interface LunchView extends LoadingView {
}

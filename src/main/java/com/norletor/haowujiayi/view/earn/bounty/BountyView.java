package com.norletor.haowujiayi.view.earn.bounty;

/**
 * The bounty screen; its presenter asks nothing of it yet.
 */
public interface BountyView {
}

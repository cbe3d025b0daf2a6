package com.norletor.haowujiayi.result;

/**
 * Posted on RxBus after a withdrawal has been applied for: the screens showing the withdrawable
 * balance reload it.
 */
public class DrawSuccessEvent {
}

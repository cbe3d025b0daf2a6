/*
 * Carries one flag in an RxBus event: whether the shop fee check succeeded, fixed when the event
 * is created and never changed.
 */
package com.norletor.haowujiayi.result;

/**
 * Posted on RxBus when the shop fee has been checked: success makes the shop and plan tabs reload.
 */
public class CheckResult {
    private final boolean success;

    public CheckResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}

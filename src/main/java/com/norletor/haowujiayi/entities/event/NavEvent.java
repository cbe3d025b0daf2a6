/*
 * An immutable message carrying only a tab index, set once at construction and read through
 * getIndex.
 */
package com.norletor.haowujiayi.entities.event;

/**
 * Posted on RxBus to make the main screen show the tab of this index.
 */
public class NavEvent {
    private final int index;

    public NavEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

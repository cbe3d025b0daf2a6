/*
 * Both fields are optional strings set separately. Either may stay null, and nothing here reads
 * them back.
 */
package com.norletor.haowujiayi.entities.request;

import java.io.Serializable;

/** Asks for the categories of a level (cateLevel) or the children of one (upIdx). */
public class CategoryBody implements Serializable {
    private String upIdx;
    private String cateLevel;

    public void setUpIdx(String upIdx) {
        this.upIdx = upIdx;
    }

    public void setCateLevel(String cateLevel) {
        this.cateLevel = cateLevel;
    }
}

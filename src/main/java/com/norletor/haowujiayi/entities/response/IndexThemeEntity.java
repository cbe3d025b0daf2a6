/*
 * Wrapper around one page of rows, each reaching its product through
 * IndexThemeRetListEntity.getT().
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;
import java.util.List;

/** One page of a theme's or a banner's products. */
public class IndexThemeEntity implements Serializable {
    /**
     * No default is assigned, unlike the lists in ProductActivityEntity, so this stays null unless
     * filled.
     */
    private List<IndexThemeRetListEntity> retList;

    public List<IndexThemeRetListEntity> getRetList() {
        return retList;
    }
}

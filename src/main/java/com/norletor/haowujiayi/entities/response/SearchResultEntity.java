/*
 * Search page holding a list of ProductEntity and the overall count. total is a String, so it must
 * be parsed before it can be compared with retList.size().
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;
import java.util.List;

/** One page of the product query and the number of all matching products. */
public class SearchResultEntity implements Serializable {
    private String total;
    private List<ProductEntity> retList;

    public String getTotal() {
        return total;
    }

    public List<ProductEntity> getRetList() {
        return retList;
    }
}

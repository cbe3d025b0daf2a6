/*
 * A response object with getters only, so its fields come from outside this class. weight is an
 * Integer and may be null, so code that sorts by it must handle null. The product list has no
 * default and stays null unless it is filled.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;
import java.util.List;

/**
 * One ad of a sign name: its title, image, link or category ids (info), its order (weight), the
 * theme or banner it opens, and the products it carries.
 */
public class AdCodeEntity implements Serializable {
    private String name;
    private String image;
    private String info;
    private Integer weight;
    private String themeOrBannerIdx;
    private List<ProductEntity> itemBasicExtXcxes;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getInfo() {
        return info;
    }

    public Integer getWeight() {
        return weight;
    }

    public String getThemeOrBannerIdx() {
        return themeOrBannerIdx;
    }

    public List<ProductEntity> getItemBasicExtXcxes() {
        return itemBasicExtXcxes;
    }
}

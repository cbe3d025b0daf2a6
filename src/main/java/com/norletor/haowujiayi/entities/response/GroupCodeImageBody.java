/*
 * Request body that pairs a group's idx with a replacement proof image. With no getters, its
 * private fields are read only by reflection, such as a JSON serializer.
 */
package com.norletor.haowujiayi.entities.response;

/**
 * A new QR image for an approved WeChat group.
 */
public class GroupCodeImageBody {
    private String idx;
    private String wxGroupProveImage;

    public GroupCodeImageBody(String idx, String wxGroupProveImage) {
        this.idx = idx;
        this.wxGroupProveImage = wxGroupProveImage;
    }
}

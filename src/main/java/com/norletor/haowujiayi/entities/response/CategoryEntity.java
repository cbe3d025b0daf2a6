package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/** A product category: name, id, picture, order (sequence) and whether it is shown (display 1). */
public class CategoryEntity implements Serializable {
    /**
     * name and officialIdx also have setters, so an instance can be built or renamed in code. The
     * other three fields can only be read.
     */
    private String name;
    private String officialIdx;
    private String categoryImage;
    /**
     * Held as a String, so sorting by it compares text unless the value is parsed: "10" sorts
     * before "9".
     */
    private String sequence;
    /**
     * A primitive, so it reads 0 when unset.
     */
    private int display;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfficialIdx() {
        return officialIdx;
    }

    public void setOfficialIdx(String officialIdx) {
        this.officialIdx = officialIdx;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getSequence() {
        return sequence;
    }

    public int getDisplay() {
        return display;
    }
}

/*
 * Holds one area row in memory as a fixed value. Of its four fields, only id and name can be read
 * back.
 */
package com.norletor.haowujiayi.core.database;

/**
 * One row of the area table: a province (level 0), city (1) or district (2).
 */
public class Address {
    private int id;
    private String name;
    private int parentCode;
    private int level;

    /**
     * id is the area code, which the next level's rows hold as their parent code.
     */
    public Address(int id, String name, int parentCode, int level) {
        this.id = id;
        this.name = name;
        this.parentCode = parentCode;
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

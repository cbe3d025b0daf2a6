package com.norletor.haowujiayi.entities.response;

/**
 * Read-only totals: a count as an int and a money amount kept as a string.
 */
public class DrawNoteTotalEntity {
    private int total;
    private String totalMoney;

    public int getTotal() {
        return total;
    }

    public String getTotalMoney() {
        return totalMoney;
    }
}

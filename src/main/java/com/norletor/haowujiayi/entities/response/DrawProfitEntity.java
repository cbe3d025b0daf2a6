package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * A single money amount held as a string. Its setter lets code fill it or change it.
 */
public class DrawProfitEntity implements Serializable {
    private String waittingMoney;

    public String getWaittingMoney() {
        return waittingMoney;
    }

    public void setWaittingMoney(String waittingMoney) {
        this.waittingMoney = waittingMoney;
    }
}

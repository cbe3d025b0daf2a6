/*
 * Delivery contact held by OrderContentEntity and read only through getters. It is Serializable,
 * so it can be serialized along with the order that holds it.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

public class OrderAddressEntity implements Serializable {
    private String realName;
    private String phone;
    private String address;
    private String idNo;

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getIdNo() {
        return idNo;
    }
}

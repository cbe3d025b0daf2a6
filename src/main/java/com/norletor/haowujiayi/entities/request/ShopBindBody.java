/*
 * Has setters only. The eight fields are filled one by one: the shop's id goes in channalshopIdx
 * and the rest come from the sign-in profile. There are no getters here.
 */
package com.norletor.haowujiayi.entities.request;

/**
 * Binds the shop to the owner's WeChat account, from the profile WeChat sign-in gave.
 */
public class ShopBindBody {
    private String channalshopIdx;
    private String headImage;
    private String openid;
    private String openIdGzh;
    private String realName;
    /**
     * An int, so it cannot be null; left unset it holds 0.
     */
    private int sex;
    private String unionId;
    /**
     * Like every String here, this stays null if its setter is never called.
     */
    private String wxNickName;

    public void setChannalshopIdx(String channalshopIdx) {
        this.channalshopIdx = channalshopIdx;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOpenIdGzh(String openIdGzh) {
        this.openIdGzh = openIdGzh;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }
}

/*
 * Profile of the logged-in user with a nested ChanneluserExt. Setters exist only for the avatar,
 * sex, birthday, province, city and area, so only those can be changed on a held copy, while tel
 * and nickname stay as received. Navigator.toUserInfo hands the profile, together with the shop,
 * to the user screen.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * The logged-in user's profile, with the growth level and invite code in ggpoChanneluserExt.
 */
public class UserInfoEntity implements Serializable {
    private String tel;
    private String nickname;
    private String headimgurl;
    private String sex;
    private String birthday;
    private String province;
    private String city;
    private String area;
    /**
     * May be null, so check getGgpoChanneluserExt() before reading the level or the invite code.
     */
    private ChanneluserExt ggpoChanneluserExt;

    public String getTel() {
        return tel;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public ChanneluserExt getGgpoChanneluserExt() {
        return ggpoChanneluserExt;
    }

    /**
     * Static nested and Serializable, so serializing the profile serializes this too. userLevel is
     * a primitive int, so a missing value reads as 0, not the -1 marker.
     */
    public static class ChanneluserExt implements Serializable {
        /** -1 while no level is unlocked. */
        private int userLevel;
        private String userInviteCode;

        public int getUserLevel() {
            return userLevel;
        }

        public String getUserInviteCode() {
            return userInviteCode;
        }
    }
}

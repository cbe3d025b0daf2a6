/*
 * Holds one shop record as a plain mutable bean, where each field has one getter and one setter
 * that store or return the value unchanged. There is no validation and nothing is derived. Because
 * the class implements Serializable and declares no serialVersionUID, Java computes the version
 * identifier from the class structure, so adding, removing or retyping a field makes previously
 * serialized instances unreadable. Time-like values come in two forms: createTime, applyTime and
 * updateTime are longs, while auditTime, timeOpen and timeOpenAfter7Days are strings that the
 * class never parses.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * String fields default to null and numeric fields to 0 until a setter runs, so code reading a
 * partly filled instance must handle null strings and zero times or statuses.
 */
public class ShopOpenEntity implements Serializable{

    /**
     * Stored as given; the class keeps no link between this string and timeOpen and computes
     * neither from the other.
     */
    private String timeOpenAfter7Days;
    private String checked;
    private String userIdx;
    private String channelAccountidx;
    /**
     * The three long times are written and read back verbatim, with no unit conversion or range
     * check.
     */
    private long createTime;
    private String idx;
    /**
     * status and auditStatus are separate ints; nothing here ties their values together or limits
     * their range.
     */
    private int status;
    private String channelshoptemplateIdx;
    private long applyTime;
    private int version;
    private String tempateVersion;
    private String image;
    private String shopLevel;
    private String wxNickName;
    private String openId;
    private String whetherReceive;
    private long updateTime;
    private String shortInfo;
    private String timeOpen;
    /**
     * auditType is kept as a string while auditStatus is an int, so code comparing the two must
     * handle them differently.
     */
    private String auditType;
    private int auditStatus;
    private String name;
    private String auditTime;

    public long getApplyTime() {
        return applyTime;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getAuditType() {
        return auditType;
    }

    public String getChannelAccountidx() {
        return channelAccountidx;
    }

    public String getChannelshoptemplateIdx() {
        return channelshoptemplateIdx;
    }

    public String getChecked() {
        return checked;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getIdx() {
        return idx;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getOpenId() {
        return openId;
    }

    public String getShopLevel() {
        return shopLevel;
    }

    public String getShortInfo() {
        return shortInfo;
    }

    public int getStatus() {
        return status;
    }

    public String getTempateVersion() {
        return tempateVersion;
    }

    public String getTimeOpen() {
        return timeOpen;
    }

    public String getTimeOpenAfter7Days() {
        return timeOpenAfter7Days;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserIdx() {
        return userIdx;
    }

    public int getVersion() {
        return version;
    }

    public String getWhetherReceive() {
        return whetherReceive;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public void setChannelAccountidx(String channelAccountidx) {
        this.channelAccountidx = channelAccountidx;
    }

    public void setChannelshoptemplateIdx(String channelshoptemplateIdx) {
        this.channelshoptemplateIdx = channelshoptemplateIdx;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setShopLevel(String shopLevel) {
        this.shopLevel = shopLevel;
    }

    public void setShortInfo(String shortInfo) {
        this.shortInfo = shortInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTempateVersion(String tempateVersion) {
        this.tempateVersion = tempateVersion;
    }

    public void setTimeOpen(String timeOpen) {
        this.timeOpen = timeOpen;
    }

    public void setTimeOpenAfter7Days(String timeOpenAfter7Days) {
        this.timeOpenAfter7Days = timeOpenAfter7Days;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserIdx(String userIdx) {
        this.userIdx = userIdx;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setWhetherReceive(String whetherReceive) {
        this.whetherReceive = whetherReceive;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }
}

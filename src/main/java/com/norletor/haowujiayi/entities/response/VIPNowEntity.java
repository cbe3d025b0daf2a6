/*
 * The user's present values, all ints, so any missing figure reads as 0. The field names differ
 * from VIPLevelUpEntity's, so matching each goal to its progress needs explicit pairing rather
 * than a shared name.
 */
package com.norletor.haowujiayi.entities.response;

/**
 * The user's present figures toward the next level: deal total (fen), invited members, WeChat
 * groups, score and growth value.
 */
public class VIPNowEntity {
    private int totalDeal;
    private int groupMemberNums;
    private int wxChatGruopNums;
    private int score;
    private int growthValue;

    public int getTotalDeal() {
        return totalDeal;
    }

    public int getGroupMemberNums() {
        return groupMemberNums;
    }

    public int getWxChatGruopNums() {
        return wxChatGruopNums;
    }

    public int getScore() {
        return score;
    }

    public int getGrowthValue() {
        return growthValue;
    }
}

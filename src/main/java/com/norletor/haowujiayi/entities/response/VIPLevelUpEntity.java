/*
 * Targets for one level, all ints. The user's present values are in VIPNowEntity under different
 * names: dealMoney pairs with totalDeal, teamMemberNums with groupMemberNums, chatGroupNums with
 * wxChatGruopNums, plus score and growthValue.
 */
package com.norletor.haowujiayi.entities.response;

/**
 * A user level and what reaching it takes: growth value, deal amount (fen), invited members,
 * WeChat groups and score; 0 means that goal is not required.
 */
public class VIPLevelUpEntity {
    private int level;
    /**
     * As ints, absent goals read as 0, which by the rule above also means the goal is not
     * required.
     */
    private int growthValue;
    private int dealMoney;
    private int teamMemberNums;
    private int chatGroupNums;
    private int score;

    public int getLevel() {
        return level;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public int getDealMoney() {
        return dealMoney;
    }

    public int getTeamMemberNums() {
        return teamMemberNums;
    }

    public int getChatGroupNums() {
        return chatGroupNums;
    }

    public int getScore() {
        return score;
    }
}

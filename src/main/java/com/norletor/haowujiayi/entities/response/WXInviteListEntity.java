/*
 * Same page shape as WXGroupListEntity, an int total and a records list, but its rows are the
 * nested static Invitee class holding only a nickname and a phone. Neither class is Serializable.
 */
package com.norletor.haowujiayi.entities.response;

import java.util.List;

/**
 * One page of the people the user invited, with the number of all of them.
 */
public class WXInviteListEntity {
    private int total;
    private List<Invitee> records;

    public int getTotal() {
        return total;
    }

    public List<Invitee> getRecords() {
        return records;
    }

    /** An invited person: name and phone. */
    public static class Invitee {
        private String nickname;
        private String tel;

        public String getNickname() {
            return nickname;
        }

        public String getTel() {
            return tel;
        }
    }
}

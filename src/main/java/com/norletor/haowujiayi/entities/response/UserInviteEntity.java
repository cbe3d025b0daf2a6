/*
 * Both figures are strings, so the count and the amount may be null and must be parsed before use.
 */
package com.norletor.haowujiayi.entities.response;

import java.io.Serializable;

/**
 * The user's invite figures: how many people they invited, and what the invitations returned
 * (fen).
 */
public class UserInviteEntity implements Serializable {
    private String number;
    private String invitationToReturn;

    public String getNumber() {
        return number;
    }

    public String getInvitationToReturn() {
        return invitationToReturn;
    }
}

/*
 * Serializable entry for one duel game: its ids, name and state, created and expiry timestamps,
 * opponent name parts and image, both scores, and whether each side has submitted a result.
 * Everything is fixed at construction except isDeleted and the attached DuelCard. The time checks
 * compare against System.currentTimeMillis(), so canUserPlay depends on a DuelCard being set
 * through setDuelCard.
 */
package com.oblezo.domain.entity;

import com.oblezo.domain.entity.cards.DuelCard;

import java.io.Serializable;

public class DuelGameItem implements Serializable {

    public enum State {
        IN_PROGRESS,
        WON,
        LOSE,
        DRAW,
        EXPIRED
    }

    private final String guid;
    private final String duelId;
    private final String duelName;
    private final State state;
    private final long createdAt;
    private final long expiredAt;

    private final boolean isYours;

    private final String opponentFirstName;
    private final String opponentLastName;
    private final String opponentMiddleName;
    private final String opponentImage;

    /**
     * Boxed scores, so each one may be null.
     */
    private final Integer yourScore;
    private final Integer opponentScore;

    /**
     * Mutable flags set after construction; duelCard stays null until setDuelCard is called.
     */
    private boolean isDeleted;
    private DuelCard duelCard;


    private final boolean hasResultFromYou;
    private final boolean hasResultFromOpponent;

    public DuelGameItem(String guid, String duelId, String duelName, State state, long createdAt, long expiredAt,
                        boolean isYours, String opponentFirstName, String opponentLastName, String opponentMiddleName,
                        String opponentImage, Integer yourScore, Integer opponentScore, boolean hasResultFromYou, boolean hasResultFromOpponent) {
        this.guid = guid;
        this.duelId = duelId;
        this.duelName = duelName;
        this.state = state;
        this.createdAt = createdAt;
        this.expiredAt = expiredAt;
        this.isYours = isYours;
        this.opponentFirstName = opponentFirstName;
        this.opponentLastName = opponentLastName;
        this.opponentMiddleName = opponentMiddleName;
        this.opponentImage = opponentImage;
        this.yourScore = yourScore;
        this.opponentScore = opponentScore;
        this.hasResultFromYou = hasResultFromYou;
        this.hasResultFromOpponent = hasResultFromOpponent;
    }

    /**
     * A game is playable only while the card's time limit still fits before expiry. For example,
     * expiredAt 1000000 and a time limit of 60000 are playable only while now is below 940000.
     * Without a card it returns false.
     */
    public boolean canUserPlay() {
        if (duelCard != null) {
            return this.expiredAt - duelCard.getTimeLimit() > System.currentTimeMillis();
        }

        return false;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public DuelCard getDuelCard() {
        return duelCard;
    }

    public String getDuelId() {
        return duelId;
    }

    public String getDuelName() {
        return duelName;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public String getGuid() {
        return guid;
    }

    public String getOpponentFirstName() {
        return opponentFirstName;
    }

    public String getOpponentImage() {
        return opponentImage;
    }

    public String getOpponentLastName() {
        return opponentLastName;
    }

    public String getOpponentMiddleName() {
        return opponentMiddleName;
    }

    public Integer getOpponentScore() {
        return opponentScore;
    }

    public State getState() {
        return state;
    }

    public Integer getYourScore() {
        return yourScore;
    }

    public boolean hasResultFromOpponent() {
        return hasResultFromOpponent;
    }

    public boolean hasResultFromYou() {
        return hasResultFromYou;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * Compares expiredAt with the current time in milliseconds; the result changes as time passes
     * even though expiredAt is fixed.
     */
    public boolean isExpired() {
        return this.expiredAt < System.currentTimeMillis();
    }

    public boolean isYours() {
        return isYours;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setDuelCard(DuelCard duelCard) {
        this.duelCard = duelCard;
    }
}

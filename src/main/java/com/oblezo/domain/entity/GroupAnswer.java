/*
 * Holds one answer with an avatar URL, a sender, the answer text, a correctness flag and
 * commentary. All are fixed at construction and returned unchanged by the getters, with no null
 * checks.
 */
package com.oblezo.domain.entity;

public class GroupAnswer {
    private final String avatarUrl;
    private final String from;
    private final String answer;
    /**
     * The caller supplies correctness; nothing here checks the answer.
     */
    private final boolean isCorrect;
    private final String commentary;

    public GroupAnswer(String avatarUrl, String from, String answer, boolean isCorrect, String commentary) {
        this.avatarUrl = avatarUrl;
        this.from = from;
        this.answer = answer;
        this.isCorrect = isCorrect;
        this.commentary = commentary;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCommentary() {
        return commentary;
    }

    public String getFrom() {
        return from;
    }

    public boolean isCorrect() {
        return isCorrect;
    }
}

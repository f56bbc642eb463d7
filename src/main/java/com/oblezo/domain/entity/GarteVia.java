/*
 * Result of one answered game: a game guid, start and end timestamps, and an unmodifiable list of
 * Question records, each pairing a question id with the chosen answer id and the time it was
 * answered.
 */
package com.oblezo.domain.entity;

import java.util.Collections;
import java.util.List;

public class GarteVia {

    /**
     * One answer: question id, chosen answer id and answer timestamp, all fixed at construction.
     */
    public static class Question {
        private final String questionId;
        private final String answerId;
        private final long answerTimestamp;


        public Question(String questionId, String answerId, long answerTimestamp) {
            this.questionId = questionId;
            this.answerId = answerId;
            this.answerTimestamp = answerTimestamp;
        }

        public String getAnswerId() {
            return answerId;
        }

        public long getAnswerTimestamp() {
            return answerTimestamp;
        }

        public String getQuestionId() {
            return questionId;
        }
    }

    private final String gameGuid;
    private final long gameStart;
    private final long gameEnd;
    private final List<Question> questions;


    public GarteVia(String gameGuid, long gameStart, long gameEnd, List<Question> questions) {
        this.gameGuid = gameGuid;
        this.gameStart = gameStart;
        this.gameEnd = gameEnd;
        // Wraps the given list in an unmodifiable view without copying it. Callers cannot modify
        // the list through getQuestions, but changes to the original list still show through, and
        // a null list throws NullPointerException.
        this.questions = Collections.unmodifiableList(questions);
    }

    public long getGameEnd() {
        return gameEnd;
    }

    public String getGameGuid() {
        return gameGuid;
    }

    public long getGameStart() {
        return gameStart;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}

/*
 * Models a case card: an ordered run of slides, questions with answers and feedback items, plus a
 * flag saying whether feedback is required. The card owns its item list: setItems copies the given
 * elements in, and getItems hands out a read-only view, so outside code can change the contents
 * only through setItems. getLastQuestion scans that same list for its final question. equals and
 * hashCode start from the BasicCard comparison and add the items and the flag, and each item kind
 * defines value equality, so two cards built from equal content compare equal.
 */
package com.oblezo.domain.entity.cards;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class CaseCard extends BasicCard {

    /**
     * Final and created once; setItems refills it in place, so a view returned earlier by getItems
     * shows the new contents.
     */
    private final List<CaseItem> items = new ArrayList<>();
    /**
     * Defaults to false and takes part in equals and hashCode, so flipping it changes card
     * equality.
     */
    private boolean requiredFeedBack = false;

    public CaseCard(String guid, String label, String image, String description, long timestamp,
        int favoritesCount, int likesCount)
    {
        super(guid, Type.CASE, label, image, description, timestamp, favoritesCount, likesCount);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // The instanceof test runs before super.equals so the cast below cannot fail.
        if (!(o instanceof CaseCard)) { return false; }
        if (!super.equals(o)) { return false; }

        CaseCard caseCard = (CaseCard) o;

        return requiredFeedBack == caseCard.requiredFeedBack
            && items.equals(caseCard.items);
    }

    public List<CaseItem> getItems() {
        return Collections.unmodifiableList(items);
    }

    /**
     * Walks the whole list and overwrites the candidate at every question, so the result is the
     * last question, not the first; for [slide, question A, feedback, question B] it returns B.
     * Returns null when the list is empty or holds no question.
     */
    public CaseItemQuestion getLastQuestion() {
        CaseItemQuestion question = null;

        for ( CaseItem item : items ) {
            if ( item instanceof CaseItemQuestion ) {
                question = (CaseItemQuestion) item;
            }
        }

        return question;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), items, requiredFeedBack);
    }

    public boolean isRequiredFeedBack() { return requiredFeedBack; }

    /**
     * Clears first and then copies, so later changes to the caller's list do not reach this card;
     * a null argument makes addAll throw after the old items have already been removed.
     */
    public void setItems(List<CaseItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setRequiredFeedBack(boolean requiredFeedBack) { this.requiredFeedBack = requiredFeedBack; }

    /**
     * Base of the item kinds; the package-private constructor leaves each nested subclass to fix
     * its own kind, and the kind never changes afterwards.
     */
    abstract public static class CaseItem implements Serializable {

        private final CaseItemType type;

        CaseItem(CaseItemType type) { this.type = type; }

        public CaseItemType getType() { return this.type; }

    }

    /**
     * Answer to a case question; position is part of equality, so two answers with the same text
     * at different positions are not equal.
     */
    public static class CaseAnswer implements Serializable {

        private final String    text;
        private final String    hint;
        private final boolean   isCorrect;
        private final int       position;

        public CaseAnswer(String text, String hint, boolean isCorrect, int position) {
            this.text       = text;
            this.hint       = hint;
            this.isCorrect  = isCorrect;
            this.position   = position;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) { return true; }
            if (!(o instanceof CaseAnswer)) { return false; }
            CaseAnswer that = (CaseAnswer) o;
            // hint may be null because it goes through Objects.equals, but text is dereferenced
            // directly and must be non-null when answers are compared.
            return isCorrect == that.isCorrect
                && text.equals(that.text)
                && Objects.equals(hint, that.hint)
                && Objects.equals(position, that.position);
        }

        public String getHint() { return hint; }
        public int getPosition() { return position; }
        public String getText() { return text; }
        public boolean isCorrect() { return isCorrect; }

        @Override
        public int hashCode() { return Objects.hash(text, hint, isCorrect, position); }

    }

    public enum CaseItemType {

        SLIDE, QUESTION, FEEDBACK

    }

    /**
     * Feedback item holding only a question text; equality ignores the kind because the kind is
     * fixed by the subclass.
     */
    public static class CaseItemFeedback extends CaseItem {

        private final String question;

        public CaseItemFeedback(String question) {
            super(CaseItemType.FEEDBACK);
            this.question = question;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) { return true; }
            if (!(o instanceof CaseItemFeedback)) { return false; }

            CaseItemFeedback that = (CaseItemFeedback) o;

            return question.equals(that.question);
        }

        public String getQuestion() { return question; }

        @Override
        public int hashCode() {
            return Objects.hash(question);
        }

    }

    public static class CaseItemQuestion extends CaseItem {

        private final String            question;
        private final List<CaseAnswer>  answers;

        /**
         * Stores the answers list reference as given, and getAnswers returns that same list, so
         * changes made through either side show up in this question and in its equality.
         */
        public CaseItemQuestion(String question, List<CaseAnswer> answers) {
            super(CaseItemType.QUESTION);
            this.question   = question;
            this.answers    = answers;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) { return true; }
            if (!(o instanceof CaseItemQuestion)) { return false; }

            CaseItemQuestion that = (CaseItemQuestion) o;

            return Objects.equals(question, that.question)
                && Objects.equals(answers,  that.answers);
        }

        public List<CaseAnswer> getAnswers() { return answers; }
        public String getQuestion() { return question; }

        @Override
        public int hashCode() { return Objects.hash(question, answers); }

    }

    public static class CaseItemSlide extends CaseItem {

        private final String    image;
        /**
         * The only mutable field in the item kinds; since it takes part in equals and hashCode,
         * changing it on a slide held in a hash-based collection leaves the slide under its old
         * hash.
         */
        private String          text;

        public CaseItemSlide(String image, String text) {
            super(CaseItemType.SLIDE);
            this.image  = image;
            this.text   = text;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) { return true; }
            if (!(o instanceof CaseItemSlide)) { return false; }

            CaseItemSlide that = (CaseItemSlide) o;

            return Objects.equals(image,    that.image)
                && Objects.equals(text,     that.text);
        }

        public String getImage() { return image; }
        public String getText() { return text; }

        @Override
        public int hashCode() { return Objects.hash(image, text); }

        public void setText(String text) { this.text = text; }

    }
}

/*
 * Declares an abstract view holder for TestAnswerState whose constructor passes null for both base
 * arguments. It also holds two small value types with final fields: AnswerLabel carries one label
 * string, and AnswerSelection pairs an answer state with its integer index.
 */
package com.oblezo.delivery.screens.test;

import recycler.BaseViewHolder;

public abstract class TestAnswerPreview extends BaseViewHolder<TestAnswerState> {

    protected TestAnswerPreview() {
        super(null, null);
    }

    public static class AnswerLabel {

        private final String label;

        AnswerLabel(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public static class AnswerSelection {

        private final TestAnswerState answer;
        private final int index;

        AnswerSelection(TestAnswerState answer, int index) {
            this.answer = answer;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public TestAnswerState getAnswer() {
            return answer;
        }
    }
}

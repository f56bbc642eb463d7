/*
 * Declares an abstract view holder base for TestAnswerState items, constructed with a null owner
 * and view. It also declares two immutable event types that TestImageViewHolder posts to its
 * adapter: a click carrying the answer and its position, and a request to preview an image URL.
 */
package com.oblezo.delivery.screens.exam;

import recycler.BaseViewHolder;

public abstract class TestAnswerPreview extends BaseViewHolder<TestAnswerState> {

    protected TestAnswerPreview() {
        super(null, null);
    }

    public static class AnswerClickEvent {

        private final TestAnswerState answer;
        private final int position;

        AnswerClickEvent(TestAnswerState answer, int position) {
            this.answer = answer;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public TestAnswerState getAnswer() {
            return answer;
        }
    }

    public static class ImagePreviewRequest {

        private final String imageUrl;

        ImagePreviewRequest(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}

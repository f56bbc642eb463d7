/*
 * Model for a case card: an ordered, read-only list of blocks, each a slide (image plus
 * description), a question with answers, or a feedback prompt. Gson builds it through
 * DeserializerCaseSpecial, which picks the block class from each block's type and passes the
 * finished list to the constructor. Its nested Block and Answer types are separate from the
 * package's top-level Block and Answer, and inside this class those names refer to the nested
 * ones.
 */
package com.oblezo.data.api.cardspecials;

import com.oblezo.data.api.deserialize.DeserializerCaseSpecial;
import com.oblezo.data.api.responses.photobank.ResponseMediaQuality;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

@JsonAdapter(DeserializerCaseSpecial.class)
public class CaseCardSpecial implements CardSpecial {

    /**
     * Holds the nested Block type, not the top-level one, so blocks parsed for test or exam
     * payloads cannot be placed here.
     */
    private final List<Block> blocks;

    public CaseCardSpecial(List<Block> blocks) {
        // A read-only view over the caller's list: changes through getBlocks throw
        // UnsupportedOperationException, and a null list throws here.
        this.blocks = Collections.unmodifiableList(blocks);
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    public interface Block {
    }

    public static class SlideBlock implements Block {

        private final ResponseMediaQuality image;
        private final String description;

        public SlideBlock(ResponseMediaQuality image, String description) {
            this.image = image;
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public ResponseMediaQuality getImage() {
            return image;
        }
    }

    public static class QuestionBlock implements Block {

        private final String question;
        private final List<Answer> answers;

        public QuestionBlock(String question, List<Answer> answers) {
            this.question = question;
            this.answers = Collections.unmodifiableList(answers);
        }

        public List<Answer> getAnswers() {
            return answers;
        }

        public String getQuestion() {
            return question;
        }
    }

    public static class FeedbackBlock implements Block {

        private final String question;

        public FeedbackBlock(String question) {
            this.question = question;
        }

        public String getQuestion() {
            return question;
        }
    }

    public static class Answer {

        private final String text;
        private final String hint;

        @SerializedName("is_correct")
        private final Boolean isCorrect;

        public Answer(String text, String hint, Boolean isCorrect) {
            this.text = text;
            this.hint = hint;
            this.isCorrect = isCorrect;
        }

        public String getHint() {
            return hint;
        }

        public Boolean getIsCorrect() {
            return isCorrect;
        }

        public String getText() {
            return text;
        }
    }
}

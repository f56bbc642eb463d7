/*
 * Model for a photo-marks card: a question, a congratulations text, an image, and a read-only list
 * of marks, each with a type, description and x/y position. getImage hands the stored media object
 * to MediaUrlResolver and returns the resulting string rather than the object itself.
 */
package com.oblezo.data.api.cardspecials;

import com.oblezo.data.api.responses.photobank.ResponseMediaQuality;

import java.util.Collections;
import java.util.List;

import app.common.MediaUrlResolver;

public class PhotomarksCardSpecial implements CardSpecial {

    private final ResponseMediaQuality image = null;
    private final String question;
    private final String congratulations;
    /**
     * Uses the nested Block class declared below, not the package's Block interface.
     */
    private final List<Block> blocks;

    public PhotomarksCardSpecial(String title,
                                 String question,
                                 String congratulations,
                                 List<Block> blocks) {
        this.question = question;
        this.congratulations = congratulations;
        // Wrapped as a read-only view; a null list throws here.
        this.blocks = Collections.unmodifiableList(blocks);
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    public String getCongratulations() {
        return congratulations;
    }

    public String getImage() {
        return MediaUrlResolver.resolveKnownExtensionUrl(image);
    }

    public String getQuestion() {
        return question;
    }

    public static class Block {

        private final String type;
        private final String description;
        /**
         * Boxed Floats, so a mark without a coordinate holds null and must be checked before
         * unboxing.
         */
        private final Float x;
        private final Float y;

        public Block(
                String type,
                String description,
                Float x,
                Float y) {
            this.type = type;
            this.description = description;
            this.x = x;
            this.y = y;
        }

        public String getDescription() {
            return description;
        }

        public String getType() {
            return type;
        }

        public Float getX() {
            return x;
        }

        public Float getY() {
            return y;
        }

    }
}

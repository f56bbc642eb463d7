/*
 * Timeline card content: an ordered list of blocks, each with a title, a description, an image and
 * a date kept as an unparsed string.
 */
package com.oblezo.data.api.cardspecials;

import com.oblezo.data.api.responses.photobank.ResponseMediaQuality;

import java.util.List;

import app.common.MediaUrlResolver;

public class TimelineCardSpecial implements CardSpecial {

    private List<Block> blocks;

    public List<Block> getBlocks() {
        return blocks;
    }

    public static class Block {

        private String title;
        private String description;
        private ResponseMediaQuality image;
        private String date;

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns a URL string, not the media object: MediaUrlResolver turns the stored image into
         * one on every call.
         */
        public String getImage() {
            return MediaUrlResolver.resolveKnownExtensionUrl(image);
        }

        public String getTitle() {
            return title;
        }
    }
}

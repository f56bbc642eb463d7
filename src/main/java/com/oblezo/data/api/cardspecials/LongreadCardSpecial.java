/*
 * Longread card content as an ordered list of blocks, each either plain text or an image with a
 * title; Gson builds it through the deserializer named in the annotation.
 */
package com.oblezo.data.api.cardspecials;

import com.oblezo.data.api.deserialize.DeserializerLongreadSpecial;
import com.oblezo.data.api.responses.photobank.ResponseMediaQuality;

import java.util.List;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(DeserializerLongreadSpecial.class)
public class LongreadCardSpecial implements CardSpecial {

    private List<Block> blocks;

    public List<Block> getBlocks() {
        return blocks;
    }

    /**
     * Stores the list as given, with no copy or null check, so a null or later-changed list shows
     * through getBlocks.
     */
    public void setBlocks(List<Block> blocks) {
        this.blocks = blocks;
    }

    /**
     * A field-less marker: the data lives only in the two concrete block classes below.
     */
    public interface Block {
    }

    public static class BlockText implements Block {

        private String description;

        public String getDescription() {
            return description;
        }
    }

    public static class BlockImage implements Block {

        private ResponseMediaQuality image;
        private String title;

        public ResponseMediaQuality getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }
}

/*
 * Model for a test card: an ordered, read-only list of question and feedback blocks, built by
 * DeserializerTestSpecial, which the annotation makes Gson use for this type.
 */
package com.oblezo.data.api.cardspecials;

import com.oblezo.data.api.deserialize.DeserializerTestSpecial;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(DeserializerTestSpecial.class)
public class TestCardSpecial implements CardSpecial {

    private final List<Block> blocks;

    public TestCardSpecial(List<Block> blocks) {
        this.blocks = Collections.unmodifiableList(blocks);
    }

    public List<Block> getBlocks() {
        return blocks;
    }
}

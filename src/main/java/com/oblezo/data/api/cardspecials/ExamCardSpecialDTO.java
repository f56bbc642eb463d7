/*
 * Exam card settings (block list, attempt count and timer), built by the deserializer named in the
 * annotation instead of by Gson's field reflection.
 */
package com.oblezo.data.api.cardspecials;

import com.oblezo.data.api.deserialize.DeserializerExamSpecialDTO;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(DeserializerExamSpecialDTO.class)
public class ExamCardSpecialDTO implements CardSpecial {

    private final List<Block> blocks;
    private final int attempts;
    private final TimerSpecial timer;

    public ExamCardSpecialDTO(List<Block> blocks, int attempts, TimerSpecial timer) {
        // The list is wrapped rather than copied: callers cannot change it through getBlocks, but
        // later changes to the passed list still show, and a null list throws here.
        this.blocks = Collections.unmodifiableList(blocks);
        this.attempts = attempts;
        this.timer = timer;
    }

    public int getAttempts() {
        return attempts;
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    public TimerSpecial getTimer() {
        return timer;
    }
}

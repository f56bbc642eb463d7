/*
 * Pairs one card of a training with its changeable progress state, position and exam attempt
 * count, plus comment totals.
 */
package com.oblezo.domain.entity.training

import com.oblezo.domain.entity.cards.BasicCard
import com.oblezo.domain.entity.cards.CardProgressState

data class TrainingCardItem(
    val cardId: String,
    val card: BasicCard?,
    var progressState: CardProgressState = CardProgressState.UNKNOWN,
    var position: Int = 0,
    var trainingExamAttemptsCount: Int,
    val totalComments: Int = 0,
    val userComments: Int = 0
) {
    /**
     * The text shows only cardId, progressState and trainingExamAttemptsCount, and leaves out the
     * card, position and comment counts.
     */
    override fun toString(): String {
        return "TrainingCardItem {cardId = $cardId" +
                "progressState = $progressState" +
                "trainingExamAttemptsCount = $trainingExamAttemptsCount}"
    }
}

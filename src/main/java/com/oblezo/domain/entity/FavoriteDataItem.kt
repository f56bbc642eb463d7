/*
 * Joins a favorite record with nullable feed, duel card and training items, all reassignable.
 */
package com.oblezo.domain.entity

import com.oblezo.domain.entity.cards.DuelCard
import com.oblezo.domain.entity.training.TrainingItem

data class FavoriteDataItem(
        var favoriteItem: FavoriteItem,
        var feedDataItem: FeedDataItem?,
        var duelCardItem: DuelCard?,
        var trainingItem: TrainingItem?
)

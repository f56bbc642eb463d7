/*
 * Pairs a page of training categories with training progress data.
 */
package com.oblezo.domain.entity.training

import com.oblezo.domain.entity.progress.TrainingProgressItem

data class TrainingsCategoriesItems(
        val categories: TrainingCategoriesPageHolder,
        val trainings: TrainingProgressItem
) {
    /**
     * Each part is printed through its own toString.
     */
    override fun toString(): String {
        return "TrainingsCategoriesItems(categories=$categories, trainings=$trainings)"
    }
}

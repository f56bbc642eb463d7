/*
 * Bundles a list of trainings with a list of progress records keyed by training id.
 */
package com.oblezo.domain.entity.progress

import com.oblezo.domain.entity.training.TrainingItem

    data class TrainingProgressItem(
        val trainings: List<TrainingItem>,
        val progress: List<TrainingProgress>
    )

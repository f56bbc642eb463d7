/*
 * Orders TrainingGuidDto rows by ascending position; Kotlin's compareValues places a null position
 * before any value.
 */
package app.training.convert;

import app.training2.TrainingGuidDto;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TrainingGuidComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((TrainingGuidDto) a).getPosition(), ((TrainingGuidDto) b).getPosition());
    }
}

/*
 * Maps a MelmeVio between two forms: a domain form that holds an ordered list of training id
 * strings, and a storage pair of a MelmeVio2 row plus one TrainingGuidDto per training. convert
 * numbers each training id by its place in the list. convertBack sorts the rows by that number
 * with TrainingGuidComparator to rebuild the same order, so the list order survives even when the
 * rows come back shuffled.
 */
package app.training.convert;

import app.common.DataConverter;
import app.training2.MelmeVio2;
import app.training2.MelmeVioWithTrainingIds;
import app.training2.TrainingGuidDto;
import com.oblezo.domain.entity.training.MelmeVio;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MelmeVioConverter extends DataConverter<MelmeVio, MelmeVioWithTrainingIds> {

    @Override
    public MelmeVioWithTrainingIds convert(MelmeVio input) {
        Intrinsics.checkNotNullParameter(input, "input");
        List<TrainingGuidDto> trainings;
        // A null training list yields an empty list of rows rather than a failure.
        Iterable trainingGuids = input.getTrainingGuids();
        if (trainingGuids != null) {

            // The list is presized to the collection's size, or to 10 when the Iterable is not a
            // Collection.
            List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(trainingGuids, 10));
            int index = 0;

            loop0:
            for (Object guid : trainingGuids) {
                int nextIndex = index + 1;
                // index turns negative only after integer overflow, past Integer.MAX_VALUE
                // elements, and that case throws instead of storing a wrong position.
                if (index >= 0) {
                    String trainingId = (String) guid;
                    String id = input.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "input.id");
                    Intrinsics.checkNotNullExpressionValue(trainingId, "trainingId");
                    // Each row links the owning id to one training id and its place; for example,
                    // guids ["a", "b"] give (id, "a", 0) and (id, "b", 1).
                    arrayList.add(new TrainingGuidDto(id, trainingId, index));
                    index = nextIndex;
                    continue;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    break loop0;
                }
            }
            trainings = arrayList;
        } else {
            trainings = CollectionsKt.emptyList();
        }
        String id = input.getId();
        Intrinsics.checkNotNullExpressionValue(id, "id");
        String label = input.getLabel();
        Intrinsics.checkNotNullExpressionValue(label, "label");
        Number pos = input.getPosition();
        Intrinsics.checkNotNullExpressionValue(pos, "position");
        // The position is narrowed to int because MelmeVio2 takes an int.
        int intValue = pos.intValue();
        boolean shereable = input.isShereable();
        MelmeVio2 melmeVio = new MelmeVio2(id, label, intValue, shereable);
        return new MelmeVioWithTrainingIds(melmeVio, trainings);
    }

    @Override
    public MelmeVio convertBack(MelmeVioWithTrainingIds output) {
        Intrinsics.checkNotNullParameter(output, "output");
        String id = output.getMelmeVio().getGuid();
        String label = output.getMelmeVio().getLabel();
        Iterable trainings = output.getTrainings();
        Comparator comparator = new TrainingGuidComparator();
        // Sorting by position restores the original order: rows holding "b" at 1 and "a" at 0 give
        // back ["a", "b"].
        Object sortedTrainings = CollectionsKt.sortedWith(trainings, comparator);

        List<String> guids = (List<String>) new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) sortedTrainings, 10));
        Iterator iterator = ((Iterable) sortedTrainings).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            TrainingGuidDto it = (TrainingGuidDto) next;
            guids.add(it.getTrainingId());
        }

        Integer position = output.getMelmeVio().getPosition();
        boolean shereable = output.getMelmeVio().isShareable();
        return new MelmeVio(id, label, guids, position, shereable);
    }
}

/*
 * Turns one API response item into a domain MelmeVio, requiring its id and filling defaults for
 * every other missing field.
 */
package app.training.convert;

import app.common.DataConverter;
import com.oblezo.data.api.responses.ResponseMelmeVioItem;
import com.oblezo.domain.entity.training.MelmeVio;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MelmeVioItemConverter extends DataConverter<ResponseMelmeVioItem, MelmeVio> {
    @Override
    public MelmeVio convert(ResponseMelmeVioItem responseMelmeVioItem) {
        Intrinsics.checkNotNullParameter(responseMelmeVioItem,"response");
        String id = responseMelmeVioItem.getId();
        // A null id makes the item impossible to build, so it ends in an IllegalArgumentException
        // instead of a MelmeVio.
        if (id != null) {
            String rawName =  responseMelmeVioItem.getName();
            String name = rawName != null ? rawName : "";
            List list = responseMelmeVioItem.getTrainings();
            List trainings = list != null ? list : CollectionsKt.emptyList();
            Integer positionInt = responseMelmeVioItem.getPosition();
            Boolean shareable = responseMelmeVioItem.isShareable();
            // Missing values become an empty name, an empty training list, position -1 and
            // shareable false.
            return new MelmeVio(id, name, trainings, positionInt != null ? positionInt.intValue() : -1, shareable != null ? shareable.booleanValue() : false);
        }
        String message = "Required value was null.".toString();
        throw new IllegalArgumentException(message);
    }

    @Override
    public ResponseMelmeVioItem convertBack(MelmeVio melmeVio) {
        Intrinsics.checkNotNullParameter(melmeVio, "melmeVio");
        throw new RuntimeException("Not implemented!");
    }
}

/*
 * Converts one page of the categories response into a TrainingCategoriesPageHolder. Items go
 * through the injected item converter, and each item's position is then set to the page offset
 * plus its place on the page, so positions continue across pages. The total count and the offset
 * are copied unchanged.
 */
package app.training.convert;

import app.common.DataConverter;
import app.errors.ErrorCallback;
import com.oblezo.data.api.responses.ResponseTrainingCategories;
import com.oblezo.data.api.responses.ResponseMelmeVioItem;
import com.oblezo.domain.entity.training.TrainingCategoriesPageHolder;
import com.oblezo.domain.entity.training.MelmeVio;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TrainingCategoriesPageConverter extends DataConverter<ResponseTrainingCategories, TrainingCategoriesPageHolder> {
    /**
     * Converts each raw response item into a MelmeVio; the position that conversion sets is
     * overwritten in convert.
     */
    private final DataConverter<ResponseMelmeVioItem, MelmeVio> converter;
    private final ErrorCallback reporter;

    public TrainingCategoriesPageConverter(ErrorCallback errorCallback, DataConverter<ResponseMelmeVioItem, MelmeVio> melmeVioItemConverter) {
        Intrinsics.checkNotNullParameter(errorCallback, "reporter");
        Intrinsics.checkNotNullParameter(melmeVioItemConverter, "converter");
        reporter = errorCallback;
        converter = melmeVioItemConverter;
    }

    @Override
    public TrainingCategoriesPageHolder convert(ResponseTrainingCategories trainingCategoriesDataResponse) {
        Intrinsics.checkNotNullParameter(trainingCategoriesDataResponse, "input");
        List data = trainingCategoriesDataResponse.getData();
        List<MelmeVio> convertedData = converter.encodeAll(data);
        Intrinsics.checkNotNullExpressionValue(convertedData, "it");
        int index = 0;
        for (Object item : convertedData) {
            int nextIndex = index + 1;
            // Example: with offset 20, the item at index 2 gets position 22; an index that
            // overflowed to a negative value throws instead.
            if (index >= 0) {
                ((MelmeVio) item).setPosition(trainingCategoriesDataResponse.getOffset() + index);
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        int totalCount = trainingCategoriesDataResponse.getCount();
        int offset = trainingCategoriesDataResponse.getOffset();
        Intrinsics.checkNotNullExpressionValue(convertedData, "convertedData");
        return new TrainingCategoriesPageHolder(totalCount, offset, convertedData);
    }

    @Override
    public ResponseTrainingCategories convertBack(TrainingCategoriesPageHolder output) {
        return null;
    }
}

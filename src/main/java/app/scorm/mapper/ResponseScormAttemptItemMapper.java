/*
 * Converts a SCORM attempt item from an API response into the domain ScormAttemptItem by copying
 * its id, card, post, training, task ids and status, and normalising its CMI values. Only this
 * direction is implemented, and decode throws UnsupportedOperationException for any argument.
 */
package app.scorm.mapper;

import app.common.DataConverter;
import com.oblezo.data.api.responses.scorm.ResponseScormAttemptItem;
import com.oblezo.domain.entity.scorm.ScormAttemptItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import xl.Intrinsics;

public final class ResponseScormAttemptItemMapper extends DataConverter<ResponseScormAttemptItem, ScormAttemptItem> {
    @Override
    public ScormAttemptItem encode(ResponseScormAttemptItem input) {
        Intrinsics.g(input, "input");
        JsonElement cmiValues = input.getCmiValues();
        // The CMI values are kept only when they are a JSON object; null, arrays, primitives and
        // JSON null become an empty JsonObject, so the entity always gets an object.
        return new ScormAttemptItem(input.getId(), input.getCardId(), input.getPostId(), input.getTrainingId(), input.getTaskId(), input.getStatus(), cmiValues != null && cmiValues.isJsonObject() ? input.getCmiValues().getAsJsonObject() : new JsonObject());
    }

    @Override
    public ResponseScormAttemptItem decode(ScormAttemptItem output) {
        Intrinsics.g(output, "output");
        throw new UnsupportedOperationException();
    }
}

/*
 * Builds the request body for updating a SCORM attempt from a domain ScormAttemptItem by copying
 * its card, post, training and task ids, status and raw CMI values. The item's own id is not
 * passed into the request. Conversion back from a request throws UnsupportedOperationException.
 */
package app.scorm.mapper;

import app.common.DataConverter;
import com.oblezo.data.api.requests.RequestUpdateScormAttempt;
import com.oblezo.domain.entity.scorm.ScormAttemptItem;
import com.google.gson.JsonObject;

import xl.Intrinsics;

public final class ScormAttemptItemRequestMapper extends DataConverter<ScormAttemptItem, RequestUpdateScormAttempt> {
    @Override
    public RequestUpdateScormAttempt encode(ScormAttemptItem input) {
        Intrinsics.g(input, "input");
        String cardId = input.getCardId();
        String postId = input.getPostId();
        String trainingId = input.getTrainingId();
        String taskId = input.getTaskId();
        String status = input.getStatus();
        JsonObject cmiValuesRaw = input.getCmiValuesRaw();
        // A null raw CMI map is replaced with an empty JsonObject, so the request always carries
        // an object rather than null.
        if (cmiValuesRaw == null) {
            cmiValuesRaw = new JsonObject();
        }
        return new RequestUpdateScormAttempt(cardId, postId, trainingId, taskId, status, cmiValuesRaw);
    }

    @Override
    public ScormAttemptItem decode(RequestUpdateScormAttempt output) {
        Intrinsics.g(output, "output");
        throw new UnsupportedOperationException();
    }
}

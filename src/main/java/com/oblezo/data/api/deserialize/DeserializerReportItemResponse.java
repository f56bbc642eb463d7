/*
 * Converts a report event object into a ResponseReportItem by reading each member separately:
 * version, namespace, event and timestamp are required, while the ids, percentage, completed,
 * total and body may be absent or JSON null and then become null.
 */
package com.oblezo.data.api.deserialize;

import com.oblezo.data.api.responses.ResponseReportItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

public final class DeserializerReportItemResponse implements JsonDeserializer<ResponseReportItem> {

    /**
     * Returns the body as a JsonObject, or null when it is JSON null or not an object; a missing
     * body also ends as null, because the isJsonNull call on it throws and the catch absorbs that
     * after printing the stack trace.
     */
    private final JsonObject parseBody(JsonElement jsonElement) {
        JsonObject result = null;

        try {
            if (!jsonElement.isJsonNull()) {
                result = jsonElement.getAsJsonObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Treats a missing key and an explicit JSON null the same way.
     */
    private final boolean isAbsent(JsonElement jsonElement) {
        return jsonElement == null || jsonElement.isJsonNull();
    }

    public ResponseReportItem deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context
    ) {
        JsonElement cardId = json.getAsJsonObject().get("card_id");
        JsonElement trainingId = json.getAsJsonObject().get("training_id");
        JsonElement taskId = json.getAsJsonObject().get("task_id");
        JsonElement postId = json.getAsJsonObject().get("post_id");
        JsonElement body = json.getAsJsonObject().get("body");
        JsonElement percentage = json.getAsJsonObject().get("percentage");
        JsonElement completed = json.getAsJsonObject().get("completed");
        JsonElement total = json.getAsJsonObject().get("total");

        // Optional ids are read with getAsString, so a numeric id such as 42 comes back as "42"; a
        // timestamp of 90 becomes 90000, and TimeUnit saturates at Long.MAX_VALUE instead of
        // overflowing.
        JsonObject parsedBody = this.parseBody(body);
        // timestamp arrives in seconds and is stored in milliseconds
        return new ResponseReportItem(
                json.getAsJsonObject().get("version").getAsInt(),
                json.getAsJsonObject().get("namespace").getAsString(),
                isAbsent(cardId) ? null : cardId.getAsString(),
                isAbsent(trainingId) ? null : trainingId.getAsString(),
                isAbsent(taskId) ? null : taskId.getAsString(),
                isAbsent(postId) ? null : postId.getAsString(),
                json.getAsJsonObject().get("event").getAsString(),
                TimeUnit.SECONDS.toMillis(json.getAsJsonObject().get("timestamp").getAsLong()),
                isAbsent(percentage) ? null : percentage.getAsInt(),
                parsedBody,
                isAbsent(completed) ? null : completed.getAsInt(),
                isAbsent(total) ? null : total.getAsInt()
        );
    }
}

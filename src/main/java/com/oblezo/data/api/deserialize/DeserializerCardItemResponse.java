/*
 * Turns a card item response into a ResponseCardItem by first reading the card body, then using
 * that body's type to choose which special class the "special" object is parsed as. All parsing
 * goes back through the Gson context, so classes annotated with @JsonAdapter, such as the case and
 * test specials, reach their own deserializers from here. The body and the chosen special are
 * passed together to the ResponseCardItem constructor.
 */
package com.oblezo.data.api.deserialize;

import com.oblezo.data.api.cardspecials.AudioCardSpecial;
import com.oblezo.data.api.cardspecials.CardSpecial;
import com.oblezo.data.api.cardspecials.CaseCardSpecial;
import com.oblezo.data.api.cardspecials.ExamCardSpecialDTO;
import com.oblezo.data.api.cardspecials.LongreadCardSpecial;
import com.oblezo.data.api.cardspecials.OpenQuestionCardSpecialResponse;
import com.oblezo.data.api.cardspecials.PhotomarksCardSpecial;
import com.oblezo.data.api.cardspecials.ScormCardSpecial;
import com.oblezo.data.api.cardspecials.SurveyCardSpecialResponse;
import com.oblezo.data.api.cardspecials.TestCardSpecial;
import com.oblezo.data.api.cardspecials.TimelineCardSpecial;
import com.oblezo.data.api.cardspecials.VideoCardSpecial;
import com.oblezo.data.api.responses.ResponseCardItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public final class DeserializerCardItemResponse implements JsonDeserializer<ResponseCardItem> {

    @Override
    public ResponseCardItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject o = json.getAsJsonObject();
        // The body must be parsed first, since its type field, not anything inside "special",
        // decides the special class; the "card" member must be a JSON object.
        ResponseCardItem.Body card = context.deserialize(o.getAsJsonObject("card"), ResponseCardItem.Body.class);
        String type = card.getType();
        // A null type would make the string switch below throw NullPointerException, so it is
        // rejected here with a JsonParseException instead.
        if (type == null) throw new JsonParseException("No type!");

        // "photo" and unknown types carry no special
        CardSpecial special = null;
        JsonObject specialElement = o.getAsJsonObject("special");
        // Type strings must match exactly and case-sensitively; for example "Video" matches no
        // case and leaves special null.
        switch (type) {
            case "photomark":
                special = context.deserialize(specialElement, PhotomarksCardSpecial.class);
                break;
            case "video":
                special = context.deserialize(specialElement, VideoCardSpecial.class);
                break;
            case "audio":
                special = context.deserialize(specialElement, AudioCardSpecial.class);
                break;
            case "scorm":
                special = context.deserialize(specialElement, ScormCardSpecial.class);
                break;
            case "case":
                special = context.deserialize(specialElement, CaseCardSpecial.class);
                break;
            case "test":
                special = context.deserialize(specialElement, TestCardSpecial.class);
                break;
            case "timeline":
                special = context.deserialize(specialElement, TimelineCardSpecial.class);
                break;
            case "longread":
                special = context.deserialize(specialElement, LongreadCardSpecial.class);
                break;
            case "exam":
                special = context.deserialize(specialElement, ExamCardSpecialDTO.class);
                break;
            case "survey":
                // For type "survey" the special is parsed as SurveyCardSpecialResponse; a result
                // that is not a CardSpecial fails this cast with ClassCastException.
                special = (CardSpecial) context.deserialize(specialElement, SurveyCardSpecialResponse.class);
                break;
            case "openquestion":
                special = (CardSpecial) context.deserialize(specialElement, OpenQuestionCardSpecialResponse.class);
                break;
        }
        return new ResponseCardItem(card, special);
    }
    public static final class Companion {
        private Companion() {
        }
    }

    static {
        new Companion();
    }
}

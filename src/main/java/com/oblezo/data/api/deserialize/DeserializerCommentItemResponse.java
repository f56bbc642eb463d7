/*
 * Builds a ResponseCommentItem from a comment object: author, content, creation time and type are
 * read directly, and the type string picks which CommentSpecial class the "special" member is
 * parsed as. The raw type string is also passed on, alongside the parsed special.
 */
package com.oblezo.data.api.deserialize;

import com.oblezo.data.api.commentspecials.CaseCommentSpecial;
import com.oblezo.data.api.commentspecials.CommentSpecial;
import com.oblezo.data.api.commentspecials.OpenQuestionCommentSpecial;
import com.oblezo.data.api.commentspecials.SurveyCommentSpecial;
import com.oblezo.data.api.commentspecials.TestCommentSpecial;
import com.oblezo.data.api.responses.ResponseCommentItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class DeserializerCommentItemResponse implements JsonDeserializer<ResponseCommentItem> {
    public ResponseCommentItem deserialize(JsonElement json,
                                      Type typeOfT,
                                      JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();

        ResponseCommentItem.Author author = context.deserialize(
                jsonObject.get("author"), ResponseCommentItem.Author.class);

        // content and type are required: if either key is absent, get returns null and the call
        // throws.
        String content = jsonObject.get("content").getAsString();

        ResponseCommentItem.CreatedAt createdAt = context.deserialize(
                jsonObject.get("created_at"), ResponseCommentItem.CreatedAt.class);

        String type = jsonObject.get("type").getAsString();

        CommentSpecial special;

        // Comment types use "open_question" with an underscore, while card types use
        // "openquestion"; the two switches are not interchangeable.
        switch (type) {
            case "survey":
                special = context.deserialize(jsonObject.get("special"), SurveyCommentSpecial.class);
                break;
            case "open_question":
                special = context.deserialize(jsonObject.get("special"), OpenQuestionCommentSpecial.class);
                break;
            case "case":
                special = context.deserialize(jsonObject.get("special"), CaseCommentSpecial.class);
                break;
            case "test":
                special = context.deserialize(jsonObject.get("special"), TestCommentSpecial.class);
                break;
            default:
                // Unlike the card deserializer, an unknown type here is an error rather than a
                // null special, so every comment needs one of these four types.
                throw new IllegalArgumentException("Unknown comment type: " + type);
        }

        return new ResponseCommentItem(author,content,createdAt,special,type);
    }
}

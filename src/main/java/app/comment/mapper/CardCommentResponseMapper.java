/*
 * Turns a server comment response into a domain CardComment. It fails fast with a
 * NullPointerException from Guava Preconditions when the id, author, text, entity, creation time
 * or any author id or name part is null. The author's name parts are joined into one display
 * string, and the image goes through MediaUrlResolver. The task, training and post identifiers are
 * left null; decode always throws.
 */
package app.comment.mapper;

import app.common.DataConverter;
import app.common.MediaUrlResolver;
import com.google.common.base.Preconditions;

import com.oblezo.data.api.responses.ResponseCardCommentItem;
import com.oblezo.domain.entity.comments.CardComment;

public class CardCommentResponseMapper extends DataConverter<ResponseCardCommentItem, CardComment> {

    @Override
    public CardComment encode(ResponseCardCommentItem from) {
        Preconditions.checkNotNull(from.getId());
        Preconditions.checkNotNull(from.getAuthor());
        Preconditions.checkNotNull(from.getText());
        Preconditions.checkNotNull(from.getEntity());
        Preconditions.checkNotNull(from.getCreated_at());

        // These run after the author itself was checked, so getAuthor() cannot be null here.
        Preconditions.checkNotNull(from.getAuthor().getId());
        Preconditions.checkNotNull(from.getAuthor().getFirstname());
        Preconditions.checkNotNull(from.getAuthor().getMiddlename());
        Preconditions.checkNotNull(from.getAuthor().getLastname());

        // The first, middle and last names are joined with single spaces, so "A", "B", "C" gives
        // "A B C"; an empty middle name is allowed by the check above and yields two spaces in a
        // row.
        String authorName = from.getAuthor().getFirstname() + " " + from.getAuthor().getMiddlename() + " " + from.getAuthor().getLastname();

        return new CardComment(
                from.getId(),
                authorName,
                MediaUrlResolver.resolveKnownExtensionUrl(from.getAuthor().getImage()),
                from.getText(),
                from.getEntity(),
                from.getCreated_at(),
                null,
                null,
                null
        );
    }

    @Override
    public ResponseCardCommentItem decode(CardComment to) {
        throw new RuntimeException("Not implemented!");
    }


}

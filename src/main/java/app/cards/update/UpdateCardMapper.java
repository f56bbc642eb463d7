/*
 * Turns an updated-entity response item into an UpdateCard with the same id, reducing the status
 * text to one of three UpdateCard statuses.
 */
package app.cards.update;

import com.oblezo.data.api.responses.ResponseUpdatedEntityItem;
import com.oblezo.domain.entity.UpdateCard;

import app.common.DataConverter;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateCardMapper extends DataConverter<ResponseUpdatedEntityItem, UpdateCard> {
  @Override
  public UpdateCard encode(ResponseUpdatedEntityItem response) {
    Intrinsics.checkNotNullParameter(response, "response");
    String status = response.getStatus();
    // A missing status is rejected here rather than being mapped to OTHER.
    if (status == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    // Matching is exact and case-sensitive: "deleted" becomes DELETED, both "published" and
    // "ready" become UPDATED, and any other text falls through to OTHER.
    switch(status) {
      case "deleted":
        return new UpdateCard(response.getId(), UpdateCard.Status.DELETED);
      case "published":
      case "ready":
        return new UpdateCard(response.getId(), UpdateCard.Status.UPDATED);
      default:
        return new UpdateCard(response.getId(), UpdateCard.Status.OTHER);
    }
  }

  @Override
  public ResponseUpdatedEntityItem decode(UpdateCard entity) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    throw new RuntimeException("Not implemented!");
  }
}

/*
 * Flattens a training item into one join row per card id, recording the training guid, card id and
 * position; the reverse direction is not supported.
 */
package app.card.mapping;

import com.oblezo.domain.entity.training.TrainingItem;

import app.common.DataConverter;
import app.training2.TrainingJoinCardObject;

import java.util.ArrayList;
import java.util.List;

public final class TrainingItemMapper extends DataConverter<TrainingItem, List<TrainingJoinCardObject>> {
   @Override
   public List<TrainingJoinCardObject> encode(TrainingItem input) {
      ArrayList<TrainingJoinCardObject> items = new ArrayList<>();
      String guid = input.getGuid();
      Iterable cards = input.getCards();
      int index = 0;

      for (Object item : cards) {
         // Every element must be a String card id; any other object throws ClassCastException.
         String cardId = (String) item;
         // The index is the card's zero-based position in iteration order, so the first card gets
         // 0.
         items.add(new TrainingJoinCardObject(guid, cardId, index));
         index++;
      }

      return items;
   }

   @Override
   public TrainingItem decode(List<TrainingJoinCardObject> output) {
      throw new UnsupportedOperationException();
   }
}

/*
 * Serves training list rows whose card type is OPENQUESTION. c creates an OpenQuestionViewHolder
 * that receives both the event listener and the card action callback. a compares the card type at
 * a position. b binds the item with its payloads and whether selectionTracker contains its card
 * id.
 */
package app.training.cards;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.training.TrainingCardItem;

import java.util.List;

import app.cards.FeedCallbacks;
import app.feed.cards.OpenQuestionViewHolder;
import app.ui.helpers.SeenKeyStore;

import xl.Intrinsics;

public final class OpenQuestionCardDelegate extends FeedCallbacks<List<TrainingCardItem>> {
   private final FeedCallbacks.CardActionListener callback;
   private final SeenKeyStore selectionTracker;

   /**
    * callback is passed only into each holder that c creates; eventListener is the field inherited
    * from FeedCallbacks.
    */
   public OpenQuestionCardDelegate(FeedCallbacks.EventListener eventListener, FeedCallbacks.CardActionListener callback, SeenKeyStore selectionTracker) {
      Intrinsics.g(eventListener, "eventListener");
      Intrinsics.g(callback, "callback");
      Intrinsics.g(selectionTracker, "selectionTracker");
      this.eventListener = eventListener;
      this.callback = callback;
      this.selectionTracker = selectionTracker;
   }

   protected RecyclerView.ViewHolder c(ViewGroup parent) {
      Intrinsics.g(parent, "parent");
      OpenQuestionViewHolder holder = OpenQuestionViewHolder.create(parent, this.eventListener, this.callback);
      Intrinsics.f(holder, "create(parent, eventListener, callback)");
      return holder;
   }

   /**
    * Rows without a card yield a null type, which never equals OPENQUESTION.
    */
   protected boolean a(List<TrainingCardItem> items, int position) {
      Intrinsics.g(items, "items");
      BasicCard card = items.get(position).getCard();
      return (card != null ? card.getType() : null) == BasicCard.Type.OPENQUESTION;
   }

   /**
    * The holder is cast to OpenQuestionViewHolder, so it must come from c.
    */
   protected void b(List<TrainingCardItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
      Intrinsics.g(items, "items");
      Intrinsics.g(holder, "holder");
      Intrinsics.g(payloads, "payloads");
      ((OpenQuestionViewHolder) holder).bindTrainingItem(items.get(position), payloads, this.selectionTracker.contains(items.get(position).getCardId()));
   }
}

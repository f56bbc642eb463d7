/*
 * Serves training list rows whose card type is EXAM. c creates an ExamFeedViewHolder bound to the
 * event listener. a checks the card type of the item at a position. b binds that item with its
 * payloads and whether selectionTracker contains its card id.
 */
package app.training.cards;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.training.TrainingCardItem;

import java.util.List;

import app.cards.FeedCallbacks;
import app.feed.cards.ExamFeedViewHolder;
import app.ui.helpers.SeenKeyStore;

import xl.Intrinsics;

public final class ExamCardDelegate extends FeedCallbacks<List<TrainingCardItem>> {
   private final SeenKeyStore selectionTracker;

   /**
    * eventListener is a FeedCallbacks field assigned here instead of through a super call.
    */
   public ExamCardDelegate(FeedCallbacks.EventListener eventListener, SeenKeyStore selectionTracker) {
      Intrinsics.g(eventListener, "eventListener");
      Intrinsics.g(selectionTracker, "selectionTracker");
      this.eventListener = eventListener;
      this.selectionTracker = selectionTracker;
   }

   protected RecyclerView.ViewHolder c(ViewGroup parent) {
      Intrinsics.g(parent, "parent");
      ExamFeedViewHolder holder = ExamFeedViewHolder.create(parent, this.eventListener);
      Intrinsics.f(holder, "create(parent, eventListener)");
      return holder;
   }

   /**
    * An item with a null card yields a null type and does not match EXAM.
    */
   protected boolean a(List<TrainingCardItem> items, int position) {
      Intrinsics.g(items, "items");
      BasicCard card = items.get(position).getCard();
      return (card != null ? card.getType() : null) == BasicCard.Type.EXAM;
   }

   /**
    * The holder must be an ExamFeedViewHolder from c, since it is cast to that type.
    */
   protected void b(List<TrainingCardItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
      Intrinsics.g(items, "items");
      Intrinsics.g(holder, "holder");
      Intrinsics.g(payloads, "payloads");
      ((ExamFeedViewHolder) holder).bindTrainingItem(items.get(position), payloads, this.selectionTracker.contains(items.get(position).getCardId()));
   }
}

/*
 * Serves training list rows whose card type is AUDIO. a matches an item by its card type. c
 * creates an AudioFeedViewHolder wired to the shared event listener and the audio actions. b binds
 * the item at a position, together with its payloads and a flag telling whether selectionTracker
 * holds that item's card id.
 */
package app.training.cards;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.training.TrainingCardItem;

import java.util.List;

import app.cards.FeedCallbacks;
import app.feed.cards.AudioFeedViewHolder;
import app.ui.helpers.SeenKeyStore;

import xl.Intrinsics;

public final class AudioCardDelegate extends FeedCallbacks<List<TrainingCardItem>> {
   private final FeedCallbacks.AudioCardActions audioEventCallback;
   private final SeenKeyStore selectionTracker;

   /**
    * eventListener is a field inherited from FeedCallbacks, set here rather than through a super
    * call.
    */
   public AudioCardDelegate(FeedCallbacks.EventListener eventListener, FeedCallbacks.AudioCardActions audioEventCallback, SeenKeyStore selectionTracker) {
      Intrinsics.g(eventListener, "eventListener");
      Intrinsics.g(audioEventCallback, "audioEventCallback");
      Intrinsics.g(selectionTracker, "selectionTracker");
      this.eventListener = eventListener;
      this.audioEventCallback = audioEventCallback;
      this.selectionTracker = selectionTracker;
   }

   protected RecyclerView.ViewHolder c(ViewGroup parent) {
      Intrinsics.g(parent, "parent");
      AudioFeedViewHolder holder = AudioFeedViewHolder.create(parent, this.eventListener, this.audioEventCallback);
      Intrinsics.f(holder, "create(parent, eventListener, audioEventCallback)");
      return holder;
   }

   /**
    * A null card gives a null type, which never equals AUDIO, so such rows fall to
    * PlaceholderCardDelegate.
    */
   protected boolean a(List<TrainingCardItem> items, int position) {
      Intrinsics.g(items, "items");
      BasicCard card = items.get(position).getCard();
      return (card != null ? card.getType() : null) == BasicCard.Type.AUDIO;
   }

   /**
    * The holder is cast to AudioFeedViewHolder, so it must be one that c created.
    */
   protected void b(List<TrainingCardItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
      Intrinsics.g(items, "items");
      Intrinsics.g(holder, "holder");
      Intrinsics.g(payloads, "payloads");
      ((AudioFeedViewHolder) holder).bindTrainingItem(items.get(position), payloads, this.selectionTracker.contains(items.get(position).getCardId()));
   }
}

/*
 * Handles training rows whose item has no card. a matches exactly those rows. c creates an
 * InvalidTrainingViewHolder through its factory. b binds nothing, so the holder gets no data from
 * the item.
 */
package app.training.cards;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.training.TrainingCardItem;

import java.util.List;

import app.feed.cards.InvalidTrainingViewHolder;

import ei.AdapterDelegate;

import xl.Intrinsics;

/**
 * Extends AdapterDelegate directly and holds no event listener or selection tracker, unlike the
 * delegates that handle a card type.
 */
public final class PlaceholderCardDelegate extends AdapterDelegate<List<TrainingCardItem>> {
   protected RecyclerView.ViewHolder c(ViewGroup parent) {
      Intrinsics.g(parent, "parent");
      return InvalidTrainingViewHolder.factory.create(parent);
   }

   protected boolean a(List<TrainingCardItem> items, int position) {
      Intrinsics.g(items, "items");
      Object item = items.get(position);
      Intrinsics.d(item);
      return ((TrainingCardItem) item).getCard() == null;
   }

   protected void b(List<TrainingCardItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
      Intrinsics.g(items, "items");
      Intrinsics.g(holder, "holder");
      Intrinsics.g(payloads, "payloads");
   }
}

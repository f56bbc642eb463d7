/*
 * Creates DuelCardViewHolder rows for a list of DuelCard items and binds them. Each row gets the
 * shared event listener, and on bind it also learns whether its card's guid is already in the
 * SeenKeyStore.
 */
package com.oblezo.delivery.screens.duels;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.cards.DuelCard;

import java.util.List;

import app.cards.FeedCallbacks;

import app.ui.helpers.SeenKeyStore;

import app.feed.cards.DuelCardViewHolder;

import xl.k_2;

public final class DuelCardsAdapterDelegate extends FeedCallbacks<List<DuelCard>> {

  /**
   * Queried once per bind, using the card's guid. The result becomes the third argument to the
   * holder's bind.
   */
  private final SeenKeyStore tracker;

  public DuelCardsAdapterDelegate(FeedCallbacks.EventListener eventListener, SeenKeyStore tracker) {
    super(eventListener);
    k_2.g(eventListener, "eventListener");
    k_2.g(tracker, "tracker");
    this.tracker = tracker;
  }

  @NonNull
  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
    k_2.g(parent, "parent");
    return DuelCardViewHolder.FACTORY.create(parent, eventListener);
  }

  @Override
  protected boolean isForViewType(@NonNull List<DuelCard> items, int position) {
    k_2.g(items, "items");
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void onBindViewHolder(@NonNull List<DuelCard> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    k_2.g(items, "items");
    k_2.g(holder, "holder");
    k_2.g(payloads, "payloads");

    // The cast relies on the holder having been built by onCreateViewHolder above. Payloads are
    // passed to bind unchanged, together with the card at the same position.
    DuelCardViewHolder gameHolder = (DuelCardViewHolder) holder;
    String guid = items.get(position).getGuid();
    k_2.f(guid, "items[position].getGuid()");
    gameHolder.bind(items.get(position),
                         payloads,
                         tracker.contains(guid));
  }
}
